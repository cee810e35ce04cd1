package app.util2;

import java.util.List;

public class DoubleListWriter {
    // Copies all of src into dest starting at destPos; srcPos is not used and copying always starts at index 0
    public static int writeDoubles(List<Double> dest, int destPos, List<Double> src, int srcPos) {
        int offset = destPos;
        int size = src.size();
        for (int i = 0; i < size; i++) {
            // Overwrites while offset is inside dest and appends past its end; a destPos beyond
            // the end still appends, so the returned offset exceeds dest's size.
            if (dest.size() > offset) {
                dest.set(offset, src.get(i));
            } else {
                dest.add(src.get(i));
            }
            offset ++;
        }
        return offset;
    }
}
