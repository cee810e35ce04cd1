package app.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

@i8.d_2.a_2(creator="ResolveAccountResponseCreator")
public class ResolveAccountResponse extends i8.a_2 {
  public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ResolveAccountResponseCreator();
  @i8.d_2.g_2(id=1)
  public final int versionCode;
  @i8.d_2.c_2(id=2)
  public IBinder connectionResultBinder;
  @i8.d_2.c_2(getter="getConnectionResult", id=3)
  public a8.c_2 connectionResult;
  @i8.d_2.c_2(getter="getSaveDefaultAccount", id=4)
  public boolean saveDefaultAccount;
  @i8.d_2.c_2(getter="isFromCrossClientAuth", id=5)
  public boolean fromCrossClientAuth;
  
  /**
   * The int goes into the a8.c_2 constructor, not into the versionCode field, which becomes 1.
   */
  public ResolveAccountResponse(int versionCode)
  { this(new a8.c_2(versionCode, null));
  }
  
  @i8.d_2.b_2
  public ResolveAccountResponse(@i8.d_2.e_2(id=1) int versionCode, @i8.d_2.e_2(id=2) IBinder connectionResultBinder, @i8.d_2.e_2(id=3) a8.c_2 connectionResult, @i8.d_2.e_2(id=4) boolean saveDefaultAccount, @i8.d_2.e_2(id=5)  boolean fromCrossClientAuth)
  { this.versionCode = versionCode;
    this.connectionResultBinder = connectionResultBinder;
    this.connectionResult = connectionResult;
    this.saveDefaultAccount = saveDefaultAccount;
    this.fromCrossClientAuth = fromCrossClientAuth;
  }
  
  public ResolveAccountResponse(a8.c_2 connectionResult) {
    // Version 1, no accessor binder, and both flags false.
    this(1, null, connectionResult, false, false);
  }
  
  public IAccountAccessor getResolveAccountCallback() {
    // The interface is rebuilt from the stored binder on every call.
    return IAccountAccessor.Stub.asInterface(this.connectionResultBinder);
  }
  
  public a8.c_2 getConnectionResult() {
    return this.connectionResult;
  }
  
  public boolean getSaveDefaultAccount() {
    return this.saveDefaultAccount;
  }
  
  public boolean isFromCrossClientAuth() {
    return this.fromCrossClientAuth;
  }
  
  public ResolveAccountResponse setResolveAccountCallback(IAccountAccessor resolveAccountCallback) {
    // A null accessor clears the stored binder.
    this.connectionResultBinder = (resolveAccountCallback == null ? null : resolveAccountCallback.asBinder());
    return this;
  }
  
  /**
   * The setters return this so calls can be chained.
   */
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
    // Only the connection result and the accessor count; the version and both flags are ignored.
    return (this.connectionResult.equals(r.connectionResult)) && (getResolveAccountCallback().equals(r.getResolveAccountCallback()));
  }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int headerPosition = i8.c_2.a(out);
        i8.c_2.F(out, 1, this.versionCode);
        // The binder is written as is; the connection result and flags follow in id order 3 to 5.
        i8.c_2.B(out, 2, this.connectionResultBinder, false);
        i8.c_2.S(out, 3, getConnectionResult(), flags, false);
        i8.c_2.g(out, 4, getSaveDefaultAccount());
        i8.c_2.g(out, 5, isFromCrossClientAuth());
        i8.c_2.g0(out, headerPosition);
    }
}
