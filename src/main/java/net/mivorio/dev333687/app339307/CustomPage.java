package net.mivorio.dev333687.app339307;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * What every web page screen is, as its web clients see it.
 */
public abstract class CustomPage extends SherlockActivity {
    /**
     * PageWebViewClient sets this true when a page starts and false when it finishes.
     */
    boolean showProgress = false;
    boolean geolocationEnabled = false;

    protected abstract void showRefreshProgress();

    protected abstract void hideRefreshProgress();
}
