/*
 * Checks StoreUtils under Robolectric: one test compares its string helpers' results for literal
 * links, the other runs openLink while the package manager first resolves nothing and then only an
 * http browser, so each fallback step can be seen.
 */
package net.mivorio.dev333687.app339307;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreUtilsTest {
    @Test
    public void storeLinksMapToAppPaths() {
        // An app id maps to p=, a publisher from a developer page or a pub: search and a plain
        // search term map to s=, and a product code maps to asin= whether it sits in the query or
        // in the last path segment.
        assertEquals("android?p=a.b", StoreUtils.toAppUrl("details?id=a.b"));
        assertEquals("android?s=Mivorio", StoreUtils.toAppUrl("developer?id=Mivorio"));
        assertEquals("android?s=Mivorio", StoreUtils.toAppUrl("search?q=pub:Mivorio"));
        assertEquals("android?s=maps", StoreUtils.toAppUrl("search?q=maps"));
        assertEquals("android?asin=B001", StoreUtils.toAppUrl("http://www.amazon.com/dp?asin=B001"));
        assertEquals("android?asin=B002", StoreUtils.toAppUrl("http://www.amazon.com/gp/product/B002"));
        // Unknown link forms and null both give an empty string, not null.
        assertEquals("", StoreUtils.toAppUrl("collection/featured"));
        assertEquals("", StoreUtils.toAppUrl(null));

        assertEquals("samsungapps://ProductDetail/a.b", StoreUtils.resolveProductId(null, "details?id=a.b"));
        // An empty link falls back to the context's package name, while a link that carries an id
        // needs no context at all.
        assertEquals("samsungapps://ProductDetail/" + RuntimeEnvironment.getApplication().getPackageName(),
            StoreUtils.resolveProductId(RuntimeEnvironment.getApplication(), ""));

        assertTrue(StoreUtils.isMivorioLink("mivorio://dashboard"));
        // The scheme test is case-sensitive and treats null as false without throwing.
        assertFalse(StoreUtils.isMivorioLink("MIVORIO://dashboard"));
        assertFalse(StoreUtils.isMivorioLink("http://example.com"));
        assertFalse(StoreUtils.isMivorioLink(null));
    }

    @Test
    public void linkFallsBackToTheBrowserThenToAToast() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With activity checking on, an intent that nothing resolves fails instead of being
        // recorded as started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        StoreUtils.openLink(activity, "market://details?id=a.b", "http://play.google.com/store/apps/details?id=a.b");
        // Both the market link and its web fallback failed, so nothing started and only the no-app
        // toast reaches the user.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.no_app_found_to_open_play_link), ShadowToast.getTextOfLatestToast());

        final ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browse");
        // A browser that accepts only http views makes the web fallback resolve while the market
        // link still fails.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        final IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
        StoreUtils.openLink(activity, "market://details?id=a.b", "http://play.google.com/store/apps/details?id=a.b");
        assertEquals("http://play.google.com/store/apps/details?id=a.b", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
