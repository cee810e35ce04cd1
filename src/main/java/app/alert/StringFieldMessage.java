/*
 * Carries a single string payload on top of the BaseMessage fields through an Android Parcel. The
 * payload is written and read right after the superclass part.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

public class StringFieldMessage extends BaseMessage {
    public static final Parcelable.Creator<StringFieldMessage> CREATOR = new Parcelable.Creator<StringFieldMessage>() {
        @Override
        public StringFieldMessage createFromParcel(final Parcel in) {
            return new StringFieldMessage(in);
        }

        @Override
        public StringFieldMessage[] newArray(final int size) {
            return new StringFieldMessage[size];
        }
    };
    
    public String payload;
    
    /**
     * payload stays null until it is assigned.
     */
    public StringFieldMessage() {}
    
    public StringFieldMessage(final Parcel in) {
        super(in);
        
        // readString gives back null when null was written, so an unset payload stays null after a
        // round trip.
        payload = in.readString();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        
        dest.writeString(payload);
    }
}
