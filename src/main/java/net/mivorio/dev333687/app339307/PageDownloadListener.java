/*
 * Turns a web page's download request into an ACTION_VIEW intent for the URL and its MIME type.
 * The page activity starts the intent, so another app handles the file instead of the WebView.
 */
package net.mivorio.dev333687.app339307;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Opens a download's URL in whatever app views its MIME type.
 */
final class PageDownloadListener implements DownloadListener {
    private final CustomPage page;

    PageDownloadListener(final CustomPage page) {
        this.page = page;
    }

    @Override
    public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimeType, final long contentLength) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // Both are set in one call because setData and setType each clear the other's value.
        intent.setDataAndType(Uri.parse(url), mimeType);
        page.startActivity(intent);
    }
}
