package net.mivorio.dev333687.app339307;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in base for the fallback ad networks' panels; no ad SDK is here, so they never show.
 */
abstract class SilentAdNetwork extends AdPanel {
    @Override
    protected boolean canShow() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected boolean onInflated(final Activity activity, final View view) {
        return false;
    }
}
