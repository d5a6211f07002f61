/*
 * Connects a page's WebView to its CustomPage. URL loads go through StoreUtils' deep link
 * handling, and page start and finish set the page's showProgress flag and call its spinner
 * methods.
 */
package net.mivorio.dev333687.app339307;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hands the app's own links to StoreUtils and shows the refresh spinner while a page loads.
 */
final class PageWebViewClient extends WebViewClient {
    private final CustomPage page;

    PageWebViewClient(final CustomPage page) {
        this.page = page;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // Returning true keeps the WebView from loading the URL itself; false lets it load as
        // usual.
        return StoreUtils.handleDeepLink(page, url);
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        // The flag is set first, so it already holds the new state when the page's method runs.
        page.showProgress = true;
        page.showRefreshProgress();
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        page.showProgress = false;
        page.hideRefreshProgress();
    }
}
