/*
 * Answers an account resolution with a ConnectionResult, an optional IAccountAccessor carried as a
 * raw binder, and two flags, packaged as a SafeParcelable. The binder is stored as is and is only
 * wrapped into an IAccountAccessor when getResolveAccountCallback is called;
 * setResolveAccountCallback does the reverse. The convenience constructors fix the version at 1
 * and start with no callback and both flags false. The setters return this, so calls can be
 * chained.
 */
package app.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator="ResolveAccountResponseCreator")
public class ResolveAccountResponse extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ResolveAccountResponseCreator();
  @SafeParcelable.VersionField(id=1)
  public final int versionCode;
  @SafeParcelable.Field(id=2)
  public IBinder connectionResultBinder;
  @SafeParcelable.Field(getter="getConnectionResult", id=3)
  public ConnectionResult connectionResult;
  @SafeParcelable.Field(getter="getSaveDefaultAccount", id=4)
  public boolean saveDefaultAccount;
  @SafeParcelable.Field(getter="isFromCrossClientAuth", id=5)
  public boolean fromCrossClientAuth;
  
  /**
   * The int goes into the ConnectionResult constructor, not into the versionCode field, which becomes 1.
   */
  public ResolveAccountResponse(int versionCode)
  { this(new ConnectionResult(versionCode, null));
  }
  
  @SafeParcelable.Constructor
  public ResolveAccountResponse(@SafeParcelable.Param(id=1) int versionCode, @SafeParcelable.Param(id=2) IBinder connectionResultBinder, @SafeParcelable.Param(id=3) ConnectionResult connectionResult, @SafeParcelable.Param(id=4) boolean saveDefaultAccount, @SafeParcelable.Param(id=5)  boolean fromCrossClientAuth)
  { this.versionCode = versionCode;
    this.connectionResultBinder = connectionResultBinder;
    this.connectionResult = connectionResult;
    this.saveDefaultAccount = saveDefaultAccount;
    this.fromCrossClientAuth = fromCrossClientAuth;
  }
  
  public ResolveAccountResponse(ConnectionResult connectionResult) {
    this(1, null, connectionResult, false, false);
  }
  
  public IAccountAccessor getResolveAccountCallback() {
    // A null binder gives a null accessor.
    return IAccountAccessor.Stub.asInterface(this.connectionResultBinder);
  }
  
  public ConnectionResult getConnectionResult() {
    return this.connectionResult;
  }
  
  public boolean getSaveDefaultAccount() {
    return this.saveDefaultAccount;
  }
  
  public boolean isFromCrossClientAuth() {
    return this.fromCrossClientAuth;
  }
  
  public ResolveAccountResponse setResolveAccountCallback(IAccountAccessor resolveAccountCallback) {
    // Only the binder is stored, which keeps the field parcelable; a null callback clears it.
    this.connectionResultBinder = (resolveAccountCallback == null ? null : resolveAccountCallback.asBinder());
    return this;
  }
  
  public ResolveAccountResponse setFromCrossClientAuth(boolean fromCrossClientAuth) {
    this.fromCrossClientAuth = fromCrossClientAuth;
    return this;
  }
  
  public ResolveAccountResponse setSaveDefaultAccount(boolean saveDefaultAccount) {
    this.saveDefaultAccount = saveDefaultAccount;
    return this;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ResolveAccountResponse)) {
      return false;
    }
    ResolveAccountResponse r = (ResolveAccountResponse)other;
    // Only the connection result and the callback are compared, so two responses that differ only
    // in saveDefaultAccount or fromCrossClientAuth are equal. Objects.equals treats two null
    // callbacks as equal.
    return (this.connectionResult.equals(r.connectionResult)) && (Objects.equals(getResolveAccountCallback(), r.getResolveAccountCallback()));
  }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.versionCode);
        // A null binder or connection result is left out of the parcel, but the two booleans are
        // always written.
        SafeParcelWriter.writeIBinder(out, 2, this.connectionResultBinder, false);
        SafeParcelWriter.writeParcelable(out, 3, getConnectionResult(), flags, false);
        SafeParcelWriter.writeBoolean(out, 4, getSaveDefaultAccount());
        SafeParcelWriter.writeBoolean(out, 5, isFromCrossClientAuth());
        SafeParcelWriter.finishObjectHeader(out, headerPosition);
    }
}
