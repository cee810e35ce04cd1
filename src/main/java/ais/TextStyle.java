/*
 * Describes how text is painted: color, size, alignment, flags, anti-aliasing, stroke width and
 * style. applyTo overwrites an existing Paint with the full style, scaled by the global symbol
 * size. createPaint builds a new Paint from a subset of the fields.
 */
package ais;

import android.graphics.Color;
import android.graphics.Paint;

public class TextStyle {
	public int color = Color.BLACK;
	public float textSize = 1.0f;
	public Paint.Align alignment = Paint.Align.LEFT;
	public int flags = 0;
	public boolean antiAlias = false;
	public float strokeWidth = 0.0f;
	public Paint.Style style = Paint.Style.FILL;


	public TextStyle applyTo(Paint paint) {
		if (paint != null) {

			// Resetting first means no state from earlier use of this Paint survives.
			paint.reset();

			// The size follows the global symbolSizeB setting: a textSize of 20 becomes 25 for BIG
			// and 16 for SMALL.
			switch (DisplaySettings.getInstance().symbolSizeB) {
				case NORMAL:
					paint.setTextSize(this.textSize);
					break;
				case BIG:
					paint.setTextSize(this.textSize * 1.25f);
					break;
				case SMALL:
					paint.setTextSize(this.textSize * 0.8f);
					break;
			}

			paint.setColor(this.color);
			paint.setStyle(this.style);
			paint.setStrokeWidth(this.strokeWidth);
			paint.setTextAlign(this.alignment);
			// setFlags replaces the whole flag set, so setAntiAlias must come after it or its bit
			// would be overwritten.
			paint.setFlags(this.flags);
			paint.setAntiAlias(this.antiAlias);
		}

		return this;
	}


	public TextStyle copyFrom(TextStyle textStyle) {
		color = textStyle.color;
		antiAlias = textStyle.antiAlias;
		style = textStyle.style;
		alignment = textStyle.alignment;
		flags = textStyle.flags;
		strokeWidth = textStyle.strokeWidth;
		textSize = textStyle.textSize;
		return this;
	}

	public Paint.Align getAlignment() {
		return alignment;
	}

	public int getColor() {
		return color;
	}

	public int getFlags() {
		return flags;
	}

	public float getStrokeWidth() {
		return strokeWidth;
	}

	public float getTextSize() {
		return textSize;
	}

	public Paint.Style getStyle() {
		return style;
	}

	public boolean isAntiAlias() {
		return antiAlias;
	}

	public void setAlignment(Paint.Align newAlignment) {
		alignment = newAlignment;
	}

	public void setAntiAlias(boolean newAntiAlias) {
		antiAlias = newAntiAlias;
	}

	public void setColor(int newColor) {
		color = newColor;
	}

	public void setColorName(String newColor) {
		// Color.parseColor throws IllegalArgumentException for an unrecognized string, leaving
		// color unchanged.
		color = Color.parseColor(newColor);
	}

	public void setFlags(int newFlags) {
		flags = newFlags;
	}

	public void setStrokeWidth(float newStrokeWidth) {
		strokeWidth = newStrokeWidth;
	}

	public void setTextSize(float newTextSize) {
		textSize = newTextSize;
	}

	public void setStyle(Paint.Style newStyle) {
		style = newStyle;
	}

	/**
	 * Sets only color, unscaled text size and anti-aliasing; the other fields are not applied, and
	 * symbolSizeB is ignored.
	 */
	public Paint createPaint() {
		Paint paint = new Paint();
		paint.setColor(this.color);
		paint.setTextSize(this.textSize);
		paint.setAntiAlias(this.antiAlias);
		return paint;
	}
}
