/*
 * Shrinks a bitmap proportionally so that neither side exceeds a size limit, and returns images
 * that already fit, or null, unchanged.
 */
package io.garvimex.core.printer.utils;

import android.graphics.Bitmap;

public class ImageUtils {
    public static Bitmap scaleDown(final Bitmap image, final float maxImageSize, final boolean filter) {
        Bitmap newImage = image;

        if (newImage != null && (!(newImage.getWidth() <= maxImageSize) || !(newImage.getHeight() <= maxImageSize))) {
            // The smaller ratio bounds both sides: a 748x200 image with a limit of 374 gets ratio
            // 0.5 and becomes 374x100. A failed scale returns null.
            final float ratio = Math.min(maxImageSize / newImage.getWidth(), maxImageSize / newImage.getHeight());

            final int width = Math.round(ratio * newImage.getWidth());
            final int height = Math.round(ratio * newImage.getHeight());

            try {
                newImage = Bitmap.createScaledBitmap(newImage, width, height, filter);
            } catch (Exception e) {
                newImage = null;
            }
        }

        return newImage;
    }
}
