/*
 * Holds the map view's zoom limits, current zoom, view size, rotation and resolutions. refresh()
 * fetches the EPSG:3857 projection from the map, hands the zoom limits to the shared
 * ZoomCalculator, runs it, copies its resolutions and zoom factor back, and then derives
 * currentResolution for the current zoom. Changing either zoom limit re-clamps the current zoom.
 */
package map;

import android.util.Size;

import app.map5.Coordinate;
import app.projection.Projection;
import app.projection.Projections;
import app.resolution.TileMatrix;

public class MapState {
    public TileMatrix tileMatrix;
    public ZoomCalculator zoomCalculator;
    public Projections map = null;
    public int zoom;
    public Size viewSize;
    public float rotation = 0;
    public double baseResolution;
    public double currentResolution;

    public double minResolution;

    public int zoomBase;
    public Coordinate boundsMin;
    public Coordinate boundsMax;
    public int maxZoom;
    public int minZoom;
    public Projection projection;

    public MapState(Projections canvasView) {
        this.map = canvasView;
        this.zoomCalculator = new ZoomCalculator();
    }

    // EPSG:3857 투영으로 줌 레벨별 픽셀 해상도를 다시 계산합니다.
    public void refresh() {

        // refresh() does nothing while no map is set, so every resolution keeps its previous
        // value.
        if (!(this.map == null))   {
            this.projection = this.map.getProjection("EPSG:3857");

            this.zoomCalculator.projection = this.projection;
            // Because maxZoom is passed as the start level, the calculator's resolution comes back
            // as the finest level and is stored as minResolution.
            this.zoomCalculator.startZoom = maxZoom;
            this.zoomCalculator.minZoom = minZoom;

            // 시작 줌레벨과 레벨 0의 픽셀 해상도를 구합니다.
            this.zoomCalculator.computeZoomLevels();


            this.baseResolution = this.zoomCalculator.baseResolution;
            this.minResolution = this.zoomCalculator.resolution;

            this.zoomBase = this.zoomCalculator.zoomFactor;
            this.minZoom = this.zoomCalculator.minZoom;
            // The calculator's own baseResolution is passed in, so the log term is 0 and the
            // result is base / zoomFactor^(zoom - minZoom), floored at level 0. For example,
            // factor 2, zoom 5 and minZoom 2 give base/8.
            this.currentResolution = this.zoomCalculator.resolutionAt(this.baseResolution, this.zoom - this.minZoom, 0);

        }
    }



    public int getMaxZoom() {
        return maxZoom;
    }

    public int getMinZoom() {
        return minZoom;
    }

    public int getZoom() {
        return zoom;
    }

    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
        clampZoom(this.zoom);
    }

    public void setMinZoom(int minZoom) {
        this.minZoom = minZoom;
        clampZoom(this.zoom);
    }

    /**
     * The lower bound is checked first. This only sets zoom and does not recompute
     * currentResolution.
     */
    public void clampZoom(int zoom) {
        if (this.minZoom > zoom) {
            zoom = this.minZoom;
        } else if (this.maxZoom < zoom) {
            zoom = this.maxZoom;
        }
        this.zoom = zoom;
    }
}
