/*
 * Rebuilds a ConnectionInfo from a SafeParcelable parcel. createFromParcel walks the field headers
 * up to the object's end, keeps the two fields it knows, and passes them to the constructor.
 */
package app.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads ConnectionInfo's bundle (id 1) and features (id 2) back from a parcel. */
public final class ConnectionInfoCreator implements Parcelable.Creator<ConnectionInfo> {
    @Override
    public final ConnectionInfo createFromParcel(Parcel paramParcel) {
        int end = SafeParcelReader.validateObjectHeader(paramParcel);
        Bundle bundle = null;
        Feature[] features = null;
        while (paramParcel.dataPosition() < end) {
            int header = paramParcel.readInt();
            // The low 16 bits of a header are the field id, and the rest carries the field's size,
            // which lets skipUnknownField step over any id other than 1 and 2.
            switch (0xFFFF & header) {
                case 1: bundle = SafeParcelReader.createBundle(paramParcel, header); break;
                case 2: features = SafeParcelReader.createTypedArray(paramParcel, header, Feature.CREATOR); break;
                default: SafeParcelReader.skipUnknownField(paramParcel, header);
            }
        }
        // Throws if reading stopped short of the end given by the object header, or ran past it.
        SafeParcelReader.ensureAtEnd(paramParcel, end);
        // A field missing from the parcel reaches the constructor as null.
        return new ConnectionInfo(bundle, features);
    }

    @Override
    public final ConnectionInfo[] newArray(int paramInt) {
        return new ConnectionInfo[paramInt];
    }
}
