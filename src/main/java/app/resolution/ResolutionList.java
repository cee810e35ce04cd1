package app.resolution;

import java.util.ArrayList;

/**
 * The resolutions (map units per pixel) of the zoom levels, coarsest first: level i is entry i.
 */
public class ResolutionList {

    public final ArrayList<Double> values = new ArrayList<>();

    /**
     * With unique set, a resolution already in the list is not added again.
     */
    public void add(double resolution, boolean unique) {
        if (unique && values.contains(resolution)) {
            return;
        }
        values.add(resolution);
    }

    /**
     * Puts the entries in level order, from the largest resolution to the smallest.
     */
    public void build() {
        values.sort((a, b) -> Double.compare(b, a));
    }

    public int size() {
        return values.size();
    }

    public int getCount() {
        return values.size();
    }

    public double get(int level) {
        return values.get(level);
    }

    public double getResolution(int level) {
        return values.get(level);
    }

    /**
     * The level whose resolution is nearest to the given one. direction > 0 takes the coarser
     * level around it, direction < 0 the finer one, 0 the nearer of the two.
     */
    public int findLevel(double resolution, int direction) {
        int n = values.size();
        if (values.get(0) <= resolution) {
            return 0;
        }
        if (resolution <= values.get(n - 1)) {
            return n - 1;
        }
        for (int i = 1; i < n; i++) {
            double r = values.get(i);
            if (r == resolution) {
                return i;
            }
            if (r < resolution) {
                if (direction > 0) {
                    return i - 1;
                }
                if (direction < 0) {
                    return i;
                }
                return (values.get(i - 1) - resolution < resolution - r) ? i - 1 : i;
            }
        }
        return n - 1;
    }
}
