package net.mivorio.dev333687.app339307;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Ad panel that is never configured and never shows anything.
 */
public final class NoopHandlerThree extends AdPanel {
    @Override
    public final boolean prepareAd(Activity activity, ViewGroup viewGroup, TransitionType transitionType) {
        return false;
    }

    @Override
    protected final int getPriority() {
        return 0;
    }

    @Override
    protected final boolean isConfigured() {
        return false;
    }

    @Override
    protected final boolean showAd(Activity activity, View view) {
        return false;
    }
}
