/*
 * Holds the grid cells of one display level, keyed by each cell's key string. addCell replaces any
 * cell with the same key, getCell returns null when a key is absent, and both lock the map while
 * they run.
 */
package app.overlay;

import java.util.HashMap;
import java.util.Iterator;

public class LevelBucket {
    public final HashMap<String, GridCell> cells = new HashMap<String, GridCell>();
    public int level;

    public LevelBucket(int level){
        this.level = level;
    }

    public void addCell(GridCell gridCell){
        synchronized (cells){
            cells.put(gridCell.getKey(), gridCell);
        }
    }

    public GridCell getCell(String key){
        synchronized (cells){
            GridCell gridCell = cells.get(key);
            if(gridCell != null) return gridCell;
            else return null;
        }
    }

    public Iterator<GridCell> cellIterator(){
        return cells.values().iterator();
    }

    public int getLevel(){
        return this.level;
    }
}
