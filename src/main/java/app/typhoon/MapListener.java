package app.typhoon;

import android.graphics.Bitmap;

import java.util.Date;

/**
 * Callbacks of the typhoon loader: the decoded path image for a request (centre, size, request
 * time) and the first typhoon position found in an answer.
 */
public interface MapListener {

    void onImageLoaded(double lon, double lat, int w, int h, Date reqTime, Bitmap bitmap);

    void onPosition(double lon, double lat);
}
