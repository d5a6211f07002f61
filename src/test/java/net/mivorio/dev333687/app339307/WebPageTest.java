/*
 * Runs each CustomPage screen under Robolectric and checks what a user sees and does on it: the
 * bundled page and banner, the saved state, refresh and back, the about and up actions, how links
 * in the WebView are routed, downloads, and the location and storage prompts. The two helpers find
 * the page's WebView and push a URL through the WebViewClient the page installed, returning
 * whatever activity that started.
 */
package net.mivorio.dev333687.app339307;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    /**
     * The loop tests cover only the screens listed here, so a new CustomPage subclass needs adding
     * to be tested.
     */
    private static final List<Class<? extends CustomPage>> SCREENS = List.of(Custompage160492.class, Custompage160496.class,
        Custompage160502.class, Custompage170119.class, Custompage249517.class, Custompage249519.class,
        Custompage249521.class, Custompage249522.class, Custompage249523.class);

    private static WebView webView(final Activity page) {
        return (WebView) page.findViewById(R.id.webView1);
    }

    /**
     * Asserts whether the page's client claims the URL, using the URL as the failure message, and
     * returns the next started intent or null; reading it consumes it, so a later call sees only
     * newer starts.
     */
    private static Intent followLink(final CustomPage page, final String url, final boolean handled) {
        final WebViewClient client = shadowOf(webView(page)).getWebViewClient();
        assertEquals(url, handled, client.shouldOverrideUrlLoading(webView(page), url));
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void eachScreenShowsItsPageAndBanner() {
        for (final Class<? extends CustomPage> screen : SCREENS) {
            final CustomPage page = Robolectric.buildActivity(screen).setup().get();
            assertEquals("file:///android_asset/" + screen.getSimpleName() + "/index.html", shadowOf(webView(page)).getLastLoadedUrl());
            final LinearLayout content = (LinearLayout) page.findViewById(R.id.contentLayout);
            // The banner is expected as the content layout's second child, showing the text Ad.
            assertEquals("Ad", ((TextView) content.getChildAt(1)).getText().toString());
        }
    }

    @Test
    public void eachScreenSavesItsViewsWithItsHistory() {
        for (final Class<? extends CustomPage> screen : SCREENS) {
            final Bundle state = new Bundle();
            Robolectric.buildActivity(screen).setup().saveInstanceState(state);
            // Activity stores its saved view hierarchy under this key, so its presence shows the
            // screen's views took part in saving state.
            assertTrue(screen.getSimpleName(), state.containsKey("android:viewHierarchyState"));
        }
    }

    @Test
    public void refreshSpinnerAndBackStepThroughThePage() {
        final Custompage249517 page = Robolectric.buildActivity(Custompage249517.class).setup().get();
        final WebView webView = webView(page);
        shadowOf(page).clickMenuItem(R.id.refresh);
        assertEquals(1, shadowOf(webView).getReloadInvocations());

        // A popup menu supplies a real Menu that the page fills through onCreatePanelMenu, so the
        // refresh item's action view can be inspected afterwards.
        final Menu menu = new PopupMenu(page, new View(page)).getMenu();
        page.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "file:///android_asset/Custompage249517/index.html", null);
        // While a page loads, the refresh item shows a progress spinner, and once loading finishes
        // the action view is cleared again.
        assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///android_asset/Custompage249517/index.html");
        assertNull(menu.findItem(R.id.refresh).getActionView());

        shadowOf(webView).setCanGoBack(true);
        // A full press, down then up, is sent so the page sees back whichever event it acts on;
        // with history it steps back once and stays open, and without history it finishes.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(webView).setCanGoBack(false);
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aboutShowsTheAppsNameAndVersion() {
        final Custompage160502 page = Robolectric.buildActivity(Custompage160502.class).setup().get();
        shadowOf(page).clickMenuItem(R.id.about);
        final ShadowAlertDialog about = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The dialog's title is the app's name and its message the version string.
        assertEquals("Mivorio", about.getTitle().toString());
        assertEquals("1.0", about.getMessage().toString());
    }

    @Test
    public void upReturnsToTheDashboard() {
        final Custompage170119 page = Robolectric.buildActivity(Custompage170119.class).setup().get();
        assertTrue((page.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Home is shown as up, and tapping it starts the dashboard with FLAG_ACTIVITY_CLEAR_TOP,
        // so screens above an existing dashboard are dropped rather than a new one being stacked.
        shadowOf(page).clickMenuItem(android.R.id.home);
        final Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(Dashboard_000.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void pageLinkOpensThatScreenOnThatPage() {
        final CustomPage page = Robolectric.buildActivity(Custompage160492.class).setup().get();
        // The link host is the screen class name in lower case and the path is the page inside its
        // asset folder; true means the WebView does not load the link itself.
        final Intent started = followLink(page, "mivorio://custompage249519/index.html", true);
        assertEquals(Custompage249519.class.getName(), started.getComponent().getClassName());
        // Building the next screen from the started intent shows the page path travels in it.
        final CustomPage next = Robolectric.buildActivity(Custompage249519.class, started).setup().get();
        assertEquals("file:///android_asset/Custompage249519/index.html", shadowOf(webView(next)).getLastLoadedUrl());
    }

    @Test
    public void dashboardLinkReturnsToTheDashboard() {
        final CustomPage page = Robolectric.buildActivity(Custompage249521.class).setup().get();
        final Intent started = followLink(page, "mivorio://dashboard", true);
        assertEquals(Dashboard_000.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void storeLinkRunsThatStoreLink() {
        final CustomPage page = Robolectric.buildActivity(Custompage249522.class).setup().get();
        final Intent started = followLink(page, "mivorio://market23138", true);
        // The name after the scheme selects a store link, here the details page for this app's own
        // package.
        assertEquals("market://details?id=net.mivorio.dev333687.app339307", started.getDataString());
    }

    @Test
    public void webAndFileLinksLoadInTheWebView() {
        final CustomPage page = Robolectric.buildActivity(Custompage160496.class).setup().get();
        // Web and file URLs, a section with no screen, and an opaque link without // are all left
        // to the WebView, which starts nothing.
        assertNull(followLink(page, "http://example.com/", false));
        assertNull(followLink(page, "file:///android_asset/Custompage160496/index.html", false));
        assertNull(followLink(page, "mivorio://nosuchsection/index.html", false));
        assertNull(followLink(page, "mivorio:dashboard", false));
    }

    @Test
    public void downloadOpensItsUrlByType() {
        final CustomPage page = Robolectric.buildActivity(Custompage249523.class).setup().get();
        // The MIME type is passed on so a viewer for that type is chosen; the user agent,
        // disposition and length are not checked.
        shadowOf(webView(page)).getDownloadListener().onDownloadStart("http://example.com/guide.pdf", "agent", "attachment", "application/pdf", 100);
        final Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://example.com/guide.pdf", started.getDataString());
        assertEquals("application/pdf", started.getType());
    }

    @Test
    public void geolocationIsGrantedOnlyWhenEnabledAndQuotaDoubles() {
        final CustomPage page = Robolectric.buildActivity(Custompage160492.class).setup().get();
        final WebChromeClient client = shadowOf(webView(page)).getWebChromeClient();
        final List<String> granted = new ArrayList<String>();
        // Records each answer as origin, allow flag and retain flag in one string, so the list
        // shows both whether and how the callback ran.
        final GeolocationPermissions.Callback callback = (origin, allow, retain) -> granted.add(origin + " " + allow + " " + retain);
        client.onGeolocationPermissionsShowPrompt("http://example.com", callback);
        // With geolocation off, the prompt gets no answer at all, neither a grant nor a refusal.
        assertTrue(granted.isEmpty());
        page.geolocationEnabled = true;
        client.onGeolocationPermissionsShowPrompt("http://example.com", callback);
        // Once enabled, the origin is allowed but not retained, so the grant is not remembered
        // beyond this request.
        assertEquals(List.of("http://example.com true false"), granted);

        final long[] quota = new long[1];
        final WebStorage.QuotaUpdater updater = newQuota -> quota[0] = newQuota;
        // Quota 1000, estimated size 5000 and total 100000 go in; the expected new quota of 10000
        // is twice the estimated size.
        client.onExceededDatabaseQuota("http://example.com", "notes", 1000, 5000, 100000, updater);
        assertEquals(10000, quota[0]);
    }
}
