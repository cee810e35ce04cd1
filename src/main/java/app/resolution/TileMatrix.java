package app.resolution;

import java.util.ArrayList;

import app.map5.TileRange;

/**
 * The tile range that covers the grid's extent at each level, in level order.
 */
public class TileMatrix {

    public final ArrayList<TileRange> ranges = new ArrayList<>();

    public void add(TileRange range) {
        ranges.add(range);
    }
}
