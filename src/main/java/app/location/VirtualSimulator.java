/*
 * Moves a simulated position one great-circle step per interval from the current location, along
 * bearing, and posts each new fix to a listener through a Handler. The constructor starts the
 * worker at once, and it keeps running until interrupted. Movement happens only while enabled or
 * hasPosition is set and a location has been given. setOrientation turns a screen-style angle into
 * bearing, and distance sets both the step size and the reported speed.
 */
package app.location;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import geodesy.Location2;

import ais.PointD;

import java.util.Date;

import kr.dorronia.eyeframework.basic.library.GeoUtils;

public class VirtualSimulator implements Runnable {
    public final String tag = getClass().getSimpleName();

    public SimulationListener listener;
    public Bitmap mapImage;
    public float distance;
    public int interval = 1000;    // 1초마다 위치 전송.
    public boolean enabled = false;
    public boolean hasPosition = false;
    public float bearing = 0;
    public PointD location;
    public Thread thread;
    public Handler handler = new Handler();

    public interface SimulationListener {
        void onPosition(Location2 location);
    }

    public float getBearing() {
        return bearing;
    }

    public float getDistance() {
        return distance;
    }

    public PointD getLocation() {
        return location;
    }

    public int getInterval() {
        return interval;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Same mapping as in the map test track: x = 30 gives 60 and x = 120 gives 330, while x = 300
     * gives -210, which wraps to 150. When x and y are both 0, only hasPosition is cleared.
     */
    public void setOrientation(int x, int y) {
        float b;
        boolean p;
        if (x == 0 && y == 0)
            p = false;
        else {
            if (x <= 90)
                b = 90 - x;
            else if (x < 180)
                b = 360 - x + 90;
            else if (x < 270)
                b = 360 - (x - 90);
            else b = 360 - (x + 270);

            if (x == 0)
                b = 90;
            if (b > 360)
                b = 360 - b;
            else if (b < 0)
                b = 360 + b;
            bearing = b;
            p = true;
        }
        setHasPosition(p);
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public void setHasPosition(boolean value) {
        hasPosition = value;
    }

    public void setLocation(double lon, double lat) {
        Log.d(tag, "+ setLocation  : " + lon + " , " + lat);
        this.location = new PointD(lon, lat);
    }

    public void setListener(SimulationListener listener) {
        this.listener = listener;
    }

    public void setDistance(float value) {
        distance = value;
    }

    public void setMapImage(Bitmap image) {
        mapImage = image;
    }

    public void setInterval(int value) {
        this.interval = value;
    }

    /**
     * The thread starts here and runs until it is interrupted. An interrupt ends the loop at the
     * next sleep.
     */
    public VirtualSimulator() {
        // Field initializers, including handler, run before this body, so the Handler exists
        // before the worker can post to it.
        thread = new Thread(this, "SimulationThread");
        thread.start();
    }

    @Override
    public void run() {
        while (true) {
            try {
                if (enabled || hasPosition) {
                    if (location != null) {
                        // Converts degrees to radians for the trigonometry below.
                        Double radBearing = bearing * (Math.PI / 180); //angle in rad

                        PointD loc = new PointD();
                        loc.X = location.X;
                        loc.Y = location.Y;
                        PointD loc_rad = new PointD();
                        loc_rad.X = location.X * (Math.PI / 180); //longitude in rad
                        loc_rad.Y = location.Y * (Math.PI / 180); //latitude in rad

                        // destination point from start point, bearing and angular distance
                        double newLat = Math.asin(Math.sin(loc_rad.Y) * Math.cos(distance / 60 / 60 / GeoUtils.EARTH_RADIUS_KM)
                                + Math.cos(loc_rad.Y) * Math.sin(distance / 60 / 60 / GeoUtils.EARTH_RADIUS_KM) * Math.cos(radBearing));

                        // The longitude formula needs the old latitude in loc_rad.Y, so the new
                        // latitude is stored only on the next line.
                        loc_rad.X = loc_rad.X + Math.atan2(Math.sin(radBearing) * Math.sin(distance / 60 / 60 / GeoUtils.EARTH_RADIUS_KM) * Math.cos(loc_rad.Y),
                                Math.cos(distance / 60 / 60 / GeoUtils.EARTH_RADIUS_KM) - Math.sin(loc_rad.Y) * Math.sin(newLat));
                        loc_rad.Y = newLat;

                        loc.X = loc_rad.X * (180 / Math.PI); //longitude
                        loc.Y = loc_rad.Y * (180 / Math.PI); //latitude

                        location.X = loc.X;
                        location.Y = loc.Y;

                        // This local shadows the field; this.location is the updated position
                        // being reported.
                        final Location2 location = new Location2();
                        location.longitude = this.location.X;
                        location.latitude = this.location.Y;
                        location.course = bearing;
                        location.speed = distance;
                        location.time = new Date();
                        location.provider = Location2.Provider.VIRTUAL;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // listener is called without a null check, so it must be set
                                // before movement starts.
                                listener.onPosition(location);
                            }
                        });
                    }
                }
                // The worker sleeps even when idle, so changes to enabled, hasPosition or location
                // are noticed within one interval.
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                // The interrupt is printed and the loop ends.
                e.printStackTrace();
                return;
            }
        }
    }
}
