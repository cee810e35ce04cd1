/*
 * Extends GmsClient so that connection lifecycle events reach separately registered listeners. The
 * constructor builds a SensorStatus on the main looper, bound to this client, and registers the
 * two listeners passed in. Each lifecycle override runs the base behaviour first and then forwards
 * the event; a successful connection passes along getConnectionHint(). The remaining public
 * methods add, remove or query listeners on the same SensorStatus after construction.
 */
package app.service;

import android.content.Context;
import android.os.IInterface;

@Deprecated
public abstract class AuthClient<T extends IInterface> extends GmsClient<T> {
    public final SensorStatus eventManager;

    public AuthClient(Context paramContext, int paramInt, ClientSettings paramClientSettings, c8.l_2.b_2 paramConnectionCallbacks, c8.l_2.c_2 paramOnConnectionFailedListener) {
        super(paramContext, paramContext.getMainLooper(), paramInt, paramClientSettings);
        // The base client and this SensorStatus are both given the context's main looper.
        this.eventManager = new SensorStatus(paramContext.getMainLooper(), this);
        this.eventManager.registerConnectionCallbacks(paramConnectionCallbacks);
        this.eventManager.registerConnectionFailedListener(paramOnConnectionFailedListener);
    }

    @Override
    public void disconnect() {
        // The flag is raised before the base disconnect runs, so it is already set for anything
        // that call triggers.
        this.eventManager.disconnecting = true;
        super.disconnect();
    }

    @Override
    public void onInterfaceConnected(@f.m0_2 T paramT) {
        super.onInterfaceConnected(paramT);
        this.eventManager.onConnectionSuccess(getConnectionHint());
    }

    @Override
    public void onConnectionFailed(a8.c_2 paramConnectionResult) {
        super.onConnectionFailed(paramConnectionResult);
        this.eventManager.onConnectionFailure(paramConnectionResult);
    }

    @Override
    public void onConnectionSuspended(int paramInt) {
        super.onConnectionSuspended(paramInt);
        this.eventManager.onConnectionSuspended(paramInt);
    }

    @Override
    public void release() {
        // Callbacks are turned off first, so the base release runs with them already disabled.
        this.eventManager.disableCallbacks();
        super.release();
    }

    @Override
    public int getMinApkVersion() {
        return a8.h_2.a;
    }

    public boolean hasConnectionCallbacks(c8.l_2.b_2 paramConnectionCallbacks) {
        return this.eventManager.isConnectionCallbacksRegistered(paramConnectionCallbacks);
    }

    public boolean hasConnectionFailedListener(c8.l_2.c_2 paramOnConnectionFailedListener) {
        return this.eventManager.isConnectionFailedListenerRegistered(paramOnConnectionFailedListener);
    }

    public void registerConnectionCallbacks(c8.l_2.b_2 paramConnectionCallbacks) {
        this.eventManager.registerConnectionCallbacks(paramConnectionCallbacks);
    }

    public void registerConnectionFailedListener(c8.l_2.c_2 paramOnConnectionFailedListener) {
        this.eventManager.registerConnectionFailedListener(paramOnConnectionFailedListener);
    }

    public void unregisterConnectionCallbacks(c8.l_2.b_2 paramConnectionCallbacks) {
        this.eventManager.unregisterConnectionCallbacks(paramConnectionCallbacks);
    }

    public void unregisterConnectionFailedListener(c8.l_2.c_2 paramOnConnectionFailedListener) {
        this.eventManager.unregisterConnectionFailedListener(paramOnConnectionFailedListener);
    }
}
