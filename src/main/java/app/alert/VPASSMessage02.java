/*
 * Carries three ints, a linked target type and id plus a signal strength index, and parcels them
 * after the base fields. toString prints these three only.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

public class VPASSMessage02 extends BaseMessage {

    public int linkTargetType;//关联的目标类型
    public int linkTargetId;//关联的目标ID
    public int shipSignalStrengthIndex;//船舶信号强度指数

    @Override
    public String toString() {
        // Omits the inherited type and timestamp; only the fields declared in this class appear.
        final StringBuilder sb = new StringBuilder("VPASSMessage02{");
        sb.append("linkTargetType=").append(linkTargetType);
        sb.append(", linkTargetId=").append(linkTargetId);
        sb.append(", shipSignalStrengthIndex=").append(shipSignalStrengthIndex);
        sb.append('}');
        return sb.toString();
    }

    public void setLinkTargetId(int linkTargetId) {
        this.linkTargetId = linkTargetId;
    }

    public void setLinkTargetType(int linkTargetType) {
        this.linkTargetType = linkTargetType;
    }

    public void setShipSignalStrengthIndex(int shipSignalStrengthIndex) {
        this.shipSignalStrengthIndex = shipSignalStrengthIndex;
    }

    public VPASSMessage02() {

    }

    public int getLinkTargetId() {
        return linkTargetId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getLinkTargetType() {
        return linkTargetType;
    }

    public int getShipSignalStrengthIndex() {
        return shipSignalStrengthIndex;
    }

    /**
     * Reads the target type, the target id and the index in the same order writeToParcel writes
     * them. All three are ints, so a swapped order would not fail but would put the values in the
     * wrong fields.
     */
    public VPASSMessage02(Parcel in) {
        super(in);
        this.linkTargetType = in.readInt();
        this.linkTargetId = in.readInt();
        this.shipSignalStrengthIndex = in.readInt();
    }

    public static final Parcelable.Creator<VPASSMessage02> CREATOR = new Parcelable.Creator<VPASSMessage02>() {
        @Override
        public VPASSMessage02 createFromParcel(Parcel parcel) {
            return new VPASSMessage02(parcel);
        }

        @Override
        public VPASSMessage02[] newArray(int i) {
            return new VPASSMessage02[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.linkTargetType);
        parcel.writeInt(this.linkTargetId);
        parcel.writeInt(this.shipSignalStrengthIndex);
    }
}
