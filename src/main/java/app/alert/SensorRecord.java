/*
 * Carries one motion sample: a trigger kind, timestamp2, and three accelerometer and three
 * gyroscope axes, all parceled after BaseMessage's data. The trigger is held as a TriggerType,
 * while setTrigger and the Parcel deal in its int code, both passing through fromCode. The Parcel
 * constructor and writeToParcel must keep the same eight-value order.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

public class SensorRecord extends BaseMessage {
    /**
     * Maps int trigger codes to constants. TERMINAL is the only one marked wakeable, and NOTHING,
     * with code -1, stands in for any code that matches no other constant.
     */
    public enum TriggerType {
        TILT(3, false),
        TERMINAL(5, true),
        SENSOR(7, false),
        INTERRUPT(8, false),
        NOTHING(-1, false)
        ;

        public final int code;
        public final boolean wakeable;

        TriggerType(int code, boolean wakeable) {
            this.code = code;
            this.wakeable = wakeable;
        }

        /**
         * Unknown codes such as 0 or 4 return NOTHING. So setTrigger(4) followed by writeToParcel
         * writes -1, not 4.
         */
        public static TriggerType fromCode(int code) {
            switch (code) {
                case 3:
                    return TILT;
                case 5:
                    return TERMINAL;
                case 7:
                    return SENSOR;
                case 8:
                    return INTERRUPT;
                default:
                    return NOTHING;
            }
        }

        public int getCode() {
            return code;
        }

        public boolean isWakeable() {
            return wakeable;
        }
    }

    public TriggerType trigger = TriggerType.NOTHING;
    public int timestamp2;
    public int accelX;
    public int accelY;
    public int accelZ;
    public int gyroX = 0;
    public int gyroY = 0;
    public int gyroZ = 0;


    public final static Parcelable.Creator<SensorRecord> CREATOR = new Parcelable.Creator<SensorRecord>() {
        @Override
        public SensorRecord createFromParcel(Parcel parcel) {
            return new SensorRecord(parcel);
        }

        @Override
        public SensorRecord[] newArray(int size) {
            return new SensorRecord[size];
        }
    };

    public SensorRecord() {
        // Only the no-argument constructor calls setType(9).
        setType(9);
    }

    public SensorRecord(Parcel parcel) {
        super(parcel);

        // A code that is not in the enum becomes NOTHING here, so unknown codes from the Parcel
        // are not kept.
        trigger = TriggerType.fromCode(parcel.readInt());
        timestamp2 = parcel.readInt();
        accelX = parcel.readInt();
        accelY = parcel.readInt();
        accelZ = parcel.readInt();
        gyroX = parcel.readInt();
        gyroY = parcel.readInt();
        gyroZ = parcel.readInt();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public int getTimestamp2() {
        return timestamp2;
    }

    public int getGyroX() {
        return gyroX;
    }

    public int getGyroY() {
        return gyroY;
    }

    public int getGyroZ() {
        return gyroZ;
    }

    public TriggerType getTrigger() {
        return trigger;
    }

    public int getAccelX() {
        return accelX;
    }

    public int getAccelY() {
        return accelY;
    }

    public int getAccelZ() {
        return accelZ;
    }

    public void setTimestamp2(int timestamp2) {
        this.timestamp2 = timestamp2;
    }

    public void setGyroX(int gyroX) {
        this.gyroX = gyroX;
    }

    public void setGyroY(int gyroY) {
        this.gyroY = gyroY;
    }

    public void setGyroZ(int gyroZ) {
        this.gyroZ = gyroZ;
    }

    /**
     * Takes the raw int code, not the enum.
     */
    public void setTrigger(int trigger) {
        this.trigger = TriggerType.fromCode(trigger);
    }

    public void setAccelX(int accelX) {
        this.accelX = accelX;
    }

    public void setAccelY(int accelY) {
        this.accelY = accelY;
    }

    public void setAccelZ(int accelZ) {
        this.accelZ = accelZ;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // NOTHING writes -1, which fromCode maps back to NOTHING, so every constant survives a
        // round trip.
        dest.writeInt(trigger.getCode());
        dest.writeInt(timestamp2);
        dest.writeInt(accelX);
        dest.writeInt(accelY);
        dest.writeInt(accelZ);
        dest.writeInt(gyroX);
        dest.writeInt(gyroY);
        dest.writeInt(gyroZ);
    }
}
