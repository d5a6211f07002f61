/*
 * AdPanel subclass that does nothing: show, canShow and onInflated return false, and getLayoutId
 * returns 0.
 */
package net.mivorio.dev333687.app339307;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoopHandlerThree extends AdPanel {
    @Override
    public final boolean show(Activity activity, ViewGroup viewGroup, TransitionType transitionType) {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        // 0 is not a valid Android resource id, so the panel has no layout.
        return 0;
    }

    @Override
    protected final boolean canShow() {
        return false;
    }

    @Override
    protected final boolean onInflated(Activity activity, View view) {
        return false;
    }
}
