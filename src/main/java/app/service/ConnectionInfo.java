/*
 * Holds a Bundle and an array of Feature objects as a SafeParcelable, written under field ids 1
 * and 2 and rebuilt through ConnectionInfoCreator. Both fields are public and mutable, and the
 * no-argument constructor leaves both of them null.
 */
package app.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@SafeParcelable.Class(creator="ConnectionInfoCreator")
public final class ConnectionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ConnectionInfoCreator();
    @SafeParcelable.Field(id = 1)
    public Bundle bundle;
    @SafeParcelable.Field(id = 2)
    public Feature[] features;

    public ConnectionInfo() {
    }

    @SafeParcelable.Constructor
    public ConnectionInfo(@SafeParcelable.Param(id = 1) Bundle bundle, @SafeParcelable.Param(id = 2) Feature[] paramArrayOfFeature) {
        this.bundle = bundle;
        this.features = paramArrayOfFeature;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(out);
        // A null bundle or feature array is left out of the parcel rather than written as null, so
        // it reads back as absent.
        SafeParcelWriter.writeBundle(out, 1, this.bundle, false);
        SafeParcelWriter.writeTypedArray(out, 2, this.features, flags, false);
        SafeParcelWriter.finishObjectHeader(out, headerPosition);
    }
}
