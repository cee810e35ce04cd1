/*
 * Four target kinds, each holding a one-byte code, with a lookup from a byte back to its constant.
 */
package ais;

public enum TargetType {
    UNKNOWN((byte) 0), AIS((byte) 1), VPASS((byte) 2), LTEM((byte) 3);
    public byte code;

    TargetType(byte code) {
        this.code = code;
    }

    public static TargetType fromCode(byte code) {
        switch (code) {
            case 0:
            // default shares the UNKNOWN branch with 0, so any byte outside 1 to 3, such as 7 or
            // -1, maps to UNKNOWN instead of failing.
            default:
                return UNKNOWN;
            case 1:
                return AIS;
            case 2:
                return VPASS;
            case 3:
                return LTEM;
        }

    }

    public byte getCodeIndex() {
        switch (this) {
            case AIS:
                return 1;
            case VPASS:
                return 2;
            case LTEM:
                return 3;
        }
        return 0;
    }

    public byte getCode() {
        return code;
    }
}
