/*
 * Carries an account, or a binder that can supply one, together with a set of scopes and two
 * optional session ids as a SafeParcelable that can cross a process boundary. The convenience
 * constructors fix the version at 3 and fill exactly one of account and binder; getAccount falls
 * back to the binder when no account is stored. writeToParcel emits fields 1 to 6 under the ids
 * the annotations declare.
 */
package app.service;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;
import com.google.android.gms.common.internal.AccountAccessor;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@SafeParcelable.Class(creator="AuthAccountRequestCreator")
public class AuthAccountRequest extends AbstractSafeParcelable {
  /**
   * Unparcelling goes through this creator, which has to read the same field ids that
   * writeToParcel writes.
   */
  public static final Parcelable.Creator<AuthAccountRequest> CREATOR = new AuthAccountRequestCreator();
  @SafeParcelable.VersionField(id=1)
  public final int versionCode;
  @Deprecated
  @SafeParcelable.Field(id=2)
  public final IBinder binder;
  @SafeParcelable.Field(id=3)
  public final Scope[] scopes;
  @SafeParcelable.Field(id=4)
  public Integer sessionId;
  @SafeParcelable.Field(id=5)
  public Integer secondSessionId;
  @SafeParcelable.Field(id=6, type="android.accounts.Account")
  public Account account;
  
  
  @SafeParcelable.Constructor
  public AuthAccountRequest(@SafeParcelable.Param(id=1) int versionCode, @SafeParcelable.Param(id=2) IBinder binder, @SafeParcelable.Param(id=3) Scope[] scopes, @SafeParcelable.Param(id=4) Integer sessionId, @SafeParcelable.Param(id=5) Integer secondSessionId, @SafeParcelable.Param(id=6) Account account)
  {
    this.versionCode = versionCode;
    this.binder = binder;
    this.scopes = scopes;
    this.sessionId = sessionId;
    this.secondSessionId = secondSessionId;
    this.account = account;
  }
  
  public AuthAccountRequest(Account account, Set<Scope> paramSet) {
    // The scope set is copied into an array in the set's iteration order, and a null account is
    // rejected before any field is assigned.
    this(3, null, paramSet.toArray(new Scope[paramSet.size()]), null, null, Preconditions.checkNotNull(account));
  }
  
  @Deprecated
  public AuthAccountRequest(IAccountAccessor accessor, Set<Scope> paramSet) {
    // Only the binder is stored and the account stays null, which is what sends getAccount down
    // the binder path.
    this(3, accessor.asBinder(), paramSet.toArray(new Scope[paramSet.size()]), null, null, null);
  }
  
  @Nullable
  public Integer getSessionId() {
    return this.sessionId;
  }
  
  @Nullable
  public Integer getSecondSessionId() {
    return this.secondSessionId;
  }
  
  public Set<Scope> getScopes() {
    // A fresh HashSet is built on every call, so changing the returned set does not touch the
    // stored array, and duplicate scopes collapse.
    return new HashSet(Arrays.asList(this.scopes));
  }
  
  public AuthAccountRequest setSessionId(@Nullable Integer sessionId) {
    this.sessionId = sessionId;
    return this;
  }
  
  public AuthAccountRequest setSecondSessionId(@Nullable Integer secondSessionId) {
    this.secondSessionId = secondSessionId;
    return this;
  }
  
  public Account getAccount() {
    // Without a stored account, resolve it through the accessor binder.
    if ((this.account == null) && (this.binder != null)) {
      return AccountAccessor.getAccountBinderSafe(IAccountAccessor.Stub.asInterface(this.binder));
    }
    return this.account;
  }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.versionCode);
        // With the last argument false, a null value such as an absent binder or session id is
        // left out of the parcel rather than written as null.
        SafeParcelWriter.writeIBinder(out, 2, this.binder, false);
        SafeParcelWriter.writeTypedArray(out, 3, this.scopes, flags, false);
        SafeParcelWriter.writeIntegerObject(out, 4, this.sessionId, false);
        SafeParcelWriter.writeIntegerObject(out, 5, this.secondSessionId, false);
        SafeParcelWriter.writeParcelable(out, 6, this.account, flags, false);
        SafeParcelWriter.finishObjectHeader(out, headerPosition);
    }
}
