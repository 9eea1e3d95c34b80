package j;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The action-menu presenter that AbsActionBarView updates on a configuration change. appcompat's
 * own presenter is not public, so this holds just what AbsActionBarView reads: the context whose
 * screen size sets the item budget, the budget itself (maxItems) and the menu told when it changes.
 */
public class ActionMenuPresenter {
    public final Context context;
    public int maxItems;
    public MenuBuilder menu;

    public ActionMenuPresenter(Context context, MenuBuilder menu) {
        this.context = context;
        this.menu = menu;
    }
}
