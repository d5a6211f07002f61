/*
 * Receives a loaded drawable; the icon loader calls it through its handler.
 */
package net.mivorio.dev333687.app339307;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
	void onDrawableLoaded(final Drawable drawable);
}
