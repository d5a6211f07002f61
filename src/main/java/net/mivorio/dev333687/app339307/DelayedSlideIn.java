package net.mivorio.dev333687.app339307;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Runs a delayed animation on a view without keeping the view alive.
 */
final class DelayedSlideIn implements Runnable {
    private final Animation animation;
    private final WeakReference<View> viewRef;

    public DelayedSlideIn(final View view, final Animation animation) {
        super();
        viewRef = new WeakReference<View>(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        final View view = viewRef.get();
        if (view != null && animation != null) {
            // Hidden views are not animated, and the same is true if the view was collected.
            if (view.getVisibility() != View.GONE) {
                view.startAnimation(animation);
            }
        }
    }
}
