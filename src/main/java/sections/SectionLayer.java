/*
 * Loads rectangular sections from an XML asset, splits each into nine numbered cells, and draws
 * their outlines and labels onto a chart view. loadAsset hands the stream to ParseTask, which
 * parses in the background and stores new sections through putSection into the shared map keyed by
 * ID; the first section seen for an ID is kept. draw walks the same map. For each section it picks
 * either the section outline or its cell outlines, based on the icon size setting and the chart
 * scale. findSectionAt and findCellAt search the map by point.
 */
package sections;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.AsyncTask;

import ais.Bounds;
import ais.ChartView;
import ais.DisplaySettings;
import ais.PointD;
import ais.ToggleView;

import app.map5.Config;

import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *         XML parsing is performed in asynchronous way
 *         <p>
 *         Each section is split into 3x3 cells; a cell label combines
 *         the parent section ID and the cell number, like 2-4 for
 *         cell 4 within section 2
 */
public class SectionLayer extends ToggleView {

    public static String defaultKey = "a";
    /**
     * Cell width and height, in the same units as the bounds and independent of the section's
     * size. It is read at parse time, so changing it affects only sections parsed afterwards.
     */
    public static double cellRatio = (double) 1 / 6;

    /**
     * Keyed by section ID. Writes, the parse-time check and drawing also lock the map object
     * itself, so check-and-insert stays atomic.
     */
    public ConcurrentHashMap<String, Section> sections;

    /**
     * Shared by drawSection and drawCell, which both reset its color, style and size before each
     * use.
     */
    public Paint                    paint;
    /**
     * Chart scale below which SMALL icon size draws cells instead of whole sections; default 2E06.
     */
    public double                   zoomThreshold;
    public boolean                  showLabels;
    public boolean                  autoScale;
    /**
     * Icon size used when autoScale is false; NONE hides the layer.
     */
    public DisplaySettings.IconSize manualScale;

    public static double getCellRatio() {
        return cellRatio;
    }

    public static void addSection( SectionLayer sl, Section section ) {
        sl.putSection( section );
    }

    public boolean contains( String key ) {
        synchronized( sections ) {
            return sections.containsKey( key );
        }
    }

    public class ParseTask extends AsyncTask<InputStream, Integer, Integer> {

        @Override
        public Integer doInBackground( InputStream... params ) {
            try {
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                DocumentBuilder        db  = dbf.newDocumentBuilder();
                Document               doc = db.parse( params[0] );

                doc.getDocumentElement().normalize();
                NodeList sectionList = doc.getElementsByTagName( "Section" );
                for( int i = 0; i < sectionList.getLength(); i++ ) {
                    Node n = sectionList.item( i );
                    if( n.getNodeType() == Node.ELEMENT_NODE ) {
                        Element sectionNode = (Element) n;
                        Bounds  b           = new Bounds();
                        b.left = Double.valueOf( sectionNode.getAttribute( "Left" ) );
                        b.top = Double.valueOf( sectionNode.getAttribute( "Top" ) );
                        b.right = Double.valueOf( sectionNode.getAttribute( "Right" ) );
                        b.bottom = Double.valueOf( sectionNode.getAttribute( "Bottom" ) );
                        String id = sectionNode.getAttribute( "ID" );
                        Section s  = new Section();
                        s.id = id;
                        s.bounds = b;
                        // A section whose ID is already stored is skipped without building cells;
                        // putSection checks again under the lock.
                        if( !contains( id ) ) {
                            // split the section into a 3x3 grid of cells, numbered 1..9
                            for( int k = 0; k < 9; k++ ) {
                                Section cell   = new Section();
                                Bounds  cellB  = new Bounds();
                                // Cell k sits in column k % 3 and row k / 3, stepping right from
                                // left and down from top by cellRatio. For k = 4 with left 10, top
                                // 50 and cellRatio 1/6, this gives left 10.1667, top 49.8333,
                                // right 10.3333, bottom 49.6667 and id 5.
                                double  width  = b.left + (k % 3) * cellRatio;
                                double  height = b.top - (k / 3) * cellRatio;
                                cellB.left = width;
                                cellB.top = height;
                                width = b.left + ((k % 3) + 1) * cellRatio;
                                height = b.top - ((k / 3) + 1) * cellRatio;
                                cellB.right = width;
                                cellB.bottom = height;
                                cell.id = Integer.toString(k+1);
                                cell.parentId = s.id;
                                cell.bounds = cellB;
                                s.addChild( cell );
                            }
                            putSection( s );
                        }
                    }
                }
            } catch( Exception e ) {
                e.printStackTrace();
            } finally {
                try {
                    params[0].close();
                } catch( Exception e ) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }

    public SectionLayer() {
        super();
        sections = new ConcurrentHashMap<>();
        paint = new Paint();
        zoomThreshold = 2E06;
        showLabels = true;
        autoScale = true;
        manualScale = DisplaySettings.IconSize.NONE;
    }

    public Section findCellAt( double lon, double lat ) {
        // Sections are checked in the map's iteration order, which is not defined, so with
        // overlapping sections the pick can be either one. If a containing section has no cell
        // holding the point, the search moves on to the next section. Returns null when no
        // containing section has such a cell.
        for( Section s : sections.values() ) {
            if( s.containsPoint( lon, lat ) ) {
                for( int i = 0; i < s.childCount(); i++ ) {
                    Section cell = s.childAt( i );
                    if( cell.containsPoint( lon, lat ) ) {
                        return cell;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same point test without descending into cells; edges count as inside.
     */
    public Section findSectionAt( double lon, double lat ) {
        for( Section section : sections.values() ) {
            if( section.containsPoint( lon, lat ) ) {
                return section;
            }
        }
        return null;
    }

    public double getZoomThreshold() {
        return zoomThreshold;
    }

    public void loadAsset( Context context, String assetName ) {
        // Opening failures are printed and nothing is loaded. On success the task closes the
        // stream, and execute must be called from the main thread, as AsyncTask requires.
        try {
            InputStream st = context.getResources().getAssets().open( assetName );
            new ParseTask().execute( st );
        } catch( Exception e ) {
            e.printStackTrace();
        }
    }

    public final void putSection( Section section ) {
        synchronized( sections ) {
            // The first insert wins; a later section with the same ID is ignored, not merged.
            if( !sections.containsKey( section.id ) ) {
                sections.put( section.id, section );
            }
        }
    }

    public void draw( ChartView chartView, Canvas canvas ) {
        if( !visible ) {
            return;
        }
        // With autoScale the global icon size setting decides; otherwise manualScale does.
        DisplaySettings.IconSize scale = autoScale ?
                                          DisplaySettings.getInstance().iconSize :
                                          manualScale;
        if( scale == DisplaySettings.IconSize.NONE ) {
            return;
        }
        synchronized( sections ) {
            for( Section section : sections.values() ) {
                // Sections whose bounds do not intersect the visible chart are not drawn.
                if( !chartView.intersectsBounds( section.bounds ) ) { continue; }
                // Size values other than SMALL and BIG draw nothing for the section.
                switch( scale ) {
                    case SMALL:
                        // below the zoom threshold only the cells are drawn
                        if( chartView.getScale() < zoomThreshold ) {
                            for( int i = 0; i < section.childCount(); i++ ) {
                                drawCell( chartView, canvas, section.childAt(i) );
                            }
                            break;
                        }
                    // SMALL reaches this case by falling through when the chart scale is at or
                    // above zoomThreshold, so both sizes then draw the whole section.
                    case BIG:
                        drawSection( chartView, canvas, section, scale );
                        break;
                }
            }
        }
    }

    /**
     * Draws the section outline in black and, when it fits, its label centered. Corners are built
     * from the min and max of the bounds, so left/right or top/bottom given in either order still
     * form a proper rectangle before projection.
     */
    public void drawSection( ChartView view, Canvas c, Section s,
      DisplaySettings.IconSize scale ) {
        RectF   sRect  = new RectF();
        Path    sPath  = new Path();

        PointD tl   = new PointD( Math.min( s.bounds.left, s.bounds.right ),
          Math.max( s.bounds.top, s.bounds.bottom ) );
        PointD tr   = new PointD( Math.max( s.bounds.left, s.bounds.right ),
          Math.max( s.bounds.top, s.bounds.bottom ) );
        PointD br   = new PointD( Math.max( s.bounds.left, s.bounds.right ),
          Math.min( s.bounds.top, s.bounds.bottom ) );
        PointD bl   = new PointD( Math.min( s.bounds.left, s.bounds.right ),
          Math.min( s.bounds.top, s.bounds.bottom ) );

        PointF leftTop      = view.projectPoint( tl.X, tl.Y );
        PointF rightTop     = view.projectPoint( tr.X, tr.Y );
        PointF rightBottom  = view.projectPoint( br.X, br.Y );
        PointF leftBottom   = view.projectPoint( bl.X, bl.Y );

        sPath.moveTo( leftTop.x, leftTop.y );
        sPath.lineTo( rightTop.x, rightTop.y );
        sPath.lineTo( rightBottom.x, rightBottom.y );
        sPath.lineTo( leftBottom.x, leftBottom.y );
        sPath.lineTo( leftTop.x, leftTop.y );

        // Screen bounding box of the four projected corners. It is used only to test whether the
        // label fits and to find its center.
        sRect.left = Math.min( Math.min( leftTop.x, rightTop.x ),
          Math.min( leftBottom.x, rightBottom.x ) );
        sRect.top = Math.min( Math.min( leftTop.y, rightTop.y ),
          Math.min( leftBottom.y, rightBottom.y ) );
        sRect.right = Math.max( Math.max( leftTop.x, rightTop.x ),
          Math.max( leftBottom.x, rightBottom.x ) );
        sRect.bottom = Math.max( Math.max( leftTop.y, rightTop.y ),
          Math.max( leftBottom.y, rightBottom.y ) );

        paint.setColor( Color.BLACK );
        paint.setStyle( Paint.Style.STROKE );
        // Line width and text size grow with Config.maxScale.
        paint.setStrokeWidth( 1.0f * Config.maxScale );
        c.drawPath( sPath, paint );
        if( showLabels ) {
            Rect textBounds = new Rect();
            paint.setTypeface( Typeface.DEFAULT );
            paint.setTextSize( 15.0f * Config.maxScale );
            paint.setStyle( Paint.Style.FILL );
            paint.setColor( Color.BLACK );
            paint.setTextAlign( Paint.Align.CENTER );
            paint.getTextBounds( s.toString(), 0, s.toString().length(), textBounds );
            // The label is drawn only if its measured box is strictly smaller than the outline's
            // box on both axes. Adding half the text height to the center y places the baseline so
            // the text sits vertically centered.
            if( sRect.width() > textBounds.width() && sRect.height() > textBounds.height() ) {
                c.drawText( s.toString(), sRect.centerX(), sRect.centerY() + textBounds.height() / 2, paint );
            }
        }
    }

    /**
     * Same geometry and label rule as drawSection; only the outline color differs, a dark gray,
     * while labels stay black. Cell labels read parent-cell, like 2-5.
     */
    public void drawCell( ChartView view, Canvas c, Section s ) {
        RectF   sRect  = new RectF();
        Path    sPath  = new Path();

        PointD tl   = new PointD( Math.min( s.bounds.left, s.bounds.right ),
          Math.max( s.bounds.top, s.bounds.bottom ) );
        PointD tr   = new PointD( Math.max( s.bounds.left, s.bounds.right ),
          Math.max( s.bounds.top, s.bounds.bottom ) );
        PointD br   = new PointD( Math.max( s.bounds.left, s.bounds.right ),
          Math.min( s.bounds.top, s.bounds.bottom ) );
        PointD bl   = new PointD( Math.min( s.bounds.left, s.bounds.right ),
          Math.min( s.bounds.top, s.bounds.bottom ) );

        PointF leftTop      = view.projectPoint( tl.X, tl.Y );
        PointF rightTop     = view.projectPoint( tr.X, tr.Y );
        PointF rightBottom  = view.projectPoint( br.X, br.Y );
        PointF leftBottom   = view.projectPoint( bl.X, bl.Y );

        sPath.moveTo( leftTop.x, leftTop.y );
        sPath.lineTo( rightTop.x, rightTop.y );
        sPath.lineTo( rightBottom.x, rightBottom.y );
        sPath.lineTo( leftBottom.x, leftBottom.y );
        sPath.lineTo( leftTop.x, leftTop.y );

        sRect.left = Math.min( Math.min( leftTop.x, rightTop.x ),
          Math.min( leftBottom.x, rightBottom.x ) );
        sRect.top = Math.min( Math.min( leftTop.y, rightTop.y ),
          Math.min( leftBottom.y, rightBottom.y ) );
        sRect.right = Math.max( Math.max( leftTop.x, rightTop.x ),
          Math.max( leftBottom.x, rightBottom.x ) );
        sRect.bottom = Math.max( Math.max( leftTop.y, rightTop.y ),
          Math.max( leftBottom.y, rightBottom.y ) );

        paint.setColor( Color.parseColor( "#565656" ) );
        paint.setStyle( Paint.Style.STROKE );
        paint.setStrokeWidth( 1.0f * Config.maxScale );
        c.drawPath( sPath, paint );
        if( showLabels ) {
            Rect textBounds = new Rect();
            paint.setTypeface( Typeface.DEFAULT );
            paint.setTextSize( 15.0f * Config.maxScale );
            paint.setStyle( Paint.Style.FILL );
            paint.setColor( Color.BLACK );
            paint.setTextAlign( Paint.Align.CENTER );
            paint.getTextBounds( s.toString(), 0, s.toString().length(), textBounds );
            if( sRect.width() > textBounds.width() && sRect.height() > textBounds.height() ) {
                c.drawText( s.toString(), sRect.centerX(), sRect.centerY() + textBounds.height() / 2, paint );
            }
        }
    }

    public void setZoomThreshold( double threshold ) {
        // Negative values are ignored and the previous threshold is kept.
        if( threshold < 0 ) { return; }
        zoomThreshold = threshold;
    }
}
