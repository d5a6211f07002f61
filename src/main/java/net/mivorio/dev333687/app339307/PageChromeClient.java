/*
 * Web chrome client for a CustomPage that grants database storage requests and answers geolocation
 * prompts according to the page's setting.
 */
package net.mivorio.dev333687.app339307;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

final class PageChromeClient extends WebChromeClient {
	final CustomPage page;

	PageChromeClient(final CustomPage page) {
		super();
		this.page = page;
	}

	@Override
	public final void onExceededDatabaseQuota(final String url, final String databaseName, final long currentQuota, final long estimatedSize, final long totalQuota, final WebStorage.QuotaUpdater quotaUpdater) {
		// The quota is set to twice the estimated size, so an estimate of 5 MB grants 10 MB.
		quotaUpdater.updateQuota(2L * estimatedSize);
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
		// When geolocationEnabled is false the callback is never invoked and the prompt gets no
		// answer; when it is true the origin is allowed and the choice is not retained.
		if (this.page.geolocationEnabled) {
			callback.invoke(origin, true, false);
		}
	}
}
