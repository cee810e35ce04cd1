/*
 * Holds one bitmap together with the point, rotation and scale it was captured at. ZoomMapView
 * stores one in drawTile and draws it in drawDebugView, where the point is projected to the screen
 * and the scale is divided by the view's current scale.
 */
package app.map3;

import android.graphics.Bitmap;
import android.graphics.PointF;

public class BitmapOverlay {

    public Bitmap bitmap;
    public PointF point;
    public float rotation;
    public double scale;

    public BitmapOverlay(PointF point, float rotation, double scale, Bitmap bitmap) {
        this.point = point;
        this.rotation = rotation;
        this.scale = scale;
        this.bitmap = bitmap;
    }

    public float getRotation() {
        return rotation;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public PointF getPoint() {
        return point;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setPoint(PointF point) {
        this.point = point;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

}
