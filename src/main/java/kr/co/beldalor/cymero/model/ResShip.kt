/*
 * Carries a ship's MMSI, name, call sign, IMO, state and type between Android components as a
 * Parcelable. The Parcel constructor must read the fields in the same order that writeToParcel
 * writes them.
 */
package kr.co.beldalor.cymero.model

import android.os.Parcel
import android.os.Parcelable

class ResShip(
    var mmsi: String,
    var name: String?,
    var callSign: String?,
    var imo: String?,
    var state: String?,
    var shipType: String?
) : Parcelable {
    /**
     * mmsi must be non-null, so a null read first throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mmsi)
        parcel.writeString(name)
        parcel.writeString(callSign)
        parcel.writeString(imo)
        parcel.writeString(state)
        parcel.writeString(shipType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR, as Parcelable requires, for rebuilding instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<ResShip> {
        override fun createFromParcel(parcel: Parcel): ResShip {
            return ResShip(parcel)
        }

        override fun newArray(size: Int): Array<ResShip?> {
            return arrayOfNulls(size)
        }
    }
}
