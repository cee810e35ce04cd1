package app.service;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

@i8.d_2.a_2(creator="ResolveAccountRequestCreator")
public class ResolveAccountRequest extends i8.a_2 {
  public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new ResolveAccountRequestCreator();
  
  /**
   * Field ids 1 to 4 match the cases read by ResolveAccountRequestCreator.
   */
  @i8.d_2.g_2(id=1)
  public final int versionCode;
  @i8.d_2.c_2(getter="getAccount", id=2)
  public final Account account;
  /**
   * A primitive int, so a parcel without id 3 yields 0.
   */
  @i8.d_2.c_2(getter="getSessionId", id=3)
  public final int sessionId;
  @i8.d_2.c_2(getter="getSignInAccountHint", id=4)
  public final GoogleSignInAccount signInAccountHint;
  
  
  @i8.d_2.b_2
  public ResolveAccountRequest(@i8.d_2.e_2(id=1) int versionCode, @i8.d_2.e_2(id=2) Account account, @i8.d_2.e_2(id=3) int sessionId, @i8.d_2.e_2(id=4)  GoogleSignInAccount signInAccountHint)
  {
    this.versionCode = versionCode;
    this.account = account;
    this.sessionId = sessionId;
    this.signInAccountHint = signInAccountHint;
  }
  
  public ResolveAccountRequest(Account account, int sessionId, GoogleSignInAccount signInAccountHint) {
    // New requests always carry version 2.
    this(2, account, sessionId, signInAccountHint);
  }
  
  public int getSessionId() {
    return this.sessionId;
  }
  
  /**
   * The hint may be null.
   */
  @f.o0_2
  public GoogleSignInAccount getSignInAccountHint() {
    return this.signInAccountHint;
  }
  
  public Account getAccount() {
    return this.account;
  }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int headerPosition = i8.c_2.a(out);
        i8.c_2.F(out, 1, this.versionCode);
        // Written through the getters named in the field annotations.
        i8.c_2.S(out, 2, getAccount(), flags, false);
        i8.c_2.F(out, 3, getSessionId());
        i8.c_2.S(out, 4, getSignInAccountHint(), flags, false);
        i8.c_2.g0(out, headerPosition);
    }
}
