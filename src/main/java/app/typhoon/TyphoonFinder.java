/*
 * Fetches a typhoon track for a chart view and draws the resulting image over the map. loadData
 * sends the base key, year key, year and sequence to the remote API. On success it stores the year
 * and sequence, computes the visible bounds and queues a RequestParams through submitRequest onto
 * the queue the TyphoonRequest engine was built with. The callback installed by setListener
 * receives the image, scales it, records its coordinate and posts a redraw, and draw then centres
 * that bitmap on the projected coordinate. setBaseKey and setYearKey must be called before
 * loadData.
 */
package app.typhoon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;

import app.country.Logger2;
import app.event.RxBus;
import app.event.TrackLoadListener;
import app.cymero.net.ShipInfoApi;
import app.cymero.net.TargetApiClient;
import app.map5.Coordinate;
import app.projection.Projections;

import ais.ChartView;
import ais.MapLayout;
import ais.PointD;

import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import java.util.Date;
import java.util.Objects;

import kr.dorronia.eyeframework.view.mapview.EyeMapView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TyphoonFinder {
    public static final Companion Companion = new Companion();
    // The tag is the simple name of the object held in TyphoonRequest.Companion
    public static final String TAG = TyphoonRequest.Companion.getClass().getSimpleName();
    public Date aDate;
    /**
     * Together with aYear, an empty or blank value makes both draw and submitRequest do nothing;
     * reset restores both to empty.
     */
    public String aSeq = "";
    public String aYear = "";
    /**
     * Kept here for getBgKey and also copied into the engine's targetSize by setBgKey.
     */
    public String bgKey;
    public TyphoonRequest engine;
    public int height;
    public Bitmap iBitmap;
    public Coordinate iLatLng;
    public String labelKey;
    public MapListener mapTargetListener;
    public ChartView mapView;
    public RequestQueue queue;
    public float scale;
    public int width;
    public int zoomLevel;

    public static final class Companion {
        public Companion() {
        }

        public final String getTAG() {
            return TyphoonFinder.TAG;
        }
    }

    /**
     * The engine is started unpaused as soon as the finder exists, with scale 1 and zoom level 1
     * until submitRequest changes them.
     */
    public TyphoonFinder(ChartView mapView) {
        this.mapView = mapView;
        this.queue = new RequestQueue();
        TyphoonRequest typhoonRequest = new TyphoonRequest(this.queue);
        this.engine = typhoonRequest;
        this.scale = 1.0f;
        this.zoomLevel = 1;
        typhoonRequest.paused = false;
        typhoonRequest.start();
    }

    /**
     * Replaces the engine's callback. Image results are handled here; only position updates are
     * forwarded to aListener, which may be null.
     */
    public final void setListener(MapListener aListener) {
        this.mapTargetListener = aListener;
        this.engine.callback = new MapListener() {
            @Override
            public void onImageLoaded(double lat, double lng, int w, int h, Date reqTime, Bitmap bitmap) {
                TyphoonFinder.this.iBitmap = bitmap;
                TyphoonFinder typhoonFinder = TyphoonFinder.this;
                float tScale = typhoonFinder.scale;
                // The received size is multiplied by the current scale, e.g. w 100, h 50 at scale
                // 2 gives a 200 by 100 bitmap.
                typhoonFinder.setSize((int) (((float) w) * tScale), (int) (tScale * ((float) h)));
                TyphoonFinder.this.iLatLng = new Coordinate(lat, lng);
                // Asks the TARGET map layer to redraw so draw runs with the new bitmap.
                RxBus.INSTANCE.post(MapLayout.LayerType.TARGET, "INVALIDATE_MAP");
            }

            @Override
            public void onPosition(double lat, double lng) {
                MapListener listener = TyphoonFinder.this.mapTargetListener;
                if (listener != null) {
                    listener.onPosition(lat, lng);
                }
            }
        };
    }

    /**
     * Only flips the paused flag; unlike start and stop it neither starts nor cancels the engine.
     */
    public final void setEnabled(boolean enable) {
        this.engine.paused = !enable;
    }

    public final String getBaseKey() {
        return this.engine.targetId;
    }

    public final String getBgKey() {
        return this.bgKey;
    }

    public final String getLabelKey() {
        return this.labelKey;
    }

    public final String getYearKey() {
        return this.engine.targetKey;
    }

    public final String getFilterKey() {
        return this.engine.targetLevel;
    }

    public final boolean isEnabled() {
        return !this.engine.paused;
    }

    public final void setFilterKey(String aFilter) {
        this.engine.targetLevel = aFilter;
    }

    public final void start() {
        TyphoonRequest typhoonRequest = this.engine;
        typhoonRequest.paused = false;
        typhoonRequest.start();
    }

    public final void stop() {
        TyphoonRequest typhoonRequest = this.engine;
        typhoonRequest.paused = true;
        // Besides pausing, cancel is called on the engine.
        typhoonRequest.cancel();
    }

    /**
     * iBitmap must already be set, or requireNonNull throws NullPointerException. A new scaled
     * bitmap is created on every call, even when the size is unchanged.
     */
    public final void setSize(int aW, int aH) {
        if (this.width != aW) {
            this.width = aW;
        }
        if (this.height != aH) {
            this.height = aH;
        }
        Bitmap bitmap = this.iBitmap;
        Objects.requireNonNull(bitmap);
        this.iBitmap = scaleBitmap(bitmap, aW, aH);
    }

    /**
     * Clearing year and sequence disables drawing and further requests until loadData succeeds
     * again.
     */
    public final void reset(String aClsKey, EyeMapView mapView) {
        this.aYear = "";
        this.aSeq = "";
        RxBus.INSTANCE.post(MapLayout.LayerType.TARGET, "INVALIDATE_MAP");
    }

    public final void setBaseKey(String aKey) {
        this.engine.targetId = aKey;
    }

    public final void setBgKey(String aKey) {
        this.bgKey = aKey;
        this.engine.targetSize = aKey;
    }

    public final void setLabelKey(String aLabel) {
        this.labelKey = aLabel;
    }

    public final void setYearKey(String aKey) {
        this.engine.targetKey = aKey;
    }

    /**
     * Both engine keys must be non-null, or a NullPointerException is thrown before any call is
     * made. The engine's found flag is cleared before the request is enqueued.
     */
    public final void loadData(String aYear, String aSeq, EyeMapView mapView, TrackLoadListener onLoadListener) {
        ShipInfoApi targetApi = TargetApiClient.targetApi;
        String aMakeKey = this.engine.targetId;
        Objects.requireNonNull(aMakeKey);
        String aYearKey = this.engine.targetKey;
        Objects.requireNonNull(aYearKey);
        Call<ResponseBody> typhoonCall = targetApi.getTyphoon(aMakeKey, aYearKey, aYear, aSeq);
        this.engine.found = false;
        typhoonCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An unsuccessful response leaves the previous year and sequence in place and
                // reports false.
                if (!response.isSuccessful()) {
                    onLoadListener.onResult(false);
                    return;
                }
                TyphoonFinder.this.aYear = aYear;
                TyphoonFinder.this.aSeq = aSeq;
                // The top-left and bottom-right screen corners are converted to map coordinates,
                // then inverse projected into nw and se.
                PointD nwPoint = mapView.getMap().screenToGeo(0.0f, 0.0f);
                PointD sePoint = mapView.getMap().screenToGeo((float) mapView.getWidth(), (float) mapView.getHeight());
                Coordinate nw = new Coordinate();
                Coordinate se = new Coordinate();
                Projections.addInverseTransform(new Coordinate(nwPoint.X, nwPoint.Y), nw);
                Projections.addInverseTransform(new Coordinate(sePoint.X, sePoint.Y), se);
                // min and max order the corners whatever the axis direction, so left is at most
                // right and top is at most bottom. forceRefresh is false, so the current bitmap is
                // only dropped if the zoom changed.
                submitRequest(mapView.getWidth(), mapView.getHeight(), 1.0f, TyphoonFinder.this.mapView.getTransformMatrix().X, TyphoonFinder.this.mapView.getTransformMatrix().Y, TyphoonFinder.this.mapView.getZoom(), Math.min(nw.X, se.X), Math.min(nw.Y, se.Y), Math.max(nw.X, se.X), Math.max(nw.Y, se.Y), false);
                onLoadListener.onResult(true);
                Logger2 logger = Logger2.INSTANCE;
                logger.log(TAG, "load : " + call.request().url());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onLoadListener.onResult(false);
                t.printStackTrace();
            }
        });
    }

    public final void draw(Canvas canvas) {
        // Draws only when a track is loaded, a coordinate has arrived and a bitmap exists.
        if (!StringsKt.isBlank(this.aYear) && !StringsKt.isBlank(this.aSeq)) {
            Coordinate coordinate = this.iLatLng;
            if (coordinate != null) {
                PointF ptMap = this.mapView.projectPoint(coordinate.X, coordinate.Y);
                // The bitmap is centred on the point. For example, a 200 by 100 image at projected
                // point (500, 300) lands in the rectangle (400, 250, 600, 350).
                ptMap.x -= (float) (this.width / 2);
                ptMap.y -= (float) (this.height / 2);
                Rect srcRect = new Rect(0, 0, this.width, this.height);
                float dLeft = ptMap.x;
                float dTop = ptMap.y;
                Rect destRect = new Rect((int) dLeft, (int) dTop, (int) (dLeft + this.width), (int) (dTop + this.height));
                Bitmap bitmap = this.iBitmap;
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, srcRect, destRect, null);
                }
            }
        }
    }

    public final Bitmap scaleBitmap(Bitmap mBitmap, int mDrawableWidth, int mDrawableHeight) {
        return Bitmap.createScaledBitmap(mBitmap, mDrawableWidth, mDrawableHeight, true);
    }

    /**
     * Does nothing unless a year and sequence are loaded.
     */
    public final void submitRequest(int aWidth, int aHeight, float aScale, double aX, double aY, int aZoomLevel, double left, double top, double right, double bottom, boolean forceRefresh) {
        if (!StringsKt.isBlank(this.aYear) && !StringsKt.isBlank(this.aSeq)) {
            // A zoom change or forced refresh clears the bitmap, so draw shows nothing until the
            // new image arrives instead of an image sized for the old zoom.
            if (aZoomLevel != this.zoomLevel || forceRefresh) {
                this.iBitmap = null;
            }
            this.scale = aScale;
            this.zoomLevel = aZoomLevel;
            RequestParams params = new RequestParams();
            params.width = aWidth;
            params.height = aHeight;
            params.scale = aScale;
            params.longitude = aX;
            params.latitude = aY;
            params.level = aZoomLevel;
            // Each request is stamped with its creation time.
            params.setRequestTime(new Date());
            params.setAYear(this.aYear);
            params.setASeq(this.aSeq);
            // left and right become the longitude limits, and top and bottom the latitude limits.
            params.minLongitude = left;
            params.minLatitude = top;
            params.maxLongitude = right;
            params.maxLatitude = bottom;
            this.queue.add(params);
        }
    }
}
