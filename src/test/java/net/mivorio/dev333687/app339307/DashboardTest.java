/*
 * Drives a real Dashboard_000 under Robolectric at a phone's size and checks what a user sees and
 * starts. It covers eighteen labelled cells with icons and an ad panel, a web page cell that
 * starts its screen with CLEAR_TOP, a store cell's market link, and a share submenu built from a
 * fake app that takes plain text. JUnit creates a new instance for each test, so every test gets a
 * fresh dashboard from the field initializer.
 */
package net.mivorio.dev333687.app339307;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DashboardTest {
    private final Dashboard_000 dashboard = Robolectric.buildActivity(Dashboard_000.class).setup().get();

    private void tapCell(final int position) {
        final GridView grid = (GridView) dashboard.findViewById(R.id.gridview);
        // The position doubles as the id, matching DashboardAdapter.getItemId.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void showsEighteenLabelledCellsWithIconsAndTheBanner() throws Exception {
        // Icons load on the loader's thread, so the looper is pumped before the drawables are
        // checked.
        DashboardStart.waitForIcons(dashboard);
        assertEquals("Mivorio", dashboard.getSupportActionBar().getTitle());
        final GridView grid = (GridView) dashboard.findViewById(R.id.gridview);
        assertEquals(18, grid.getCount());
        final String[] titles = dashboard.getResources().getStringArray(R.array.activity_000_titles);
        for (int i = 0; i < grid.getChildCount(); i++) {
            final View cell = grid.getChildAt(i);
            assertEquals(titles[i], ((TextView) cell.findViewById(R.id.cell_title)).getText().toString());
            assertNotNull("icon " + i, ((ImageView) cell.findViewById(R.id.cell_icon)).getDrawable());
        }
        // All eighteen cells are laid out at this size, so the loop above has checked every one of
        // them.
        assertEquals(18, grid.getChildCount());
        final LinearLayout root = (LinearLayout) dashboard.findViewById(R.id.RootView);
        // The ad panel is added as the root's last child.
        assertEquals("Ad", ((TextView) root.getChildAt(root.getChildCount() - 1)).getText().toString());
    }

    @Test
    public void webPageCellStartsItsScreenThroughTheInterstitial() {
        // Cell 1 is a web page section.
        tapCell(1);
        final Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Custompage160496.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // A false flag shows that the ad step has ended by the time the screen starts.
        assertFalse("the ad is over", InterstitialHelperBase.canCaptureAudio);
    }

    @Test
    public void storeCellOpensItsMarketLink() {
        // Cell 10 opens a store link instead of a screen.
        tapCell(10);
        final Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://developer?id=Mivorio", started.getDataString());
    }

    @Test
    public void shareListsTheAppsThatTakeTextAndSendsTheAppsLink() {
        final Application app = RuntimeEnvironment.getApplication();
        // A fake app registered for ACTION_SEND with text/plain, so the share intent resolves to
        // exactly one target.
        final ResolveInfo messages = new ResolveInfo();
        messages.nonLocalizedLabel = "Messages";
        messages.activityInfo = new ActivityInfo();
        messages.activityInfo.packageName = "org.example.messages";
        messages.activityInfo.name = "org.example.messages.Compose";
        messages.activityInfo.applicationInfo = new ApplicationInfo();
        messages.activityInfo.applicationInfo.packageName = "org.example.messages";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), messages);

        // A PopupMenu supplies a real Menu for the dashboard to inflate its items into.
        final Menu menu = new PopupMenu(dashboard, new View(dashboard)).getMenu();
        dashboard.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        assertNotNull(menu.findItem(R.id.about));
        // Performing the share item lets its provider fill the submenu before the submenu is read.
        menu.performIdentifierAction(R.id.share, 0);
        final Menu targets = menu.findItem(R.id.share).getSubMenu();
        assertEquals(1, targets.size());
        final MenuItem target = targets.getItem(0);
        assertEquals("Messages", target.getTitle().toString());
        // Tapping the only entry starts the share intent aimed at that app.
        targets.performIdentifierAction(target.getItemId(), 0);

        final Intent sent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(new ComponentName("org.example.messages", "org.example.messages.Compose"), sent.getComponent());
        // The shared text ends with the app's store page link, built from the package name.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + dashboard.getPackageName()));
        // Exactly one activity was started.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }
}
