/*
 * Holds one measurement as an ordered list of geo points, each storing its nautical-mile distance
 * from the point before, plus a label and a closed flag that decides whether taps extend it.
 */
package measure2;

import ais.PointD;

import java.util.Iterator;
import java.util.LinkedList;

import kr.dorronia.eyeframework.basic.library.GeoUtils;

public class Measurement {
	public String label;
	public boolean closed = false;
	
	/**
	 * An inner class, so each point needs an owning Measurement; newPoint creates them.
	 */
	public class MeasurePoint extends PointD {
		// Distance from the preceding point
		public double segmentDistance = 0;
	}
	
	public LinkedList<MeasurePoint> points = new LinkedList<MeasurePoint>();
	
	/**
	 * Leaves segmentDistance at 0 until recalculateDistances runs.
	 */
	public void addPoint(double x, double y) {
		MeasurePoint p = new MeasurePoint();
		p.X = x;
		p.Y = y;
		points.add(p);
	}
	
	public void append(MeasurePoint p) {
		points.add(p);
	}
	
	/**
	 * Recomputes each point's distance from its predecessor, leaves the first point unchanged, and
	 * returns this for chaining.
	 */
	public Measurement recalculateDistances() {
		PointD lastPoint = null;
		for (int i = 0; i < points.size(); i++) {
			MeasurePoint thisPoint = points.get(i);
			if (lastPoint != null) {
				double distance = GeoUtils.distanceNm(lastPoint.X, lastPoint.Y, thisPoint.X, thisPoint.Y);
				thisPoint.segmentDistance = distance;
			}
			lastPoint = thisPoint;
		}
		return this;
	}
	
	public void clear() {
		points.clear();
	}
	
	public int size() {
		return points.size();
	}
	
	public double totalDistance() {
		double result = 0;
		for (int i = 0; i < points.size(); i++) {
			MeasurePoint p = points.get(i);
			result += p.segmentDistance;
		}
		return result;
	}
	
	/**
	 * Returns null when empty.
	 */
	public MeasurePoint first() {
		if (points.size() > 0) {
			return points.getFirst();
		} else {
			return null;
		}
	}
	
	public MeasurePoint last() {
		if (points.size() > 0) {
			return points.getLast();
		} else {
			return null;
		}
	}
	
	public MeasurePoint newPoint() {
		return new MeasurePoint();
	}
	
	public Iterator<MeasurePoint> iterator() {
		return points.iterator();
	}
}
