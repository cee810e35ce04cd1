/*
 * Holds a set of alert options as public fields and carries them between Android components as a
 * Parcelable built on BaseMessage. Int setters store their argument as given, except setTimeout,
 * which multiplies it. The boolean setters take ints and turn them into flags, with different
 * rules per setter. The Parcel constructor has to read values in exactly the order writeToParcel
 * writes them, after BaseMessage's own part.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

public class AlertSettings extends BaseMessage {

    public int severity;
    public boolean repeat;
    public int region;
    public int timeout;
    public int level;
    public int duration;
    public int interval;
    public boolean vibrate;
    public boolean sound;
    public int priority;
    public boolean active;

    /**
     * Android rebuilds instances through this static CREATOR. createFromParcel hands the Parcel to
     * the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public final static Parcelable.Creator<AlertSettings> CREATOR = new Parcelable.Creator<AlertSettings>() {
        @Override
        public AlertSettings createFromParcel(Parcel parcel) {
            return new AlertSettings(parcel);
        }

        @Override
        public AlertSettings[] newArray(int size) {
            return new AlertSettings[size];
        }
    };

    public AlertSettings()
    {
        // Only the no-argument constructor calls setType(7); the Parcel constructor does not call
        // setType.
        setType(7);
    }

    /**
     * Reads three ints, then three flag bytes, then duration, interval and timeout, mirroring
     * writeToParcel step for step; reading in any other order would shift every later value.
     */
    public AlertSettings(Parcel parcel) {
        super(parcel);
        severity = parcel.readInt();
        region = parcel.readInt();
        level = parcel.readInt();
        // Any byte from 1 to 127 reads as true, and 0 or a negative byte reads as false;
        // writeToParcel only ever writes 0 or 1.
        repeat = parcel.readByte() >= 1;
        sound = parcel.readByte() >= 1;
        vibrate = parcel.readByte() >= 1;
        duration = parcel.readInt();
        interval = parcel.readInt();
        timeout = parcel.readInt();
    }

    // stored scaled by 10
    public void setTimeout(int timeout) {
        // setTimeout(3) stores 30, and getTimeout then returns 30, not 3.
        this.timeout = timeout*10;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPriority(int priority) {this.priority = priority;}

    @Override
    public int describeContents() {
        return 0;
    }

    public int getSeverity() {
        return severity;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public int getRegion() {
        return region;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getLevel() {
        return level;
    }

    public int getInterval() {
        return interval;
    }

    public int getDuration() {
        return duration;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public boolean isSound() {
        return sound;
    }

    public boolean isActive() {
        return active;
    }

    // a value of 0 turns vibration on
    public void setVibrate(int vibrate) {
        // setVibrate(0) gives true, while 1 or any other value gives false.
        this.vibrate = vibrate == 0;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    // a value of 0 turns sound on
    public void setSound(int sound) {
        this.sound = sound == 0;
    }

    public void setRepeat(int repeat) {
        // Only exactly 1 sets repeat, so 2 or -1 clear it; this is the opposite sense from
        // setVibrate and setSound.
        this.repeat = repeat == 1;
    }

    public void setRegion(int region) {
        this.region = region;
    }

    public void setActive(int active) {
        // Same rule as setRepeat: only 1 means true.
        this.active = active == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(severity);
        dest.writeInt(region);
        dest.writeInt(level);
        dest.writeByte((byte) (repeat ? 1 : 0));
        dest.writeByte((byte) (sound ? 1 : 0));
        dest.writeByte((byte) (vibrate ? 1 : 0));
        dest.writeInt(duration);
        dest.writeInt(interval);
        dest.writeInt(timeout);
    }
}
