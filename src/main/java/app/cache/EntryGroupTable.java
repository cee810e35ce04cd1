/*
 * Groups cache entries into one EntryTable per integer level, creating a level's table on its
 * first add or lookup.
 */
package app.cache;

import java.util.Hashtable;

public class EntryGroupTable {
    public Hashtable<Integer, EntryTable> groups = new Hashtable<Integer, EntryTable>();

    public void add(int level, CacheEntry entry) {
        EntryTable table = groups.get(level);
        if (table == null) {
            table = new EntryTable();
            groups.put(level, table);
        }
        table.add(entry);
    }

    public void clear() {
        groups.clear();
    }

    public EntryTable getGroup(int level) {
        // Unlike a plain get, this never returns null. An unknown level gets an empty table, which
        // is stored for later adds.
        if (!groups.containsKey(level)) {
            EntryTable table = new EntryTable();
            groups.put(level, table);
        }
        return groups.get(level);
    }
}
