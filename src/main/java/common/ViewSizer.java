package common;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Sizes a view from measures given for a 1080x1920 screen. Widths and horizontal margins scale
 * with the screen width, heights and vertical margins with the screen height, in integer pixels:
 * on a 720x1280 screen, 225x225 becomes 150x150.
 */
public class ViewSizer {
    public final int screenWidth;
    public final int screenHeight;

    public ViewSizer(Activity activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    /**
     * Keeps the view's own layout params (so they still suit its parent) and replaces their size,
     * margins and, where the parent has one, the child gravity.
     */
    public void setViewSize(View view, int width, int height, int left, int top, int right, int bottom, int gravity) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(0, 0);
        }
        params.width = screenWidth * width / 1080;
        params.height = screenHeight * height / 1920;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(screenWidth * left / 1080, screenHeight * top / 1920,
                    screenWidth * right / 1080, screenHeight * bottom / 1920);
        }
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
        } else if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = gravity;
        }
        view.setLayoutParams(params);
    }

    /**
     * The same sizing for a tappable view.
     */
    public void setButtonSize(View view, int width, int height, int left, int top, int right, int bottom, int gravity) {
        setViewSize(view, width, height, left, top, right, bottom, gravity);
    }
}
