/*
 * Holds one recentShip row as five non-null strings, with mmsi as the primary key. The
 * constructor, setters and copy reject null through Intrinsics checks. The fields are public, so
 * direct writes skip that check. equals and hashCode cover all five fields. Two instances with the
 * same mmsi but a different date are therefore unequal, even though the table treats them as the
 * same row.
 */
package app.obvovel;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "recentShip")
public final class RecentShipData {
    /**
     * Throws on the first null argument, checked in parameter order, before any field is assigned.
     */
    public RecentShipData(@NotNull String _mmsi, @NotNull String _name, @NotNull String _callSign, @NotNull String _imo, @NotNull String _date) {
        Intrinsics.checkNotNullParameter(_mmsi, "_mmsi");
        Intrinsics.checkNotNullParameter(_name, "_name");
        Intrinsics.checkNotNullParameter(_callSign, "_callSign");
        Intrinsics.checkNotNullParameter(_imo, "_imo");
        Intrinsics.checkNotNullParameter(_date, "_date");
        this.mmsi = _mmsi;
        this.name = _name;
        this.callSign = _callSign;
        this.imo = _imo;
        this.date = _date;
    }

    /**
     * Primary key: a later insert with the same mmsi replaces the stored row under the DAO's
     * REPLACE strategy.
     */
    @NotNull @PrimaryKey
    public String mmsi;

    public final void setMmsi(@NotNull String mmsi) {
        // "<set-?>" is the parameter name reported when the check fails; each setter below uses
        // the same form.
        Intrinsics.checkNotNullParameter(mmsi, "<set-?>");
        this.mmsi = mmsi;
    }

    @NotNull
    public final String getMmsi() {
        return this.mmsi;
    }

    @NotNull @ColumnInfo(name = "name")
    public String name;

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull @ColumnInfo(name = "callSign")
    public String callSign;

    public final void setCallSign(@NotNull String callSign) {
        Intrinsics.checkNotNullParameter(callSign, "<set-?>");
        this.callSign = callSign;
    }

    @NotNull
    public final String getCallSign() {
        return this.callSign;
    }

    @NotNull @ColumnInfo(name = "imo")
    public String imo;

    public final void setImo(@NotNull String imo) {
        Intrinsics.checkNotNullParameter(imo, "<set-?>");
        this.imo = imo;
    }

    @NotNull
    public final String getImo() {
        return this.imo;
    }

    @NotNull @ColumnInfo(name = "date")
    public String date;

    public final void setDate(@NotNull String date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    @NotNull
    public final String getDate() {
        return this.date;
    }

    /**
     * component1 to component5 return the fields in constructor order, the positions Kotlin
     * destructuring of this class relies on.
     */
    @NotNull
    public final String component1() {
        return this.mmsi;
    }

    @NotNull
    public final String component2() {
        return this.name;
    }

    @NotNull
    public final String component3() {
        return this.callSign;
    }

    @NotNull
    public final String component4() {
        return this.imo;
    }

    @NotNull
    public final String component5() {
        return this.date;
    }

    /**
     * Builds the new instance entirely from the arguments; nothing is taken from this instance.
     */
    @NotNull
    public final RecentShipData copy(@NotNull String _mmsi, @NotNull String _name, @NotNull String _callSign, @NotNull String _imo, @NotNull String _date) {
        Intrinsics.checkNotNullParameter(_mmsi, "_mmsi");
        Intrinsics.checkNotNullParameter(_name, "_name");
        Intrinsics.checkNotNullParameter(_callSign, "_callSign");
        Intrinsics.checkNotNullParameter(_imo, "_imo");
        Intrinsics.checkNotNullParameter(_date, "_date");
        return new RecentShipData(_mmsi, _name, _callSign, _imo, _date);
    }

    // Each bit set in mask takes that argument from the given instance instead.
    public static RecentShipData copy$default(RecentShipData ship, String mmsi, String name, String callSign, String imo, String date, int mask, Object marker) {
        // Example: mask 6 (bits 2 and 4) keeps name and callSign from ship and uses the given
        // mmsi, imo and date; mask 31 yields a copy equal to ship.
        if ((mask & 1) != 0) {
            mmsi = ship.mmsi;
        }

        if ((mask & 2) != 0) {
            name = ship.name;
        }

        if ((mask & 4) != 0) {
            callSign = ship.callSign;
        }

        if ((mask & 8) != 0) {
            imo = ship.imo;
        }

        if ((mask & 16) != 0) {
            date = ship.date;
        }

        // Arguments whose bit is clear pass through unchanged, so they must be non-null or copy
        // throws.
        return ship.copy(mmsi, name, callSign, imo, date);
    }

    @Override
    @NotNull
    public String toString() {
        String mmsi = this.mmsi;
        String name = this.name;
        String callSign = this.callSign;
        String imo = this.imo;
        String date = this.date;
        // Labels use the constructor parameter names with underscores rather than the field names,
        // e.g. RecentShipData(_mmsi=123, _name=A, ...).
        return "RecentShipData(_mmsi=" + mmsi + ", _name=" + name + ", _callSign=" + callSign + ", _imo=" + imo + ", _date=" + date + ")";
    }

    @Override
    public int hashCode() {
        // Folds each field's hash in field order with multiplier 31, and int overflow simply
        // wraps. Equal instances hash alike because equals compares exactly these five fields.
        int result = this.mmsi.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.callSign.hashCode();
        result = result * 31 + this.imo.hashCode();
        result = result * 31 + this.date.hashCode();
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity returns true at once. Otherwise any object that is not a RecentShipData, null
        // included, is unequal, and the fields are compared in order until the first mismatch
        // returns false.
        if (this != other) {
            if (!(other instanceof RecentShipData)) {
                return false;
            }

            RecentShipData ship = (RecentShipData)other;
            if (!Intrinsics.areEqual(this.mmsi, ship.mmsi)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.name, ship.name)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.callSign, ship.callSign)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.imo, ship.imo)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.date, ship.date)) {
                return false;
            }
        }

        return true;
    }
}
