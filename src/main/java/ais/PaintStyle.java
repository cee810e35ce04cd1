/*
 * Describes a stroke: color, width, optional path effect and anti-aliasing. applyTo writes these
 * into an existing Paint, toPaint builds a new one, and both always use the STROKE style.
 */
package ais;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PathEffect;

public class PaintStyle {
  public int color;
  public float strokeWidth;
  public PathEffect pathEffect;
  public boolean antiAlias;

  public PaintStyle() {
    this.color = Color.BLACK;
    this.strokeWidth = 1.0f;
    this.pathEffect = null;
    this.antiAlias = false;
  }

  public PaintStyle applyTo(Paint paint) {
    if (paint != null) {
      // reset first returns the Paint to its defaults, so nothing from an earlier use, such as a
      // fill style or a shader, carries over. A null paint is skipped and this is still returned
      // for chaining.
      paint.reset();
      paint.setColor(color);
      paint.setPathEffect(this.pathEffect);
      paint.setStyle(Paint.Style.STROKE);
      paint.setAntiAlias(antiAlias);
      paint.setStrokeWidth(this.strokeWidth);
    }

    return this;
  }

  public PaintStyle copyFrom(PaintStyle style) {
    this.color = style.color;
    this.strokeWidth = style.strokeWidth;
    this.antiAlias = style.antiAlias;
    // The PathEffect is shared by reference, not duplicated.
    this.pathEffect = style.pathEffect;

    return this;
  }

  public int getColor() {
    return color;
  }

  public PathEffect getPathEffect() {
    return pathEffect;
  }

  public float getStrokeWidth() {
    return strokeWidth;
  }

  public boolean isAntiAlias() {
    return antiAlias;
  }

  public void setAntiAlias(boolean antiAlias) {
    this.antiAlias = antiAlias;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public void setColorFromString(String colorName) {
    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
    // IllegalArgumentException for text it cannot parse.
    this.color = Color.parseColor(colorName);
  }

  public void setPathEffect(PathEffect pathEffect) {
    this.pathEffect = pathEffect;
  }

  public void setStrokeWidth(float width) {
    this.strokeWidth = width;
  }

  public Paint toPaint() {
    Paint paint = new Paint();

    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeWidth);
    paint.setAntiAlias(antiAlias);
    paint.setColor(color);
    paint.setPathEffect(pathEffect);

    return paint;
  }
}
