/*
 * Holds one search's outcome: a success flag, the total and current page, and the PlaceItems in
 * the order they were added.
 */
package app.vworld.search;

import java.util.Iterator;
import java.util.LinkedList;

public class SearchResult {
    public int totalCount;
    public int currentPage;
    public LinkedList<PlaceItem> items = new LinkedList<PlaceItem>();
    public boolean success = false;

    public Iterator<PlaceItem> iterator() {
        return items.iterator();
    }

    public void addItem(PlaceItem item) {
        this.items.add(item);
    }
}
