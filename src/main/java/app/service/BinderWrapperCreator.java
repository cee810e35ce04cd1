package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.BinderWrapper;

public final class BinderWrapperCreator implements Parcelable.Creator<BinderWrapper> {
    @Override
    public final BinderWrapper createFromParcel(Parcel paramParcel) {
        // All reading is left to BinderWrapper's own creator (its parcel constructor is not public).
        return BinderWrapper.CREATOR.createFromParcel(paramParcel);
    }

    @Override
    public final BinderWrapper[] newArray(int paramInt) {
        return new BinderWrapper[paramInt];
    }
}
