package j;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.R;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Base for a bar-like ViewGroup. It keeps a themed popup context in popupContext, the content
 * height in contentHeight, and the running visibility animation in visibilityAnim.
 */
public abstract class AbsActionBarView extends ViewGroup {
    public final Context popupContext;
    public ActionMenuView menuView;
    public ActionMenuPresenter actionMenuPresenter;
    public int contentHeight;
    public ViewPropertyAnimatorCompat visibilityAnim;
    public boolean eatingTouch;
    public boolean eatingHover;

    public final VisibilityAnimListener visAnimListener = new VisibilityAnimListener();

    public AbsActionBarView(Context context) {
        this(context, null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Null attrs means only the theme's actionBarStyle values are read. The array must be
        // recycled after use.
        TypedArray array = getContext().obtainStyledAttributes(null, R.styleable.ActionBar,
                R.attr.actionBarStyle, 0);
        setContentHeight(array.getLayoutDimension(R.styleable.ActionBar_height, 0));
        array.recycle();
        if (actionMenuPresenter != null) {
            // Number of action items that fit the presenter's screen size
            Configuration presenterConfig = actionMenuPresenter.context.getResources().getConfiguration();
            int screenWidthDp = presenterConfig.screenWidthDp;
            int screenHeightDp = presenterConfig.screenHeightDp;
            int maxItems;
            // Item budget from screen size in dp. For example, 320 wide gives 2, 411 gives 3, 540
            // gives 4, and a smallest width of 720 gives 5.
            if (presenterConfig.smallestScreenWidthDp > 600 || screenWidthDp > 600
                    || (screenWidthDp > 960 && screenHeightDp > 720)
                    || (screenWidthDp > 720 && screenHeightDp > 960)) {
                maxItems = 5;
            } else if (screenWidthDp >= 500
                    || (screenWidthDp > 640 && screenHeightDp > 480)
                    || (screenWidthDp > 480 && screenHeightDp > 640)) {
                maxItems = 4;
            } else if (screenWidthDp >= 360) {
                maxItems = 3;
            } else {
                maxItems = 2;
            }
            actionMenuPresenter.maxItems = maxItems;
            MenuBuilder menu = actionMenuPresenter.menu;
            if (menu != null) {
                menu.onItemsChanged(true);
            }
        }
    }

    public abstract void setContentHeight(int height);

    public int getContentHeight() {
        return contentHeight;
    }

    public AbsActionBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsActionBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedValue tv = new TypedValue();
        // The popup context gets its own theme only when actionBarPopupTheme resolves to a nonzero
        // resource. Otherwise it is the view's own context.
        if (context.getTheme().resolveAttribute(R.attr.actionBarPopupTheme, tv, true)
                && tv.resourceId != 0) {
            popupContext = new ContextThemeWrapper(context, tv.resourceId);
        } else {
            popupContext = context;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // An unchanged visibility is a no-op, so visibilityAnim is left untouched.
        if (visibility != getVisibility()) {
            if (visibilityAnim != null) {
                visibilityAnim.cancel();
            }
            super.setVisibility(visibility);
        }
    }

    /**
     * Returns the started fade. The target visibility is stored in the shared listener
     * visAnimListener and applied when the fade ends without being cancelled.
     */
    public ViewPropertyAnimatorCompat setupAnimatorToVisibility(int visibility, long duration) {
        if (visibilityAnim != null) {
            visibilityAnim.cancel();
        }
        if (visibility == VISIBLE) {
            // Only a view that is not visible is reset to transparent. An already visible one
            // fades from its current alpha.
            if (getVisibility() != VISIBLE) {
                setAlpha(0f);
            }
            ViewPropertyAnimatorCompat anim = ViewCompat.animate(this);
            anim.alpha(1f);
            anim.setDuration(duration);

            final VisibilityAnimListener listener = visAnimListener;
            visibilityAnim = anim;
            listener.finalVisibility = visibility;
            // The listener is attached only while the animated view still exists.
            anim.setListener(listener);
            return anim;
        } else {
            ViewPropertyAnimatorCompat anim = ViewCompat.animate(this);
            anim.alpha(0f);
            anim.setDuration(duration);

            final VisibilityAnimListener listener = visAnimListener;
            visibilityAnim = anim;
            listener.finalVisibility = visibility;
            anim.setListener(listener);
            return anim;
        }
    }

    /**
     * onAnimationCancel marks the run as cancelled, and onAnimationStart shows the view and clears
     * that mark. onAnimationEnd applies the stored target finalVisibility and clears visibilityAnim,
     * unless the run was cancelled.
     */
    public class VisibilityAnimListener implements ViewPropertyAnimatorListener
    {
        public boolean canceled = false;
        public int finalVisibility;

        @Override
        public void onAnimationEnd(View view) {
            if (canceled) {
                return;
            }
            visibilityAnim = null;
            AbsActionBarView.super.setVisibility(finalVisibility);
        }

        @Override
        public void onAnimationCancel(View view) {
            canceled = true;
        }

        @Override
        public void onAnimationStart(View view) {
            AbsActionBarView.super.setVisibility(VISIBLE);
            canceled = false;
        }
    }

    /**
     * While visibilityAnim is set, this reports the target visibility rather than the current one.
     */
    public int getAnimatedVisibility() {
        return (visibilityAnim != null) ? visAnimListener.finalVisibility :
                getVisibility();
    }

    /**
     * Measures the child with at most the given width and returns the width left over. For
     * example, 300 available, a 120 child and spacing 16 give 164. A wider child gives 0, never a
     * negative value.
     */
    public int measureChildView(View child, int availableWidth, int childSpecHeight, int spacing) {
        child.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST), childSpecHeight);
        int l = availableWidth - child.getMeasuredWidth() - spacing;
        return Math.max(0, l);
    }

    public int positionChild(View child, int left, int top, int contentHeight, boolean reverse) {
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();
        // Centers the child vertically. Content height 56, child height 24 and top 0 give childTop
        // 16.
        int childTop = top + (contentHeight - childHeight) / 2;
        if (reverse) {
            child.layout(left - childWidth, childTop, left, childTop + childHeight);
        } else {
            child.layout(left, childTop, left + childWidth, childTop + childHeight);
        }
        // Negative in reverse mode, so callers can add the result to move the cursor leftward.
        return reverse ? -childWidth : childWidth;
    }

    // Always consumes the event so it does not fall through to views behind the bar.
    @Override
    public boolean onHoverEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_HOVER_ENTER) {
            eatingHover = false;
        }
        // Once an enter event goes unhandled, later hover events skip super until exit or cancel.
        if (!eatingHover) {
            final boolean handled = super.onHoverEvent(ev);
            switch (action) {
                case MotionEvent.ACTION_HOVER_ENTER:
                    if (!handled) {
                        eatingHover = true;
                    }
                    break;
            }
        }

        switch (action) {
            case MotionEvent.ACTION_HOVER_EXIT:
            case MotionEvent.ACTION_CANCEL:
                eatingHover = false;
                break;
        }
        return true;
    }

    // Always consumes the event so it does not fall through to views behind the bar.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            eatingTouch = false;
        }
        // If super declines ACTION_DOWN, the rest of that gesture bypasses it until UP or CANCEL
        // resets eatingTouch.
        if (!eatingTouch) {
            final boolean handled = super.onTouchEvent(ev);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    if (!handled) {
                        eatingTouch = true;
                    }
                    break;
            }
        }
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                eatingTouch = false;
                break;
        }
        return true;
    }
}
