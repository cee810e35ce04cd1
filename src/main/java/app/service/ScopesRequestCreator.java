/*
 * Rebuilds a Request from a parcel that holds three int fields with ids 1 to 3 and a Scope array
 * with id 4. The fields are read in whatever order their headers appear and passed to the
 * constructor in id order.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopesRequestCreator implements Parcelable.Creator<Request> {
    @Override
    public final Request createFromParcel(Parcel paramParcel) {
        int i = SafeParcelReader.validateObjectHeader(paramParcel);
        int j = 0;
        int k = 0;
        Scope[] arrayOfScope = null;
        int m = 0;
        while (paramParcel.dataPosition() < i) {
            int n = paramParcel.readInt();
            // Only the low 16 bits of the header select the field; for example, low bits of 4
            // route to the Scope array.
            switch (0xFFFF & n) {
                case 1:
                    m = SafeParcelReader.readInt(paramParcel, n);
                    break;
                case 2:
                    k = SafeParcelReader.readInt(paramParcel, n);
                    break;
                case 3:
                    j = SafeParcelReader.readInt(paramParcel, n);
                    break;
                case 4:
                    arrayOfScope = SafeParcelReader.createTypedArray(paramParcel, n, Scope.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(paramParcel, n);
            }
        }
        SafeParcelReader.ensureAtEnd(paramParcel, i);
        // m, k and j hold fields 1, 2 and 3; any missing int stays 0 and a missing array stays
        // null.
        return new Request(m, k, j, arrayOfScope);
    }

    @Override
    public final Request[] newArray(int paramInt) {
        return new Request[paramInt];
    }
}
