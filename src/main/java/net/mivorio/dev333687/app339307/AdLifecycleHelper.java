package net.mivorio.dev333687.app339307;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Routes every screen's lifecycle to the ad code: the banner panel, its fallback networks and the
 * interstitial shown before a section opens.
 */
final class AdLifecycleHelper {
    /**
     * Static, so every screen shares one fallback index.
     */
    private static final FallbackAdManager fallbackAdManager = new FallbackAdManager();
    private static final InterstitialHelperBase interstitial = new StandInInterstitial();

    /**
     * Shows the banner in the layout; when it can't show, the fallback manager looks for the next
     * network.
     */
    static void attachAdLayout(final Activity activity, final LinearLayout layout, final TransitionType transitionType) {
        // The index is reset on each attach, so the search always starts again from the first
        // fallback network.
        FallbackAdManager.dispatchCreate(activity);
        fallbackAdManager.resetFallbackIndex();
        final PrimaryNetwork banner = new PrimaryNetwork();
        // The listener is set before show, so a panel that fails can hand on to the next network.
        banner.listener = fallbackAdManager;
        if (!banner.show(activity, layout, transitionType)) {
            fallbackAdManager.getNextFallbackNetwork(activity, layout);
        }
    }

    static void onStart(final Activity activity) {
        FallbackAdManager.dispatchStart(activity);
        FallbackAdManager.checkStart();
    }

    static void onResume(final Activity activity) {
        FallbackAdManager.dispatchResume(activity);
        FallbackAdManager.checkResume();
    }

    static void onPause(final Activity activity) {
        // Pause, stop, destroy and back need nothing from the ad code.
        FallbackAdManager.noop();
    }

    static void onStop(final Activity activity) {
        FallbackAdManager.noop();
    }

    static void onDestroy(final Activity activity) {
        FallbackAdManager.noop();
    }

    static void onBackPressed(final Activity activity) {
        FallbackAdManager.noop();
    }

    /**
     * Lets the audio receiver keep the item that an ad pauses.
     */
    static void prepare() {
        // notifyAdFinished clears this again. AdRulesTest shows that closing or failing the ad
        // leaves it false.
        InterstitialHelperBase.canCaptureAudio = true;
    }

    /**
     * The interstitial runs the action at the moment its timing names; a loaded ad is then shown.
     */
    static void show(final Activity activity, final Runnable action) {
        // Returns whether the ad is loaded. By then the action may already have run, depending on
        // the ad's timing.
        if (interstitial.showWithCallback(action)) {
            interstitial.display(activity);
        }
    }

    static void notifyAdFinished() {
        InterstitialHelperBase.canCaptureAudio = false;
    }
}
