/*
 * Picks a power-of-two decode sample size so that an image's bounds fit within the requested size
 * and the texture limits.
 */
package net.mivorio.dev333687.app339307;

import android.graphics.BitmapFactory;

public final class BitmapSampler {
    /**
     * Zero means the texture limit is unknown, in which case calculateSampleSize assumes 1024.
     */
    static int maxTextureWidth = 0;
    static int maxTextureHeight = 0;

    static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int maxHeight = 1024;
        int maxWidth = maxTextureWidth > 0 ? maxTextureWidth : 1024;
        if (maxTextureHeight > 0) {
            maxHeight = maxTextureHeight;
        }
        String limitsMessage = "requested max: 1024 x 1024\r\nmax texture size: " + maxWidth + " x " + maxHeight;
        if (1024 > maxWidth) {
            reqWidth = maxWidth;
        }
        // When the height limit is at least 1024, reqHeight takes its place; a smaller texture
        // height is kept as the limit instead.
        if (1024 <= maxHeight) {
            maxHeight = reqHeight;
        }
        String imageMessage = "image is: " + width + " x " + height;
        int sampleSize = 1;
        // Doubles the size until both scaled sides fit. With default limits, a 3000x2000 image
        // against 800x600 gives 4, which scales it to 750x500.
        while (true) {
            if (height / sampleSize <= maxHeight && width / sampleSize <= reqWidth) {
                return sampleSize;
            }
            sampleSize *= 2;
        }
    }
}
