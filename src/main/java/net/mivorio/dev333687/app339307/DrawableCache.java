package net.mivorio.dev333687.app339307;

import android.graphics.drawable.Drawable;

/**
 * Drawable cache keyed by int resource or array index.
 */
public interface DrawableCache {
	Drawable get(final int p0);

	void put(final int p0, final Drawable p1);

	boolean contains(final int p0);
}
