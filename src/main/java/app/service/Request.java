/*
 * A SafeParcelable holding sign-in button settings. writeToParcel writes the four fields under ids
 * 1 to 4 inside one object header, and CREATOR is the creator Android uses to rebuild it.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A sign-in button's settings: version (id 1), button size (2), colour scheme (3), scopes (4). */
public final class Request extends AbstractSafeParcelable {
    /**
     * Android looks this field up by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<Request> CREATOR = new ScopesRequestCreator();
    public final int versionCode;
    public final int buttonSize;
    public final int colorScheme;
    public final Scope[] scopes;

    public Request(int versionCode, int buttonSize, int colorScheme, Scope[] scopes) {
        this.versionCode = versionCode;
        this.buttonSize = buttonSize;
        this.colorScheme = colorScheme;
        this.scopes = scopes;
    }

    public int getButtonSize() {
        return this.buttonSize;
    }

    public int getColorScheme() {
        return this.colorScheme;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Remembers where the header starts, so that finishObjectHeader can fill in the total
        // length after all fields are written.
        int headerPosition = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.versionCode);
        SafeParcelWriter.writeInt(out, 2, this.buttonSize);
        SafeParcelWriter.writeInt(out, 3, this.colorScheme);
        // With false, a null scopes array writes no field at all, so a reader keeps its default
        // for id 4.
        SafeParcelWriter.writeTypedArray(out, 4, this.scopes, flags, false);
        SafeParcelWriter.finishObjectHeader(out, headerPosition);
    }
}
