/*
 * Holds one chart label: the index of the track point it marks and its projected screen position,
 * both usually set at construction by Track's layout methods. drawLabels fills label with the
 * formatted time, or leaves it null when it would overlap the previous label; text is a separate
 * string with its own accessors.
 */
package app.track;

import android.graphics.PointF;

public class TrackLabel {
    public int index;
    public PointF position;
    public String label;
    public String text;

    public TrackLabel(){

    }
    public TrackLabel(int index, PointF position)
    {
        this.index = index;
        this.position = position;
    }
    public String getText(){
        return text;
    }

    public String getLabel() {
        return label;
    }
    public int getIndex(){ return index; }
    public PointF getPosition(){ return position; }

    public void setText(String text) { this.text = text; }

    public void setLabel(String label) { this.label = label; }

    public void setIndex(int index) { this.index = index; }
    public void setPosition(PointF position) { this.position = position; }
}
