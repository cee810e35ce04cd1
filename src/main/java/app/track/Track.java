/*
 * Keeps a list of timestamped positions for one track and updates its bounding box and running
 * length as points are added. It also lays out time labels for drawing on a chart view. Points
 * come in through addPoint or addPointWithTolerance, which reject bad input before touching the
 * bounds or the length. For drawing, markEvery or layoutLabels first rebuilds the labels list from
 * the points visible in the view, and then drawLabels gives each label its time text, so a layout
 * step must run before drawLabels. Removing points changes only the list, not the bounds or the
 * length.
 */
package app.track;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;

import ais.ChartView;
import ais.CyclicCounterAlt;
import ais.DisplaySettings;

import app.map5.Config;
import app.util.GeometryUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;

import kr.dorronia.eyeframework.basic.library.GeoUtils;

/**
 * Represents a Track with Track Points
 *
 */
public class Track {
    public static final String TAG = "b";
    public static final float LABEL_PADDING = 10.0F;
	public String name;
	public String title;
	public int color;
	public String label;
	public boolean visible;

	public double minLon;
	public double minLat;
	public double maxLon;
	public double maxLat;
	public TimeMode mode;
	public ArrayList<TrackLabel> labels = new ArrayList<>();
	public ArrayList<TrackPoint> points = new ArrayList<>();

	/**
	 * Allocated by buildSegments with four floats for each pair of consecutive points; it is not
	 * filled here.
	 */
	public float[] segments;
	public String sourceName;
	/**
	 * Sum of GeoUtils.distanceNm legs, added one leg at a time as points are accepted.
	 */
	public float length = 0.0f;

	public enum TimeMode{
		PAST,CURRENT
	}

	public CyclicCounterAlt extra = new CyclicCounterAlt();

	/**
	 * Constructs a new Track and set the color
	 * @param name Name of this track
	 */
	public Track(String name) {
		super();
		label = null;
		this.visible = DisplaySettings.getInstance().showGrid;
		this.name = name;
		mode = TimeMode.PAST;

		// The bounds start outside the valid ranges so the first accepted point sets all four; for
		// a first point at longitude 10, min(181, 10) and max(-181, 10) both give 10.
		minLon = 181;
		minLat = 91;
		maxLon = -181;
		maxLat = -91;

		color = Color.RED;
	}

	public Track() {
		label = null;
		this.visible = DisplaySettings.getInstance().showGrid;
		mode = TimeMode.PAST;

		minLon = 181;
		minLat = 91;
		maxLon = -181;
		maxLat = -91;

		color = Color.RED;
	}

	public TrackLabel getLabelAt(int index) {
		return labels.get(index);
	}
	public boolean isVisible() {
		return visible;
	}
	public void setColor(int color) {
		this.color = color;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public final void sortByTime() {
		points.sort(new Comparator<TrackPoint>() {
			@Override
			public int compare(TrackPoint o1, TrackPoint o2) {
				// Reading time needs every point to carry a non-null time. List.sort is stable, so
				// points with equal times keep their insertion order.
				if(o1.time.before(o2.time))
					return -1;
				else if(o1.time.after(o2.time))
					return 1;
				else
					return 0;
			}
		});
	}
	public Iterator<TrackPoint> pointIterator() {
		return points.iterator();
	}

	/*
	 * returns the index of the added point, or -1 if it was rejected
	 */
	public int addPoint(TrackPoint p) {
		//validate lon
		if(p.longitude > 180.0)
			return -1;

		//validate lat
		if(p.latitude > 90.0)
			return -1;

		//time
		if(p.time == null) {
			return -1;
		}

		// The first point has no predecessor and adds nothing to length. Later points add the leg
		// from the current last point in the list.
		TrackPoint last = getLastPoint();
		if(last != null) {
			double dist = GeoUtils.distanceNm(last.longitude, last.latitude, p.longitude, p.latitude);
			if(Double.isNaN(dist)) {
				Log.e(TAG, "applyTrack : isNaN");
				// Rejecting here, before the bounds and the list change, keeps the bounds and the
				// length in step with the points actually stored.
				return -1;
			} else {
				length = (float)(length + dist);
			}
		}

		minLon = Math.min(minLon, p.longitude);
		minLat = Math.min(minLat, p.latitude);
		maxLon = Math.max(maxLon, p.longitude);
		maxLat = Math.max(maxLat, p.latitude);

		// ArrayList.add always returns true, so the result is the new point's index.
		if(points.add(p)) {
			return points.size()-1;
		} else {
			return -1;
		}
	}

	public int addPointWithTolerance(TrackPoint p, double tolerance) {
		//validate lon
		if(p.longitude > 180.0)
			return -1;
 
		//validate lat
		if(p.latitude > 90.0)
			return -1;

		//time
		if(p.time == null) {
			return -1;
		}

		TrackPoint last = getLastPoint();
		if(last != null) {
			double dist = GeoUtils.distanceNm(last.longitude, last.latitude, p.longitude, p.latitude);
			// A leg of exactly the tolerance also counts as too short. With tolerance 0.01, a
			// point 0.005 or 0.01 away from the last one is dropped, while 0.02 is added.
			if(Double.isNaN(dist) || dist <= tolerance) {
				Log.e(TAG, "applyTrack : isNaN");
				return -1;
			} else {
				length = (float)(length + dist);
			}
		}

		minLon = Math.min(minLon, p.longitude);
		minLat = Math.min(minLat, p.latitude);
		maxLon = Math.max(maxLon, p.longitude);
		maxLat = Math.max(maxLat, p.latitude);

		if(points.add(p)) {
			return points.size()-1;
		} else {
			return -1;
		}
	}

	/**
	 * Rebuilds labels so that they fall on points in view and stay more than 120 scaled pixels
	 * apart on screen; it does not set label texts.
	 */
	public void layoutLabels(ChartView view) {
		labels.clear();
		PointF last = null;
		TrackPoint lastPoint = null;
		PointF p = null;
		TrackLabel label = null;

		for(int i = 0; i < points.size(); ++i) {
			TrackPoint point = points.get(i);

			boolean valid;
			// Until the first label is placed the point itself must be in view; after that, it is
			// enough for the leg from the previous point to cross the view.
			if(last == null) {
				valid = view.containsPoint(point.longitude, point.latitude);
			} else {
				valid = view.intersectsRect(lastPoint.longitude, lastPoint.latitude, point.longitude, point.latitude);
			}

			if(valid) {
				p = view.projectPoint(point.longitude, point.latitude);
				if(last == null) {

					label = new TrackLabel(i, p);
					labels.add(label);
					last = p;
				} else {
					float d = GeometryUtils.distance(last, p);
					// Example: with a projected gap of 50 pixels and Config.maxScale 3, d becomes
					// 150, which exceeds 120, so the point gets a label and becomes the new
					// reference.
					d *= Config.maxScale;

					if(d > 120) {
						label = new TrackLabel(i, p);
						labels.add(label);
						last = p;
					}
				}
			}
			// This is updated for every point, labelled or not, so the intersection test always
			// uses the immediately preceding leg.
			lastPoint = point;
		}
	}

	public void setMode(TimeMode mode) {
		this.mode = mode;
	}

	/**
	 * Labels are rebuilt on every call through markEvery; state decides whether they also get time
	 * texts through drawLabels.
	 */
	public void draw(ChartView view, int timeOffsetSeconds, boolean consistent, int index, boolean state, Paint p) {
		if(consistent) {
			markEvery(view, timeOffsetSeconds).onHighlight(index);
		} else {
			markEvery(view, timeOffsetSeconds);
		}

		if(state) {
			drawLabels(view, p);
		}
	}

	public Track drawLabels(ChartView view, Paint p) {
		Rect rc_pre = new Rect(0, 0, 0, 0);
		Rect rc_cur = new Rect();
		TrackPoint point;
		TrackLabel label;
		Date time;
		String text;

		//Calendar.HOUR_OF_DAY's range is from 0 to 23, so morning and afternoon hours are told apart
		SimpleDateFormat formatter;
		// The first comparison is against the current clock, so a first label from the current
		// hour shows only minutes and seconds.
		Calendar clendar = Calendar.getInstance();
		clendar.setTime(new Date());
		int preY = clendar.get(Calendar.YEAR);
		int preM = clendar.get(Calendar.MONTH);
		int preD = clendar.get(Calendar.DAY_OF_MONTH);
		int preH = clendar.get(Calendar.HOUR_OF_DAY);

		for(int i = 0; i < labels.size(); ++i) {
			label = labels.get(i);
			point = points.get(label.getIndex());
			boolean needY, needM, needD, needH;
			clendar.setTime(point.time);
			int curY = clendar.get(Calendar.YEAR);
			int curM = clendar.get(Calendar.MONTH);
			int curD = clendar.get(Calendar.DAY_OF_MONTH);
			int curH = clendar.get(Calendar.HOUR_OF_DAY);
			needM = preM != curM;
			needD = preD != curD;
			needH = preH != curH;
			needY = (preY != curY);
			// The shortest format that still shows the largest changed field is chosen. Example:
			// the last shown label was at 14:05:10 on the same day; 14:07:30 gives "07:30", while
			// 15:00:00 gives "15:00:00" because the hour changed.
			formatter = needY ? TimeFormats.dateTimeFormat :
					(needM ? TimeFormats.monthDayTimeFormat :
					(needD ?  TimeFormats.dayTimeFormat :
					(needH ? TimeFormats.timeFormat : TimeFormats.minuteSecondFormat)
			));

			time = point.time;
			text = formatter.format(time);

			p.getTextBounds(text, 0, text.length(), rc_cur);
			// getTextBounds measures relative to the text origin, so the box is moved to the
			// label's projected position.
			rc_cur.offset((int)label.getPosition().x, (int)label.getPosition().y);
			//enlarge the current rectangle so that the adjacent rectangle can be detected
			rc_cur.right += (LABEL_PADDING  * Config.minScale);

			// Only the last label that got text is checked, not all earlier ones. A skipped label
			// keeps a null text and does not advance the previous values, so the next label is
			// still compared with the last shown one.
			if(!rc_pre.intersects(rc_cur.left, rc_cur.top, rc_cur.right, rc_cur.bottom)) {

				Log.d(TAG, "curRect:" + rc_cur + " preRect:" + rc_pre);

				label.setLabel(text);
				rc_pre.set(rc_cur);

				preM = curM;
				preD = curD;
				preH = curH;
				preY = curY;
			}
		}

		return this;
	}

	/**
	 * The argument is used as an index step, not a time span, and it is expected to be at least 1.
	 * Each sampled leg that has an end in view gets a label on its end point, and also on its
	 * start point when the preceding leg was not marked.
	 */
	public Track markEvery(ChartView view, int timeOffsetSeconds) {
		labels.clear();

		TrackPoint pBeg, pEnd = null;
		TrackLabel opText;
		PointF vPoint;
		boolean hasMarked, beg = false, end = false;
		try{
			// A single point is labelled only if it is in view.
			if(points.size() == 1) {
				pEnd = points.get(0);
				if(view.containsPoint(pEnd.longitude, pEnd.latitude)) {
					vPoint = view.projectPoint(pEnd.longitude, pEnd.latitude);
					opText = new TrackLabel(0, vPoint);
					labels.add(opText);
				}
			} else if(points.size() > 1){
				pBeg = null;
				hasMarked = false;

				// Example: with step 5 and 12 points the legs are 0 to 5 and 5 to 10; point 11 is
				// never sampled.
				for(int i = timeOffsetSeconds; i < points.size(); i += timeOffsetSeconds) {
					// The start point of the first leg is fetched only here; later legs reuse the
					// previous end as their start.
					if(i == timeOffsetSeconds) {
						pBeg = points.get(i-timeOffsetSeconds);
						beg = view.containsPoint(pBeg.longitude, pBeg.latitude);
					}
					pEnd = points.get(i);
					end = view.containsPoint(pEnd.longitude, pEnd.latitude);

					if(beg || end) {
						if(!hasMarked) {
							vPoint = view.projectPoint(pBeg.longitude, pBeg.latitude);
							opText = new TrackLabel(i-timeOffsetSeconds, vPoint);
							labels.add(opText);
						}

						hasMarked = true;
						vPoint = view.projectPoint(pEnd.longitude, pEnd.latitude);
						opText = new TrackLabel(i, vPoint);
						labels.add(opText);
					} else {
						hasMarked = false;
					}
					// The end visibility carries over as the next leg's start visibility, so each
					// point is tested against the view only once.
					beg = end;
					pBeg = pEnd;
				}
			}
		} catch (Exception e) {
			// Any exception stops the loop, but the labels already added are kept and returned.
			e.printStackTrace();
		}

		return this;
	}

	public void onHighlight(int index) {

	}

	public void removePointById(int pointId) {
		for(int i = 0; i < points.size(); ++i) {
			TrackPoint point = points.get(i);
			// Only the first point with a matching id is removed.
			if(point.pointId == pointId) {
				points.remove(i);
				break;
			}
		}
	}

	public void removePoint(TrackPoint trackPoint) {
		// TrackPoint does not override equals, so this removes the same object instance only.
		points.remove(trackPoint);
	}

	public void buildSegments() {
		// Points are sorted by time first, so the segments follow time order rather than insertion
		// order.
		sortByTime();

		if(points.size() > 1) {
			// n points give n - 1 legs; one point still gets four floats and an empty list gets
			// none.
			segments = new float[4 * (points.size()-1)];
		} else {
			segments = new float[4 * points.size()];
		}
	}

	public TrackPoint getPoint(int index) {
		return points.get(index);
	}
	public float getLength() {
		return length;
	}
	public int getColor() {
		return color;
	}

	public double getTotalDistance() {
		double lenghNm = 0;
		// Recomputed from the current list, so unlike length it reflects removals and reordering.
		// With fewer than two points the loop does not run and the result is 0.
		for (int i = 0; i < (points.size()-1); i++){
			TrackPoint first = points.get(i);
			TrackPoint second = points.get(i+1);
			double dis = GeoUtils.distanceNm(first.longitude, first.latitude,
					second.longitude, second.latitude);
			lenghNm = lenghNm + dis;
		}
		return lenghNm;
	}
	public TrackPoint getFirstPoint() {
		if(points.size() > 0)
			return points.get(0);
		return null;
	}
	public TrackPoint getLastPoint() {
		if(points.size() > 0)
			return points.get(points.size()-1);
		return null;
	}
	public String getLabel() {
		return label;
	}
	public double getMaxLat() {
		return maxLat;
	}
	public double getMaxLon() {
		return maxLon;
	}
	public String getTitle() {
		return title;
	}
	public double getMinLat() {
		return minLat;
	}
	public double getMinLon() {
		return minLon;
	}
	/**
	 * A range-checked variant of getPoint that returns null instead of throwing.
	 */
	public TrackPoint getPointOrNull(int index){
		if(index < 0 || index >= points.size())
			return null;
		return points.get(index);
	}
	public int getPointCount() {
		return points.size();
	}
	public int getLabelCount() {
		return labels.size();
	}

}
