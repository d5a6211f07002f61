/*
 * AdPanel that never displays anything: show returns false without touching the view group,
 * canShow and onInflated return false and the layout id is 0. The lifecycle hooks fall back to the
 * base class's empty defaults.
 */
package net.mivorio.dev333687.app339307;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullAdPanel extends AdPanel {
    @Override
    protected final boolean canShow() {
        return false;
    }

    @Override
    protected final boolean onInflated(final Activity activity, final View view) {
        return false;
    }

    @Override
    public final boolean show(final Activity activity, final ViewGroup viewGroup, final TransitionType transitionType) {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }
}
