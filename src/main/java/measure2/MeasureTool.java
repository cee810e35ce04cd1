/*
 * Draws distance measurements on a chart and edits them by touch. A tap that does not drag either
 * removes a measurement or adds a point. If the tap lands in the box around a measurement's first
 * point, that measurement is removed. Otherwise addPointAt appends a geo point to the last open
 * Measurement, or starts a new one. On each repaint, drawContent draws every measurement's
 * segments, vertex circles, start label, running-distance labels and optional marker, in the
 * current style. The touch handlers share startPoint, tracking and dragged, so move and up act
 * only after a down has set tracking; drags are passed to the listener and are not measured.
 */
package measure2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import app.map5.Config;

import app.util.GeometryUtils;

import ais.ChartView;
import ais.DisplaySettings;
import ais.MapLayout;
import ais.PointD;
import ais.TouchLayer;
import ais.Units;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;

import kr.dorronia.eyeframework.basic.library.GeoUtils;

public class MeasureTool extends TouchLayer {
	public enum MeasureStyle { STANDARD,
						CUSTOM}

	/**
	 * Measurements in drawing order; the last one is the one that taps extend while it is still
	 * open.
	 */
	public LinkedList<Measurement> measurements = new LinkedList<Measurement>();
	/**
	 * Touch positions already multiplied by Config.minScale; startPoint is the origin for the drag
	 * threshold.
	 */
	public PointF startPoint, currentPoint;
	public PointD startGeo, lastGeo;
	/**
	 * tracking is set by a down and cleared by an up; dragged records that the pointer moved more
	 * than 5 scaled units since the down.
	 */
	public boolean tracking = false, dragged = false;
	public Bitmap markerBitmap;
	/**
	 * When true, labels take their unit from DisplaySettings instead of the unit field.
	 */
	public boolean useDefaultUnit = false;
	
	public Units.DistanceUnit unit = Units.DistanceUnit.KM;
	
	/**
	 * Millisecond timestamp pattern for automatic labels, which removeMeasurement matches on.
	 */
	public SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");

	public void drawVertex(ChartView chartView, Canvas canvas, Measurement m, Measurement.MeasurePoint p, PointF vertexPoint) {

	}
	
	/**
	 * Draws the running distance as text on a rounded box up and to the right of the vertex.
	 * totalDistance is in nautical miles, as summed from segmentDistance. It is converted for KM,
	 * or printed as is for NM, with two decimals.
	 */
	public void drawDistanceLabel(ChartView chartView, Canvas canvas, Paint paint, Measurement m, double totalDistance, PointF vertexPoint) {
		if(typeface == null)
			typeface = Typeface.DEFAULT;
		paint.setTypeface(typeface);
		paint.setTextSize(18 * Config.maxScale);

		String text;
		Rect bounds = new Rect();
		int w = 0;
		int h = 0;

		Units.DistanceUnit disUnit;
		if(useDefaultUnit) {
			disUnit = DisplaySettings.getInstance().labelPosition;
		}
		else {
			disUnit = unit;
		}

		switch (disUnit) {
			case KM: {
				// Values under 0.1 after kmFactor switch to metres.
				double tmp = totalDistance * GeoUtils.kmPerNm;
				// For example, a product of 0.05 prints as 50.00 with the metre unit, and 2.5
				// prints as 2.50 with the km unit.
				if(tmp < 0.1) {
					text = String.format("%.2f", tmp * 1000) + GeoUtils.unitMeter;
				} else {
					text = String.format("%.2f", tmp) + GeoUtils.unitKm;
				}
				break;
			}
			case NM: {
				text = String.format("%.2f", totalDistance) + GeoUtils.unitNm;
				break;
			}
			default: {
				text = null;
			}
		}

		// There is only one line of text, so w and h are simply the text bounds.
		paint.getTextBounds(text, 0, text.length(), bounds);
		w = Math.max(w, bounds.width());
		h += bounds.height();
		
		// The box's top-left sits 25 scaled units right of and above the vertex, with 10 units of
		// padding around the text. drawText takes a baseline, hence y + h + 10.
		PointF p = new PointF(vertexPoint.x + 25 * Config.maxScale, vertexPoint.y -25 * Config.maxScale);
		RectF textBox = new RectF();
		textBox.left = p.x;
		textBox.top = p.y;
		textBox.right = textBox.left + w + 20 * Config.maxScale;
		textBox.bottom = textBox.top + h + 20 * Config.maxScale;
		
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor("#CC323C45"));
		canvas.drawRoundRect(textBox, 5 * Config.maxScale, 5 * Config.maxScale, paint);

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		canvas.drawText(text, p.x + 10 * Config.maxScale, p.y + h + 10 * Config.maxScale, paint);
	}
	
	/**
	 * Uses the same box layout as drawDistanceLabel but with fixed text, so the first vertex never
	 * shows a distance.
	 */
	public void drawStartLabel(ChartView chartView, Canvas canvas, Paint paint, Measurement m, Measurement.MeasurePoint firstPoint, PointF vertexPoint) {
		if(typeface == null)
			typeface = Typeface.DEFAULT;
		paint.setTypeface(typeface);
		paint.setTextSize(18 * Config.maxScale);

		String text = "시작점";
		Rect bounds = new Rect();
		int w = 0;
		int h = 0;
		
		paint.getTextBounds(text, 0, text.length(), bounds);
		w = Math.max(w, bounds.width());
		h += bounds.height();
		
		PointF p = new PointF(vertexPoint.x + 25 * Config.maxScale, vertexPoint.y -25 * Config.maxScale);
		RectF textBox = new RectF();
		textBox.left = p.x;
		textBox.top = p.y;
		textBox.right = textBox.left + w + 20 * Config.maxScale;
		textBox.bottom = textBox.top + h + 20 * Config.maxScale;
		
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor("#CC323C45"));
		canvas.drawRoundRect(textBox, 5 * Config.maxScale, 5 * Config.maxScale, paint);
		
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		canvas.drawText(text, p.x + 10 * Config.maxScale, p.y + h + 10 * Config.maxScale, paint);
	}
	
	/**
	 * Solid-line style: every segment is drawn first so that circles and labels sit on top, then
	 * white-filled red-ringed vertices, then the marker.
	 */
	public void drawCustomMeasurement(ChartView chartView, Canvas canvas, Measurement m) {
		Paint paint = new Paint();
		
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.RED);  
		paint.setStrokeWidth(2 * Config.maxScale);
		
		PointF lastPoint = null;
		int index = 0;
		// Segments join consecutive points in list order, so a measurement with a single point
		// draws no line.
		Iterator<Measurement.MeasurePoint> points = m.iterator();
		while (points.hasNext()) {
			Measurement.MeasurePoint p = points.next();
			PointF screenPoint = chartView.projectPoint(p.X, p.Y);
			if (index > 0) {
				canvas.drawLine(lastPoint.x, lastPoint.y, screenPoint.x, screenPoint.y, paint);
			}
			index++;
			lastPoint = screenPoint;
		}
		
		PointF firstVertex = null;
		
		double distance = 0;
		int vertex = 0;
		Iterator<Measurement.MeasurePoint> vertices = m.iterator();
		while (vertices.hasNext()) {
			Measurement.MeasurePoint p = vertices.next();
			// The distance is cumulative, so each label shows the length from the start. For
			// example, segments 0, 1.2 and 0.8 give labels 1.20 and 2.00 at the second and third
			// vertices.
			distance += p.segmentDistance;
			PointF screenPoint = chartView.projectPoint(p.X, p.Y);
			
			// The paint is shared with the label methods, which leave it white and filled, so
			// style and colour are set again for each vertex.
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.WHITE);  
			canvas.drawCircle(screenPoint.x, screenPoint.y, 5 * Config.maxScale, paint);
			
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.RED);  
			paint.setStrokeWidth(2 * Config.maxScale);
			canvas.drawCircle(screenPoint.x, screenPoint.y, 5 * Config.maxScale, paint);
			
			if (vertex == 0) {
				firstVertex = new PointF(screenPoint.x, screenPoint.y);
				drawStartLabel(chartView, canvas, paint, m, p, screenPoint);
			} else {
				drawDistanceLabel(chartView, canvas, paint, m, distance, screenPoint);
			}
			
			vertex++;
		}
		
		// The marker is scaled into a 30-unit square centred on the first vertex; a measurement
		// with no points gets no marker.
		if (markerBitmap != null) {
			if (firstVertex == null) return;
			Rect srcRect = new Rect(0, 0, markerBitmap.getWidth(), markerBitmap.getHeight());
			RectF descRect = new RectF();
			descRect.left = firstVertex.x - 15 * Config.maxScale;
			descRect.top = firstVertex.y - 15 * Config.maxScale;
			descRect.right = descRect.left + 30 * Config.maxScale;
			descRect.bottom = descRect.top + 30 * Config.maxScale;
			canvas.drawBitmap(markerBitmap, srcRect, descRect, null);
		}
	}
	
	/**
	 * Dashed style: segments and 13-unit vertex rings use 5-on, 5-off dashes, while labels are
	 * drawn without dashes.
	 */
	public void drawStandardMeasurement(ChartView chartView, Canvas canvas, Measurement m) {
		Paint paint = new Paint();
		
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.RED);  
		paint.setStrokeWidth(2 * Config.maxScale);
		paint.setPathEffect(new DashPathEffect(new float[]{5*Config.maxScale, 5*Config.maxScale}, 10*Config.maxScale));
		
		PointF lastPoint = null;
		int index = 0;
		Iterator<Measurement.MeasurePoint> points = m.iterator();
		while (points.hasNext()) {
			Measurement.MeasurePoint p = points.next();
			PointF screenPoint = chartView.projectPoint(p.X, p.Y);
			if (index > 0) {
				canvas.drawLine(lastPoint.x, lastPoint.y, screenPoint.x, screenPoint.y, paint);
			}
			index++;
			lastPoint = screenPoint;
		}
		
		PointF firstVertex = null;
		
		double distance = 0;
		int vertex = 0;
		Iterator<Measurement.MeasurePoint> vertices = m.iterator();
		while (vertices.hasNext()) {
			// Reapplied on each pass because the path effect is cleared before the labels below.
			paint.setPathEffect(new DashPathEffect(new float[]{5*Config.maxScale, 5*Config.maxScale}, 10*Config.maxScale));
			Measurement.MeasurePoint p = vertices.next();
			distance += p.segmentDistance;
			PointF screenPoint = chartView.projectPoint(p.X, p.Y);
			
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawCircle(screenPoint.x, screenPoint.y, 13 * Config.maxScale, paint);
			
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.RED);  
			paint.setStrokeWidth(2 * Config.maxScale);
			canvas.drawCircle(screenPoint.x, screenPoint.y, 13 * Config.maxScale, paint);
			// Cleared so the label boxes and text are drawn solid.
			paint.setPathEffect(null);
			
			if (vertex == 0) {
				firstVertex = new PointF(screenPoint.x, screenPoint.y);
				drawStartLabel(chartView, canvas, paint, m, p, screenPoint);
			} else {
				drawDistanceLabel(chartView, canvas, paint, m, distance, screenPoint);
			}
			
			vertex++;
		}
		
		if (markerBitmap != null) {
			if (firstVertex == null) return;
			int bitmapWidth = markerBitmap.getWidth();
			int bitmapHeight = markerBitmap.getHeight();
			Rect srcRect = new Rect(0, 0, bitmapWidth, bitmapHeight);
			RectF descRect = new RectF();
			descRect.left = firstVertex.x - 15 * Config.maxScale;
			descRect.top = firstVertex.y - 15 * Config.maxScale;
			descRect.right = descRect.left + 30 * Config.maxScale;
			descRect.bottom = descRect.top + 30 * Config.maxScale;
			canvas.drawBitmap(markerBitmap, srcRect, descRect, null);
		}
	}
	
	@Override
	public void drawContent(ChartView chartView, Canvas canvas) {
		for (int i = 0; i < measurements.size(); i++) {
			Measurement m = measurements.get(i);
			switch (style) {
				case STANDARD:
					drawStandardMeasurement(chartView, canvas, m);
					break;
				case CUSTOM:
					drawCustomMeasurement(chartView, canvas, m);
					break;
			}
		}
	}

	@Override
	public void drawForeground(ChartView chartView, Canvas canvas) {

	}

	@Override
	public boolean onElementDown(ChartView chartView, float screenX, float screenY) {
		// Positions are scaled by Config.minScale here and in onElementMove, while onElementUp's
		// hit test and point placement use the raw coordinates.
		startPoint = new PointF(screenX * Config.minScale, screenY * Config.minScale);
		currentPoint = new PointF(startPoint.x, startPoint.y);
		startGeo = chartView.screenToGeo(startPoint.x, startPoint.y);
		dragged = false;
		tracking = true;
		
		return true;
	}

	@Override
	public boolean onElementMove(ChartView chartView, float screenX, float screenY) {
		if (!tracking) return false;
		
		currentPoint = new PointF(screenX * Config.minScale, screenY * Config.minScale);
		
		// Only movement beyond 5 scaled units counts as a drag; smaller jitter keeps the gesture a
		// tap.
		if (GeometryUtils.distance(startPoint, currentPoint) > 5) {
			// The first move past the threshold reports onScroll and switches to the ACTION layer;
			// later moves report onMove.
			if (!dragged) {
				if (listener != null) {
					listener.onScroll(currentPoint.x, currentPoint.y);
				}

				dragged = true;
				
				if (listener != null) {
					listener.onFontSizeChange(MapLayout.LayerType.ACTION);
				}
			} else {				
				if (listener != null) {
					listener.onMove(currentPoint.x, currentPoint.y);
				}
			}
			
		}

		return true;
	}

	@Override
	public boolean onElementUp(ChartView chartView, float screenX, float screenY) {
		// Without a preceding down, or onTapAt, the up is ignored.
		if (!tracking) return false;
		tracking = false;
		
		// A drag adds no point; the listener gets the scaled release position.
		if (dragged) {
			if (listener != null) {
				listener.onDrag(screenX * Config.minScale, screenY * Config.minScale);
			}

			dragged = false;
		} else {			
			// A tap on a measurement's start point removes it, any other tap adds a point
			Measurement hit = findMeasurementAt(chartView, screenX, screenY);
			if (hit != null) {
				removeMeasurement(hit.label);
			} else {
				addPointAt(chartView, screenX, screenY);
			}
			
			// After a tap, whether it added or removed, the listener switches to the TOOL layer.
			if (listener != null) {
				listener.onFontSizeChange(MapLayout.LayerType.TOOL);
			}
		}

		return true;
	}
	
	/**
	 * Removes only the first measurement whose label equals targetLabel, with null matching null;
	 * with no match the list stays unchanged.
	 */
	public final void removeMeasurement(String targetLabel) {
		for (int i = 0; i < measurements.size(); i++) {
			Measurement m = measurements.get(i);
			if (m.label == null ? targetLabel == null : m.label.equals(targetLabel)) {
				measurements.remove(i);
				return;
			}
		}
	}
	
	/**
	 * Returns the first measurement in list order whose first point is within 20 scaled units of
	 * the touch on both axes, so overlapping start points resolve to the older measurement.
	 */
	public final Measurement findMeasurementAt(ChartView chartView, float screenX, float screenY) {
		if (measurements.size() <= 0) return null;
		
		for (int i = 0; i < measurements.size(); i ++) {
			Measurement m = measurements.get(i);
			Measurement.MeasurePoint firstPoint = m.first();
			if (firstPoint == null) return null;
			PointF firstScreenPoint = chartView.projectPoint(firstPoint.X, firstPoint.Y);
			
			RectF d = new RectF();
			d.left = firstScreenPoint.x - 20 * Config.maxScale;
			d.top = firstScreenPoint.y - 20 * Config.maxScale;
			d.right = firstScreenPoint.x + 20 * Config.maxScale;
			d.bottom = firstScreenPoint.y + 20 * Config.maxScale;
			if (d.contains(screenX, screenY)) {
				return m;
			}
		}
		
		return null;
	}

	public void clear() {
		measurements.clear();
	}
	
	/**
	 * Gives the measurement a timestamp label if it has none, closes it so the next tap starts a
	 * new one, and fills in segment distances before storing it.
	 */
	public void addMeasurement(Measurement m) {
		if (m.label == null) {
			m.label = timeFormat.format(new Date());
		}
		m.closed = true;
		measurements.add(m.recalculateDistances());
	}
	
	/**
	 * Appends the tap as a geo point to the last measurement, creating a labelled one when the
	 * list is empty or the last measurement is closed.
	 */
	public final void addPointAt(ChartView chartView, float screenX, float screenY) {
		Date now = Calendar.getInstance().getTime();

		Measurement current = null;
		if (measurements.size() > 0) {
			current = measurements.getLast();
		}
		
		if (current != null) {
			if (current.closed) {
				current = new Measurement();
				current.label = timeFormat.format(now);
				measurements.add(current);
			}
		} else {
			current = new Measurement();
			current.label = timeFormat.format(now);
			measurements.add(current);
		}
		
		Measurement.MeasurePoint last = current.last();
		PointD location = chartView.screenToGeo(screenX, screenY);
		// The first point keeps a segment distance of 0; later points store the nautical-mile
		// distance from the previous point.
		double distance = 0;
		if (last != null) {
			distance = GeoUtils.distanceNm(last.X, last.Y, location.X, location.Y);
		}
		
		Measurement.MeasurePoint p = current.newPoint();
		p.X = location.X;
		p.Y = location.Y;
		p.segmentDistance = distance;
		current.append(p);
	}
	
    /**
     * Read by drawContent on every repaint.
     */
    public MeasureStyle style = MeasureStyle.STANDARD;
    
    public void setStyle(MeasureStyle s) {
    	style = s;
    }

	public Typeface typeface = null;

	/**
	 * Acts only when the tap hits a start point. It fakes an undragged up so that onElementUp's
	 * tap branch finds the same measurement and removes it.
	 */
	public void onTapAt(ChartView chartView, float screenX, float screenY) {
		Measurement hit = findMeasurementAt(chartView, screenX, screenY);

		if (hit != null) {
			tracking = true;
			dragged = false;
			onElementUp(chartView, screenX, screenY);
		}
	}
}
