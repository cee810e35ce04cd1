// Stand-in for the host program's base-map engine view (an ais.MapView subclass that is not
// rebuilt here): it keeps the chart's origin and 1:N scale, projects between lon/lat and its own
// pixels (Web Mercator, 0.28 mm pixels, north up, origin at the view centre), reports itself ready
// once laid out, and on each render request draws a base map (sea with a one-degree graticule)
// that it hands to the ShapeListener with the origin and scale it was drawn at.
package ais;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

public class EngineMapView extends MapView {

    static final double R = 6378137.0;

    public EngineMapView(Context context) {
        super(context, null);
    }

    double metresPerPixel() {
        return scale * 0.00028;
    }

    static double mercY(double lat) {
        return R * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
    }

    @Override
    public PointF toScreen(double lon, double lat) {
        double m = metresPerPixel();
        return new PointF((float) (getWidth() / 2.0 + R * Math.toRadians(lon - origin.X) / m),
                (float) (getHeight() / 2.0 - (mercY(lat) - mercY(origin.Y)) / m));
    }

    @Override
    public PointD toGeo(float x, float y) {
        double m = metresPerPixel();
        double my = mercY(origin.Y) - (y - getHeight() / 2.0) * m;
        return new PointD(origin.X + Math.toDegrees((x - getWidth() / 2.0) * m / R),
                Math.toDegrees(2 * Math.atan(Math.exp(my / R)) - Math.PI / 2));
    }

    @Override
    public boolean isLocked() {
        return getWidth() > 0 && getHeight() > 0;
    }

    /** Renders the base map at the current origin and scale. */
    @Override
    public void onResume() {
        if (!isLocked() || baseMapViewListener == null) return;
        Bitmap shape = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        shape.eraseColor(Color.rgb(170, 211, 223));
        Canvas canvas = new Canvas(shape);
        Paint line = new Paint();
        line.setColor(Color.DKGRAY);
        line.setStrokeWidth(3);
        PointD a = toGeo(0, getHeight()), b = toGeo(getWidth(), 0);
        for (double lon = Math.ceil(a.X); lon <= b.X; lon++) {
            float x = toScreen(lon, origin.Y).x;
            canvas.drawLine(x, 0, x, getHeight(), line);
        }
        for (double lat = Math.ceil(a.Y); lat <= b.Y; lat++) {
            float y = toScreen(origin.X, lat).y;
            canvas.drawLine(0, y, getWidth(), y, line);
        }
        baseMapViewListener.onShape(new PointF((float) origin.X, (float) origin.Y), (float) angle, scale, shape);
    }
}
