/*
 * Draws named tracks onto a chart canvas in one of three styles and finds which track lies under a
 * screen point. Tracks live in a map keyed by name, and every method that touches the map locks on
 * it. drawTracks works out a thinning step from the point total of tracks whose bounds meet the
 * view, then passes each visible track to the style method picked by trackStyle. Each style method
 * first has the Track lay out screen label positions, through draw or layoutLabels, and then reads
 * those positions to build lines, markers, text and icons. The shared linePaint and textPaint are
 * reconfigured on every call, so each draw leaves them as the last track set them.
 */
package app.track;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.Log;

import app.map5.Config;
import app.util.GeometryUtils;
import ais.ChartView;
import ais.DisplaySettings;
import ais.ToggleView;
import geodesy.Location2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class TrackOverlay extends ToggleView {
    public static final String LOG_TAG = "a";
    /**
     * Keyed by track name; the map itself is the lock object for all reads and writes of tracks
     * here.
     */
    public final HashMap<String, Track> tracks = new HashMap<>();
    public TrackStyle trackStyle = TrackStyle.CUSTOM;
    public boolean showMarkers = true;
    public Bitmap startIcon;
    public Bitmap endIcon;
    public boolean simplified = false;
    /**
     * Palette of colors; getColorFor uses a track's color value as an index into this list.
     */
    public ArrayList<Integer> colors = new ArrayList<>();

    /**
     * Point budget for one frame: above it the step becomes total divided by this limit, and that
     * step is passed to Track.draw.
     */
    public int pointLimit = 3000;
    public boolean showIcons = true;
    public final PointF startOffsetDp = new PointF(0,0);
    public final PointF endOffsetDp = new PointF(0,0);
    public final PointF textOffsetDp = new PointF(7,15);
    /**
     * Pixel offsets are computed once from the dp values times Config.maxScale; they stay in step
     * only through the matching setters.
     */
    public final PointF startOffset = new PointF(startOffsetDp.x*Config.maxScale, startOffsetDp.y*Config.maxScale);
    public final PointF endOffset = new PointF(endOffsetDp.x*Config.maxScale, endOffsetDp.y*Config.maxScale);
    public final PointF textOffset = new PointF(textOffsetDp.x*Config.maxScale, textOffsetDp.y*Config.maxScale);
    public float labelSize = 16f;
    public boolean showLabels = false;
    public boolean strikeText = false;
    public final Paint linePaint = new Paint();
    public final Paint textPaint = new Paint();
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Both counters are reset by drawTracks and grow as tracks are drawn, so they describe the
     * most recent frame.
     */
    public int visiblePointCount = 0;
    public int drawnPointCount = 0;
    /**
     * Live position that the line of a CURRENT-mode track is extended to in drawCustomTrack; null
     * means no extension.
     */
    public Location2 currentLocation;

    public TrackOverlay() {}

    public TrackOverlay(TrackStyle style) {
        this.trackStyle = style;
    }

    public boolean isShowLabels() { return showLabels;  }

    /**
     * Entry point for a full frame; returns early when the overlay is hidden, so the counters keep
     * the previous frame's values.
     */
    public void drawTracks(ChartView display, Canvas canvas) {
        if(!visible)
            return;
        // Text paint is refreshed before drawing so brightness and label size changes take effect
        // on this frame.
        applyTextPaint(textPaint);
        synchronized (tracks) {
            visiblePointCount = 0;
            drawnPointCount = 0;

            // This first pass counts points of every track whose bounds meet the view, visible or
            // not, to size the step.
            int totalPoints = 0;
            for (Track track : tracks.values()) {
                if (!display.intersectsRect(track.getMinLon(), track.getMinLat(), track.getMaxLon(), track.getMaxLat())) continue;
                totalPoints += track.getPointCount();
                visiblePointCount += track.getPointCount();
            }
            int stepSize = 1;
            // Integer division: 9000 points with a limit of 3000 gives a step of 3, while 5999
            // gives 1; a limit of zero with any points would divide by zero.
            if (totalPoints > pointLimit)
                stepSize = totalPoints / pointLimit;

            for (Track track : tracks.values()) {
                if (!track.isVisible())
                    continue;
                if (!display.intersectsRect(track.getMinLon(), track.getMinLat(), track.getMaxLon(), track.getMaxLat()))
                    continue;
                drawTrackWithStyle(display, canvas, track, stepSize);
            }
        }
    }

    /**
     * Lays out labels with Track.draw, strokes a polyline through them, then adds text labels,
     * point markers and start and end icons in that order, so later items paint over the line.
     */
    public void drawCustomTrack(ChartView display, Canvas canvas, Track track, int stepSize) {
        Rect bounds = new Rect();
        track.draw(display, stepSize, !simplified, DisplaySettings.getInstance().iconPadding, showLabels, textPaint);
        linePaint.setStyle(Paint.Style.STROKE);

        if(track.mode == Track.TimeMode.PAST)
            linePaint.setColor(track.color);
        else
            linePaint.setColor(track.color);

        linePaint.setStrokeWidth(DisplaySettings.getInstance().linePenWeight.getWidth() * Config.maxScale);

        // drawnPointCount sums label counts across all tracks drawn in this frame.
        int count = track.getLabelCount();
        drawnPointCount += count;
        if(count > 0) {
            Path path = new Path();
            path.moveTo(track.getLabelAt(0).getPosition().x, track.getLabelAt(0).getPosition().y);
            for (int i = 1; i < count; i++) {
                TrackLabel label = track.getLabelAt(i);
                path.lineTo(label.getPosition().x, label.getPosition().y);
            }
            // A CURRENT track is joined to the live position, so the line reaches the vessel even
            // between recorded points.
            if (track.mode == Track.TimeMode.CURRENT && currentLocation != null) {
                PointF p = display.projectPoint(currentLocation.getLongitude(), currentLocation.getLatitude());
                path.lineTo(p.x, p.y);
            }
            if (!path.isEmpty())
                canvas.drawPath(path, linePaint);
        }

        if(showLabels && count > 0) {
            PointF p = new PointF();
            for (int n = 0; n < count; n++) {
                TrackLabel label = track.getLabelAt(n);
                if (label.getLabel() != null) {
                    p.set(label.getPosition());
                    // Offset is applied to a copy so the label's own position is not moved.
                    p.offset(textOffset.x, textOffset.y);
                    canvas.drawText(label.getLabel(), p.x, p.y, textPaint);
                }
            }
        }
        // When showMarkers is true the global DisplaySettings.showLabels decides whether markers
        // appear; when it is false markers are always drawn.
        if((showMarkers ? DisplaySettings.getInstance().showLabels : true) && count > 0) {
            linePaint.setStyle(Paint.Style.FILL);
            // The selected point is drawn after the loop so its larger circle sits on top; if
            // several are selected only the last one found is enlarged.
            int selected = -1;
            for (int n = 0; n < count; n++) {
                TrackLabel label = track.getLabelAt(n);
                TrackPoint trkPoint = track.getPointOrNull(label.getIndex());
                // A label whose index has no point is logged and skipped instead of drawn.
                if (trkPoint == null) {
                    Log.e(LOG_TAG, "track point is null : " + label.getIndex());
                } else {
                    if (trkPoint.selected) {
                        selected = n;
                    } else {
                        linePaint.setColor(track.color);
                        canvas.drawCircle(label.getPosition().x, label.getPosition().y, 3.5f*Config.maxScale, linePaint);
                    }
                }
            }
            if (selected > -1) {
                TrackLabel label = track.getLabelAt(selected);
                linePaint.setColor(track.color);
                canvas.drawCircle(label.getPosition().x, label.getPosition().y, 7f*Config.maxScale, linePaint);
            }
        }

        // Both icons must be loaded when showIcons is on, because drawIcon reads the bitmap size.
        if(showIcons) {
            PointF p = display.projectPoint(track.getFirstPoint().longitude, track.getFirstPoint().latitude);
            drawIcon(canvas, startIcon, p.x, p.y, startOffset);
            p = display.projectPoint(track.getLastPoint().longitude, track.getLastPoint().latitude);
            drawIcon(canvas, endIcon, p.x, p.y, endOffset);
        }
    }

    /**
     * Centers the bitmap on the point plus offset at its natural pixel size; a 32 by 32 icon at
     * (100, 50) with zero offset fills (84, 34) to (116, 66).
     */
    public final void drawIcon(Canvas canvas, Bitmap icon, float x, float y, PointF offset) {
        Rect src = new Rect(0, 0, icon.getWidth(), icon.getHeight());
        x += offset.x;
        y += offset.y;

        RectF dst = new RectF();
        dst.left = x - icon.getWidth() / 2f;
        dst.top = y - icon.getHeight() / 2f;
        dst.right = x + icon.getWidth() / 2f;
        dst.bottom = y + icon.getHeight() / 2f;

        canvas.drawBitmap(icon, src, dst, null);
    }

    /**
     * Uses layoutLabels instead of Track.draw, so no step is applied and neither point counter
     * changes.
     */
    public void drawSimpleTrack(ChartView display, Canvas canvas, Track track) {
        track.layoutLabels(display);

        if(track.getLabelCount() > 1) {
            PointF lastP = null;
            // drawLines takes four floats per segment; n labels give n minus 1 segments, and
            // segment i minus 1 starts at offset (i minus 1) times 4, so 3 labels fill 8 floats.
            float[] points = new float[(track.getLabelCount() - 1) * 4];
            for (int i = 0; i < track.getLabelCount(); i++) {
                PointF p = track.getLabelAt(i).getPosition();
                if (lastP != null) {
                    int o = (i - 1) * 4;
                    points[o + 0] = lastP.x;
                    points[o + 1] = lastP.y;
                    points[o + 2] = p.x;
                    points[o + 3] = p.y;
                }
                lastP = p;
            }

            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(track.color);
            // A fixed 2 pixel width, not scaled by Config.maxScale as the other styles are.
            linePaint.setStrokeWidth(2);
            canvas.drawLines(points, linePaint);
        }
        if(track.getLabelCount() > 0) {
            int size = track.getLabelCount();
            Path markerPath = new Path();
            Matrix matrix = new Matrix();
            DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            float markerSize = 4f*Config.maxScale;
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setTypeface(Typeface.DEFAULT);
            linePaint.setTextSize(10*Config.maxScale);
            for (int i = 0; i < size; i++) {
                TrackLabel label = track.getLabelAt(i);
                PointF p = label.getPosition();
                TrackPoint trkPoint = track.getPoint(label.getIndex());
                matrix.reset();
                // Courses of 360 or more count as unknown and leave the arrow pointing up;
                // otherwise it is rotated about its own center point.
                if(trkPoint.courseOverGround < 360)
                    matrix.postRotate(trkPoint.courseOverGround, p.x, p.y);
                // Points with sensor value 3 are magenta, all others red.
                linePaint.setColor(trkPoint.sensor==3?Color.MAGENTA : Color.RED);
                markerPath.reset();
                // Arrowhead: tip two marker sizes above the point, base corners one marker size
                // below and to each side.
                markerPath.moveTo(p.x, p.y - 2 * markerSize);
                markerPath.lineTo(p.x + markerSize, p.y + markerSize);
                markerPath.lineTo(p.x - markerSize, p.y + markerSize);
                markerPath.lineTo(p.x, p.y - 2 * markerSize);
                markerPath.transform(matrix);
                canvas.drawPath(markerPath, linePaint);

                // The time text is drawn in black at a fixed pixel offset to the right of and
                // below the marker.
                String text = fmt.format(trkPoint.time);
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(Color.BLACK);
                linePaint.setAntiAlias(true);
                canvas.drawText(text, p.x + markerSize + 10, p.y + 25, linePaint);
            }
        }
    }

    /**
     * Tracks with fewer than two points are skipped entirely, including their markers.
     */
    public void drawStandardTrack(ChartView display, Canvas canvas, Track track, int stepSize) {
        if(track.getPointCount() < 2)
            return;
        track.draw(display, stepSize, !simplified, DisplaySettings.getInstance().iconPadding, showLabels, textPaint);
        linePaint.setStyle(Paint.Style.STROKE);

        int count = track.getLabelCount();
        drawnPointCount += count;
        // A PAST track only gets its color set here; the line is stroked only for other modes,
        // while markers below are drawn either way.
        if(track.mode == Track.TimeMode.PAST) {
            linePaint.setColor(track.color);
        } else {
            linePaint.setColor(track.color);
            linePaint.setStrokeWidth(2 * Config.maxScale);
            if (count > 1) {
                Path path = new Path();
                path.moveTo(track.getLabelAt(0).getPosition().x, track.getLabelAt(0).getPosition().y);
                for (int i = 1; i < count; i++) {
                    TrackLabel label = track.getLabelAt(i);
                    path.lineTo(label.getPosition().x, label.getPosition().y);
                }
                canvas.drawPath(path, linePaint);
            }
        }
        // Adds the label count on top of the count drawTracks already made for this track.
        visiblePointCount += count;
        if ((showMarkers ? DisplaySettings.getInstance().showLabels : true) && count > 0) {
            linePaint.setStyle(Paint.Style.FILL);
            int selected = -1;
            for (int n = 0; n < count; n++) {
                TrackLabel label = track.getLabelAt(n);
                TrackPoint trkPoint = track.getPointOrNull(label.getIndex());
                // Unlike the custom style, a missing point falls into the else branch and is drawn
                // as a normal marker.
                if (trkPoint != null && trkPoint.selected)
                    selected = n;
                else {
                    linePaint.setColor(track.color);
                    canvas.drawCircle(label.getPosition().x, label.getPosition().y, 3.5f * Config.maxScale, linePaint);
                }
            }
            if (selected != -1) {
                TrackLabel label = track.getLabelAt(selected);
                linePaint.setColor(track.color);
                canvas.drawCircle(label.getPosition().x, label.getPosition().y, 7f * Config.maxScale, linePaint);
            }
        }
    }

    /**
     * Draws one track on its own: the step comes from this track's count alone, and
     * visiblePointCount is reset but drawnPointCount is not.
     */
    public void drawTrack(ChartView display, Canvas canvas, Track track) {
        visiblePointCount = 0;
        int stepSize = 1;
        if(track.getPointCount() > pointLimit)
            stepSize = track.getPointCount() / pointLimit;

        switch(trackStyle) {
            case SIMPLE:
                drawSimpleTrack(display, canvas, track);
                break;
            case CUSTOM:
                drawCustomTrack(display, canvas, track, stepSize);
                break;
            case STANDARD:
                drawStandardTrack(display, canvas, track, stepSize);
        }
    }

    /**
     * A null trackStyle makes the switch throw; any other value maps to exactly one style method.
     */
    public void drawTrackWithStyle(ChartView display, Canvas canvas, Track track, int stepSize) {
        switch(trackStyle) {
            case SIMPLE:
                drawSimpleTrack(display, canvas, track);
                break;
            case CUSTOM:
                drawCustomTrack(display, canvas, track, stepSize);
                break;
            case STANDARD:
                drawStandardTrack(display, canvas, track, stepSize);
        }
    }

    public void drawTrackScaled(ChartView display, Canvas canvas, Track track, int stepSize) {
        drawTrackWithStyle(display, canvas, track, stepSize);
    }

    /**
     * BitmapFactory returns null when the resource can't be decoded, which drawIcon would then
     * fail on.
     */
    public void loadEndIcon(Context context, int resId) {
        endIcon = BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * Copies the values into the final dp point and recomputes the pixel offset so both stay
     * consistent.
     */
    public void setEndOffsetDp(PointF offset) {
        endOffsetDp.set(offset);
        endOffset.set(endOffsetDp.x*Config.maxScale, endOffsetDp.y*Config.maxScale);
    }

    public void setCurrentLocation(Location2 current) {
        currentLocation = current;
    }

    public void loadStartIcon(Context context, int resId) {
        startIcon = BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public void setStartOffsetDp(PointF offset) {
        startOffsetDp.set(offset);
        startOffset.set(startOffsetDp.x*Config.maxScale, startOffsetDp.y*Config.maxScale);
    }

    public void setTrackStyle(TrackStyle style) {
        trackStyle = style;
    }

    public void setLabelSize(float size) {
        labelSize = size;
    }

    public void setStrikeText(boolean strike) { strikeText = strike; }

    public void setPointLimit(int value) {
        pointLimit = value;
    }

    /**
     * Updates the dp and pixel offsets together, as the other offset setters do.
     */
    public void setTextOffsetDp(float dx, float dy) {
        textOffsetDp.x = dx;
        textOffsetDp.y = dy;
        textOffset.x = dx*Config.maxScale;
        textOffset.y = dy*Config.maxScale;
    }

    public void setShowMarkers(boolean show) {
        showMarkers = show;
    }

    public void setShowIcons(boolean show) {
        showIcons = show;
    }

    public void setShowLabels(boolean show) { showLabels = show; }

    public void addTrack(Track track) {
        synchronized (tracks) {
            tracks.put(track.name, track);
        }
    }

    /**
     * The named track must exist; an unknown name throws when its flag is set.
     */
    public void setTrackVisible(String name, boolean visible) {
        synchronized (tracks) {
            Track track = tracks.get(name);
            track.visible = visible;
        }
    }

    /**
     * Creates the track on first use under its own name, then returns whatever Track.addPoint
     * reports.
     */
    public int addPoint(String name, TrackPoint point) {
        synchronized (tracks) {
            Track track = tracks.get(name);
            if(track == null) {
                track = new Track(name);
                tracks.put(track.name, track);
            }
            return track.addPoint(point);
        }
    }

    /**
     * Stores under the given name, which may differ from track.name, unlike addTrack.
     */
    public void putTrack(String name, Track track) {
        synchronized (tracks) {
            tracks.put(name, track);
        }
    }

    /**
     * Adding locks on the list, while the read methods below do not.
     */
    public void addColor(int color) {
        synchronized (colors) {
            colors.add(color);
        }
    }

    public void clearTracks() {
        synchronized (tracks) {
            tracks.clear();
        }
    }

    public void removeTrack(String name) {
        synchronized (tracks) {
            if (tracks.containsKey(name))
                tracks.remove(name);
        }
    }

    public Track getTrack(String name) {
        synchronized (tracks) {
            if (tracks.containsKey(name))
                return tracks.get(name);
            return null;
        }
    }

    /**
     * Throws when the index is outside the palette.
     */
    public int getColor(int index) {
        return colors.get(index);
    }

    /**
     * The track's color value is used as a palette index, not as a color.
     */
    public int getColorFor(Track track) {
        return colors.get(track.getColor());
    }

    public Iterator<Integer> iterateColors() {
        return colors.iterator();
    }

    public int getTrackCount() {
        synchronized (tracks) {
            return tracks.size();
        }
    }

    public int getDrawnPointCount() { return drawnPointCount; }

    public int getVisiblePointCount() {
        return visiblePointCount;
    }

    /**
     * indexOf gives minus 1 when the color is not in the palette.
     */
    public int indexOfColor(int color) {
        try {
            return colors.indexOf(color);
        } catch(IndexOutOfBoundsException e) {
            return 0;
        }
    }

    public float getLabelSize() { return labelSize; }

    public int getPointLimit() {
        return pointLimit;
    }


    public enum TrackStyle {
        SIMPLE,
        CUSTOM,
        STANDARD;

        /**
         * Returns the constant's own name for each of the three values.
         */
        public String toString() {
            switch(this) {
                case SIMPLE:
                    return "SIMPLE";
                case CUSTOM:
                    return "CUSTOM";
                case STANDARD:
                    return "STANDARD";
            }
            return null;
        }
    }

    /**
     * Counts every track, whatever its visibility or bounds.
     */
    public int getTotalPointCount() {
        synchronized (tracks) {
            int totalPoints = 0;
            for (Track track : tracks.values()) {
                totalPoints += track.getPointCount();
            }
            return totalPoints;
        }
    }

    /**
     * Repeats the step calculation from drawTracks so the labels laid out here match those on
     * screen, then returns the first non-CURRENT visible track whose label path passes within
     * radius of the point.
     */
    public Track findTrackAt(ChartView display, PointF point, int radius) {
        if(display == null)
            return null;
        synchronized (tracks) {
            int totalPoints = 0;
            for (Track track : tracks.values()) {
                if(!display.intersectsRect(track.getMinLon(), track.getMinLat(), track.getMaxLon(), track.getMaxLat()))
                    continue;
                totalPoints += track.getPointCount();
            }
            int stepSize = 1;
            if(totalPoints > pointLimit)
                stepSize = totalPoints / pointLimit;

            for (Track track : tracks.values()) {
                if(track.mode == Track.TimeMode.CURRENT)
                    continue;
                if(!track.isVisible())
                    continue;
                if(!display.intersectsRect(track.getMinLon(), track.getMinLat(), track.getMaxLon(), track.getMaxLat()))
                    continue;
                // Re-running the layout refreshes label positions for the current view before
                // hit-testing.
                track.draw(display, stepSize, !simplified, DisplaySettings.getInstance().iconPadding, showLabels, textPaint);

                Path path = new Path();
                if(track.getLabelCount() > 0) {
                    path.moveTo(track.getLabelAt(0).getPosition().x, track.getLabelAt(0).getPosition().y);
                    for (int i = 1; i < track.getLabelCount(); i++) {
                        TrackLabel label = track.getLabelAt(i);
                        path.lineTo(label.getPosition().x, label.getPosition().y);
                    }
                    // Map iteration order decides which of several overlapping tracks wins.
                    if(GeometryUtils.isPointOnPath(path, point, radius))
                        return track;
                }
            }
            return null;
        }
    }

    /**
     * The lock is released on return, so callers must lock on the map themselves while they
     * iterate if other threads may change it.
     */
    public Iterator<Track> iterateTracks() {
        synchronized (tracks) {
            return tracks.values().iterator();
        }
    }

    /**
     * Returns the live object; changing it alters the dp values without recomputing textOffset.
     */
    public PointF getTextOffsetDp() {
        return textOffsetDp;
    }

    /**
     * Day and automatic brightness give black text, dusk and night give gray; any other mode
     * leaves the color as it was.
     */
    public void applyTextPaint(Paint paint) {
        switch (DisplaySettings.getInstance().mapBrightness) {
            case AUTO:
            case DAY:
                paint.setColor(Color.BLACK);
                break;
            case DUSK:
            case NIGHT:
                paint.setColor(Color.GRAY);
                break;
        }
        // setFlags replaces all flags, so anti-aliasing is cleared here and must be switched back
        // on afterwards.
        paint.setFlags(strikeText?Paint.UNDERLINE_TEXT_FLAG:0);
        paint.setStyle(Paint.Style.FILL);
        // Label size is in dp and is scaled to pixels, so 16 with a scale of 2 gives 32 pixel
        // text.
        paint.setTextSize(labelSize*Config.maxScale);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setAntiAlias(true);
    }

    public boolean isStrikeText() { return strikeText; }

    public boolean isShowMarkers() { return showMarkers; }
}
