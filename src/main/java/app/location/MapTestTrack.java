/*
 * Simulates a position that sweeps row by row over the rectangle between the start and end
 * coordinates, posting each point to a listener through a Handler every interval. Longitude
 * advances by stepSizes[stage] until it reaches endLon, then latitude steps up and longitude
 * restarts. Reaching both ends moves to the next, finer stage. After the last stage, run resets
 * and ends. start2 launches the worker once and stop interrupts it. Orientation, distance, map
 * image and location are stored by their setters, but run does not read them.
 */
package app.location;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import geodesy.Location2;

import ais.PointD;

import java.util.Date;

/**
 * @brief This class is to simulate the track to test bitmap map
 */
public class MapTestTrack implements Runnable{
    public final String tag = getClass().getSimpleName();

    public MapTestListener listener;
    public Bitmap mapImage;
    public float distance;
    public int interval = 5000;    // update every 5 seconds
    public boolean enabled = false;
    public boolean hasPosition = false;
    public float bearing = 0;
    public PointD location;
    public Thread thread = null;
    public Handler handler = new Handler();

    // This is the values to control the test : Start position & End position / interval  / speed
    public double startLon = 120;
    public double startLat = 25;
    public double endLon = 140;
    public double endLat = 46;
    public double lon=120, lat=25;
    public int stage = 0;
    /**
     * The entries of scales and stepSizes are paired by stage, from 0 to 5, and getScale reports
     * the scale for the current stage.
     */
    public int[] scales = new int[]{1500000, 350000, 90000, 30000, 5000, 1100};
    /**
     * These float literals widen to double, so 0.04f and the others are not exactly their decimal
     * values.
     */
    public double stepSizes[] = new double[]{1, 0.25, 0.04f, 0.015f, 0.002f, 0.0005f};

    public interface MapTestListener {
        void onPosition(Location2 location);
    }

    public float getBearing() {
        return bearing;
    }

    public int getScale(){
        return scales[stage];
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
     * Maps x to a bearing: x = 30 gives 60, x = 120 gives 330, x = 200 gives 250, and x = 300
     * gives -210, which wraps to 150. y matters only when both are 0; then hasPosition becomes
     * false and bearing is left unchanged.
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

    public void setListener(MapTestListener listener) {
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


    // This function is to start the test of update every the position every 5 seconds.
    public void start2() {
        // The null check keeps a second start2 call from launching another worker while one runs.
        if (thread == null) {
            thread = new Thread(this, "MoveMapTestThread");
            thread.start();
        }
    }

    public void stop() {
        if (thread != null) {
            // Clearing thread lets start2 create a fresh worker; the interrupt ends run at its
            // sleep, printing the trace.
            thread.interrupt();
            thread = null;
        }
    }


    @Override
    public void run() {
        try{
            while(true){
                final Location2 location = new Location2();
                location.longitude = lon;
                location.latitude = lat;
                location.course = 0;
                location.speed = 0;
                location.time = new Date();
                location.provider = Location2.Provider.MAP_TEST;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // listener is called without a null check, so it must be set before
                        // start2.
                        listener.onPosition(location);
                    }
                });

                // lon goes from startLon to endLon.
                // lat goes from startLat to endLat.
                if(lon >= endLon && lat >= endLat){
                    if(stage < 5) {
                        // reset position
                        stage++;
                        lon = startLon;
                        lat = startLat;
                    } else {
                        stage = 0;
                        lon = startLon;
                        lat = startLat;
                        // thread is cleared only if it still refers to this worker, so start2 can
                        // run again after a finished sweep without losing a newer worker.
                        if (thread == Thread.currentThread())
                            thread = null;
                        break;
                    }
                }
                else if(lon >= endLon) {
                    lon = startLon;
                    lat += stepSizes[stage];
                } else {
                    lon += stepSizes[stage];
                }

                // interval is read on every pass, so setInterval takes effect at the next sleep.
                Thread.sleep(interval);
            }
        } catch (InterruptedException e) {
            // The catch is outside the loop, so an interrupt ends the sweep and leaves stage, lon
            // and lat where they were.
            e.printStackTrace();
        }
    }
}
