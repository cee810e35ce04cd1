/*
 * Carries one phone-directory entry (favorite flag, ship identifiers, names, type and up to six
 * phone numbers) between Android components as a Parcelable. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them. Adding, removing or reordering a field
 * must therefore change both together, or values land in the wrong properties.
 */
package kr.co.beldalor.cymero.model

import android.os.Parcel
import android.os.Parcelable

class ResPhoneDirectory(
    var isFavorite: String,
    var mmsi: String?,
    var callSign: String?,
    var imo: String?,
    var shipNameKr: String?,
    var shipNameEn: String?,
    var shipType: String?,
    var phone1: String?,
    var phone2: String?,
    var phone3: String?,
    var phone4: String?,
    var phone5: String?,
    var phone6: String?
) : Parcelable {
    /**
     * isFavorite must be non-null, so a null string read first throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isFavorite)
        parcel.writeString(mmsi)
        parcel.writeString(callSign)
        parcel.writeString(imo)
        parcel.writeString(shipNameKr)
        parcel.writeString(shipNameEn)
        parcel.writeString(shipType)
        parcel.writeString(phone1)
        parcel.writeString(phone2)
        parcel.writeString(phone3)
        parcel.writeString(phone4)
        parcel.writeString(phone5)
        parcel.writeString(phone6)
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Parcelable machinery can rebuild single instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<ResPhoneDirectory> {
        override fun createFromParcel(parcel: Parcel): ResPhoneDirectory {
            return ResPhoneDirectory(parcel)
        }

        override fun newArray(size: Int): Array<ResPhoneDirectory?> {
            return arrayOfNulls(size)
        }
    }
}
