package net.mivorio.dev333687.app339307;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on this machine: Robolectric plays the device, launching the dashboard through
 * its lifecycle at a phone's size, then prints what it shows and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardStart {
    @Test
    public void start() throws Exception {
        // setup runs create, start and resume, as a launch on a device would.
        final Dashboard_000 dashboard = Robolectric.buildActivity(Dashboard_000.class).setup().get();
        final View window = dashboard.getWindow().getDecorView();
        // The icons must arrive first, or the cells would be drawn and saved without them.
        waitForIcons(dashboard);
        System.out.println("Title: " + dashboard.getSupportActionBar().getTitle());
        final GridView grid = (GridView) dashboard.findViewById(R.id.gridview);
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("Cell " + i + ": " + ((TextView) grid.getChildAt(i).findViewById(R.id.cell_title)).getText());
        }
        // NATIVE graphics mode makes this draw produce real pixels at the window's size.
        final Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screenshot));
        // The path is relative to the working directory. FileOutputStream throws if target does
        // not exist.
        try (FileOutputStream out = new FileOutputStream("target/dashboard.png")) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/dashboard.png");
    }

    /** The icons load on the loader's thread and arrive through the main looper. */
    static void waitForIcons(final Dashboard_000 dashboard) throws InterruptedException {
        // 100 rounds of 20 ms, about 2 seconds, give the loader thread time to post and the looper
        // time to deliver.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(dashboard.getMainLooper()).idle();
        }
    }
}
