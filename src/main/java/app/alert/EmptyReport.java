package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The $GMT45 reply: it carries no fields, only its arrival and time stamp.
 */
public class EmptyReport extends BaseMessage {

    public final static Parcelable.Creator<EmptyReport> CREATOR = new Parcelable.Creator<EmptyReport>() {
        @Override
        public EmptyReport createFromParcel(Parcel parcel) {
            return new EmptyReport(parcel);
        }

        @Override
        public EmptyReport[] newArray(int size) {
            return new EmptyReport[size];
        }
    };

    public EmptyReport() {

    }

    public EmptyReport(Parcel parcel) {
        super(parcel);
    }
}
