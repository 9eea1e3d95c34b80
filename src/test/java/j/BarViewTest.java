/*
 * Exercises AbsActionBarView through Bar, a subclass that only stores the content height and skips
 * layout. The tests cover three things: how a configuration change rereads the themed bar height
 * and the menu presenter's item budget, how visibility fades report and settle their target, and
 * the arithmetic of measureChildView and positionChild. The fade tests drive frames by advancing
 * the main looper clock in 10 ms slices.
 */
package j;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import androidx.appcompat.view.menu.MenuBuilder;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class BarViewTest {
    /**
     * setContentHeight writes the inherited field directly, so getContentHeight returns whatever
     * onConfigurationChanged computed.
     */
    static class Bar extends AbsActionBarView {
        Bar(Context c) { super(c); }
        @Override public void setContentHeight(int height) { contentHeight = height; }
        @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {}
    }

    /**
     * Set by the anonymous MenuBuilder when the presenter reports changed items; assertTrue later
     * checks that a structural change was signalled.
     */
    boolean menuChanged;

    @Test
    @Config(qualifiers = "w320dp-h640dp-mdpi")
    public void configurationChangeReadsThemeHeightAndItemBudget() {
        Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        Bar bar = new Bar(ctx);
        bar.actionMenuPresenter = new ActionMenuPresenter(ctx, new MenuBuilder(ctx) {
            @Override public void onItemsChanged(boolean structureChanged) { menuChanged = structureChanged; }
        });
        // At w320dp mdpi the expected height is 56 px (56 dp at 1 px per dp), and the presenter
        // allows 2 items.
        bar.onConfigurationChanged(new Configuration());
        assertEquals(56, bar.getContentHeight());
        assertEquals(2, bar.actionMenuPresenter.maxItems);
        assertTrue(menuChanged);

        // At xhdpi each dp is 2 px, so the next change should read a 64 dp height as 128 px and
        // raise the budget to 5 items.
        RuntimeEnvironment.setQualifiers("w720dp-h1280dp-xhdpi");
        bar.onConfigurationChanged(new Configuration());
        assertEquals(128, bar.getContentHeight()); // 64dp on sw600dp
        assertEquals(5, bar.actionMenuPresenter.maxItems);
    }

    @Test
    public void fadesReportTargetVisibilityAndAVisibilitySetMidFadeWins() {
        ShadowChoreographer.setPaused(true); // frames follow the looper clock
        Activity act = Robolectric.setupActivity(Activity.class);
        Bar bar = new Bar(act);
        act.setContentView(bar);
        bar.setVisibility(View.GONE);
        // A 100 ms fade from GONE to VISIBLE; at 60 ms it is unfinished, yet getAnimatedVisibility
        // already reports the target.
        bar.setupAnimatorToVisibility(View.VISIBLE, 100);
        idle(60);
        assertEquals(View.VISIBLE, bar.getAnimatedVisibility());
        assertNotNull(bar.visibilityAnim); // still fading
        // 300 ms is well past the fade, so its end has run, set the final visibility and cleared
        // visibilityAnim.
        idle(300);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertNull(bar.visibilityAnim);

        bar.setupAnimatorToVisibility(View.GONE, 100);
        idle(60);
        assertEquals(View.GONE, bar.getAnimatedVisibility());
        // While fading out, the view stays VISIBLE so the fade can be seen; GONE is applied only
        // when the fade ends.
        assertEquals(View.VISIBLE, bar.getVisibility());
        idle(300);
        assertEquals(View.GONE, bar.getVisibility());

        bar.setupAnimatorToVisibility(View.VISIBLE, 100);
        idle(60);
        // A visibility set directly during the fade must survive the fade's end, so afterwards the
        // view is INVISIBLE rather than VISIBLE.
        bar.setVisibility(View.INVISIBLE);
        idle(300);
        assertEquals(View.INVISIBLE, bar.getVisibility());
    }

    @Test
    public void measuresAndPlacesChildren() {
        Bar bar = new Bar(RuntimeEnvironment.getApplication());
        View child = new View(bar.getContext()) {
            @Override protected void onMeasure(int w, int h) { setMeasuredDimension(120, 24); }
        };
        // The expected remainder is 300 − 120 − 16 = 164; with only 100 available the remainder
        // would be −36, and 0 is expected instead.
        assertEquals(164, bar.measureChildView(child, 300, 0, 16));
        assertEquals(0, bar.measureChildView(child, 100, 0, 16));
        // Returns the child's width of 120; with a height of 56, the 24-high child is centred at
        // top (56 − 24) / 2 = 16.
        assertEquals(120, bar.positionChild(child, 10, 0, 56, false));
        assertEquals(16, child.getTop());
        // In reverse mode x = 200 is the right edge, so left becomes 200 − 120 = 80 and the
        // returned advance is −120.
        assertEquals(-120, bar.positionChild(child, 200, 0, 56, true));
        assertEquals(80, child.getLeft());
    }

    private static void idle(long ms) { // frame by frame: one long idleFor skips frames
        // For 60 ms this runs six slices, at t = 0, 10, …, 50.
        for (long t = 0; t < ms; t += 10) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }
}
