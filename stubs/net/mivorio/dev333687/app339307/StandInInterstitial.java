package net.mivorio.dev333687.app339307;

import android.app.Activity;

/**
 * Stand-in for the interstitial ad network; no ad SDK is here. No ad is ever loaded, so the
 * pending action runs at once and nothing is displayed.
 */
final class StandInInterstitial extends InterstitialHelperBase {
    @Override
    protected DisplayTiming getRunTiming() {
        return DisplayTiming.RUN_ON_CLOSED;
    }

    @Override
    protected boolean display(final Activity activity) {
        return false;
    }

    @Override
    protected boolean isAvailable() {
        return false;
    }

    @Override
    protected boolean isLoaded() {
        return false;
    }
}
