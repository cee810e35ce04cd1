package app.service;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Iterator;
import java.util.Set;

import annotation.MaybeNull;
import annotation.NotNull;
import api.ApiConnection;
import api.ClientApi;
import common.Feature;
import common.ServiceAvailability;
import common.ServiceVersions;

@sdk.ExposedApi
public abstract class GmsClient<T extends IInterface> extends BaseClient<T> implements ClientApi.Client, SensorStatus.Listener {
    public final ClientSettings clientSettings;
    public final Set<Scope> scopes;
    public final Account account;

    @util.ForTesting
    public GmsClient(Context context, Handler handler, ServiceSupervisor supervisor, ServiceAvailability availability, int base, ClientSettings clientSettings, ApiConnection.ConnectionCallbacks callbacks, ApiConnection.ConnectionFailedListener changeListener) {
        // Only this Handler constructor null-checks clientSettings explicitly. The Looper variant
        // fails when it reads clientSettings.clientName.
        super(context, handler, supervisor, availability, base, wrapConnectionCallbacks(callbacks), wrapConnectionFailedListener(changeListener));
        this.clientSettings = Checks.checkNotNull(clientSettings);
        this.account = clientSettings.account;
        // validateScopes calls the overridable expandScopes from the constructor, so a subclass
        // override runs before the subclass's own fields are assigned.
        this.scopes = validateScopes(clientSettings.scopes);
    }

    @util.ForTesting
    @sdk.ExposedApi
    public GmsClient(Context context, Handler handler, int base, ClientSettings clientSettings) {
        // No callbacks are given here, so the parent receives null listeners.
        this(context, handler, ServiceSupervisor.getInstance(context), ServiceAvailability.getInstance(), base, clientSettings, null, null);
    }



    @MaybeNull
    public static BaseClient.ConnectionListener wrapConnectionCallbacks(ApiConnection.ConnectionCallbacks delegate) {
        // A null delegate yields null rather than an adapter, so the parent must accept missing
        // listeners.
        return delegate == null ? null : new CallbacksAdapter(delegate);
    }

    @MaybeNull
    public static BaseClient.FailureListener wrapConnectionFailedListener(ApiConnection.ConnectionFailedListener delegate) {
        return delegate == null ? null : new FailureListenerAdapter(delegate);
    }
    @sdk.ExposedApi
    public GmsClient(Context context, Looper looper, int base, ClientSettings clientSettings) {
        this(context, looper, ServiceSupervisor.getInstance(context), ServiceAvailability.getInstance(), base, clientSettings, null, null);
    }

    @util.ForTesting
    public GmsClient(Context context, Looper looper, ServiceSupervisor supervisor, ServiceAvailability availability, int base, ClientSettings clientSettings, ApiConnection.ConnectionCallbacks callbacks, ApiConnection.ConnectionFailedListener changeListener) {
        super(context, looper, supervisor, availability, base, wrapConnectionCallbacks(callbacks), wrapConnectionFailedListener(changeListener), clientSettings.clientName);
        this.clientSettings = clientSettings;
        this.account = clientSettings.account;
        this.scopes = validateScopes(clientSettings.scopes);
    }

    @sdk.ExposedApi
    public GmsClient(Context context, Looper looper, int base, ClientSettings clientSettings, ApiConnection.ConnectionCallbacks callbacks, ApiConnection.ConnectionFailedListener changeListener) {
        // The public constructor with callbacks rejects null for either listener, unlike the
        // testing constructors.
        this(context, looper, ServiceSupervisor.getInstance(context), ServiceAvailability.getInstance(), base, clientSettings, Checks.checkNotNull(callbacks), Checks.checkNotNull(changeListener));
    }

    @sdk.ExposedApi
    public final ClientSettings getClientSettings() {
        return this.clientSettings;
    }

    @sdk.ExposedApi
    @NotNull
    public Set<Scope> expandScopes(@NotNull Set<Scope> scopes) {
        // The default keeps the requested scopes unchanged. Overrides may only narrow the set.
        return scopes;
    }

    // Every scope returned by expandScopes must already be among the requested ones.
    public final Set<Scope> validateScopes(@NotNull Set<Scope> scopes) {
        Set<Scope> validScopes = this.expandScopes(scopes);
        Iterator<Scope> iterator = validScopes.iterator();

        Scope scope;
        // Example: if {a, b} is requested and {a} is returned, it is accepted. If {a, c} is
        // returned, it throws because of c. An empty result is returned as is.
        do {
            if (!iterator.hasNext()) {
                return validScopes;
            }

            scope = iterator.next();
        } while(scopes.contains(scope));

        throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
    }

    @Override
    @sdk.ExposedApi
    public Feature[] getFeatures() {
        // A fresh empty array is returned on each call, so callers may not rely on identity.
        return new Feature[0];
    }

    @Override
    public int getRequiredVersion() {
        return ServiceVersions.VERSION_CODE;
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    public final Set<Scope> getScopes() {
        return this.scopes;
    }
}
