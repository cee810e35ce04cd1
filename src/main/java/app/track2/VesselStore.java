/*
 * Keeps at most one Vessel per mmsi in a HashMap, and most accesses synchronize on that map so
 * threads can add, look up and remove vessels concurrently. A later add with an existing mmsi
 * replaces the earlier vessel. Lookups hand out the live Vessel objects, while getAll returns them
 * in a new list.
 */
package app.track2;

import java.util.ArrayList;
import java.util.HashMap;

import app.model.FetchStatus;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Vessels keyed by MMSI. */
public final class VesselStore {
    /**
     * Also the lock object for every synchronized block here; code touching the map directly
     * should lock it too.
     */
    @NonNull
    public final HashMap<String, Vessel> vessels = new HashMap<>();

    /**
     * The key is the mmsi at insertion time, so changing a stored vessel's mmsi later leaves it
     * under the old key.
     */
    public void add(@NonNull Vessel value) {
        synchronized (vessels) {
            vessels.put(value.getMmsi(), value);
        }
    }

    public boolean containsMmsi(@NonNull final String mmsi) {
        synchronized (vessels) {
            return vessels.containsKey(mmsi);
        }
    }

    /** Returns true if at least one stored vessel is still in the Loading state. */
    public boolean allLoaded() {
        // Stops at the first vessel in the Loading state; an empty store yields false.
        synchronized (vessels) {
            for (Vessel o : vessels.values()) {

                if (o.getState() == FetchStatus.Loading) {
                    return true;
                }
            }
        }

        return false;
    }

    @NonNull
    public ArrayList<Vessel> getAll() {
        // The list is filled under the lock so callers can iterate it without holding the lock,
        // but the Vessel objects in it are the stored ones.
        ArrayList<Vessel> array = new ArrayList<>();
        synchronized (vessels) {
            for (Vessel entry : vessels.values()) {
                array.add(entry);
            }
        }
        return array;
    }

    @Nullable
    public Vessel findByState(@NonNull final FetchStatus state,
                              @NonNull final String mmsi) {
        synchronized (vessels) {
            // Null comes back both when no vessel has this mmsi and when the stored one is in
            // another state.
            Vessel v = vessels.get(mmsi);

            if (v != null) {
                if (v.getState() == state) {
                    return v;
                }
            }
        }
        return null;
    }

    @Nullable
    public Vessel findByMmsi(@NonNull final String mmsi) {
        synchronized (vessels) {
            return vessels.get(mmsi);

        }
    }

    public int size() {
        return vessels.size();
    }

    public boolean isEmpty() {
	    return vessels.isEmpty();
    }

    public void remove(@NonNull final String mmsi) {
        synchronized (vessels) {
            vessels.remove(mmsi);
        }
    }
}
