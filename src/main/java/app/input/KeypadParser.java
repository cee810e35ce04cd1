/*
 * Finds keypad packets in the inherited byte buffer and turns them into press and release calls on
 * the base class. A packet opens with two header bytes and closes with two footer bytes.
 * parseBuffer takes the first header that has a footer after it and acts on the packet only when
 * the type bytes match. It then shifts the buffer past that footer and repeats while enough bytes
 * remain. Incomplete data stays in place for the next append.
 */
package app.input;

public class KeypadParser extends InputParser {

    /**
     * TYPE_BYTE and SUBTYPE_BYTE must be the first two bytes after the header pair for the packet
     * to be acted on.
     */
    public static final byte HEADER_BYTE = -2;
    public static final short HEADER_WORD = -258;
    public static final byte FOOTER_BYTE = -16;
    public static final byte TYPE_BYTE = -5;
    public static final byte SUBTYPE_BYTE = 48;
    /**
     * parseBuffer scans only while at least this many bytes are buffered.
     */
    public static final int MIN_PACKET_LENGTH = 12;

    public static final String KEYBOARD_NAME = "Keyboard1";

    @Override
    public InputParser.KeySource getSourceType() {
        return InputParser.KeySource.KEYPAD;

    }

    @Override
    public int toKeyCode(byte irCode) {
        // A byte with no case, such as KEY_CODE_3, gives -1.
        switch (irCode) {
            case KEY_CODE_0:
                return 1;
            case KEY_CODE_1:
                return 2;
            case KEY_CODE_2:
                return 81;
            case KEY_CODE_6:
                return 91;
            case KEY_CODE_7:
                return 93;
            case KEY_CODE_8:
                return 95;
            case KEY_CODE_9:
                return 92;
            case KEY_CODE_10:
                return 94;
            case KEY_CODE_11:
                return 6;
            case KEY_CODE_12:
                return 5;
            case KEY_CODE_16:
                return 82;
            case KEY_CODE_17:
                return 8;
            case KEY_CODE_18:
                return 7;
            case KEY_CODE_20:
                return 9;
            case KEY_CODE_21:
                return 3;
            case KEY_CODE_22:
                return 4;
            case KEY_CODE_23:
                return 11;
        }

        return -1;
    }

    @Override
    public void parseBuffer() {
        boolean loop = true;

        // Keeps going while complete packets are found.
        while ((length >= MIN_PACKET_LENGTH) && (loop)) {
            loop = false;

            int footerPosition = -1;
            int packetStart = -1;

            for (int i = 0; i < (length - 1); i++) {

                if ((buffer[i] == HEADER_BYTE) && (buffer[(i + 1)] == HEADER_BYTE)) {
                    // The footer search starts 8 bytes past the header's first byte; with a header
                    // at 0, the earliest footer pair sits at 8 and 9.
                    for (int j = (i + 8); j < (length - 1); j++) {
                        if ((buffer[j] != FOOTER_BYTE) || (buffer[(j + 1)] != FOOTER_BYTE)) {
                            continue;
                        }

                        footerPosition = (j + 1);
                        packetStart = (i + 2);
                        break;
                    }

                    // Stops at the first header that has a footer pair after it.
                    if (footerPosition > 0) {
                        break;
                    }
                }
            }

            if (footerPosition > 0) {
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

                            // Only cmd1 1 with cmd3 3 produces events; the other branches read
                            // bytes without using them.
                            if (cmd3 == 3) {
                                key1 = buffer[packetStart + 5];
                                byte key2 = buffer[(packetStart + 6)];
                                byte hasty = buffer[(packetStart + 7)];
                                int code = toKeyCode(key1);

                                // key2 0 means press and 1 means release; other values are
                                // ignored. An unmapped key1 reaches pressKey as -1, which leaves
                                // pendingKey negative, so no repeat follows.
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

            // Moves the bytes after the footer to the front and zero-fills the tail. This drops
            // the packet, any bytes before its header, and packets whose type did not match.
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

                length -= (footerPosition + 1);

                loop = true;
            }

        }
    }

}
