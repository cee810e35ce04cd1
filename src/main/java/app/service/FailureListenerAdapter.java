/*
 * Bridges two listener types: BaseGmsClient calls onConnectionFailed, and the same
 * ConnectionResult is passed on unchanged to the wrapped GoogleApiClient listener.
 */
package app.service;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.BaseGmsClient;

/** Hands BaseGmsClient's connection failures to a GoogleApiClient listener. */
public final class FailureListenerAdapter implements BaseGmsClient.BaseOnConnectionFailedListener {
    public final GoogleApiClient.OnConnectionFailedListener delegate;

    public FailureListenerAdapter(GoogleApiClient.OnConnectionFailedListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        // Runs on whichever thread reports the failure.
        this.delegate.onConnectionFailed(result);
    }
}
