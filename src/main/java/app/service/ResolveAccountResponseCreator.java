package app.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResolveAccountResponseCreator implements Parcelable.Creator<ResolveAccountResponse> {
    @Override
    public final ResolveAccountResponse createFromParcel(Parcel paramParcel) {
        // Fields missing from the parcel stay 0, null or false.
        int i = 0;
        int j = i8.b_2.h0(paramParcel);
        IBinder iBinder = null;
        a8.c_2 VeryShortDataType = null;
        boolean bool1 = false;
        boolean bool2 = false;
        // The low 16 bits of each header select ids 1 to 5, as declared on ResolveAccountResponse.
        while (paramParcel.dataPosition() < j) {
            int k = paramParcel.readInt();
            switch (0xFFFF & k) {
                case 1:
                    i = i8.b_2.Z(paramParcel, k);
                    break;
                case 2:
                    // Id 2 is kept as a raw binder; it is turned into an interface only on
                    // request.
                    iBinder = i8.b_2.Y(paramParcel, k);
                    break;
                case 3:
                    VeryShortDataType = i8.b_2.C(paramParcel, k, a8.c_2.CREATOR);
                    break;
                case 4:
                    bool1 = i8.b_2.P(paramParcel, k);
                    break;
                case 5:
                    bool2 = i8.b_2.P(paramParcel, k);
                    break;
                default:
                    i8.b_2.g0(paramParcel, k);
            }
        }
        i8.b_2.N(paramParcel, j);
        // Arguments follow the field ids 1 to 5 in order.
        return new ResolveAccountResponse(i, iBinder, VeryShortDataType, bool1, bool2);
    }

    @Override
    public final ResolveAccountResponse[] newArray(int paramInt) {
        return new ResolveAccountResponse[paramInt];
    }
}
