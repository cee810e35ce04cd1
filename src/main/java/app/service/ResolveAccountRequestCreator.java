/*
 * Rebuilds a ResolveAccountRequest from a parcel by reading field headers up to the end offset
 * returned by validateObjectHeader. It dispatches on each field id and passes the collected values
 * to the four-argument constructor.
 */
package app.service;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolveAccountRequestCreator implements Parcelable.Creator<ResolveAccountRequest> {
    @Override
    public final ResolveAccountRequest createFromParcel(Parcel paramParcel) {
        int i = 0;
        int j = SafeParcelReader.validateObjectHeader(paramParcel);
        Account account = null;
        int k = 0;
        GoogleSignInAccount googleSignInAccount = null;
        while (paramParcel.dataPosition() < j) {
            int m = paramParcel.readInt();
            // The low 16 bits of the header are the field id; for example, a header whose low bits
            // are 3 is read as the session id.
            switch (0xFFFF & m) {
                case 1:
                    k = SafeParcelReader.readInt(paramParcel, m);
                    break;
                case 2:
                    account = SafeParcelReader.createParcelable(paramParcel, m, Account.CREATOR);
                    break;
                case 3:
                    i = SafeParcelReader.readInt(paramParcel, m);
                    break;
                case 4:
                    googleSignInAccount = SafeParcelReader.createParcelable(paramParcel, m, GoogleSignInAccount.CREATOR);
                    break;
                // Unknown ids are skipped rather than rejected, so a parcel from a writer with
                // extra fields can still be read.
                default:
                    SafeParcelReader.skipUnknownField(paramParcel, m);
            }
        }
        SafeParcelReader.ensureAtEnd(paramParcel, j);
        // k holds field 1, the version, and i holds field 3, the session id; any missing field
        // leaves 0 or null.
        return new ResolveAccountRequest(k, account, i, googleSignInAccount);
    }

    @Override
    public final ResolveAccountRequest[] newArray(int paramInt) {
        return new ResolveAccountRequest[paramInt];
    }
}
