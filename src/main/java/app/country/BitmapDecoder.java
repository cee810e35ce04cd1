package app.country;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes image bytes received from the server into a bitmap. */
public final class BitmapDecoder {

    public static Bitmap decode(byte[] bytes) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
