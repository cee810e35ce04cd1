/*
 * Rebuilds a ResolveAccountResponse from a parcel by walking field headers up to the end offset
 * from validateObjectHeader. It reads fields 1 to 5 by id and passes them to the five-argument
 * constructor in id order.
 */
package app.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolveAccountResponseCreator implements Parcelable.Creator<ResolveAccountResponse> {
    @Override
    public final ResolveAccountResponse createFromParcel(Parcel paramParcel) {
        int i = 0;
        int j = SafeParcelReader.validateObjectHeader(paramParcel);
        IBinder iBinder = null;
        ConnectionResult VeryShortDataType = null;
        boolean bool1 = false;
        boolean bool2 = false;
        while (paramParcel.dataPosition() < j) {
            int k = paramParcel.readInt();
            // Masking with 0xFFFF keeps only the field id from the header int.
            switch (0xFFFF & k) {
                case 1:
                    i = SafeParcelReader.readInt(paramParcel, k);
                    break;
                case 2:
                    // The binder is kept raw here and becomes an accessor only through
                    // getResolveAccountCallback.
                    iBinder = SafeParcelReader.readIBinder(paramParcel, k);
                    break;
                case 3:
                    VeryShortDataType = SafeParcelReader.createParcelable(paramParcel, k, ConnectionResult.CREATOR);
                    break;
                case 4:
                    bool1 = SafeParcelReader.readBoolean(paramParcel, k);
                    break;
                case 5:
                    bool2 = SafeParcelReader.readBoolean(paramParcel, k);
                    break;
                default:
                    // Unknown ids are skipped rather than failing, so a writer with extra fields
                    // stays readable.
                    SafeParcelReader.skipUnknownField(paramParcel, k);
            }
        }
        // Missing fields keep their defaults: version 0, a null binder and result, and false for
        // both flags.
        SafeParcelReader.ensureAtEnd(paramParcel, j);
        return new ResolveAccountResponse(i, iBinder, VeryShortDataType, bool1, bool2);
    }

    @Override
    public final ResolveAccountResponse[] newArray(int paramInt) {
        return new ResolveAccountResponse[paramInt];
    }
}
