/*
 * Rebuilds an AuthAccountRequest from a safe-parcel. It reads the object header to learn where the
 * object ends, then reads field headers up to that position, dispatches on each field id and skips
 * ids it does not know.
 */
package app.service;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads AuthAccountRequest's field ids 1 to 6 back from a parcel. */
public final class AuthAccountRequestCreator implements Parcelable.Creator<AuthAccountRequest> {
    @Override
    public final AuthAccountRequest createFromParcel(Parcel paramParcel) {
        // The returned end position bounds the loop below. Any field absent from the parcel keeps
        // its default of 0 or null.
        int end = SafeParcelReader.validateObjectHeader(paramParcel);
        int versionCode = 0;
        IBinder binder = null;
        Scope[] scopes = null;
        Integer sessionId = null;
        Integer secondSessionId = null;
        Account account = null;
        while (paramParcel.dataPosition() < end) {
            int header = paramParcel.readInt();
            // The low 16 bits of the header hold the field id. The whole header is passed to the
            // reader so it can find the size of the field.
            switch (0xFFFF & header) {
                case 1: versionCode = SafeParcelReader.readInt(paramParcel, header); break;
                case 2: binder = SafeParcelReader.readIBinder(paramParcel, header); break;
                case 3: scopes = SafeParcelReader.createTypedArray(paramParcel, header, Scope.CREATOR); break;
                case 4: sessionId = SafeParcelReader.readIntegerObject(paramParcel, header); break;
                case 5: secondSessionId = SafeParcelReader.readIntegerObject(paramParcel, header); break;
                case 6: account = SafeParcelReader.createParcelable(paramParcel, header, Account.CREATOR); break;
                default: SafeParcelReader.skipUnknownField(paramParcel, header);
            }
        }
        // Throws if reading stopped at a position other than end, so a malformed object is not
        // returned.
        SafeParcelReader.ensureAtEnd(paramParcel, end);
        return new AuthAccountRequest(versionCode, binder, scopes, sessionId, secondSessionId, account);
    }

    @Override
    public final AuthAccountRequest[] newArray(int paramInt) {
        return new AuthAccountRequest[paramInt];
    }
}
