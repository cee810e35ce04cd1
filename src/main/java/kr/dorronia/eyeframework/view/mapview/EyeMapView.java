/*
 * Draws a placeholder over the whole map area. While not dragging, onDraw fills the view dark grey
 * and writes the runtime class name in large yellow centred text; while dragging it draws nothing
 * itself.
 */
package kr.dorronia.eyeframework.view.mapview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import ais.MapLayout;

public class EyeMapView extends MapLayout {

    public final String TAG = getClass().getSimpleName();

    public Rect   bounds = new Rect();
    public Rect   textBounds = new Rect();

    public EyeMapView(Context context) {
        super(context);
    }

    public EyeMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // paint and dragging are inherited from MapLayout, and super.onDraw is not called in
        // either case.
        if (!this.dragging) {
            bounds.set(0, 0, getWidth(), getHeight());

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.argb(255, 60, 63, 65));
            canvas.drawRect(bounds, paint);

            paint.setTextSize(100);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.YELLOW);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.getTextBounds(this.TAG, 0, this.TAG.length(), this.textBounds);
            // The baseline sits half the text height above the centre: with a height of 1000 and a
            // measured text height of 72, y is 500 - 36 = 464.
            canvas.drawText(this.TAG, getWidth() / 2f, getHeight() / 2f - textBounds.height() / 2f, paint);
        }
    }
}
