/*
 * Client whose service-specific hooks are forwarded to a SimpleClient delegate: interface
 * creation, state changes, start action and descriptor. The inherited client handles the
 * connection itself. The required version is fixed to ServiceVersions.VERSION_CODE and is not
 * asked of the delegate.
 */
package app.service;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.ApiConnection;
import api.ClientApi;
import common.ServiceVersions;

public class DelegatingClient<T extends IInterface> extends GmsClient<T>{


    public final ClientApi.SimpleClient<T> delegate;

    /**
     * Arguments are reordered for the superclass, which takes clientSettings before the two
     * callbacks.
     */
    public DelegatingClient(Context context, Looper looper, int clientId, ApiConnection.ConnectionCallbacks connectionCallbacks, ApiConnection.ConnectionFailedListener onConnectionFailedListener, ClientSettings clientSettings, ClientApi.SimpleClient<T> delegate) {
        super(context, looper, clientId, clientSettings, connectionCallbacks, onConnectionFailedListener);
        this.delegate = delegate;
    }
    @Override
    public T createServiceInterface(IBinder iBinderDelegate) {
        return this.delegate.createServiceInterface(iBinderDelegate);
    }

    @Override
    public void onServiceStateChanged(int state, T service) {
        this.delegate.onServiceStateChanged(state, service);
    }

    @Override
    public String getStartServiceAction() {
        return this.delegate.getStartServiceAction();
    }

    /**
     * Unlike the other overrides, this one ignores the delegate.
     */
    @Override
    public int getRequiredVersion() {
        return ServiceVersions.VERSION_CODE;
    }

    @Override
    public String getServiceDescriptor() {
        return this.delegate.getServiceDescriptor();
    }

    public ClientApi.SimpleClient<T> getDelegate() {
        return this.delegate;
    }

}
