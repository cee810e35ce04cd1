/*
 * Callback interface for track loading: onLoadImage delivers a rendered bitmap with its center,
 * size and request time, onLoadTrack names a vessel by mmsi, and onRefresh and onFinish take a
 * Continuation.
 */
package app.track2;

import android.graphics.Bitmap;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface TrackListener {

    void onLoadImage(double centerX, double centerY, int width, int height, @NotNull Date reqTime, @Nullable Bitmap bitmap);

    @Nullable
    Object onRefresh(@NotNull Continuation<? super Unit> continuation);

    void onLoadTrack(@NotNull String mmsi);

    @Nullable
    Object onFinish(@NotNull Continuation<? super Unit> continuation);
}
