/*
 * Delivers a loaded drawable to an ImageView held by a soft reference, but only while the view's
 * tag is still an Integer equal to tagId.
 */
package net.mivorio.dev333687.app339307;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class WeakDrawableTarget implements DrawableTarget {

	private final int tagId;
	private final SoftReference<ImageView> viewRef;

	public WeakDrawableTarget(final ImageView view, final int tagId) {
		super();
		viewRef = new SoftReference<ImageView>(view);
		this.tagId = tagId;
	}

	@Override
	public final void onDrawableLoaded(final Drawable drawable) {
		final ImageView view = viewRef.get();
		if (view != null) {
			final Object tag = view.getTag();
			if (tag != null && tag instanceof Integer) {
				// A view that has been retagged with a different id ignores the stale result.
				// Clearing the tag on a match means a later delivery with the same id is also
				// ignored.
				if ((Integer) tag == this.tagId) {
					view.setTag(null);
					view.setImageDrawable(drawable);
				}
			}
		}
	}
}
