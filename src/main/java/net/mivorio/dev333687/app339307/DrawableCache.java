/*
 * Int-keyed drawable store; the icon loader checks contains and get before reading an icon and
 * calls put afterward.
 */
package net.mivorio.dev333687.app339307;

import android.graphics.drawable.Drawable;

public interface DrawableCache {
	Drawable get(final int key);

	void put(final int key, final Drawable drawable);

	boolean contains(final int key);
}
