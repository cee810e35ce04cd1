/*
 * A cache entry that carries a decoded Bitmap. It counts the bitmap's bytes toward the entry size
 * and recycles the bitmap on reset.
 */
package app.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class BitmapCacheEntry extends CacheEntry {

    public Bitmap bitmap = null;

    @Override
    public void reset() {
        super.reset();
        if (bitmap != null) {
            if (!bitmap.isRecycled())
                bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    public int sizeOf() {
        int size = super.sizeOf();
        if (bitmap != null)
            size += bitmap.getByteCount();
        return size;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void loadBitmap(final InputStream stream) {
        try {
            bitmap = BitmapFactory.decodeStream(stream);
            // A null result from decodeStream marks the entry ERROR. If decoding throws, the state
            // keeps whatever value it had before.
            state = (bitmap != null) ? LoadState.LOADED : LoadState.ERROR;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
