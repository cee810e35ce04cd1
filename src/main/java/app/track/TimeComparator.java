/*
 * Orders track points by their time, earliest first, and returns zero when two points share the
 * same time.
 */
package app.track;

import java.util.Comparator;

public class TimeComparator implements Comparator<TrackPoint> {

	public final Track track;
	
	public TimeComparator(Track track){
		this.track = track;
	}
	@Override
	public int compare(TrackPoint arg0, TrackPoint arg1) {
		if(arg0.time.before(arg1.time))
			return -1;
		if(arg0.time.after(arg1.time))
			return 1;
		return 0;
	}
}
