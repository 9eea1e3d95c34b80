package j;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The action-menu presenter that j.a updates on a configuration change. appcompat's own presenter
 * is not public, so this holds just what j.a reads: the context whose screen size sets the item
 * budget (c_4), the budget itself (q) and the menu told when it changes (d_4).
 */
public class c_2 {
    public final Context c_4;
    public int q;
    public MenuBuilder d_4;

    public c_2(Context context, MenuBuilder menu) {
        c_4 = context;
        d_4 = menu;
    }
}
