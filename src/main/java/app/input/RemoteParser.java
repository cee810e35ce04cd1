/*
 * Finds remote-control packets in the inherited byte buffer and reports their key presses and
 * releases through the base class. The framing matches the keypad: two header bytes, type bytes,
 * command bytes, key bytes and two footer bytes. Only the key table and the reported source
 * differ. Each complete packet found is handled and then cut from the front of the buffer. The
 * scan repeats so that several packets delivered in one append are all handled before append
 * continues.
 */
package app.input;

public class RemoteParser extends InputParser {

    /**
     * These values equal KeypadParser's, so both parsers accept the same framing and differ only
     * in toKeyCode and getSourceType.
     */
    public static final byte HEADER_BYTE = -2;
    public static final short HEADER_WORD = -258;
    public static final byte FOOTER_BYTE = -16;
    public static final byte TYPE_BYTE = -5;
    public static final byte SUBTYPE_BYTE = 48;
    public static final int MIN_PACKET_LENGTH = 12;

    public static final String REMOTE_NAME = "Remote1";

    @Override
    public KeySource getSourceType() {
        return KeySource.REMOTE;
    }

    @Override
    public int toKeyCode(byte irCode) {
        // Every value from KEY_CODE_0 through KEY_CODE_30 has a case, so only raw bytes outside 0
        // to 30, including negative ones, give -1.
        switch (irCode) {
            case KEY_CODE_0:
                return 1;
            case KEY_CODE_3:
                return 22;
            case KEY_CODE_5:
                return 24;
            case KEY_CODE_6:
                return 11;
            case KEY_CODE_7:
                return 26;
            case KEY_CODE_8:
                return 81;
            case KEY_CODE_11:
                return 93;
            case KEY_CODE_13:
                return 94;
            case KEY_CODE_14:
                return 99;
            case KEY_CODE_19:
                return 3;
            case KEY_CODE_20:
                return 5;
            case KEY_CODE_21:
                return 6;
            case KEY_CODE_23:
                return 44;
            case KEY_CODE_27:
                return 7;
            case KEY_CODE_30:
                return 51;
            case KEY_CODE_24:
                return 45;
            case KEY_CODE_25:
                return 46;
            case KEY_CODE_26:
                return 47;
            case KEY_CODE_1:
                return 20;
            case KEY_CODE_2:
                return 21;
            case KEY_CODE_4:
                return 23;
            case KEY_CODE_9:
                return 82;
            case KEY_CODE_10:
                return 91;
            case KEY_CODE_12:
                return 98;
            case KEY_CODE_15:
                return 95;
            case KEY_CODE_16:
                return 97;
            case KEY_CODE_17:
                return 92;
            case KEY_CODE_18:
                return 96;
            case KEY_CODE_22:
                return 100;
            case KEY_CODE_28:
                return 49;
            case KEY_CODE_29:
                return 8;
        }

        return -1;
    }

    @Override
    public void parseBuffer() {
        boolean loop = true;

        // Keeps going while data is consumed.
        while ((length >= MIN_PACKET_LENGTH) && (loop)) {
            loop = false;

            int footerPosition = -1;
            int packetStart = -1;

            for (int i = 0; i < (length - 1); i++) {

                if ((buffer[i] == HEADER_BYTE) && (buffer[(i + 1)] == HEADER_BYTE)) {
                    // Without a footer yet the data is kept until a later read brings it.
                    for (int j = (i + 8); j < (length - 1); j++) {
                        // With a header pair at 0, the first footer pair that can match is at 8
                        // and 9, giving footerPosition 9.
                        if ((buffer[j] != FOOTER_BYTE) || (buffer[(j + 1)] != FOOTER_BYTE)) {
                            continue;
                        }

                        footerPosition = (j + 1);
                        packetStart = (i + 2);
                        break;
                    }

                    // If no footer pair follows a header, footerPosition stays -1. Scanning then
                    // moves to later headers and nothing is dropped.
                    if (footerPosition > 0) {
                        break;
                    }
                }
            }

            // packetStart and footerPosition are set only when a real footer pair was found.
            if (packetStart > 0) {
                // Offsets from packetStart are type 0, subtype 1, cmd1 2, cmd2 3 and cmd3 4, then
                // key1, key2 and a hasty byte at 5, 6 and 7.
                byte type = buffer[packetStart + 0];
                byte subType = buffer[packetStart + 1];

                if ((type == TYPE_BYTE) && (subType == SUBTYPE_BYTE)) {
                    byte cmd1 = buffer[packetStart + 2];
                    byte cmd2 = buffer[packetStart + 3];
                    byte cmd3 = buffer[packetStart + 4];

                    switch (cmd1) {
                        case 1: {
                            byte key1;

                            // Only this branch emits events; the cmd3 2 branch and the cmd1 5 and
                            // 6 cases read key bytes and discard them.
                            if (cmd3 == 3) {
                                key1 = buffer[(packetStart + 5)];
                                byte key2 = buffer[(packetStart + 6)];
                                byte hasty = buffer[(packetStart + 7)];
                                int code = toKeyCode(key1);

                                // key2 0 presses and 1 releases the mapped key; other values do
                                // nothing. An unmapped key reaches pressKey as -1, so pendingKey
                                // stays negative and no repeat is scheduled.
                                switch (key2) {
                                    case 0:
                                        pressKey(getSourceType(), code);
                                        break;
                                    case 1:
                                        releaseKey(getSourceType(), code);
                                        break;
                                }

                            } else if (cmd3 == 2) {
                                key1 = buffer[(packetStart + 5)];
                                byte key2 = buffer[(packetStart + 6)];
                            }

                            break;
                        }
                        case 5: {
                            if (cmd3 == 2) {
                                byte key1 = buffer[(packetStart + 5)];
                                byte key2 = buffer[(packetStart + 6)];
                            }

                            break;
                        }
                        case 6:
                            if (cmd3 == 1) {
                                byte key1 = buffer[(packetStart + 5)];
                            }
                            break;
                    }
                }
            }

            // The shift discards everything up to and including the footer, so noise before the
            // header and packets with a mismatched type are removed too.
            if (footerPosition > 0) {
                int k = 0;

                while (k < length) {
                    if ((k + footerPosition + 1) < length) {
                        buffer[k] = buffer[(k + footerPosition + 1)];
                    } else {
                        buffer[k] = 0;
                    }

                    k++;
                }

                // With a footer at 11 and length 20, 8 bytes remain.
                length -= (footerPosition + 1);

                loop = true;
            }

        }
    }

}
