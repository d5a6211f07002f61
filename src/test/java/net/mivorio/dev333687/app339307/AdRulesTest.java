/*
 * Checks the ad rules through the real ad classes under Robolectric. It covers when an
 * interstitial runs its action for each display timing, how the fallback search moves its static
 * index, and when a banner panel shows. A stub interstitial fixes the timing and the load state,
 * and a counter records how many times the action has run after the show, the failure and the
 * close.
 */
package net.mivorio.dev333687.app339307;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    /**
     * A stub that only fixes the timing and whether an ad is loaded; display and isAvailable
     * always report success.
     */
    private static final class Interstitial extends InterstitialHelperBase {
        private final DisplayTiming timing;
        private final boolean loaded;

        Interstitial(final DisplayTiming timing, final boolean loaded) {
            this.timing = timing;
            this.loaded = loaded;
        }

        @Override protected DisplayTiming getRunTiming() { return timing; }
        @Override protected boolean display(final Activity activity) { return true; }
        @Override protected boolean isAvailable() { return true; }
        @Override protected boolean isLoaded() { return loaded; }
    }

    /** Runs after showing, after a failure and after closing, in that order. */
    private static void assertRuns(final DisplayTiming timing, final boolean loaded, final int shown, final int failed, final int closed) {
        // An array, so the lambda can raise a count it couldn't reassign.
        final int[] runs = new int[1];
        final Interstitial ad = new Interstitial(timing, loaded);
        // Set to true first, so the final check proves that the failure and close callbacks leave
        // the flag false.
        InterstitialHelperBase.canCaptureAudio = true;
        // showWithCallback must report the loaded flag as its result.
        assertEquals(timing + " loaded", loaded, ad.showWithCallback(() -> runs[0]++));
        assertEquals(timing + " shown", shown, runs[0]);
        ad.onAdFailed();
        assertEquals(timing + " failed", failed, runs[0]);
        ad.onAdClosed();
        assertEquals(timing + " closed", closed, runs[0]);
        assertFalse(InterstitialHelperBase.canCaptureAudio);
    }

    @Test
    public void interstitialRunsTheActionOnceAtItsMoment() {
        // Reading a row: with a loaded ad, RUN_BEFORE_SHOWING runs the action once at show and
        // never again on failure or close, so the counts stay at 1, 1, 1.
        assertRuns(DisplayTiming.RUN_BEFORE_SHOWING, true, 1, 1, 1);
        assertRuns(DisplayTiming.RUN_AFTER_SHOWING, true, 1, 1, 1);
        // RUN_ON_CLOSED waits for the close, while RUN_ON_CLOSED_OR_FAILED runs on the failure and
        // then not again at the close.
        assertRuns(DisplayTiming.RUN_ON_CLOSED, true, 0, 0, 1);
        assertRuns(DisplayTiming.RUN_ON_CLOSED_OR_FAILED, true, 0, 1, 1);
        // HANDLED_BY_SUBCLASS leaves the action to the subclass, and this stub never runs it.
        assertRuns(DisplayTiming.HANDLED_BY_SUBCLASS, true, 0, 0, 0);
        // When no ad is loaded, even RUN_ON_CLOSED runs the action right away, and only once.
        assertRuns(DisplayTiming.RUN_ON_CLOSED, false, 1, 1, 1);
    }

    @Test
    public void fallbackSearchAdvancesTheIndexAndFindsNoNetwork() throws Exception {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The index is static, so getInt(null) reads it without an instance.
        final Field index = FallbackAdManager.class.getDeclaredField("currentFallbackIndex");
        index.setAccessible(true);
        final FallbackAdManager manager = new FallbackAdManager();
        final LinearLayout layout = new LinearLayout(activity);
        manager.resetFallbackIndex();
        manager.getNextFallbackNetwork(activity, layout);
        manager.getNextFallbackNetwork(activity, layout);
        // Two steps from zero leave the index at 2.
        assertEquals(2, index.getInt(null));
        // A null view doesn't advance the index, and none of the steps adds a view to the layout.
        manager.getNextFallbackNetwork(activity, null);
        assertEquals(2, index.getInt(null));
        assertEquals(0, layout.getChildCount());
        manager.resetFallbackIndex();
        assertEquals(0, index.getInt(null));
    }

    @Test
    public void panelShowsOnlyWithAContainerAndWhenItCan() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final LinearLayout layout = new LinearLayout(activity);
        // A null container fails, and QuaternaryNetwork returns false here; neither adds anything
        // to the layout.
        assertFalse(new PrimaryNetwork().show(activity, null, TransitionType.NONE));
        assertFalse(new QuaternaryNetwork().show(activity, layout, TransitionType.NONE));
        assertEquals(0, layout.getChildCount());

        assertTrue(new PrimaryNetwork().show(activity, layout, TransitionType.UP));
        final View banner = layout.getChildAt(0);
        // Advances the main looper 21 seconds; the banner must still have no animation and stay
        // visible after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertNull("FeatureFlags keeps the banner from sliding out", banner.getAnimation());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
