/*
 * Holds eight plain int slots on top of the BaseMessage fields and moves them through an Android
 * Parcel. The Parcel constructor and writeToParcel both handle the superclass part first, then the
 * eight ints in order from first to eighth. Adding, removing or reordering a value must be done in
 * both places at once, or every later read lands on the wrong slot.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

public class IntFieldMessage extends BaseMessage {
    public static final Parcelable.Creator<IntFieldMessage> CREATOR = new Parcelable.Creator<IntFieldMessage>() {
        @Override
        public IntFieldMessage createFromParcel(final Parcel in) {
            return new IntFieldMessage(in);
        }

        @Override
        public IntFieldMessage[] newArray(final int size) {
            return new IntFieldMessage[size];
        }
    };
    
    public int firstValue = 0;
    public int secondValue = 0;
    public int thirdValue = 0;
    public int fourthValue = 0;
    public int fifthValue = 0;
    public int sixthValue = 0;
    public int seventhValue = 0;
    public int eighthValue = 0;
    
    /**
     * Leaves all eight values at 0; only the superclass's no-argument constructor runs.
     */
    public IntFieldMessage() {}
    
    public IntFieldMessage(final Parcel in) {
        super(in);
        
        // Must stay in the same order as the writeInt calls in writeToParcel, because Parcel reads
        // are purely positional.
        firstValue = in.readInt();
        secondValue = in.readInt();
        thirdValue = in.readInt();
        fourthValue = in.readInt();
        fifthValue = in.readInt();
        sixthValue = in.readInt();
        seventhValue = in.readInt();
        eighthValue = in.readInt();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Superclass data goes first, because the Parcel constructor calls super(in) before
        // reading the eight ints.
        super.writeToParcel(dest, flags);
        
        dest.writeInt(firstValue);
        dest.writeInt(secondValue);
        dest.writeInt(thirdValue);
        dest.writeInt(fourthValue);
        dest.writeInt(fifthValue);
        dest.writeInt(sixthValue);
        dest.writeInt(seventhValue);
        dest.writeInt(eighthValue);
    }
}
