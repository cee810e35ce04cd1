package app.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

@i8.d_2.a_2(creator="ConnectionInfoCreator")
public final class ConnectionInfo extends i8.a_2 {
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ConnectionInfoCreator();
    @i8.d_2.c_2(id = 1)
    public Bundle bundle;
    @i8.d_2.c_2(id = 2)
    public a8.e_2[] features;

    /**
     * Leaves the bundle and features null until they are set.
     */
    public ConnectionInfo() {
    }

    /**
     * The arguments map to field ids 1 and 2.
     */
    @i8.d_2.b_2
    public ConnectionInfo(@i8.d_2.e_2(id = 1) Bundle bundle, @i8.d_2.e_2(id = 2) a8.e_2[] paramArrayOfFeature) {
        this.bundle = bundle;
        this.features = paramArrayOfFeature;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The ids written match the field annotations: bundle is 1, features is 2.
        int headerPosition = i8.c_2.a(out);
        i8.c_2.k(out, 1, this.bundle, false);
        i8.c_2.b0(out, 2, this.features, flags, false);
        i8.c_2.g0(out, headerPosition);
    }
}
