/*
 * Parcelable request a client sends when asking for a service: version numbers, calling package,
 * callback binder, scopes, extras, account and feature lists. Fields are tagged with
 * SafeParcelable ids. writeToParcel writes them under those ids, and the creator rebuilds the
 * object through the annotated constructor. Id 9 is reserved and never written. The one-argument
 * constructor builds a fresh request, while the full constructor restores one from a parcel and
 * adapts requests written with versionCode below 2.
 */
package app.service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.AccountAccessor;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Parcelable request describing the service a client asks for. */
@KeepForSdk
@SafeParcelable.Class(creator = "GetServiceRequestCreator")
@SafeParcelable.Reserved(9)
public class GetServiceRequest extends AbstractSafeParcelable {
  /**
   * Parcels are read back through this creator, which maps ids onto the Constructor
   * parameters.
   */
  public static final Parcelable.Creator<GetServiceRequest> CREATOR = new GetServiceRequestCreator();

  @SafeParcelable.Field(id = 12)
  public boolean authEnabled;

  /**
   * Defaults to the Play services version constant of GoogleApiAvailabilityLight.
   */
  @SafeParcelable.Field(id = 3)
  public int apiVersion;

  /**
   * Format version of the parcel; the parcel-reading constructor uses it to decide where the
   * account comes from.
   */
  @SafeParcelable.VersionField(id = 1)
  public final int versionCode;

  @SafeParcelable.Field(id = 2)
  public final int minVersion;

  @SafeParcelable.Field(id = 4)
  public String packageName;

  /**
   * Kept only when versionCode is 2 or more; for older requests it is used to read the account and
   * is left null.
   */
  @SafeParcelable.Field(id = 5)
  public IBinder callbackBinder;

  @SafeParcelable.Field(id = 6)
  public Scope[] scopes;

  @SafeParcelable.Field(id = 7)
  public Bundle extras;

  @SafeParcelable.Field(id = 8)
  public Account account;

  @SafeParcelable.Field(id = 10)
  public Feature[] features;

  @SafeParcelable.Field(id = 11)
  public Feature[] optionalFeatures;

  /**
   * Fresh request: format version 4, apiVersion from the library constant, auth enabled; every
   * other field stays null or zero until set.
   */
  public GetServiceRequest(int minVersion) {
    this.versionCode = 4;
    this.apiVersion = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    this.minVersion = minVersion;
    this.authEnabled = true;
  }

  @SafeParcelable.Constructor
  public GetServiceRequest(
      @SafeParcelable.Param(id = 1) int versionCode,
      @SafeParcelable.Param(id = 2) int minVersion,
      @SafeParcelable.Param(id = 3) int apiVersion,
      @SafeParcelable.Param(id = 4) String packageName,
      @SafeParcelable.Param(id = 5) IBinder callbackBinder,
      @SafeParcelable.Param(id = 6) Scope[] scopes,
      @SafeParcelable.Param(id = 7) Bundle extras,
      @SafeParcelable.Param(id = 8) Account account,
      @SafeParcelable.Param(id = 10) Feature[] features,
      @SafeParcelable.Param(id = 11) Feature[] optionalFeatures,
      @SafeParcelable.Param(id = 12) boolean authEnabled) {
    this.versionCode = versionCode;
    this.minVersion = minVersion;
    this.apiVersion = apiVersion;
    if ("com.google.android.gms".equals(packageName)) {
      this.packageName = "com.google.android.gms";
    } else {
      this.packageName = packageName;
    }

    // Old versions carried the account behind the binder instead of as a field.
    if (versionCode < 2) {
      // The binder is read as an IAccountAccessor and the account is fetched through it, while
      // callbackBinder itself stays null. Example: versionCode 1 with a non-null binder yields the
      // accessor's account; a null binder yields a null account.
      this.account = callbackBinder != null
          ? AccountAccessor.getAccountBinderSafe(IAccountAccessor.Stub.asInterface(callbackBinder)) : null;
    } else {
      this.callbackBinder = callbackBinder;
      this.account = account;
    }

    this.scopes = scopes;
    this.extras = extras;
    this.features = features;
    this.optionalFeatures = optionalFeatures;
    this.authEnabled = authEnabled;
  }

  @KeepForSdk
  public Bundle getExtras() {
    return this.extras;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The value returned here must be passed to finishObjectHeader after all fields are written. The ids
    // written must match the Param ids of the creator constructor.
    int safe = SafeParcelWriter.beginObjectHeader(out);
    // Fields are written in id order, and id 9 is skipped because it is reserved.
    SafeParcelWriter.writeInt(out, 1, this.versionCode);
    SafeParcelWriter.writeInt(out, 2, this.minVersion);
    SafeParcelWriter.writeInt(out, 3, this.apiVersion);
    SafeParcelWriter.writeString(out, 4, this.packageName, false);
    SafeParcelWriter.writeIBinder(out, 5, this.callbackBinder, false);
    SafeParcelWriter.writeTypedArray(out, 6, this.scopes, flags, false);
    SafeParcelWriter.writeBundle(out, 7, this.extras, false);
    SafeParcelWriter.writeParcelable(out, 8, this.account, flags, false);
    SafeParcelWriter.writeTypedArray(out, 10, this.features, flags, false);
    SafeParcelWriter.writeTypedArray(out, 11, this.optionalFeatures, flags, false);
    SafeParcelWriter.writeBoolean(out, 12, this.authEnabled);
    SafeParcelWriter.finishObjectHeader(out, safe);
  }
}
