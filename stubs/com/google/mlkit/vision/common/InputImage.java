// Stands in for ML Kit's InputImage: the pixels of an image file read through the ContentResolver
// (decoded with javax.imageio, as the stand-ins run on a JVM).
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class InputImage {
    /**
     * ML Kit's InputImage has no public width, height or pixel fields; these exist only in this
     * stub.
     */
    public final int width;
    public final int height;
    /** ARGB, row by row. */
    public final int[] pixels;

    private InputImage(BufferedImage image) {
        width = image.getWidth();
        height = image.getHeight();
        pixels = image.getRGB(0, 0, width, height, null, 0, width);
    }

    /** Throws when the file is missing or is no image. */
    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BufferedImage image = in == null ? null : ImageIO.read(in);
            if (image == null) throw new IOException("not an image: " + uri);
            return new InputImage(image);
        }
    }
}
