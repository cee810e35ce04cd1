/*
 * Rebuilds a GetServiceRequest from a SafeParcelable parcel. createFromParcel reads header after
 * header until the object's end, stores each known field in a local, then passes all eleven to the
 * constructor in one call.
 */
package app.service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads GetServiceRequest's field ids 1 to 12 (9 is reserved) back from a parcel. */
public final class GetServiceRequestCreator implements Parcelable.Creator<GetServiceRequest> {
    @Override
    public final GetServiceRequest createFromParcel(Parcel paramParcel) {
        int end = SafeParcelReader.validateObjectHeader(paramParcel);
        // Fields missing from the parcel keep these defaults: 0 for the ints, false for
        // authEnabled and null for the objects.
        int versionCode = 0, minVersion = 0, apiVersion = 0;
        String packageName = null;
        IBinder callbackBinder = null;
        Scope[] scopes = null;
        Bundle extras = null;
        Account account = null;
        Feature[] features = null, optionalFeatures = null;
        boolean authEnabled = false;
        while (paramParcel.dataPosition() < end) {
            int header = paramParcel.readInt();
            // The field id is the low 16 bits of the header, and each read call uses the rest of
            // the header to find the field's length.
            switch (0xFFFF & header) {
                case 1: versionCode = SafeParcelReader.readInt(paramParcel, header); break;
                case 2: minVersion = SafeParcelReader.readInt(paramParcel, header); break;
                case 3: apiVersion = SafeParcelReader.readInt(paramParcel, header); break;
                case 4: packageName = SafeParcelReader.createString(paramParcel, header); break;
                case 5: callbackBinder = SafeParcelReader.readIBinder(paramParcel, header); break;
                // Scope.CREATOR and, for ids 10 and 11, Feature.CREATOR rebuild each array
                // element.
                case 6: scopes = SafeParcelReader.createTypedArray(paramParcel, header, Scope.CREATOR); break;
                case 7: extras = SafeParcelReader.createBundle(paramParcel, header); break;
                case 8: account = SafeParcelReader.createParcelable(paramParcel, header, Account.CREATOR); break;
                case 10: features = SafeParcelReader.createTypedArray(paramParcel, header, Feature.CREATOR); break;
                case 11: optionalFeatures = SafeParcelReader.createTypedArray(paramParcel, header, Feature.CREATOR); break;
                case 12: authEnabled = SafeParcelReader.readBoolean(paramParcel, header); break;
                // Id 9 and any other unlisted id are skipped by their length, so extra fields do
                // not stop the read.
                default: SafeParcelReader.skipUnknownField(paramParcel, header);
            }
        }
        // Throws unless the last field ended exactly at the object's end.
        SafeParcelReader.ensureAtEnd(paramParcel, end);
        // The argument order must match the constructor's parameter order. Several arguments share
        // a type (three ints, two Feature arrays), so a swap would still compile.
        return new GetServiceRequest(versionCode, minVersion, apiVersion, packageName, callbackBinder, scopes,
                extras, account, features, optionalFeatures, authEnabled);
    }

    @Override
    public final GetServiceRequest[] newArray(int paramInt) {
        return new GetServiceRequest[paramInt];
    }
}
