/*
 * Draws a horizontal stroke on a 200x100 signature view with synthetic touch events. It checks the
 * stroke on screen and in the base64 PNG export, then saves to the Downloads folder.
 */
package app.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureViewTest {
    /**
     * Builds an event with down time and event time both set to now and no meta state, passes it
     * to the view, then recycles it.
     */
    private static void touch(SignatureView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void strokeIsDrawnExportedAsPngAndSaved() {
        SignatureView view = new SignatureView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 200, 100);
        // With no stroke yet, the export is an empty string.
        assertEquals("", view.exportBase64(false));

        touch(view, MotionEvent.ACTION_DOWN, 20, 50);
        touch(view, MotionEvent.ACTION_MOVE, 100, 50);
        touch(view, MotionEvent.ACTION_MOVE, 180, 50);
        touch(view, MotionEvent.ACTION_UP, 180, 50);
        Bitmap screen = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        // The stroke runs along y = 50 from x = 20 to x = 180, so (100, 50) lies on it.
        assertEquals(Color.BLACK, screen.getPixel(100, 50));

        byte[] png = Base64.decode(view.exportBase64(false), Base64.NO_WRAP);
        Bitmap exported = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(200, exported.getWidth());
        assertEquals(Color.BLACK, exported.getPixel(100, 50));
        // A pixel 45 px above the stroke is white, so the export has a white background.
        assertEquals(Color.WHITE, exported.getPixel(100, 5));

        assertTrue(view.saveToDownloads(exported, "sign"));
        // saveToDownloads is expected to write name + ".png" in the public Downloads folder.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "sign.png");
        assertTrue(saved.length() > 0);
        // a file that can't be written (its folder is missing) is told, not taken as saved
        assertFalse(view.saveToDownloads(exported, "drafts/sign"));
    }
}
