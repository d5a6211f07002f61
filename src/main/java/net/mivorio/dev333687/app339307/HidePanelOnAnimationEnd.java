/*
 * Holds its SlidingPanel through a strong reference, so the panel stays reachable as long as this
 * listener is; start and repeat events are ignored.
 */
package net.mivorio.dev333687.app339307;

import android.view.View;
import android.view.animation.Animation;

/**
 * Makes the panel GONE once its hide animation ends.
 */
final class HidePanelOnAnimationEnd implements Animation.AnimationListener {
    final SlidingPanel panel;

    HidePanelOnAnimationEnd(SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Android calls this once, after the final repeat, so the panel hides only when the whole
        // animation is over.
        this.panel.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
