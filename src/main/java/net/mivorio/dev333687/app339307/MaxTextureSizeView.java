package net.mivorio.dev333687.app339307;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws nothing; the first canvas it gets tells BitmapSampler the largest bitmap it can take.
 */
final class MaxTextureSizeView extends View {
    MaxTextureSizeView(final Context context) {
        super(context);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Canvas limits are known only while drawing, which is why a view collects them here.
        BitmapSampler.maxTextureWidth = canvas.getMaximumBitmapWidth();
        BitmapSampler.maxTextureHeight = canvas.getMaximumBitmapHeight();
    }
}
