/*
 * Sets a view GONE when its animation ends, holding the view only weakly so that a pending
 * animation does not keep it alive.
 */
package net.mivorio.dev333687.app339307;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideOnAnimationEndListener implements Animation.AnimationListener {
    final WeakReference<View> viewRef;
    final int endVisibility;

    public HideOnAnimationEndListener(View view) {
        this.viewRef = new WeakReference<View>(view);
        this.endVisibility = View.GONE;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // If the view has already been collected, the end event does nothing.
        View view = this.viewRef.get();
        if (view != null) {
            view.setVisibility(this.endVisibility);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
