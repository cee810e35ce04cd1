/*
 * Overlays server-rendered vessel track images on an EyeMapView. loadTrack adds a vessel to the
 * VesselStore and asks the track API for its track; map changes and finished calls go through
 * addRequest, which pushes a RequestTrack onto the TrackHistory that the TrackRequest2 loader also
 * holds. setListener gives the loader an adapter whose onLoadImage stores the bitmap, its scaled
 * frame size and its geographic center. draw then places that bitmap on the canvas around the
 * projected center point.
 */
package app.track2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;

import app.country.Logger2;
import app.event.RxBus;
import app.event.TrackLoadListener;
import okhttp3.ResponseBody;
import app.map5.Coordinate;
import app.cymero.net.ShipInfoApi;
import app.cymero.net.TargetApiClient;
import app.projection.Projections;
import app.util.DateUtils;

import ais.MapLayout;
import ais.PointD;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kr.dorronia.eyeframework.view.mapview.EyeMapView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TrackRequest {

    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final String TAG = "TrackRequest";
    public Date date;
    @Nullable
    public Bitmap bitmap;
    @Nullable
    public Coordinate center;
    public int frameHeight;
    public int frameWidth;
    @Nullable
    public String label;
    @Nullable
    public String mmsi;
    @Nullable
    public String name;

    /**
     * Shared with the loader: the constructor passes this same instance to TrackRequest2, and
     * addRequest pushes onto it.
     */
    @NotNull
    public TrackHistory history;
    @Nullable
    public TrackListener listener;

    @NotNull
    public TrackRequest2 loader;

    @NotNull
    public EyeMapView mapView;
    /**
     * Resolution factor of the latest request; onLoadImage multiplies the delivered width and
     * height by it to size the frame.
     */
    public float scale;
    /**
     * Zoom index of the latest request; a different index in addRequest drops the current bitmap.
     */
    public int scaleIndex;

    /**
     * Vessels whose tracks are shown; while it is empty, addRequest queues nothing and draw paints
     * nothing.
     */
    @NotNull
    public VesselStore store;

    public TrackRequest(@NotNull EyeMapView mapView) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        this.mapView = mapView;
        this.history = new TrackHistory();
        this.store = new VesselStore();
        // History and store are created first because the loader takes both when built; its
        // running flag is set to false before start, the same order start() uses.
        TrackRequest2 trackRequest2 = new TrackRequest2(this.history, this.store);
        this.loader = trackRequest2;
        this.scale = 1.0f;
        this.scaleIndex = 1;
        trackRequest2.running = false;
        trackRequest2.start();
    }

    public static final void setCenter(TrackRequest trackRequest, Coordinate coordinate) {
        trackRequest.center = coordinate;
    }

    public static final void setBitmap(TrackRequest trackRequest, Bitmap bitmap) {
        trackRequest.bitmap = bitmap;
    }

    /**
     * Static helpers that take the instance explicitly; each reads or writes one field, and resize
     * forwards to rescaleBitmap.
     */
    public static final TrackListener access$getListener$p(TrackRequest trackRequest) {
        return trackRequest.listener;
    }

    public static final float access$getScale$p(TrackRequest trackRequest) {
        return trackRequest.scale;
    }

    public static final VesselStore access$getStore$p(TrackRequest trackRequest) {
        return trackRequest.store;
    }

    public static final void resize(TrackRequest trackRequest, int width, int height) {
        trackRequest.rescaleBitmap(width, height);
    }

    // Default-argument bridge: bit 0x400 of defaultsMask selects the default for forceReload.
    public static void addRequestDefaults(TrackRequest trackRequest, int width, int height, float scale, double lon, double lat, int scaleIndex, double minLon, double minLat, double maxLon, double maxLat, boolean forceReload, int defaultsMask, Object handler) {
        // The callers in this class pass 1024, so for them forceReload is false whatever value is
        // passed.
        trackRequest.addRequest(width, height, scale, lon, lat, scaleIndex, minLon, minLat, maxLon, maxLat, (defaultsMask & 1024) != 0 ? false : forceReload);
    }

    public final void setListener(@NotNull final TrackListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // The loader gets its own adapter rather than the caller's listener, so image results
        // update this object first; only onLoadTrack reaches the caller's listener.
        this.loader.listener = new TrackListener() {
            @Override
            public void onLoadImage(double centerX, double centerY, int width, int height, @NotNull Date reqTime, @Nullable Bitmap bitmap) {
                Intrinsics.checkNotNullParameter(reqTime, "reqTime");
                // The bitmap is stored before rescaling because rescaleBitmap reads this.bitmap
                // and throws on null. Example: width 800 and height 600 at scale 1.5 give a 1200
                // by 900 frame.
                TrackRequest.setBitmap(TrackRequest.this, bitmap);
                TrackRequest trackRequest = TrackRequest.this;
                float scale = trackRequest.scale;
                trackRequest.rescaleBitmap((int) ((float) width * scale), (int) ((float) height * scale));
                // draw projects this center to place the image; while it is null, draw shows
                // nothing.
                TrackRequest.this.center = new Coordinate(centerX, centerY);
                Logger2.INSTANCE.log(TAG, "onLoadImage, center: (" + centerX + " , " + centerY + ")");
                // Asks the target layer to redraw so the new image appears.
                RxBus.INSTANCE.post(MapLayout.LayerType.TARGET, "INVALIDATE_MAP");
            }

            @Override
            @Nullable
            public Object onRefresh(@NotNull Continuation<? super Unit> continuation) {
                // Refresh and finish need no work here and complete at once with Unit.
                return Unit.INSTANCE;
            }

            @Override
            public void onLoadTrack(@NotNull String mmsi) {
                Intrinsics.checkNotNullParameter(mmsi, "mmsi");
                Logger2.INSTANCE.log(TAG, "onLoadTrack , listSize : " + TrackRequest.this.store.size());
                // Forwarded only when a caller listener has been set.
                TrackListener trackListener = TrackRequest.this.listener;
                if (trackListener != null) {
                    trackListener.onLoadTrack(mmsi);
                }
            }

            @Override
            @Nullable
            public Object onFinish(@NotNull Continuation<? super Unit> continuation) {
                return Unit.INSTANCE;
            }
        };
    }

    public final boolean getRunning() {
        return this.loader.running;
    }

    public final void setRunning(boolean running) {
        this.loader.running = running;
    }

    @Nullable
    public final String getToken() {
        return this.loader.token;
    }

    public final void setToken(@Nullable String token) {
        this.loader.token = token;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public final String getMmsi() {
        return this.mmsi;
    }

    public final void setMmsi(@Nullable String mmsi) {
        this.mmsi = mmsi;
        // The mmsi is kept here and also copied to the loader.
        this.loader.mmsi = mmsi;
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(@Nullable String label) {
        this.label = label;
    }

    @Nullable
    public final String getSessionKey() {
        return this.loader.sessionKey;
    }

    public final void setSessionKey(@Nullable String sessionKey) {
        this.loader.sessionKey = sessionKey;
    }

    @Nullable
    public final String getUserId() {
        return this.loader.userId;
    }

    public final void setUserId(@Nullable String userId) {
        this.loader.userId = userId;
    }

    /**
     * stop sets the loader's running flag to true and then cancels it; start sets it to false and
     * then starts it, as the constructor does.
     */
    public final void stop() {
        this.loader.running = true;
        this.loader.cancel();
    }

    public final void start() {
        this.loader.running = false;
        this.loader.start();
    }

    /**
     * Records the frame size that draw uses for its rectangles and replaces the bitmap with a copy
     * scaled to it; this.bitmap must be non-null, since checkNotNull throws otherwise.
     */
    public final void rescaleBitmap(int width, int height) {
        if (this.frameWidth != width) {
            this.frameWidth = width;
        }
        if (this.frameHeight != height) {
            this.frameHeight = height;
        }
        Bitmap bitmap = this.bitmap;
        Intrinsics.checkNotNull(bitmap);
        this.bitmap = scaleBitmap(bitmap, width, height);
    }

    @Nullable
    public final Vessel findTrack(@NotNull String mmsi) {
        Intrinsics.checkNotNullParameter(mmsi, "mmsi");
        return this.store.findByMmsi(mmsi);
    }

    /**
     * Removes the vessel locally at once, then asks the server to delete its track; a new image is
     * requested only after the server answers.
     */
    public final void deleteTrack(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.store.remove(value);
        // With the last track gone no new image is asked for, so the layer is redrawn now and
        // draw leaves the old image out.
        RxBus.INSTANCE.post(MapLayout.LayerType.TARGET, "INVALIDATE_MAP");
        ShipInfoApi targetApi = TargetApiClient.targetApi;
        // String.valueOf turns a null id or key into the text "null" instead of throwing.
        String userId = String.valueOf(this.loader.userId);
        String sessionKey = String.valueOf(this.loader.sessionKey);
        Call<ResponseBody> deleteCall = targetApi.deleteTrack(userId, sessionKey, value);
        deleteCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // A failed delete keeps the local removal and requests no new image.
                t.printStackTrace();
            }

            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                Logger2.INSTANCE.log(TAG, "delete : " + call.request().url());
                TrackRequest.this.mapView.getMap().getZoom();
                // The visible area comes from the screen's top-left and bottom-right corners,
                // converted to map coordinates and then inverse-projected to lon/lat.
                PointD topLeft = TrackRequest.this.mapView.getMap().screenToGeo(0.0f, 0.0f);
                PointD bottomRight = TrackRequest.this.mapView.getMap().screenToGeo(TrackRequest.this.mapView.getWidth(), TrackRequest.this.mapView.getHeight());
                Coordinate topLeftCoordinate = new Coordinate();
                Coordinate bottomRightCoordinate = new Coordinate();
                Projections.addInverseTransform(new Coordinate(topLeft.X, topLeft.Y), topLeftCoordinate);
                Coordinate bottomRightPoint = new Coordinate(bottomRight.X, bottomRight.Y);
                Projections.addInverseTransform(bottomRightPoint, bottomRightCoordinate);
                // min and max put the box in order whichever way the projected axes run between
                // the two corners.
                double minLon = Math.min(topLeftCoordinate.X, bottomRightCoordinate.X);
                double minLat = Math.min(topLeftCoordinate.Y, bottomRightCoordinate.Y);
                double maxLon = Math.max(topLeftCoordinate.X, bottomRightCoordinate.X);
                double maxLat = Math.max(topLeftCoordinate.Y, bottomRightCoordinate.Y);
                TrackRequest trackRequest = TrackRequest.this;
                // Requests an image at resolution 1.0 for the current view, with the map
                // transform's X and Y as center and the zoom as scale index; if that was the last
                // vessel, addRequest returns without queuing anything.
                TrackRequest.addRequestDefaults(trackRequest, trackRequest.mapView.getWidth(), TrackRequest.this.mapView.getHeight(), 1.0f, TrackRequest.this.mapView.getMap().getTransformMatrix().X, TrackRequest.this.mapView.getMap().getTransformMatrix().Y, TrackRequest.this.mapView.getMap().getZoom(), minLon, minLat, maxLon, maxLat, false, 1024, null);
            }
        });
    }

    @NotNull
    public final ArrayList<Vessel> getTracks() {
        return this.store.getAll();
    }

    public final void addRequest(int width, int height, float scale, double lon, double lat, int scaleIndex, double minLon, double minLat, double maxLon, double maxLat, boolean forceReload) {
        // With no vessels there is nothing to render, so no request is queued.
        if (this.store.isEmpty()) {
            return;
        }
        // A zoom change or forced reload discards the old image so draw does not show a bitmap
        // made for another scale; nothing is drawn until onLoadImage delivers a new one.
        if (scaleIndex != this.scaleIndex || forceReload) {
            this.bitmap = null;
        }
        this.scale = scale;
        this.scaleIndex = scaleIndex;
        RequestTrack requestTrack = new RequestTrack();
        requestTrack.width = width;
        requestTrack.height = height;
        requestTrack.resolution = scale;
        requestTrack.lon = lon;
        requestTrack.lat = lat;
        requestTrack.scaleIndex = scaleIndex;
        requestTrack.minLon = minLon;
        requestTrack.minLat = minLat;
        requestTrack.maxLon = maxLon;
        requestTrack.maxLat = maxLat;
        // Stamped now; TrackHistory waits until the newest request is at least a second old before
        // handing it out, so rapid calls collapse into the last one.
        requestTrack.setReqTime(new Date());
        this.history.push(requestTrack);
    }

    public final void loadTrack(@NotNull final Vessel trackInf, @NotNull final TrackLoadListener onLoadListener) {
        Intrinsics.checkNotNullParameter(trackInf, "trackInf");
        Intrinsics.checkNotNullParameter(onLoadListener, "onLoadListener");
        ShipInfoApi targetApi = TargetApiClient.targetApi;
        String user_id = this.loader.userId;
        // userId and sessionKey must be set beforehand; checkNotNull throws otherwise.
        Intrinsics.checkNotNull(user_id);
        String session_key = this.loader.sessionKey;
        Intrinsics.checkNotNull(session_key);
        String mmsi = trackInf.mmsi;
        // Timestamp and staleTime are both sent in the yyyyMMddHHmmss form.
        String fromDate = DateUtils.format(trackInf.timestamp, "yyyyMMddHHmmss");
        Intrinsics.checkNotNullExpressionValue(fromDate, "dateToStr(trackInf.fromDate, \"yyyyMMddHHmmss\")");
        Call<ResponseBody> trackCall = targetApi.requestTrack(user_id, session_key, mmsi, fromDate, DateUtils.format(trackInf.staleTime, "yyyyMMddHHmmss"), String.valueOf(trackInf.precision));
        // An entry with the same mmsi is removed before adding, so reloading a vessel replaces it
        // instead of listing it twice; the store changes before the server answers.
        if (this.store.containsMmsi(trackInf.mmsi)) {
            this.store.remove(trackInf.mmsi);
        }
        this.store.add(trackInf);
        Logger2.INSTANCE.log("CallApi", "url : " + trackCall.request().url());
        // Retrofit calls onResponse for any HTTP reply, error statuses included, so the true
        // reported here means only that the server answered.
        trackCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                Vessel vessel = trackInf;
                TrackRequest.addRequestDefaults(TrackRequest.this, (int) vessel.heading, (int) vessel.speed, vessel.scale, vessel.longitude, vessel.latitude, vessel.navStatus, vessel.rateOfTurn, vessel.draught, vessel.length, vessel.width, false, 1024, null);
                onLoadListener.onResult(true);
                Logger2.INSTANCE.log(TAG, "load : " + call.request().url());
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // On a network failure the vessel stays in the store and the listener gets false.
                onLoadListener.onResult(false);
                t.printStackTrace();
            }
        });
    }

    public final void draw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (this.store.isEmpty()) {
            return;
        }
        // No image position is known before the first onLoadImage.
        Coordinate coordinate = this.center;
        if (coordinate == null) {
            return;
        }
        PointF screenPoint = this.mapView.getMap().projectPoint(coordinate.X, coordinate.Y);
        Logger2.INSTANCE.log(TAG, "render, center : (" + coordinate.X + " , " + coordinate.Y + " ), xy : " + screenPoint);
        int width = this.frameWidth;
        int height = this.frameHeight;
        // Moves from the center to the top-left corner. Example: a center projected to (500, 400)
        // with a 200 by 100 frame gives a destination of (400, 350) to (600, 450); width / 2 is
        // integer division, so a 201-wide frame shifts by 100.
        screenPoint.x -= (float) (width / 2);
        screenPoint.y -= (float) (height / 2);
        // The source covers the frame size, which equals the bitmap size once rescaleBitmap has
        // run, so the image is copied without further scaling.
        Rect rect = new Rect(0, 0, width, height);
        float x = screenPoint.x;
        float y = screenPoint.y;
        Rect rect2 = new Rect((int) x, (int) y, (int) (x + width), (int) (y + height));
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, rect, rect2, null);
        }
    }

    @Nullable
    public final Bitmap scaleBitmap(@NotNull Bitmap mBitmap, int width, int height) {
        Intrinsics.checkNotNullParameter(mBitmap, "mBitmap");
        // Filtering is on for smoother resizing; the result is a new bitmap of the given size.
        return Bitmap.createScaledBitmap(mBitmap, width, height, true);
    }

    /**
     * Exposes TAG through getTag.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        @NotNull
        public final String getTag() {
            return TrackRequest.TAG;
        }
    }
}
