/*
 * Holds one vessel's position, motion, size and fetch state as mutable public fields with plain
 * getters and setters, and moves the mmsi and numeric fields between Android components through a
 * Parcel. writeToParcel and the Parcel constructor handle the same twelve values in the same
 * order. VesselCreator, exposed as CREATOR, is how the Android runtime rebuilds instances from
 * that layout. clone gives a field-by-field copy through Object.clone.
 */
package app.track2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import app.model.CacheDuration;
import app.model.FetchStatus;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Vessel implements Cloneable, Parcelable {

    @Nullable
    public Date timestamp;

    /**
     * Used by VesselStore as the map key; starts empty, and the Parcel constructor refuses a null
     * value so this field is never left null.
     */
    @NonNull public String mmsi = "";
    public int precision = 11;
    public float heading = 0;
    public float speed = 0;
    public float scale = (float) 1.0;
    public int navStatus = 0;
    public double rateOfTurn = 0.0;
    public double draught = 0.0;
    public double length = 0.0;
    public double width = 0.0;

    public double longitude = 0.0;
    public double latitude = 0.0;

    /** State of the data */
    @NonNull public FetchStatus state = FetchStatus.Loading;

    @Nullable public CacheDuration track;

    @Nullable public Date staleTime;

    public void setTimestamp(@Nullable final Date timestamp) { this.timestamp = timestamp; }
    public void setSpeed(float speed) { this.speed = speed; }
    public void setLongitude(double value) { this.longitude = value; }
    public void setLatitude(double value) { this.latitude = value; }
    public void setWidth(double value) { this.width = value; }
    public void setLength(double value) { this.length = value; }
    public void setDraught(double value) { this.draught = value; }
    public void setRateOfTurn(double value) { this.rateOfTurn = value; }
    public void setMmsi(@NonNull final String mmsi) { this.mmsi = mmsi; }
    public void setScale(float scale) { this.scale = scale; }
    public void setNavStatus(int value) { this.navStatus = value; }
    public void setPrecision(int value) { this.precision = value; }
    public void setState(@NonNull FetchStatus value) { this.state = value; }
    public void setTrack(@Nullable CacheDuration track) { this.track = track; }
    public void setStaleTime(@Nullable final Date staleTime) { this.staleTime = staleTime; }
    public void setHeading(float value) { this.heading = value; }

    @Nullable
    public Date getTimestamp() { return timestamp; }
    public float getSpeed() { return speed; }
    public double getLongitude() {
        return longitude;
    }
    public double getLatitude() {
        return latitude;
    }
    public double getWidth() { return width; }
    public double getLength() { return length; }
    public double getDraught() { return draught; }
    public double getRateOfTurn() { return rateOfTurn; }
    @NonNull
    public String getMmsi() { return mmsi; }
    public float getScale() { return scale; }
    public int getNavStatus() { return navStatus; }
    public int getPrecision() { return precision; }
    @NonNull
    public FetchStatus getState() { return state; }
    @Nullable
    public CacheDuration getTrack() { return track; }
    @Nullable
    public Date getStaleTime() { return staleTime; }
    public float getHeading() { return heading; }

    public Vessel() { }

    /** Timestamps, state and track are not part of the parcel. */
    public Vessel(@NonNull Parcel in) {
        // mmsi is @NonNull, so a null read becomes a NullPointerException here instead of a null
        // key further on.
        String id = in.readString();
        if(id == null) {
            throw new NullPointerException();
        }
        mmsi = id;

        // Each read must match the position and type of the same field in writeToParcel; swapping
        // two reads of one type silently mixes values, and a type mismatch shifts every field
        // after it.
        precision = in.readInt();
        heading = in.readFloat();
        speed = in.readFloat();
        scale = in.readFloat();
        latitude = in.readDouble();
        longitude = in.readDouble();
        navStatus = in.readInt();
        rateOfTurn = in.readDouble();
        draught = in.readDouble();
        length = in.readDouble();
        width = in.readDouble();
    }
    @Override
    @NonNull
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies each field by value, so the Date and CacheDuration references are
        // shared with the source; implementing Cloneable is what keeps this call from throwing.
        return super.clone();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // This order is the parcel layout the Parcel constructor reads back, latitude before
        // longitude, so any change here must be mirrored there.
        dest.writeString(mmsi);
        dest.writeInt(precision);
        dest.writeFloat(heading);
        dest.writeFloat(speed);
        dest.writeFloat(scale);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(navStatus);
        dest.writeDouble(rateOfTurn);
        dest.writeDouble(draught);
        dest.writeDouble(length);
        dest.writeDouble(width);
    }

    @NonNull
    public static final VesselCreator CREATOR = new VesselCreator();

    public static final class VesselCreator implements Parcelable.Creator<Vessel> {
        @NonNull
        @Override
        public Vessel createFromParcel(@NonNull Parcel source) {
            return new Vessel(source);
        }

        @NonNull
        @Override
        public Vessel[] newArray(int size) {
            // Entries start as null for the caller to fill.
            return new Vessel[size];
        }
    }
}
