/*
 * Base for clients of a bound service that take their account and scopes from ClientSettings.
 * Every constructor chain ends in one of two full constructors, one taking a Handler and one a
 * Looper. Both wrap the caller's GoogleApiClient callbacks into the base client's listener types,
 * then copy the account and the validated scopes so subclasses can read them through getAccount
 * and getScopes. Scope validation calls the overridable expandScopes during construction and
 * rejects any scope that was not requested.
 */
package app.service;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Iterator;
import java.util.Set;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClientSupervisor;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;

@KeepForSdk
public abstract class GmsClient<T extends IInterface> extends BaseGmsClient<T> implements Api.Client, SensorStatus.Listener {
    /**
     * The fields are final, so account and scopes are derived from it once at construction and are
     * not refreshed later.
     */
    public final ClientSettings clientSettings;
    public final Set<Scope> scopes;
    public final Account account;

    @VisibleForTesting
    public GmsClient(Context context, Handler handler, GmsClientSupervisor supervisor, GoogleApiAvailabilityLight availability, int base, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener changeListener) {
        // Only this Handler constructor null-checks clientSettings explicitly. The Looper variant
        // fails when it reads clientSettings.getRealClientPackageName().
        super(context, handler, supervisor, availability, base, wrapConnectionCallbacks(callbacks), wrapConnectionFailedListener(changeListener));
        this.clientSettings = Preconditions.checkNotNull(clientSettings);
        this.account = clientSettings.getAccount();
        // expandScopes is called from inside the constructor, so a subclass override runs before
        // that subclass's own fields are initialised.
        this.scopes = validateScopes(clientSettings.getAllRequestedScopes());
    }

    @VisibleForTesting
    @KeepForSdk
    public GmsClient(Context context, Handler handler, int base, ClientSettings clientSettings) {
        // Passes null callbacks, which the wrap helpers turn into null listeners.
        this(context, handler, GmsClientSupervisor.getInstance(context), GoogleApiAvailabilityLight.getInstance(), base, clientSettings, null, null);
    }



    @Nullable
    public static BaseGmsClient.BaseConnectionCallbacks wrapConnectionCallbacks(GoogleApiClient.ConnectionCallbacks delegate) {
        // A null delegate gives a null base listener rather than an adapter around null.
        return delegate == null ? null : new CallbacksAdapter(delegate);
    }

    @Nullable
    public static BaseGmsClient.BaseOnConnectionFailedListener wrapConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener delegate) {
        return delegate == null ? null : new FailureListenerAdapter(delegate);
    }
    @KeepForSdk
    public GmsClient(Context context, Looper looper, int base, ClientSettings clientSettings) {
        this(context, looper, GmsClientSupervisor.getInstance(context), GoogleApiAvailabilityLight.getInstance(), base, clientSettings, null, null);
    }

    @VisibleForTesting
    public GmsClient(Context context, Looper looper, GmsClientSupervisor supervisor, GoogleApiAvailabilityLight availability, int base, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener changeListener) {
        super(context, looper, supervisor, availability, base, wrapConnectionCallbacks(callbacks), wrapConnectionFailedListener(changeListener), clientSettings.getRealClientPackageName());
        this.clientSettings = clientSettings;
        this.account = clientSettings.getAccount();
        this.scopes = validateScopes(clientSettings.getAllRequestedScopes());
    }

    @KeepForSdk
    public GmsClient(Context context, Looper looper, int base, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener changeListener) {
        // Unlike the other public constructors, this one requires both listeners to be non-null.
        this(context, looper, GmsClientSupervisor.getInstance(context), GoogleApiAvailabilityLight.getInstance(), base, clientSettings, Preconditions.checkNotNull(callbacks), Preconditions.checkNotNull(changeListener));
    }

    @KeepForSdk
    public final ClientSettings getClientSettings() {
        return this.clientSettings;
    }

    @KeepForSdk
    @NonNull
    public Set<Scope> expandScopes(@NonNull Set<Scope> scopes) {
        // The default returns the requested set unchanged, so validation passes; an override may
        // only return scopes drawn from the requested set.
        return scopes;
    }

    // Every scope returned by expandScopes must already be among the requested ones.
    public final Set<Scope> validateScopes(@NonNull Set<Scope> scopes) {
        // Iterates the expanded set and returns it once every element is found among the requested
        // scopes. The first extra scope ends the loop and throws. Example: with {A, B} requested,
        // an expanded set of {A} is returned, while {A, C} throws on C. An empty expanded set is
        // returned at once.
        Set<Scope> validScopes = this.expandScopes(scopes);
        Iterator<Scope> iterator = validScopes.iterator();

        Scope scope;
        do {
            if (!iterator.hasNext()) {
                return validScopes;
            }

            scope = iterator.next();
        } while(scopes.contains(scope));

        throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
    }

    @Override
    @KeepForSdk
    public Feature[] getRequiredFeatures() {
        // No features are required by default, and a new empty array is created on each call.
        return new Feature[0];
    }

    @Override
    public int getMinApkVersion() {
        // Minimum APK version equals the Play services version constant of
        // GoogleApiAvailabilityLight.
        return GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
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
