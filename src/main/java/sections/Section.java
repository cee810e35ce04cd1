/*
 * Models a rectangular lon/lat area with an ID and optional child areas, used both for a section
 * and for each of its cells.
 */
package sections;

import ais.Bounds;

import java.util.LinkedList;

/**
 *         Simple class to represent 'section' and its child cells
 */
public class Section {

    public String id;
    public String parentId;
    public Bounds bounds;

    public LinkedList<Section> children;

    public Section() {
        children = new LinkedList<>();
    }

    public void addChild( Section cell ) {
        children.add( cell );
    }

    /**
     * Edges count as inside. Top must be the larger latitude and bottom the smaller, and bounds
     * must be set.
     */
    public boolean containsPoint( double lon, double lat ) {
        return bounds.left <= lon && bounds.right >= lon &&
          bounds.top >= lat && bounds.bottom <= lat;
    }

    public Section childAt( int index ) {
        return children.get( index );
    }

    public int childCount() {
        return children.size();
    }

    @Override
    public String toString() {
        // A cell with parentId 2 and id 4 prints as 2-4.
        if( parentId == null ) {
            return id;
        } else {
            return parentId + "-" + id;
        }
    }
}
