/*
 * Front end for a TargetRequest. Each addRequest call records a TargetSpec on the history stack
 * that the request was built with. The manager also toggles, starts and stops the request and
 * forwards text settings and the listener into its fields. Enabled means request.active is false.
 */
package app.target;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RequestManager {

    @NotNull
    public static final Companion COMPANION = new Companion(null);

    @NotNull
    public static final String REQUEST_TAG = "TargetRequest";

    /**
     * The same stack instance is handed to the TargetRequest in the constructor, so pushes here
     * are visible to the request.
     */
    @NotNull
    public TargetStack history = new TargetStack();

    @NotNull
    public TargetRequest request;

    @Nullable
    public RequestCallback listener;
    public int width;

    public int height;
    public float resolution;

    public Date reqTime;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }
    }

    /**
     * The request begins inactive and loading, which isEnabled reports as enabled.
     */
    public RequestManager() {
        TargetRequest newRequest = new TargetRequest(this.history);
        this.request = newRequest;
        newRequest.active = false;
        newRequest.startLoad();
    }

    public final boolean isEnabled() {
        return !this.request.active;
    }

    public final void setEnabled(boolean enabled) {
        this.request.active = !enabled;
    }

    public final void start() {
        TargetRequest request = this.request;
        request.active = false;
        request.startLoad();
    }

    /**
     * Reverse of start: marks the request active and cancels its load.
     */
    public final void stop() {
        TargetRequest request = this.request;
        request.active = true;
        request.cancelLoad();
    }

    @NotNull
    public final String getLayerName() {
        return this.request.filter;
    }

    /**
     * Each text setter writes a request field directly and its getter reads the same field back,
     * so a null argument is stored as null.
     */
    public final void setZoomText(@Nullable String text) {
        this.request.zoneId = text;
    }

    @Nullable
    public final String getZoomText() {
        return this.request.zoneId;
    }

    public final void setResolutionText(@Nullable String text) {
        this.request.areaId = text;
    }

    @Nullable
    public final String getResolutionText() {
        return this.request.areaId;
    }

    public final void setMinYText(@Nullable String text) {
        this.request.sessionKey = text;
    }

    @Nullable
    public final String getMinYText() {
        return this.request.sessionKey;
    }

    public final void setOffset(@NotNull String value) {
        this.request.filter = value;
    }

    public final void setOffsetText(@Nullable String text) {
        this.request.targetType = text;
    }

    @Nullable
    public final String getOffsetText() {
        return this.request.targetType;
    }

    /**
     * The callback is kept here and is also set as the request's store.
     */
    public final void setListener(@NotNull RequestCallback listener) {
        this.listener = listener;
        this.request.store = listener;
    }

    /**
     * Only resolution and reqTime are kept on the manager; width and height go only into the spec,
     * and lon1, lat1, lon2 and lat2 stay 0. TargetStack.takeLatest returns the newest spec only
     * after DateUtils.secondsBetween reports at least one second since its reqTime.
     */
    public final void addRequest(int width, int height, float resolution, double lon, double lat, int index) {
        this.reqTime = new Date();
        this.resolution = resolution;
        TargetSpec spec = new TargetSpec();
        spec.setWidth(width);
        spec.setHeight(height);
        spec.setResolution(resolution);
        spec.setLon(lon);
        spec.setLat(lat);
        spec.setScaleIndex(index);
        spec.setReqTime(this.reqTime);
        this.history.push(spec);
    }
}
