package net.mivorio.dev333687.app339307;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the first ad network's banner panel; no ad SDK is here. It always shows, and
 * what it shows is a plain placeholder banner.
 */
final class PrimaryNetwork extends AdPanel {
    @Override
    protected boolean canShow() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ad_banner;
    }

    @Override
    protected boolean onInflated(final Activity activity, final View view) {
        return true;
    }
}
