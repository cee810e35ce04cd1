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

/**
 * Holds either an account or an accessor binder; getAccount uses the binder only when no account
 * is set.
 */
@i8.d_2.a_2(creator="AuthAccountRequestCreator")
public class AuthAccountRequest extends i8.a_2 {
  public static final Parcelable.Creator<AuthAccountRequest> CREATOR = new AuthAccountRequestCreator();
  @i8.d_2.g_2(id=1)
  public final int versionCode;
  @Deprecated
  @i8.d_2.c_2(id=2)
  public final IBinder binder;
  @i8.d_2.c_2(id=3)
  public final Scope[] scopes;
  @i8.d_2.c_2(id=4)
  public Integer sessionId;
  @i8.d_2.c_2(id=5)
  public Integer secondSessionId;
  @i8.d_2.c_2(id=6, type="android.accounts.Account")
  public Account account;
  
  
  @i8.d_2.b_2
  public AuthAccountRequest(@i8.d_2.e_2(id=1) int versionCode, @i8.d_2.e_2(id=2) IBinder binder, @i8.d_2.e_2(id=3) Scope[] scopes, @i8.d_2.e_2(id=4) Integer sessionId, @i8.d_2.e_2(id=5) Integer secondSessionId, @i8.d_2.e_2(id=6) Account account)
  {
    this.versionCode = versionCode;
    this.binder = binder;
    this.scopes = scopes;
    this.sessionId = sessionId;
    this.secondSessionId = secondSessionId;
    this.account = account;
  }
  
  public AuthAccountRequest(Account account, Set<Scope> paramSet) {
    // Version 3; a null account is rejected here. The scopes are copied into an array in the set's
    // iteration order.
    this(3, null, paramSet.toArray(new Scope[paramSet.size()]), null, null, Preconditions.checkNotNull(account));
  }
  
  @Deprecated
  public AuthAccountRequest(IAccountAccessor accessor, Set<Scope> paramSet) {
    // No account is stored, so every getAccount call goes through the accessor's binder.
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
    // Returns a new set each time; duplicate scopes collapse, and changes to it don't reach the
    // array.
    return new HashSet(Arrays.asList(this.scopes));
  }
  
  /**
   * Both setters return this so calls can be chained.
   */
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
      return Resources2.getAccount(IAccountAccessor.Stub.asInterface(this.binder));
    }
    // Null when neither an account nor a binder was given.
    return this.account;
  }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Field ids written here must match the ids in the annotations on the fields above.
        int headerPosition = i8.c_2.a(out);
        i8.c_2.F(out, 1, this.versionCode);
        i8.c_2.B(out, 2, this.binder, false);
        i8.c_2.b0(out, 3, this.scopes, flags, false);
        // The session values are boxed Integers and may be null.
        i8.c_2.I(out, 4, this.sessionId, false);
        i8.c_2.I(out, 5, this.secondSessionId, false);
        i8.c_2.S(out, 6, this.account, flags, false);
        i8.c_2.g0(out, headerPosition);
    }
}
