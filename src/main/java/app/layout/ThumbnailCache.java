/*
 * Keeps Target2 objects in a concurrent map keyed by target id and offers lookup, removal,
 * bounding-box filtering and copies of the map's values. When enabled in the constructor, a daemon
 * worker runs every five seconds and compares each target's last update time with two timeouts
 * read from DisplaySettings. Targets older than the remove timeout are deleted through remove,
 * which refuses the target matching selectedKey. Newer targets are marked LOST or NORMAL. shutdown
 * interrupts the worker, which ends its loop.
 */
package app.layout;

import ais.DisplaySettings;
import ais.Target2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class ThumbnailCache {

    /**
     * The map also serves as the lock object for the synchronized blocks here, including the
     * expiry pass.
     */
    public final ConcurrentHashMap<String, Target2> entries = new ConcurrentHashMap<>();
    public String selectedKey = "";

    /**
     * Null when the worker was never started, or after shutdown.
     */
    private Thread expiryThread;

    /**
     * When enabled, starts a worker that loops every five seconds until shutdown() is called.
     */
    public ThumbnailCache(boolean isProtectSelectedPrivacy) {
        if (isProtectSelectedPrivacy) {
            Thread thread = new Thread(new ExpiryWorker());
            thread.setDaemon(true);
            expiryThread = thread;
            thread.start();
        }
    }

    /**
     * The field is cleared before the interrupt, so a second call finds null and does nothing; the
     * interrupt ends the worker at its next sleep.
     */
    public void shutdown() {
        Thread thread = expiryThread;
        expiryThread = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    /**
     * A null target or one with an empty id is refused with false; a target whose id is already
     * stored replaces the earlier entry.
     */
    public boolean put(Target2 target) {
        synchronized (entries) {
            if (target == null) return false;
            if (target.getTargetId().equals("")) return false;
            entries.put(target.getTargetId(), target);
            return true;
        }
    }

    public void clear() {
        synchronized (entries) {
            entries.clear();
        }
    }

    /**
     * Refuses the target whose id equals selectedKey. The two-argument remove deletes only when
     * the stored value equals the given target, so a different object under the same id stays.
     */
    public boolean remove(Target2 target) {
        if (target != null) {
            synchronized (entries) {
                if (target.getTargetId().equals(selectedKey)) return false;
                return entries.remove(target.getTargetId(), target);
            }
        }
        return false;
    }

    public int size() {
        synchronized (entries) {
            return entries.size();
        }
    }

    public Target2 get(String key) {
        synchronized (entries) {
            return entries.get(key);
        }
    }

    /**
     * The iterator is a live, weakly consistent view of the map, not a copy, so releasing the lock
     * does not freeze what it sees.
     */
    public Iterator<Target2> iterator3() {
        synchronized (entries) {
            return entries.values().iterator();
        }
    }

    /**
     * Corners may come in either order: sw 10,20 and ne 5,30 give latitudes 5 to 10 and longitudes
     * 20 to 30, both inclusive, and the matches go into a new list.
     */
    public Iterator<Target2> iteratorInBounds(double swLat, double swLng, double neLat, double neLng) {
        double minLat = Math.min(swLat, neLat);
        double minLng = Math.min(swLng, neLng);
        double maxLat = Math.max(swLat, neLat);
        double maxLng = Math.max(swLng, neLng);

        synchronized (entries) {
            ArrayList<Target2> visible = new ArrayList<>();
            for (Target2 target : entries.values()) {
                if (target.dynamicInfo.getLatitude() >= minLat && target.dynamicInfo.getLatitude() <= maxLat
                        && target.dynamicInfo.getLongitude() >= minLng && target.dynamicInfo.getLongitude() <= maxLng) {
                    visible.add(target);
                }
            }
            return visible.iterator();
        }
    }

    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
    }

    /**
     * Copies the current values into a new list; it locks on this cache object, not on entries.
     */
    public synchronized ArrayList<Target2> snapshot() {
        return new ArrayList<>(entries.values());
    }

    // Every five seconds marks stale targets as lost and drops expired ones.
    public class ExpiryWorker implements Runnable {
        @Override
        public void run() {
            try {
                for (;;) {
                    Date current = new Date();
                    Calendar lostThreshold = Calendar.getInstance();
                    lostThreshold.setTime(current);
                    // Timeouts are reread on each pass. With lostTimeoutSeconds 30 and
                    // removeTimeoutSeconds 60, a target updated 70 seconds ago is removed, one
                    // updated 45 seconds ago becomes LOST, and one updated 10 seconds ago becomes
                    // NORMAL.
                    lostThreshold.add(Calendar.SECOND, -DisplaySettings.getInstance().lostTimeoutSeconds);

                    Calendar hiddenThreshold = Calendar.getInstance();
                    hiddenThreshold.setTime(current);
                    hiddenThreshold.add(Calendar.SECOND, -DisplaySettings.getInstance().removeTimeoutSeconds);

                    synchronized (entries) {
                        // Loops over a copy, so removals inside the loop do not disturb the
                        // iteration.
                        for (Target2 target : snapshot()) {
                            if (target.getLastUpdated().before(hiddenThreshold.getTime())) {
                                // A target with collision info stays in the cache, and so does the
                                // selected target that remove refuses; neither has its state
                                // changed on this pass.
                                if (target.dynamicInfo.getCollisionInfo() == null) {
                                    ThumbnailCache.this.remove(target);
                                }
                            } else if (target.getLastUpdated().before(lostThreshold.getTime())) {
                                target.setState(Target2.TargetState.LOST);
                            } else {
                                target.setState(Target2.TargetState.NORMAL);
                            }
                        }
                    }

                    Thread.sleep(5000);
                }
            } catch (InterruptedException e) {
                // An interrupt during sleep lands here and ends the loop, and nothing restarts the
                // worker.
                e.printStackTrace();
            }
        }
    }
}
