/*
 * Common base for the alert messages: a numeric type plus a creation timestamp, both flattened
 * into an Android Parcel. Subclasses call super on read and write, so these two fields always come
 * first in every subclass's parcel.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 消息基类
 */
public class BaseMessage implements Parcelable {

    public int type;

    public Date timestamp = null;//时间戳

    public BaseMessage() {
        timestamp = new Date();
    }

    /**
     * Reads in the same order writeToParcel writes: the type int, then the timestamp as epoch
     * milliseconds.
     */
    public BaseMessage(Parcel in) {
        this.type = in.readInt();
        this.timestamp = new Date(in.readLong());
    }

    public static final Parcelable.Creator<BaseMessage> CREATOR = new Parcelable.Creator<BaseMessage>() {
        @Override
        public BaseMessage createFromParcel(Parcel parcel) {
            return new BaseMessage(parcel);
        }

        @Override
        public BaseMessage[] newArray(int i) {
            return new BaseMessage[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    public int getType() {
        return this.type;
    }


    public Date getTimestamp() {
        return timestamp;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        // getTime() is called directly, so timestamp must not be null when the message is written.
        parcel.writeLong(timestamp.getTime());
    }
}
