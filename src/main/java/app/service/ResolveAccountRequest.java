/*
 * Asks for an account to be resolved, carrying an Account, a session id and an optional
 * GoogleSignInAccount hint as an immutable SafeParcelable. The public three-argument constructor
 * fixes the version at 2. The annotated four-argument constructor is the one
 * ResolveAccountRequestCreator uses when it reads a parcel.
 */
package app.service;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@SafeParcelable.Class(creator="ResolveAccountRequestCreator")
public class ResolveAccountRequest extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new ResolveAccountRequestCreator();
  
  @SafeParcelable.VersionField(id=1)
  public final int versionCode;
  @SafeParcelable.Field(getter="getAccount", id=2)
  public final Account account;
  @SafeParcelable.Field(getter="getSessionId", id=3)
  public final int sessionId;
  @SafeParcelable.Field(getter="getSignInAccountHint", id=4)
  public final GoogleSignInAccount signInAccountHint;
  
  
  @SafeParcelable.Constructor
  public ResolveAccountRequest(@SafeParcelable.Param(id=1) int versionCode, @SafeParcelable.Param(id=2) Account account, @SafeParcelable.Param(id=3) int sessionId, @SafeParcelable.Param(id=4)  GoogleSignInAccount signInAccountHint)
  {
    this.versionCode = versionCode;
    this.account = account;
    this.sessionId = sessionId;
    this.signInAccountHint = signInAccountHint;
  }
  
  public ResolveAccountRequest(Account account, int sessionId, GoogleSignInAccount signInAccountHint) {
    this(2, account, sessionId, signInAccountHint);
  }
  
  public int getSessionId() {
    return this.sessionId;
  }
  
  @Nullable
  public GoogleSignInAccount getSignInAccountHint() {
    return this.signInAccountHint;
  }
  
  public Account getAccount() {
    return this.account;
  }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.versionCode);
        // Fields are written through the getters named in the annotations. A null account or hint
        // is left out of the parcel, but the session id is always written.
        SafeParcelWriter.writeParcelable(out, 2, getAccount(), flags, false);
        SafeParcelWriter.writeInt(out, 3, getSessionId());
        SafeParcelWriter.writeParcelable(out, 4, getSignInAccountHint(), flags, false);
        SafeParcelWriter.finishObjectHeader(out, headerPosition);
    }
}
