package app.service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import common.Feature;
import common.ServiceVersions;
import safeparcel.ParcelFields;
import safeparcel.ParcelWriter;
import safeparcel.ParcelableBase;

/** Parcelable request describing the service a client asks for. */
@sdk.ExposedApi
@ParcelFields.ParcelClass(creator = "GetServiceRequestCreator")
@ParcelFields.ReservedIds(9)
public class GetServiceRequest extends ParcelableBase {
  /**
   * Parcels are read back through this creator, which maps ids onto the CreatorConstructor
   * parameters.
   */
  public static final Parcelable.Creator<GetServiceRequest> CREATOR = new GetServiceRequestCreator();

  @ParcelFields.Field(id = 12)
  public boolean authEnabled;

  @ParcelFields.Field(id = 3)
  public int apiVersion;

  /**
   * Field ids are the wire format. Id 9 is reserved and must not be reused.
   */
  @ParcelFields.VersionField(id = 1)
  public final int versionCode;

  @ParcelFields.Field(id = 2)
  public final int minVersion;

  @ParcelFields.Field(id = 4)
  public String packageName;

  @ParcelFields.Field(id = 5)
  public IBinder callbackBinder;

  @ParcelFields.Field(id = 6)
  public Scope[] scopes;

  @ParcelFields.Field(id = 7)
  public Bundle extras;

  @ParcelFields.Field(id = 8)
  public Account account;

  @ParcelFields.Field(id = 10)
  public Feature[] features;

  @ParcelFields.Field(id = 11)
  public Feature[] optionalFeatures;

  public GetServiceRequest(int minVersion) {
    // Requests built locally always carry version 4, so the account field path below is the one
    // used when they are read back.
    this.versionCode = 4;
    this.apiVersion = ServiceVersions.VERSION_CODE;
    this.minVersion = minVersion;
    // Authentication is enabled unless a parcel says otherwise.
    this.authEnabled = true;
  }

  @ParcelFields.CreatorConstructor
  public GetServiceRequest(
      @ParcelFields.Param(id = 1) int versionCode,
      @ParcelFields.Param(id = 2) int minVersion,
      @ParcelFields.Param(id = 3) int apiVersion,
      @ParcelFields.Param(id = 4) String packageName,
      @ParcelFields.Param(id = 5) IBinder callbackBinder,
      @ParcelFields.Param(id = 6) Scope[] scopes,
      @ParcelFields.Param(id = 7) Bundle extras,
      @ParcelFields.Param(id = 8) Account account,
      @ParcelFields.Param(id = 10) Feature[] features,
      @ParcelFields.Param(id = 11) Feature[] optionalFeatures,
      @ParcelFields.Param(id = 12) boolean authEnabled) {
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
      // For these versions callbackBinder is left null, so writing this object again emits the
      // looked-up account under id 8. A null binder gives a null account.
      this.account = callbackBinder != null
          ? AccountLookup.getAccount(ControlStatus.Stub.asInterface(callbackBinder)) : null;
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

  @sdk.ExposedApi
  public Bundle getExtras() {
    return this.extras;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The value returned here must be passed to finishObject after all fields are written. The ids
    // written must match the Param ids of the creator constructor.
    int safe = ParcelWriter.beginObject(out);
    ParcelWriter.writeInt(out, 1, this.versionCode);
    ParcelWriter.writeInt(out, 2, this.minVersion);
    ParcelWriter.writeInt(out, 3, this.apiVersion);
    ParcelWriter.writeString(out, 4, this.packageName, false);
    ParcelWriter.writeBinder(out, 5, this.callbackBinder, false);
    ParcelWriter.writeTypedArray(out, 6, this.scopes, flags, false);
    ParcelWriter.writeBundle(out, 7, this.extras, false);
    ParcelWriter.writeParcelable(out, 8, this.account, flags, false);
    ParcelWriter.writeTypedArray(out, 10, this.features, flags, false);
    ParcelWriter.writeTypedArray(out, 11, this.optionalFeatures, flags, false);
    ParcelWriter.writeBoolean(out, 12, this.authEnabled);
    ParcelWriter.finishObject(out, safe);
  }
}
