/*
 * Computes resolutions per zoom level, where each level divides the resolution by zoomFactor. Set
 * projection, startZoom and minZoom before calling computeZoomLevels, which fills baseResolution
 * for minZoom and resolution for startZoom. resolutionAt reads the stored baseResolution.
 */
package map;

import app.map5.BoundingBox;
import app.map5.Config;
import app.projection.Projection;
import app.util.GeometryUtils;

public class ZoomCalculator {
    public Projection projection;
    public double resolution;
    public double baseResolution;
    public int startZoom = Config.defaultAlpha;
    public int minZoom = Config.frameCounter;
    public int zoomFactor = Config.lineWidth;

    /**
     * Floors the log, base zoomFactor, of the stored-to-given resolution ratio plus the offset,
     * adds startZoom, and clamps the level at 0. For example, smallSidePixels 5 gives an offset of
     * -1.5.
     */
    public double resolutionAt(double baseResolution, int startZoom, int smallSidePixels) {

        // 정수 나눗셈 후 0.5를 더함
        double adaptZoomCenter = -smallSidePixels / 2 + 0.5;
        int zoom = (int) GeometryUtils.floorToLong(Math.log(this.baseResolution / baseResolution) / Math.log(this.zoomFactor) + adaptZoomCenter);
        zoom = Math.max(zoom + startZoom, 0);
        return this.baseResolution / Math.pow(this.zoomFactor, zoom);
    }

    public void computeZoomLevels() {

        BoundingBox projectionExtent = this.projection.getExtent();

        // 투영 범위의 긴 변을 기준으로 최대 해상도를 구합니다.
        double maxResolution = Double.valueOf(Math.max(projectionExtent.width(), projectionExtent.height())) / Config.maxCacheEntries / Math.pow(Config.lineWidth, Config.frameCounter);

        double resolutionAtZoom = maxResolution / Math.pow(Config.lineWidth, Config.defaultAlpha-Config.frameCounter);

        baseResolution = maxResolution / Math.pow(this.zoomFactor, minZoom);
        resolution = maxResolution / Math.pow(this.zoomFactor, startZoom);

        // Re-derives startZoom from the level count between the two resolutions, and then rebuilds
        // resolution from baseResolution. For example, factor 2, minZoom 0 and startZoom 3 give a
        // ratio of 8 and a level of 3.
        startZoom = minZoom + (int)GeometryUtils.floorToLong(Math.log((double)baseResolution / (double)resolution) / Math.log(this.zoomFactor));
        resolution = baseResolution / Math.pow(this.zoomFactor, startZoom - minZoom);
    }
}
