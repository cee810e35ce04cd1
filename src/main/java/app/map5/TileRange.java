/*
 * Rectangle of tile rows and columns in which all four limits belong to the range.
 */
package app.map5;

public class TileRange {

    // Inclusive bounds
    public long minRow;
    public long maxRow;
    public long minCol;
    public long maxCol;

    public boolean contains(final long col, final long row) {
        return minCol <= col && col <= maxCol && minRow <= row && row <= maxRow;
    }

    /**
     * Both ends count, so rows 3 to 5 give 3; a max below min gives zero or a negative count.
     */
    public long rowCount() {
        return maxRow - minRow + 1;
    }

    public long colCount() {
        return maxCol - minCol + 1 ;
    }

}
