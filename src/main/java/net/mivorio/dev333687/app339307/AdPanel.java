/*
 * Base for a panel that is inflated into a ViewGroup. show asks the subclass through canShow
 * whether to inflate, inflates getLayoutId without a parent, lets onInflated bind the view and
 * then adds it to the group. For UP and DOWN transitions it may also schedule a timed slide-out.
 * The lifecycle hooks are empty defaults for subclasses. FallbackAdManager sets the package fields
 * active and listener when it picks a panel as a fallback.
 */
package net.mivorio.dev333687.app339307;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class AdPanel {
    /**
     * Starts false; FallbackAdManager sets it true on the panel it chooses.
     */
    boolean active;
    private boolean dismissed;
    /**
     * Assigned by FallbackAdManager to itself when this panel is chosen.
     */
    FallbackListener listener;

    protected abstract boolean canShow();

    protected abstract int getLayoutId();

    /**
     * show does not use the result, so the inflated view is added whatever this returns.
     */
    protected abstract boolean onInflated(final Activity activity, final View view);

    public AdPanel() {
        super();
        this.active = false;
        this.dismissed = false;
    }

    protected void onResume(final Activity activity) {
    }

    protected void onCreate(final Activity activity) {
    }

    protected void onStart(final Activity activity) {
    }

    public boolean show(final Activity activity, final ViewGroup viewGroup, final TransitionType transitionType) {
        if (activity != null && viewGroup != null) {
            final LayoutInflater layoutInflater = activity.getLayoutInflater();
            final int layoutId = this.getLayoutId();
            View view = null;
            if (this.canShow() && layoutInflater != null) {
                // With a null root the view gets no layout parameters from a parent before it is
                // added at the next step.
                view = layoutInflater.inflate(layoutId, null);
                if (view != null) {
                    this.onInflated(activity, view);
                }
            }
            // The view is null when canShow is false, the inflater is null or inflation returned
            // null; in each case the group is left untouched and show returns false.
            if (view != null) {
                viewGroup.addView(view);
                // Slide the panel out of view after 20 seconds.
                switch (transitionType) {
                    case UP: {
                        // FeatureFlags decides whether the delayed hide is scheduled. The view
                        // is still added and show still returns true.
                        if (!FeatureFlags.isEnabled()) {
                            break;
                        }
                        // A Handler built without a Looper argument uses the calling thread's
                        // Looper, so show must run on a thread that has one, normally the main
                        // thread.
                        final Handler handler = new Handler();
                        // This moves the view by its own full height upward over 500 ms. The
                        // listener then hides it when the animation ends.
                        final TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
                        translateAnimation.setDuration(500L);
                        translateAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
                        translateAnimation.setAnimationListener(new HideOnAnimationEndListener(view));
                        // After 20000 ms DelayedSlideIn starts the animation, but only if the view
                        // still exists and is not GONE.
                        handler.postDelayed(new DelayedSlideIn(view, translateAnimation), 20000L);
                        break;
                    }
                    // Same as UP except that the end offset is +1.0 of the view's height, so the
                    // panel slides downward.
                    case DOWN: {
                        if (!FeatureFlags.isEnabled()) {
                            break;
                        }
                        final Handler handler = new Handler();
                        final TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                        translateAnimation.setDuration(500L);
                        translateAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
                        translateAnimation.setAnimationListener(new HideOnAnimationEndListener(view));
                        handler.postDelayed(new DelayedSlideIn(view, translateAnimation), 20000L);
                        break;
                    }
                    // Any other transition type adds the view with no timed hide.
                    default:
                        break;
                }
                return true;
            }
        }
        return false;
    }
}
