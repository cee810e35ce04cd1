/*
 * Keeps one current position chosen from fixes reported by several providers and forwards each
 * accepted fix to registered listeners and callbacks. updateLocation decides acceptance from the
 * enabled-provider set, a per-provider priority where a smaller number wins, and the age of the
 * current fix, then hands the fix out later on the Handler's thread. The listener, callback and
 * priority collections are each guarded by locking on the collection itself.
 */
package geodesy;

import android.os.Handler;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.HashMap;

public class LocationManager2 {
    public static final String TAG = "b";

    static public final int PRIORITY_10 = 10;
    static public final int PRIORITY_20 = 20;
    static public final int PRIORITY_30 = 30;
    static public final int PRIORITY_40 = 40;
    static public final int PRIORITY_50 = 50;
    static public final int PRIORITY_60 = 60;
    static public final int PRIORITY_70 = 70;

    static public final int AGE_LIMIT_1 = 5;
    static public final int AGE_LIMIT_2 = 5;
    static public final int AGE_LIMIT_3 = 5;
    static public final int AGE_LIMIT_4 = 5;
    static public final int AGE_LIMIT_5 = 5;
    static public final int AGE_LIMIT_6 = 5;

    public static LocationManager2 instance;

    /**
     * Creates the shared instance on first call; the Handler inside is then bound to the looper of
     * whichever thread made that first call.
     */
    public static LocationManager2 getInstance() {
        if (instance == null) {
            instance = new LocationManager2();
        }
        return instance;
    }

    public interface LocationListener {
        public void onLocationChanged(Location2 location);
    }

    public interface LocationCallback {
        public void onLocationChanged(Location2 location);
    }

    public final HashMap<Location2.Provider, Integer> priorities = new HashMap<Location2.Provider, Integer>();
    public final ArrayList<LocationListener> listeners = new ArrayList<LocationListener>();
    public final ArrayList<LocationCallback> callbacks = new ArrayList<LocationCallback>();
    public final Handler handler = new Handler();
    public Location2 currentLocation;
    public EnumSet<Location2.Provider> enabledProviders;

    public LocationManager2() {
        enabledProviders = EnumSet.of(Location2.Provider.INTERNAL_GPS);
        // Seeds a starting fix so updateLocation always has a current provider to compare against;
        // its time is the construction moment, so it turns stale once more than 5 seconds have
        // passed.
        currentLocation = new Location2(127.100035, 37.403951, Location2.Provider.INTERNAL_GPS);
    }

    public void addCallback(LocationCallback callback) {
        synchronized(callbacks) {
            callbacks.add(callback);
        }
    }

    public void addListener(LocationListener listener) {
        synchronized(listeners) {
            listeners.add(listener);
        }
    }

    /**
     * Every provider, listed in the switch or not, gets a limit of 5.
     */
    public final int getMaxAge(Location2.Provider type) {
        switch(type) {
            case ENAV:
                return 5;
            case EXTERNAL_GPS:
                return 5;
            case INTERNAL_GPS:
                return 5;
            case VIRTUAL:
                return 5;
            case MAP_TEST:
                return 5;
        }
        return 5;
    }

    public Location2 getCurrentLocation() {
        return this.currentLocation;
    }

    public EnumSet<Location2.Provider> getEnabledProviders() {
        return this.enabledProviders;
    }

    public int getPriority(Location2.Provider type) {
        synchronized(priorities) {
            Integer priority = priorities.get(type);
            // Providers never given a priority fall back to 70, the largest named level, so a
            // fresh fix from a provider set lower is not replaced by them.
            return priority != null ? priority.intValue() : PRIORITY_70;
        }
    }

    public boolean isEnabled(Location2.Provider type) {
        return enabledProviders.contains(type);
    }

    public final boolean isLocationStale(Location2 location) {
        // Stale means more seconds passed between the fix time and now than getMaxAge allows; with
        // the limit of 5, a fix 6 seconds old is stale.
        return DateUtils.secondsBetween(location.getTime(), Calendar.getInstance().getTime()) > getMaxAge(location.getProvider());
    }

    /**
     * Example: the current fix is from INTERNAL_GPS with no set priority (70) and a new NMEA fix
     * arrives with priority 20; 20 <= 70, so it is accepted if NMEA is enabled, while a later 70
     * fix replaces it only once the 20 fix is stale.
     */
    public void updateLocation(final Location2 location) {
        // A lower priority value wins; a stale current location is always replaced
        boolean changed = enabledProviders.contains(location.getProvider()) &&
                (getPriority(location.getProvider()) <= getPriority(currentLocation.getProvider()) || isLocationStale(currentLocation)) ? true : false;
        if (changed) {
            currentLocation = location;
        }
        if (!changed) {
            return;
        }
        // The runnable reads currentLocation when it runs, not the fix passed in, so if a later
        // update lands first, both posts deliver the newer fix.
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized(listeners) {
                    // Listeners are skipped if the current provider was disabled after posting;
                    // callbacks below get the fix regardless.
                    if(enabledProviders.contains(currentLocation.getProvider())) {
                        // Iterating a copy lets a listener add or remove listeners from inside
                        // onLocationChanged without a ConcurrentModificationException.
                        for (LocationListener listener : new ArrayList<LocationListener>(listeners)) {
                            listener.onLocationChanged(currentLocation);
                        }
                    }
                }
                synchronized(callbacks) {
                    for (LocationCallback callback : new ArrayList<LocationCallback>(callbacks)) {
                        callback.onLocationChanged(currentLocation);
                    }
                }
            }
        });
    }

    public void removeCallback(LocationCallback callback) {
        synchronized(callbacks) {
            callbacks.remove(callback);
        }
    }

    public void removeListener(LocationListener listener) {
        synchronized(listeners) {
            listeners.remove(listener);
        }
    }

    public LocationManager2 enableProvider(Location2.Provider provider) {
        this.enabledProviders.add(provider);
        return this;
    }

    public LocationManager2 setEnabledProviders(EnumSet<Location2.Provider> providers) {
        // Stores the caller's set itself, so later changes the caller makes to that set change
        // which providers this manager accepts.
        this.enabledProviders = providers;
        return this;
    }

    public LocationManager2 disableProvider(Location2.Provider provider) {
        this.enabledProviders.remove(provider);
        return this;
    }

    public void setPriority(Location2.Provider provider, int priority) {
        synchronized(priorities) {
            priorities.put(provider, priority);
        }
    }
}
