/*
 * Wraps a GoogleApiClient.ConnectionCallbacks so it can be used where BaseGmsClient expects its
 * own callback type. Each callback is passed unchanged to the delegate given at construction.
 */
package app.service;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.BaseGmsClient;

/** Hands BaseGmsClient's connection callbacks to a GoogleApiClient listener. */
public final class CallbacksAdapter implements BaseGmsClient.BaseConnectionCallbacks {
    /**
     * Set once in the constructor; a null delegate fails on the first callback.
     */
    public final GoogleApiClient.ConnectionCallbacks delegate;

    public CallbacksAdapter(GoogleApiClient.ConnectionCallbacks delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        this.delegate.onConnected(connectionHint);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.delegate.onConnectionSuspended(cause);
    }
}
