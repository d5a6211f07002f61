/*
 * DrawableCache backed by Picasso's LruCache, keyed by the decimal string of the int key. It
 * stores bitmaps: put turns other drawables into a bitmap by drawing them, and get wraps the
 * stored bitmap in a new BitmapDrawable using the resources of a weakly held context.
 */
package net.mivorio.dev333687.app339307;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache {
	private final LruCache cache;
	private WeakReference<Context> contextRef = null;

	public LruDrawableCache(final Context context) {
		super();
		cache = new LruCache(context);
		contextRef = new WeakReference<Context>(context);
	}

	@Override
	public final Drawable get(final int resId) {
		// The key is the decimal text of the id, so 42 is stored under "42".
		final Bitmap value = cache.get(Integer.toString(resId));
		Resources resources = null;
		if (contextRef != null) {
			final Context context = contextRef.get();
			if (context != null) {
				resources = context.getResources();
			}
		}
		Drawable drawable;
		// get returns null when the bitmap is missing or the context has been collected, so
		// contains can be true while get still returns null.
		if (value != null && resources != null) {
			drawable = new BitmapDrawable(resources, value);
		} else {
			drawable = null;
		}
		return drawable;
	}

	@Override
	public final void put(final int resId, final Drawable drawable) {
		Bitmap bitmap;
		if (drawable instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable) drawable).getBitmap();
		} else {
			// The drawable must be non-null here. A zero or negative intrinsic size becomes 1, so
			// a drawable that reports -1 for both sides is drawn into a 1x1 bitmap.
			final int intrinsicWidth = drawable.getIntrinsicWidth();
			final int width = intrinsicWidth <= 0 ? 1 : intrinsicWidth;
			final int intrinsicHeight = drawable.getIntrinsicHeight();
			final int height = intrinsicHeight > 0 ? intrinsicHeight : 1;
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			final Canvas canvas = new Canvas(bitmap);
			// Fills the whole canvas so that the drawable is drawn at the bitmap's size.
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
		}
		// getBitmap can return null, and in that case nothing is stored.
		if (bitmap != null) {
			cache.set(Integer.toString(resId), bitmap);
		}
	}

	@Override
	public final boolean contains(final int resId) {
		// Only the stored bitmap is checked, not the context that get also needs.
		return cache.get(Integer.toString(resId)) != null;
	}
}
