/*
 * Carries one acknowledgement kind, on top of the BaseMessage fields, through an Android Parcel.
 * The no-argument constructor tags the message with type 0x06 through setType. The Parcel
 * constructor lets the superclass read its own fields first, then reads one int that
 * AckType.fromCode turns back into an enum. writeToParcel writes in that same order, so the two
 * must change together.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

public class AckMessage extends BaseMessage {
    /**
     * Android finds this public static field by its name to rebuild AckMessage objects from a
     * Parcel; createFromParcel hands the Parcel to the Parcel constructor.
     */
    public static final Parcelable.Creator<AckMessage> CREATOR = new Parcelable.Creator<AckMessage>() {
        @Override
        public AckMessage createFromParcel(final Parcel in) {
            return new AckMessage(in);
        }

        @Override
        public AckMessage[] newArray(final int size) {
            return new AckMessage[size];
        }
    };
    
    /**
     * Defaults to NOTHING, so a message whose kind was never set is written with code -1.
     */
    public AckType type2 = AckType.NOTHING;
    
    public AckMessage() {
        super();
        setType(0x06);
    }
    
    public AckMessage(Parcel in) {
        super(in);
        
        // Codes outside 0 to 5, including the -1 written for NOTHING, all come back as NOTHING.
        type2 = AckType.fromCode(in.readInt());
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * @return the type2
     */
    public AckType getType2() {
        return type2;
    }
    
    public void setType2(AckType type2) {
        this.type2 = type2;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("VPASSMessage06{");
        // Prints only the acknowledgement kind, by its enum name, and none of the superclass
        // fields.
        sb.append("messageType=").append(type2.name());
        sb.append('}');
        return sb.toString();
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        
        dest.writeInt(type2.getCode());
    }
    
    public enum AckType {
        PERIODIC_ACK(0x00), ARRIVAL_CONFIRMED(0x01), DEPARTURE_CONFIRMED(0x02), ARRIVAL_REJECTED(0x03), DEPARTURE_REJECTED(
                0x04), SOS_ACK(0x05), NOTHING(-1);
                
        public final int code;
        
        private AckType(final int code) {
            this.code = code;
        }
        
        /**
         * Unknown codes fall out of the switch to NOTHING instead of throwing: for example 0x04
         * gives DEPARTURE_REJECTED, while 0x07 or -1 give NOTHING.
         */
        public static AckType fromCode(final int msg) {
            switch (msg) {
                case 0x00:
                    return PERIODIC_ACK;
                case 0x01:
                    return ARRIVAL_CONFIRMED;
                case 0x02:
                    return DEPARTURE_CONFIRMED;
                case 0x03:
                    return ARRIVAL_REJECTED;
                case 0x04:
                    return DEPARTURE_REJECTED;
                case 0x05:
                    return SOS_ACK;
            }
            
            return NOTHING;
        }
        
        public int getCode() {
            return code;
        }
        
        @Override
        public String toString() {
            return name();
        }
    }
}
