/*
 * Checks the icon loading rules directly. It covers BitmapSampler's sample size against the
 * texture limits, IconLoader's handling of out of range indexes, its cache, and its release and
 * reload. It also covers WeakDrawableTarget's check that a view still shows its cell. Requests are
 * queued by hand, the loader task runs on the test thread, and the main looper is then idled so
 * that deliveries arrive.
 */
package net.mivorio.dev333687.app339307;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoaderRulesTest {
    private static int sampleSize(final int width, final int height) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = width;
        options.outHeight = height;
        // Only outWidth and outHeight are filled, as a bounds-only decode would fill them, and
        // 1024 by 1024 is the requested size.
        return BitmapSampler.calculateSampleSize(options, 1024, 1024);
    }

    private static void load(final IconLoader loader, final List<Drawable> delivered, final int... indexes) {
        for (final int index : indexes) {
            final LoadRequest request = new LoadRequest(loader);
            request.index = index;
            // Each delivered drawable is appended to the list.
            request.target = delivered::add;
            loader.queue.add(request);
        }
        // Runs the task inline instead of on a worker thread.
        loader.loaderTask.run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sampleSizeHalvesUntilTheImageFitsTheTexture() {
        // At sample 2, 3000 by 2000 is still 1500 wide, so the size goes to 4, which gives 750 by
        // 500.
        assertEquals(1, sampleSize(1024, 1024));
        assertEquals(4, sampleSize(3000, 2000));
        BitmapSampler.maxTextureWidth = 512;
        BitmapSampler.maxTextureHeight = 4096;
        try {
            // A 512 texture width forces 1000 down to 500 at sample 2. At sample 2, 1000 by 4000
            // is still 2000 high, over the requested 1024, so it needs 4.
            assertEquals(2, sampleSize(1000, 1000));
            assertEquals(4, sampleSize(1000, 4000));
        } finally {
            // The static limits are reset so that later tests see the default again.
            BitmapSampler.maxTextureWidth = 0;
            BitmapSampler.maxTextureHeight = 0;
        }
    }

    @Test
    public void iconLoaderDropsOutOfRangeIndexesAndServesTheCache() {
        final Activity activity = Robolectric.buildActivity(Activity.class).get();
        final LruDrawableCache cache = new LruDrawableCache(activity);
        final IconLoader loader = new IconLoader(cache, activity);
        final List<Drawable> delivered = new ArrayList<Drawable>();
        // -1 and 18 fall outside the eighteen icons and deliver nothing; only 0 is loaded and
        // cached.
        load(loader, delivered, -1, 18, 0);
        assertEquals(1, delivered.size());
        assertTrue(cache.contains(0));
        assertFalse(cache.contains(18));

        // With no context or array left, only the cache can answer.
        loader.contextRef = null;
        loader.arrayRef = null;
        load(loader, delivered, 0);
        assertEquals(2, delivered.size());
    }

    @Test
    public void iconLoaderObtainsItsArrayAgainAfterRelease() {
        final Activity activity = Robolectric.buildActivity(Activity.class).get();
        final IconLoader loader = new IconLoader(new LruDrawableCache(activity), activity);
        final List<Drawable> delivered = new ArrayList<Drawable>();
        // Releases the array; reload must then obtain it again from the resources before a load
        // can deliver.
        loader.recycleArray();
        loader.reload(activity.getResources());
        load(loader, delivered, 0);
        assertEquals(1, delivered.size());
    }

    @Test
    public void targetSetsTheIconOnlyWhileTheViewStillShowsItsCell() {
        final ImageView view = new ImageView(Robolectric.buildActivity(Activity.class).get());
        final Drawable icon = new ColorDrawable(0xff1e63c8);
        // Tag 6 belongs to another cell, and the string "5" doesn't equal the integer 5, so
        // neither of these sets the icon.
        view.setTag(6);
        new WeakDrawableTarget(view, 5).onDrawableLoaded(icon);
        assertNull(view.getDrawable());
        view.setTag("5");
        new WeakDrawableTarget(view, 5).onDrawableLoaded(icon);
        assertNull(view.getDrawable());
        view.setTag(5);
        new WeakDrawableTarget(view, 5).onDrawableLoaded(icon);
        assertSame(icon, view.getDrawable());
        // Once the icon is set, the tag is cleared.
        assertNull(view.getTag());
    }
}
