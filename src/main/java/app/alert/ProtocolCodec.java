/*
 * Encodes outgoing command frames and decodes incoming frames of a binary protocol with a text
 * header. Each frame built here holds a six-character id such as "$GMT29", then a 14-digit
 * yyyyMMddHHmmss stamp of the current default-zone time, a payload length byte at index 20 and the
 * payload from index 21. After the payload come '*', the low and high bytes of ByteUtil.crc16 over
 * everything before it, and a carriage return. onPacketReceived checks the size and the leading
 * '$', refreshes the shared lastDate from $GMT01 stamps, and hands the packet to one parse method
 * chosen by its id. Each parser fills one record and passes it to the single MessageListener given
 * to setListener, so that listener has to be set before packets are fed in.
 */
package app.alert;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

import util.ByteUtil;

public class ProtocolCodec {
    public static ProtocolCodec instance;
    public static final boolean debugEnabled = true;
    public static final byte FLAG_ON = 1;
    /**
     * Starts as the construction time and is replaced by the stamp of each accepted $GMT01 packet.
     * It is used for the year check on every packet and handed to parseRmcSentence and
     * parseLogRecord as the record time.
     */
    public Date lastDate = new Date();
    /**
     * Receives every decoded record. The parsers call it without a null check, so a packet that
     * arrives before setListener throws, and the exception is caught and printed by the catch in
     * onPacketReceived or inside the parser.
     */
    public MessageListener listener;
    public static final byte FLAG_SHORT = 8;
    public final static int CRC_POLYNOMIAL = 0x1021;
    public static final int MAX_UNSIGNED_SHORT = 0xFFFF;
    /**
     * Shared by most builders and by parseDate. With no zone set it formats and parses in the
     * default time zone, so outgoing stamps are local time.
     */
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Set at the very start of onPacketReceived, so it also advances for packets that are then
     * rejected as too short, too long or lacking the '$'.
     */
    public static long lastReceiveTime = 0;
    public static long lastSendTime = 0;

    /**
     * Creates the codec on the first call and returns that same object afterwards, so all callers
     * share one listener and one lastDate.
     */
    public static ProtocolCodec getInstance() {
        if (instance == null) {
            instance = new ProtocolCodec();
        }
        return instance;
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a $GMT99 frame whose five payload bytes are the text "GMT" plus the two-digit
     * messageNumber. The same id is decoded on receipt by parseShortText, which reads five payload
     * bytes.
     */
    public byte[] buildChannelRequest(int messageNumber) {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String str1 = simpleDateFormat.format(date);
        // The six-character id plus the 14-digit stamp are ASCII, so the header is 20 bytes and
        // the length byte lands at index 20, which is the index that onPacketReceived reads as the
        // payload length.
        String str2 = String.format("$GMT99%s", str1);
        byte[] arrayOfByte1 = str2.getBytes();
        byte[] arrayOfByte2 = new byte[arrayOfByte1.length + 6];
        System.arraycopy(arrayOfByte1, 0, arrayOfByte2, 0, arrayOfByte1.length);
        // Payload length byte: five bytes follow.
        byte i = 5;
        arrayOfByte2[arrayOfByte1.length] = i;
        // For messageNumber 7 the text is "GMT07", and its five bytes are copied as is. A number
        // of 100 or more gives six characters, such as "GMT100", and only the first five are
        // copied.
        byte[] arrayOfByte3 = String.format(Locale.US, "GMT%02d", new Object[]{messageNumber}).getBytes(StandardCharsets.US_ASCII);
        arrayOfByte2[arrayOfByte1.length + 1] = arrayOfByte3[0];
        arrayOfByte2[arrayOfByte1.length + 2] = arrayOfByte3[1];
        arrayOfByte2[arrayOfByte1.length + 3] = arrayOfByte3[2];
        arrayOfByte2[arrayOfByte1.length + 4] = arrayOfByte3[3];
        arrayOfByte2[arrayOfByte1.length + 5] = arrayOfByte3[4];
        // The CRC covers the header, the length byte and the payload, 26 bytes here. The trailer
        // itself is not part of the checksum.
        int j = ByteUtil.crc16(arrayOfByte2, 0, arrayOfByte2.length);
        byte b1 = 42;
        byte b2 = 13;
        // trailer: '*', CRC low byte, CRC high byte, '\r'
        byte[] arrayOfByte4 = {b1, (byte) (j & 0xFF), (byte) ((j & 0xFF00) >>> 8), b2};
        i = 4;
        // The whole frame is 20 + 1 + 5 + 4 = 30 bytes.
        byte[] arrayOfByte5 = new byte[arrayOfByte2.length + i];
        System.arraycopy(arrayOfByte2, 0, arrayOfByte5, 0, arrayOfByte2.length);
        System.arraycopy(arrayOfByte4, 0, arrayOfByte5, arrayOfByte2.length, i);
        return arrayOfByte5;
    }


    /**
     * Expects a code of at least eight decimal digits: digit 0, digits 1-2 and digits 3-7 are
     * packed as 4-, 6- and 14-bit fields into three payload bytes. A shorter string throws
     * StringIndexOutOfBoundsException, a non-digit throws NumberFormatException, and anything
     * after the eighth character is ignored.
     */
    public byte[] buildCodeCommand(String code) {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String str = simpleDateFormat.format(date);
        int j = Integer.parseInt(code.substring(0, 1));
        int i1 = Integer.parseInt(code.substring(1, 3));
        byte k = 3;
        int i2 = Integer.parseInt(code.substring(k, 8), 10);
        // For "31201234" the fields 3, 12 and 1234 become 0011, 001100 and 00010011010010. The
        // 24-bit string 001100110000010011010010 is then cut into the bytes 0x33, 0x04 and 0xD2.
        code = ByteUtil.toBinaryString(j, 4) + ByteUtil.toBinaryString(i1, 6) + ByteUtil.toBinaryString(i2, 14);
        i1 = 8;
        String str1 = code.substring(0, i1);
        String str2 = code.substring(i1, 16);
        String str3 = code.substring(16, 24);
        // Each 8-bit group parses to 0..255, and the byte cast keeps the bit pattern, so 0xD2
        // (210) is stored as -46.
        byte b2 = (byte) Integer.parseInt(str1, 2);
        byte b3 = (byte) Integer.parseInt(str2, 2);
        byte b4 = (byte) Integer.parseInt(str3, 2);
        String str4 = String.format("$GMT20%s", str);
        byte[] arrayOfByte1 = str4.getBytes();
        byte[] arrayOfByte2 = new byte[arrayOfByte1.length + 4];
        System.arraycopy(arrayOfByte1, 0, arrayOfByte2, 0, arrayOfByte1.length);

        // k, still 3 from the substring start above, doubles as the payload length byte.
        arrayOfByte2[arrayOfByte1.length] = k;
        arrayOfByte2[arrayOfByte1.length + 1] = b2;
        arrayOfByte2[arrayOfByte1.length + 2] = b3;
        arrayOfByte2[arrayOfByte1.length + 3] = b4;
        // The checksum covers the 20-byte header, the length byte and the three code bytes, so the
        // frame totals 28 bytes.
        int crc = ByteUtil.crc16(arrayOfByte2, 0, arrayOfByte2.length);

        i1 = 4;
        byte b1 = 42;
        byte b5 = 13;
        byte[] arrayOfByte4 = {b1, (byte) (crc & 0xFF), (byte) ((crc & 0xFF00) >>> 8), b5};

        byte[] arrayOfByte5 = new byte[arrayOfByte2.length + i1];
        System.arraycopy(arrayOfByte2, 0, arrayOfByte5, 0, arrayOfByte2.length);
        System.arraycopy(arrayOfByte4, 0, arrayOfByte5, arrayOfByte2.length, i1);


        return arrayOfByte5;
    }

    /**
     * Produces the same $GMT20 frame layout as buildCodeCommand, with the same 4/6/14-bit packing
     * of an eight-digit code and the same failures on short or non-numeric input. Only the send
     * time in the stamp differs between the two.
     */
    public byte[] buildCodePacket(String code) {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String str1 = simpleDateFormat.format(date);
        int j = Integer.parseInt(code.substring(0, 1));
        int i1 = Integer.parseInt(code.substring(1, 3));
        int i2 = Integer.parseInt(code.substring(3, 8), 10);
        code = ByteUtil.toBinaryString(j, 4) + ByteUtil.toBinaryString(i1, 6) + ByteUtil.toBinaryString(i2, 14);

        i1 = 8;
        String str2 = code.substring(0, i1);
        String str3 = code.substring(i1, 16);
        String str4 = code.substring(16, 24);
        byte b1 = (byte) Integer.parseInt(str2, 2);
        byte b2 = (byte) Integer.parseInt(str3, 2);
        byte b3 = (byte) Integer.parseInt(str4, 2);
        String str5 = String.format("$GMT20%s", new Object[]{str1});
        byte[] arrayOfByte1 = str5.getBytes();
        byte[] arrayOfByte2 = new byte[arrayOfByte1.length + 4];
        System.arraycopy(arrayOfByte1, 0, arrayOfByte2, 0, arrayOfByte1.length);
        // i1 is reused as the payload length byte 3 before being reset to 4 for the trailer size.
        i1 = 3;
        arrayOfByte2[arrayOfByte1.length] = (byte) i1;
        arrayOfByte2[arrayOfByte1.length + 1] = b1;
        arrayOfByte2[arrayOfByte1.length + 2] = b2;
        arrayOfByte2[arrayOfByte1.length + 3] = b3;

        int j2 = ByteUtil.crc16(arrayOfByte2, 0, arrayOfByte2.length);

        i1 = 4;
        byte b4 = 42;
        byte b5 = 13;
        byte[] arrayOfByte4 = {b4, (byte) (j2 & 0xFF), (byte) ((j2 & 0xFF00) >>> 8), b5};
        byte[] arrayOfByte5 = new byte[arrayOfByte2.length + i1];
        System.arraycopy(arrayOfByte2, 0, arrayOfByte5, 0, arrayOfByte2.length);
        System.arraycopy(arrayOfByte4, 0, arrayOfByte5, arrayOfByte2.length, i1);

        return arrayOfByte5;
    }

    /**
     * Builds a $GMT29 frame with one payload byte, 1 for true and 0 for false, for a 25-byte frame
     * in all.
     */
    public byte[] buildEnableMessage(boolean enabled) {
        Date date = new Date();
        String str1 = timeFormat.format(date);
        String str2 = String.format("$GMT29%s", new Object[]{str1});
        byte[] arrayOfByte1 = str2.getBytes();
        byte[] arrayOfByte2 = new byte[arrayOfByte1.length + 2];
        System.arraycopy(arrayOfByte1, 0, arrayOfByte2, 0, arrayOfByte1.length);
        byte[] arrayOfByte5 = null;
        arrayOfByte2[arrayOfByte1.length] = (byte) 1;
        arrayOfByte2[arrayOfByte1.length + 1] = (byte) (enabled ? 1 : 0);

        int j = ByteUtil.crc16(arrayOfByte2, 0, arrayOfByte2.length);
        byte b1 = 42;
        byte b2 = 13;
        byte[] arrayOfByte3 = {b1, (byte) (j & 0xFF), (byte) ((j & 0xFF00) >>> 8), b2};
        int i = 4;
        arrayOfByte5 = new byte[arrayOfByte2.length + i];
        System.arraycopy(arrayOfByte2, 0, arrayOfByte5, 0, arrayOfByte2.length);
        System.arraycopy(arrayOfByte3, 0, arrayOfByte5, arrayOfByte2.length, i);
        return arrayOfByte5;
    }

    /**
     * Builds a $GMT10 frame with one payload byte. Unlike the other boolean builders, false is
     * sent as 2 rather than 0.
     */
    public byte[] buildSwitchMessage(boolean enabled) {
        Date date = new Date();
        String str1 = timeFormat.format(date);
        String str2 = String.format("$GMT10%s", new Object[]{str1});
        byte[] arrayOfByte1 = str2.getBytes();
        byte[] arrayOfByte2 = new byte[arrayOfByte1.length + 2];
        System.arraycopy(arrayOfByte1, 0, arrayOfByte2, 0, arrayOfByte1.length);
        arrayOfByte2[arrayOfByte1.length] = (byte) 1;
        if (enabled) {
            arrayOfByte2[arrayOfByte1.length + 1] = (byte) 1;
        } else {
            arrayOfByte2[arrayOfByte1.length + 1] = (byte) 2;
        }
        int j = ByteUtil.crc16(arrayOfByte2, 0, arrayOfByte2.length);
        byte b = 42;
        byte b1 = 13;
        byte[] arrayOfByte3 = {b, (byte) (j & 0xFF), (byte) ((j & 0xFF00) >>> 8), b1};
        int i = 4;
        byte[] arrayOfByte5 = new byte[arrayOfByte2.length + i];
        System.arraycopy(arrayOfByte2, 0, arrayOfByte5, 0, arrayOfByte2.length);
        System.arraycopy(arrayOfByte3, 0, arrayOfByte5, arrayOfByte2.length, i);
        return arrayOfByte5;
    }

    /**
     * Builds a $GMT46 frame with an 8-byte payload: paramByte1, paramShort1 in big-endian order,
     * paramShort2 in big-endian order with paramBoolean in its top bit, paramByte2, paramByte3 and
     * paramByte4 as one nibble pair, and paramByte5. The frame is 33 bytes.
     */
    public byte[] buildConfigMessage(byte paramByte1, short paramShort1, boolean paramBoolean, short paramShort2, byte paramByte2, byte paramByte3, byte paramByte4, byte paramByte5) {
        Date date = new Date();
        String str1 = timeFormat.format(date);
        String str2 = String.format("$GMT46%s", new Object[]{str1});
        byte[] arrayOfByte1 = str2.getBytes();
        byte[] arrayOfByte2 = new byte[arrayOfByte1.length + 9];
        System.arraycopy(arrayOfByte1, 0, arrayOfByte2, 0, arrayOfByte1.length);

        // payload length
        arrayOfByte2[arrayOfByte1.length] = (byte) 8;

        arrayOfByte2[arrayOfByte1.length + 1] = paramByte1;

        // two bytes, big endian
        arrayOfByte2[arrayOfByte1.length + 2] = (byte) (paramShort1 >> 8 & 0xFF);

        arrayOfByte2[arrayOfByte1.length + 3] = (byte) (paramShort1 & 0xFF);

        // Setting the sign bit is how the flag is carried, so 0x0123 with paramBoolean true is
        // sent as 0x81, 0x23. A paramShort2 that already has its top bit set reads as flagged even
        // when paramBoolean is false.
        if (paramBoolean) {
            paramShort2 = (short) (paramShort2 | Short.MIN_VALUE);
        }
        // two bytes, big endian; the top bit carries the boolean flag
        arrayOfByte2[arrayOfByte1.length + 4] = (byte) (paramShort2 >> 8 & 0xFF);
        arrayOfByte2[arrayOfByte1.length + 5] = (byte) (paramShort2 & 0xFF);

        // Payload byte 6 is copied unchanged. The next byte keeps only the low four bits of each
        // nibble argument, so paramByte3 = 2 with paramByte4 = 5 gives 0x25, and paramByte3 = 0x12
        // gives the same 0x25.
        arrayOfByte2[arrayOfByte1.length + 6] = paramByte2;

        // two nibbles packed into one byte
        arrayOfByte2[arrayOfByte1.length + 7] = (byte) ((byte) (paramByte3 << 4 & 0xF0) | paramByte4 & 0xF);

        arrayOfByte2[arrayOfByte1.length + 8] = paramByte5;

        // The CRC covers the 20-byte header, the length byte 8 and the eight payload bytes.
        int j = ByteUtil.crc16(arrayOfByte2, 0, arrayOfByte2.length);
        byte b2 = 42;
        byte b3 = 13;
        byte[] arrayOfByte3 = {b2, (byte) (j & 0xFF), (byte) ((j & 0xFF00) >>> 8), b3};
        int i = 4;
        byte[] arrayOfByte4 = new byte[arrayOfByte2.length + i];
        System.arraycopy(arrayOfByte2, 0, arrayOfByte4, 0, arrayOfByte2.length);
        System.arraycopy(arrayOfByte3, 0, arrayOfByte4, arrayOfByte2.length, i);
        return arrayOfByte4;
    }


    /**
     * Builds a $GMT21 frame with one payload byte, 1 for true and 0 for false. A received $GMT21
     * is decoded by parseStatus, which treats only 1 as true.
     */
    public byte[] buildFlagMessage(boolean enabled) {
        Date date = new Date();
        String str1 = timeFormat.format(date);
        String str2 = String.format("$GMT21%s", new Object[]{str1});
        byte[] arrayOfByte1 = str2.getBytes();
        byte[] arrayOfByte2 = new byte[arrayOfByte1.length + 2];
        System.arraycopy(arrayOfByte1, 0, arrayOfByte2, 0, arrayOfByte1.length);
        byte[] arrayOfByte5 = null;
        byte b = 1;
        arrayOfByte2[arrayOfByte1.length] = (byte) 1;
        if (enabled) {
            arrayOfByte2[arrayOfByte1.length + 1] = b;
        } else {
            arrayOfByte2[arrayOfByte1.length + 1] = (byte) 0;
        }
        int j = ByteUtil.crc16(arrayOfByte2, 0, arrayOfByte2.length);
        b = 42;
        byte b1 = 13;
        byte[] arrayOfByte3 = {b, (byte) (j & 0xFF), (byte) ((j & 0xFF00) >>> 8), b1};
        int i = 4;
        arrayOfByte5 = new byte[arrayOfByte2.length + i];
        System.arraycopy(arrayOfByte2, 0, arrayOfByte5, 0, arrayOfByte2.length);
        System.arraycopy(arrayOfByte3, 0, arrayOfByte5, arrayOfByte2.length, i);
        return arrayOfByte5;
    }

    /**
     * Builds a $GMT49 frame whose single payload byte is the low 8 bits of mode, so 300 is sent as
     * 44.
     */
    public byte[] buildModeMessage(int mode) {
        Date date = new Date();
        String str1 = timeFormat.format(date);
        String str2 = String.format("$GMT49%s", new Object[]{str1});
        byte[] arrayOfByte1 = str2.getBytes();
        byte[] arrayOfByte2 = new byte[arrayOfByte1.length + 2];
        System.arraycopy(arrayOfByte1, 0, arrayOfByte2, 0, arrayOfByte1.length);
        arrayOfByte2[arrayOfByte1.length] = (byte) 1;
        arrayOfByte2[arrayOfByte1.length + 1] = (byte) (mode & 0xFF);
        int j = ByteUtil.crc16(arrayOfByte2, 0, arrayOfByte2.length);
        byte b = 42;
        byte b1 = 13;
        byte[] arrayOfByte3 = {b, (byte) (j & 0xFF), (byte) ((j & 0xFF00) >>> 8), b1};
        int i = 4;
        byte[] arrayOfByte5 = new byte[arrayOfByte2.length + i];
        System.arraycopy(arrayOfByte2, 0, arrayOfByte5, 0, arrayOfByte2.length);
        System.arraycopy(arrayOfByte3, 0, arrayOfByte5, arrayOfByte2.length, i);
        return arrayOfByte5;
    }

    /**
     * Builds a $GMT50 frame with the level byte as its single payload byte. Masking a byte with
     * 0xFF and casting back leaves its value unchanged.
     */
    public byte[] buildLevelMessage(byte level) {
        Date date = new Date();
        String str1 = timeFormat.format(date);
        String str2 = String.format("$GMT50%s", new Object[]{str1});
        byte[] arrayOfByte1 = str2.getBytes();
        byte[] arrayOfByte2 = new byte[arrayOfByte1.length + 2];
        System.arraycopy(arrayOfByte1, 0, arrayOfByte2, 0, arrayOfByte1.length);
        byte[] arrayOfByte5 = null;
        arrayOfByte2[arrayOfByte1.length] = (byte) 1;
        arrayOfByte2[arrayOfByte1.length + 1] = (byte) (level & 0xFF);
        int j = ByteUtil.crc16(arrayOfByte2, 0, arrayOfByte2.length);
        byte b = 42;
        byte b1 = 13;
        byte[] arrayOfByte3 = {b, (byte) (j & 0xFF), (byte) ((j & 0xFF00) >>> 8), b1};
        int i = 4;
        arrayOfByte5 = new byte[arrayOfByte2.length + i];
        System.arraycopy(arrayOfByte2, 0, arrayOfByte5, 0, arrayOfByte2.length);
        System.arraycopy(arrayOfByte3, 0, arrayOfByte5, arrayOfByte2.length, i);
        return arrayOfByte5;
    }

    /**
     * Builds a $GMT09 frame with a two-byte payload taken from the arguments in order.
     * buildPollRequest sends the same id with the fixed bytes 5 and 0.
     */
    public byte[] buildPairMessage(byte paramByte1, byte paramByte2) {
        Date date = new Date();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String str1 = simpleDateFormat.format(date);

        String str2 = String.format("$GMT09%s", new Object[]{str1});

        byte[] arrayOfByte1 = str2.getBytes();

        byte[] arrayOfByte2 = new byte[arrayOfByte1.length + 3];

        System.arraycopy(arrayOfByte1, 0, arrayOfByte2, 0, arrayOfByte1.length);

        byte[] arrayOfByte5 = null;
        arrayOfByte2[arrayOfByte1.length] = (byte) 2;
        arrayOfByte2[arrayOfByte1.length + 1] = paramByte1;
        arrayOfByte2[arrayOfByte1.length + 2] = paramByte2;
        int j = ByteUtil.crc16(arrayOfByte2, 0, arrayOfByte2.length);
        byte b = 42;
        byte b1 = 13;
        byte[] arrayOfByte3 = {b, (byte) (j & 0xFF), (byte) ((j & 0xFF00) >>> 8), b1};
        int i = 4;
        arrayOfByte5 = new byte[arrayOfByte2.length + i];
        System.arraycopy(arrayOfByte2, 0, arrayOfByte5, 0, arrayOfByte2.length);
        System.arraycopy(arrayOfByte3, 0, arrayOfByte5, arrayOfByte2.length, i);
        return arrayOfByte5;
    }


    /**
     * Builds a $GMT22 frame with the length byte 1 and a single payload byte of 0.
     */
    public byte[] buildQueryMessage() {
        Date date = new Date();

        String str1 = timeFormat.format(date);
        String str2 = String.format("$GMT22%s", new Object[]{str1});
        byte[] arrayOfByte1 = str2.getBytes();
        byte[] arrayOfByte2 = new byte[arrayOfByte1.length + 2];
        System.arraycopy(arrayOfByte1, 0, arrayOfByte2, 0, arrayOfByte1.length);
        byte[] arrayOfByte5 = null;
        arrayOfByte2[arrayOfByte1.length] = (byte) 1;

        arrayOfByte2[arrayOfByte1.length + 1] = (byte) 0;

        int j = ByteUtil.crc16(arrayOfByte2, 0, arrayOfByte2.length);
        byte b = 42;
        byte b1 = 13;

        byte[] arrayOfByte3 = {b, (byte) (j & 0xFF), (byte) ((j & 0xFF00) >>> 8), b1};


        int i = 4;
        arrayOfByte5 = new byte[arrayOfByte2.length + i];
        System.arraycopy(arrayOfByte2, 0, arrayOfByte5, 0, arrayOfByte2.length);
        System.arraycopy(arrayOfByte3, 0, arrayOfByte5, arrayOfByte2.length, i);
        return arrayOfByte5;
    }

    /**
     * Static, so it can be called without getInstance. It builds a $GMT45 frame with the one
     * payload byte 1. A received $GMT45 is handled by parseEmptyReport.
     */
    public static byte[] buildTimeRequest() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String str2 = simpleDateFormat.format(date);
        String str1 = String.format("$GMT45%s", str2);
        byte[] arrayOfByte1 = str1.getBytes();
        byte[] arrayOfByte2 = new byte[arrayOfByte1.length + 2];
        System.arraycopy(arrayOfByte1, 0, arrayOfByte2, 0, arrayOfByte1.length);
        arrayOfByte2[arrayOfByte1.length] = (byte) 1;
        arrayOfByte2[arrayOfByte1.length + 1] = (byte) 1;
        int j = ByteUtil.crc16(arrayOfByte2, 0, arrayOfByte2.length);
        byte b = 42;
        byte b1 = 13;
        byte[] arrayOfByte3 = {b, (byte) (j & 0xFF), (byte) ((j & 0xFF00) >>> 8), b1};
        int i = 4;
        byte[] arrayOfByte4 = new byte[arrayOfByte2.length + i];
        System.arraycopy(arrayOfByte2, 0, arrayOfByte4, 0, arrayOfByte2.length);
        System.arraycopy(arrayOfByte3, 0, arrayOfByte4, arrayOfByte2.length, i);
        return arrayOfByte4;
    }

    /**
     * Parses the 14 stamp bytes with the shared timeFormat in the default zone and returns null
     * when the text does not match, which makes onPacketReceived drop a $GMT01 packet and keep the
     * old lastDate.
     */
    public Date parseDate(byte[] timeBytes) {
        try {
            return timeFormat.parse(new String(timeBytes));
        } catch (ParseException parseException) {
            return null;
        }
    }

    /**
     * Validates and routes one received frame. Bytes 0-5 are the id, 6-19 the stamp, 20 the
     * payload length and 21 on the payload. Packets of 21 to 1000 bytes that start with '$' pass
     * the first checks; the time step and the year check follow before dispatch.
     */
    public void onPacketReceived(byte[] packet) {
        lastReceiveTime = System.currentTimeMillis();
        int packetLength = packet.length;
        // 21 is the 20-byte header plus the length byte, so it is both the shortest accepted
        // packet and the index of the first payload byte.
        int payloadStart = 21;
        if (packetLength < payloadStart) {
            //Data size invalid
            return;
        }
        if (packetLength > 1000) {
            //Data size invalid: more than 1000 bytes
            return;
        }
        // 36 is the ASCII code of '$'.
        if (packet[0] != 36) {
            //Packet Invalid: 1st character of packet is not '$' character (0x24)
            return;
        }
        byte[] idBytes = new byte[6];
        byte[] timeBytes = new byte[14];
        Calendar calendar = Calendar.getInstance();

        try {
            System.arraycopy(packet, 0, idBytes, 0, 6);
            System.arraycopy(packet, 6, timeBytes, 0, 14);
            // The test looks for "$GMT01" anywhere in the packet decoded as text, not only at the
            // start, so a packet with another id that contains those characters also refreshes
            // lastDate.
            if (new String(packet).contains("$GMT01")) {
                Date parsedDate = parseDate(timeBytes);
                if (parsedDate == null) {
                    return;
                }
                this.lastDate = parsedDate;
                TimeZone timeZone = TimeZone.getDefault();
                long l = this.lastDate.getTime();
                // Adds the default zone's offset at that instant to the parsed time. In a UTC+9
                // zone that is 32,400,000 ms. A null from parseDate drops the packet and keeps the
                // previous date.
                this.lastDate.setTime(l + timeZone.getOffset(l));
            }
            // For ids other than $GMT01 the year check uses the lastDate stored by the latest
            // $GMT01 packet, or the construction time if none has arrived yet.
            calendar.setTime(this.lastDate);
            // Packets stamped before 2000 stop here, before any listener sees them.
            if (calendar.get(Calendar.YEAR) < 2000) {
                //Packet Invalid: yyyy year is less than 2000
                return;
            }
        } catch (Exception exception) {
            // Any exception while copying the header or handling the stamp drops the packet
            // without notifying the listener.
            return;
        }
        // This is the payload length byte written by the builders at index 20. The parsers receive
        // it as payloadLength and otherwise rely on the total length packetLength.
        byte payloadLength = packet[payloadStart - 1];
        // message id, e.g. "$GMT01"
        String messageId = new String(idBytes);

        try {
            // Ids not listed here are ignored. Each parser receives payloadStart as its offset,
            // but several read fixed packet indexes instead.
            switch (messageId) {
                case "$GMT01":
                    // Passes the same Date object that is stored in lastDate, so the record time
                    // is the stamp of this packet after the zone shift above.
                    parseRmcSentence(packet, payloadStart, payloadLength, packetLength, this.lastDate);
                    break;
                case "$GMT02":
                    parseCoordinates(packet, payloadStart, payloadLength, packetLength);
                    break;
                case "$GMT03":
                    parseLogRecord(packet, payloadStart, payloadLength, packetLength, this.lastDate);
                    break;
                case "$GMT05":
                    parseLog05Record(packet, payloadStart, payloadLength, packetLength);
                    break;
                case "$GMT06":
                    parseHeading(packet, payloadStart, payloadLength, packetLength);
                    break;
                case "$GMT07":
                    parseStatusCode(packet, payloadStart, payloadLength, packetLength);
                    break;
                case "$GMT08":
                    parseWindReport(packet, payloadStart, payloadLength, packetLength);
                    break;
                case "$GMT09":
                    parseBatteryReport(packet, payloadStart, payloadLength, packetLength);
                    break;
                case "$GMT20":
                    parseCoordinateCode(packet, payloadStart, payloadLength, packetLength);
                    break;
                case "$GMT21":
                    parseStatus(packet, payloadStart, payloadLength, packetLength);
                    break;
                case "$GMT23":
                    parseInvertedStatus(packet, payloadStart, payloadLength, packetLength);
                    break;
                case "$GMT28":
                    parseFlagReport(packet, payloadStart, payloadLength, packetLength);
                    break;
                case "$GMT40":
                    parseOutputFlag(packet, payloadStart, payloadLength, packetLength);
                    break;
                case "$GMT41":
                    parseByteValue(packet, payloadStart, payloadLength, packetLength);
                    break;
                case "$GMT42":
                    parseTenthsValue(packet, payloadStart, payloadLength, packetLength);
                    break;
                case "$GMT43":
                    parseNibbles(packet, payloadStart, payloadLength, packetLength);
                    break;
                case "$GMT44":
                    parseSatelliteList(packet, payloadStart, payloadLength, packetLength);
                    break;
                case "$GMT45":
                    parseEmptyReport(packet, payloadStart, payloadLength, packetLength);
                    break;
                case "$GMT47":
                    parseRouteReport(packet, payloadStart, payloadLength, packetLength);
                    break;
                case "$GMT48":
                    parseStationReport(packet, payloadStart, payloadLength, packetLength);
                    break;
                case "$GMT51":
                    parseTwoByteReport(packet, payloadStart, payloadLength, packetLength);
                    break;
                case "$GMT97":
                    parseSixByteReport(packet, payloadStart, payloadLength, packetLength);
                    break;
                case "$GMT98":
                    parseFourByteReport(packet, payloadStart, payloadLength, packetLength);
                    break;
                case "$GMT99":
                    parseShortText(packet, payloadStart, payloadLength, packetLength);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            // Parser failures, such as an index past the end of a short packet or a number that
            // will not parse, end here after the stack trace is printed, and the listener is not
            // called for that packet.
            ex.printStackTrace();
        }
    }

    /**
     * Decodes $GMT43 from the first payload byte: the high nibble becomes start and the low nibble
     * end, so 0x3A gives 3 and 10. Masking after the shift keeps both values in 0..15 even when
     * the byte is negative.
     */
    public void parseNibbles(byte[] packet, int offset, int payloadLength, int packetLength) {
        int i;
        if (packetLength > 21) {
            RangeRecord rangeRecord = new RangeRecord();
            i = packet[offset];
            rangeRecord.start = i >> 4 & 0xF;
            rangeRecord.end = i & 0xF;
            this.listener.visitRangeRecord(rangeRecord);
        }
    }

    /**
     * Decodes $GMT42 as the signed first payload byte times 10, so 25 gives 250 and 0xFF gives
     * -10.
     */
    public void parseTenthsValue(byte[] packet, int offset, int payloadLength, int packetLength) {
        if (packetLength > 21) {
            DurationRecord durationRecord = new DurationRecord();
            durationRecord.duration = packet[offset] * 10;
            this.listener.visitDurationRecord(durationRecord);
        }
    }

    /**
     * Decodes $GMT41 as the first payload byte taken signed, so 0xC8 gives -56.
     */
    public void parseByteValue(byte[] packet, int offset, int payloadLength, int packetLength) {
        if (packetLength > 21) {
            CountRecord countRecord = new CountRecord();

            countRecord.count = packet[offset];
            this.listener.visitCountRecord(countRecord);
        }
    }

    /**
     * Static; builds a $GMT09 frame with the two payload bytes 5 and 0, the same frame
     * buildPairMessage((byte) 5, (byte) 0) returns apart from the stamp.
     */
    public static byte[] buildPollRequest() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String str1 = simpleDateFormat.format(date);
        String str2 = String.format("$GMT09%s", str1);
        byte[] arrayOfByte1 = str2.getBytes();
        byte[] arrayOfByte2 = new byte[arrayOfByte1.length + 3];
        System.arraycopy(arrayOfByte1, 0, arrayOfByte2, 0, arrayOfByte1.length);
        arrayOfByte2[arrayOfByte1.length] = (byte) 2;
        arrayOfByte2[arrayOfByte1.length + 1] = (byte) 5;
        arrayOfByte2[arrayOfByte1.length + 2] = (byte) 0;
        int j = ByteUtil.crc16(arrayOfByte2, 0, arrayOfByte2.length);
        byte b = 42;
        byte b1 = 13;
        byte[] arrayOfByte3 = {b, (byte) (j & 0xFF), (byte) ((j & 0xFF00) >>> 8), b1};
        int k = 4;
        byte[] arrayOfByte4 = new byte[arrayOfByte2.length + k];
        System.arraycopy(arrayOfByte2, 0, arrayOfByte4, 0, arrayOfByte2.length);
        System.arraycopy(arrayOfByte3, 0, arrayOfByte4, arrayOfByte2.length, k);
        return arrayOfByte4;
    }

    /**
     * Static; builds a $GMT28 frame whose single payload byte is the low 8 bits of paramInt.
     */
    public static byte[] buildSettingRequest(int paramInt) {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String str1 = simpleDateFormat.format(date);
        String str2 = String.format("$GMT28%s", str1);
        byte[] arrayOfByte1 = str2.getBytes();
        byte[] arrayOfByte2 = new byte[arrayOfByte1.length + 2];
        System.arraycopy(arrayOfByte1, 0, arrayOfByte2, 0, arrayOfByte1.length);
        arrayOfByte2[arrayOfByte1.length] = (byte) 1;
        arrayOfByte2[arrayOfByte1.length + 1] = (byte) paramInt;
        int j = ByteUtil.crc16(arrayOfByte2, 0, arrayOfByte2.length);
        byte b = 42;
        byte b1 = 13;
        byte[] arrayOfByte3 = {b, (byte) (j & 0xFF), (byte) ((j & 0xFF00) >>> 8), b1};
        int k = 4;
        byte[] arrayOfByte4 = new byte[arrayOfByte2.length + k];
        System.arraycopy(arrayOfByte2, 0, arrayOfByte4, 0, arrayOfByte2.length);
        System.arraycopy(arrayOfByte3, 0, arrayOfByte4, arrayOfByte2.length, k);
        return arrayOfByte4;
    }

    /**
     * Holds 17 entries. parseLogRecord and parseLog05Record look up a nibble of the fraction byte
     * only for area codes 0x30 and 0x60 and add the value to the minutes before dividing by 60.
     * Every other area uses entry 16, which is 0.
     */
    public static final float[] TILT_TABLE = {
            //indexed by a nibble (0-15); the last entry is the default
            0.0003f, 0.001f, 0.0017f, 0.0024f, 0.0031f, 0.0038f, 0.0045f, 0.0052f, 0.0059f, 0.0066f, 0.0073f, 0.008f, 0.0087f, 0.0094f, 0.0098f, 0.0099f, 0f
    };

    /**
     * Decodes $GMT97 as eleven consecutive signed bytes from the payload start into value0 through
     * value10, which reads packet indexes 21 to 31. A shorter packet throws and is caught in
     * onPacketReceived.
     */
    public void parseSixByteReport(byte[] packet, int offset, int payloadLength, int packetLength) {
        IntRecordMessage intRMsg;
        if (packetLength > 21) {
            intRMsg = new IntRecordMessage();
            // i and offset leapfrog: each pair reads offset and offset + 1, and the cursor then
            // moves on by two.
            int i = offset + 1;
            intRMsg.value0 = packet[offset];
            offset = i + 1;
            intRMsg.value1 = packet[i];

            i = offset + 1;
            intRMsg.value2 = packet[offset];
            offset = i + 1;
            intRMsg.value3 = packet[i];

            i = offset + 1;
            intRMsg.value4 = packet[offset];
            offset = i + 1;
            intRMsg.value5 = packet[i];

            i = offset + 1;
            intRMsg.value6 = packet[offset];
            offset = i + 1;
            intRMsg.value7 = packet[i];

            i = offset + 1;
            intRMsg.value8 = packet[offset];
            offset = i + 1;
            intRMsg.value9 = packet[i];

            intRMsg.value10 = packet[offset];

            this.listener.visitIntRecordMessage(intRMsg);
        }
    }


    /**
     * Decodes $GMT98 as eight consecutive signed bytes, packet indexes 21 to 28, into firstValue
     * through eighthValue in order.
     */
    public void parseFourByteReport(byte[] packet, int offset, int payloadLength, int packetLength) {
        IntFieldMessage intFMsg;
        if (packetLength > 21) {
            intFMsg = new IntFieldMessage();
            int i = offset + 1;
            intFMsg.firstValue = packet[offset];
            offset = i + 1;
            intFMsg.secondValue = packet[i];


            i = offset + 1;
            intFMsg.thirdValue = packet[offset];
            offset = i + 1;
            intFMsg.fourthValue = packet[i];

            i = offset + 1;
            intFMsg.fifthValue = packet[offset];
            offset = i + 1;
            intFMsg.sixthValue = packet[i];


            i = offset + 1;
            intFMsg.seventhValue = packet[offset];
            intFMsg.eighthValue = packet[i];

            this.listener.visitIntFieldMessage(intFMsg);
        }
    }


    /**
     * Decodes $GMT99 as a five-byte string from the payload start, with i + 4 being offset + 5, in
     * the platform default charset. Arrays.copyOfRange pads with zero bytes past the end, so a
     * 22-byte packet gives one real character followed by four NUL characters.
     */
    public void parseShortText(byte[] packet, int offset, int payloadLength, int packetLength) {
        StringFieldMessage stringFMsg;
        if (packetLength > 21) {
            stringFMsg = new StringFieldMessage();
            int i = offset + 1;
            stringFMsg.payload = new String(Arrays.copyOfRange(packet, offset, i + 4));
            this.listener.visitStringFieldMessage(stringFMsg);
        }
    }

    /**
     * Decodes $GMT51 as two signed bytes: the first payload byte is flag and the second is count.
     */
    public void parseTwoByteReport(byte[] packet, int offset, int payloadLength, int packetLength) {
        StatusMessage statusMessage;
        if (packetLength > 21) {
            statusMessage = new StatusMessage();
            int i = offset + 1;
            statusMessage.flag = packet[offset];
            statusMessage.count = packet[i];

            this.listener.visitStatusMessage(statusMessage);
        }
    }

    /**
     * Zone id (2 bytes), object type (1 byte), object value (2 bytes), then 6 bytes per point.
     */
    public void parseRouteReport(byte[] packet, int offset, int payloadLength, int packetLength) {
        // Reads fixed packet indexes from 29 on and ignores offset, so payload bytes 21 to 28 are
        // not used. The zone id and the object value are unsigned big-endian pairs, giving
        // 0..65535.
        if (packetLength > 21) {
            DangerZone dangerZone = new DangerZone();
            dangerZone.zoneId = ((packet[29] & 0xFF) << 8) + (packet[30] & 0xFF);
            byte objectType = dangerZone.objectType = packet[31];
            int objectValue = dangerZone.objectValue = ((packet[32] & 0xFF) << 8) + (packet[33] & 0xFF);

            if (objectType == 1) {
                // For type 1 the object value is a point count. It is capped by how many whole
                // 6-byte points fit after index 34: a 58-byte packet allows (58 - 34) / 6 = 4, and
                // a count of 5 returns without notifying the listener.
                if (objectValue < 0 || objectValue > (packet.length - 34) / 6) {
                    return;
                }
                dangerZone.setNumberOfCellPoint(objectValue);
                int i = 34;
                for (int j = 0; j < dangerZone.objectValue; j++) {
                    // Each point is six unsigned bytes, read at i through i + 5, and i advances by
                    // 6 per point.
                    dangerZone.addCellPoint(packet[i] & 0xFF, packet[i + 1] & 0xFF, packet[i + 2] & 0xFF,
                            packet[i + 3] & 0xFF, packet[i + 4] & 0xFF, packet[i + 5] & 0xFF);
                    i += 6;
                }
            } else {
                // Any other type carries exactly one point at indexes 34 to 39, and a packet
                // shorter than 40 bytes throws there.
                dangerZone.setNumberOfCellPoint(1);
                dangerZone.addCellPoint(packet[34] & 0xFF, packet[35] & 0xFF, packet[36] & 0xFF,
                        packet[37] & 0xFF, packet[38] & 0xFF, packet[39] & 0xFF);

            }
            listener.visitDangerZone(dangerZone);
        }
    }

    /**
     * Decodes $GMT48 from fixed indexes: time of day at 29-31, status at 32-35, latitude at 36-39,
     * longitude at 40-43, speed at 44-45, course at 46-47 and text from 48.
     */
    public void parseStationReport(byte[] packet, int offset, int payloadLength, int packetLength) {
        if (packetLength > 21) {
            PositionReport positionReport = new PositionReport();
            // The three time bytes are passed signed, as stored in the packet.
            positionReport.setTimeOfDay(packet[29], packet[30], packet[31]);

            // big-endian 32-bit values
            positionReport.status = packet[32] << 24 & 0xFF000000 | packet[33] << 16 & 0xFF0000
                    | packet[34] << 8 & 0xFF00 | packet[35] & 0xFF;
            positionReport.setLatitude(packet[36] << 24 & 0xFF000000 | packet[37] << 16 & 0xFF0000
                    | packet[38] << 8 & 0xFF00 | packet[39] & 0xFF);
            positionReport.setLongitude(packet[40] << 24 & 0xFF000000 | packet[41] << 16 & 0xFF0000
                    | packet[42] << 8 & 0xFF00 | packet[43] & 0xFF);
            // The 16-bit values are unsigned, so 0x01, 0x2C gives 300. The 32-bit values above are
            // masked per byte, so a negative high byte still lands only in bits 24-31.
            positionReport.setSpeed(packet[44] << 8 & 0xFF00 | packet[45] & 0xFF);
            positionReport.setCourse(packet[46] << 8 & 0xFF00 | packet[47] & 0xFF);
            // text runs from byte 48 up to the 0xAA terminator
            for (int i = 48; i < packet.length; i++) {
                // -86 is the signed form of 0xAA. When no 0xAA follows index 48 the loop ends
                // without touching text, and the listener is still called.
                if (packet[i] == -86) {
                    positionReport.text = new String(Arrays.copyOfRange(packet, 48, i)).trim();
                    break;
                }
            }
            this.listener.visitPositionReport(positionReport);
        }
    }

    /**
     * Decodes $GMT01 as comma-separated text in this order: status, latitude as ddmm.mmmm, N or S,
     * longitude as dddmm.mmmm, E or W, speed, course, one skipped field, satellite count, dop, and
     * station count before '*'. A missing or non-numeric field throws, and the packet is dropped
     * by the dispatcher's catch.
     */
    public void parseRmcSentence(byte[] packet, int offset, int payloadLength, int packetLength, Date lastDate) {
        if (packetLength > 21) {
            VPASSMessage01 vpsMsg = new VPASSMessage01();
            vpsMsg.gpsTime = lastDate;
            // The text runs to the end of the packet, so it also holds the '*' and the CRC and CR
            // bytes. The last field is split on '*' below to leave them out.
            vpsMsg.rawData = new String(packet, offset, packetLength - offset);
            // StringTokenizer skips empty fields, so an empty field between two commas shifts
            // every later field into the wrong slot.
            StringTokenizer tokenizer = new StringTokenizer(vpsMsg.rawData, ",");

            //valid or not
            vpsMsg.active = tokenizer.nextToken().equals("A");

            //latitude
            double d1 = Double.parseDouble(tokenizer.nextToken());
            // The token after each number is its hemisphere: S and W make the stored value
            // negative.
            String ns = tokenizer.nextToken();
            // Splits ddmm.mmmm into degrees and minutes: 3733.5 becomes 37.335, giving 37 degrees,
            // then 33.5 minutes, 0.5583 degrees, and 37.5583 in all.
            d1 /= 100;
            double d2 = (int) d1;

            d1 = (d1 - d2) * 100;
            d1 /= 60;
            d1 += d2;

            //longitude
            double d3 = Double.parseDouble(tokenizer.nextToken());
            String ew = tokenizer.nextToken();
            // The longitude is split the same way, but its minutes are turned into degrees only
            // when vpsMsg.lon is set below.
            d3 /= 100;
            double d4 = (int) d3;

            //speed
            float f1 = Float.parseFloat(tokenizer.nextToken());

            //관측 방향
            float f2 = Float.parseFloat(tokenizer.nextToken());

            // This field is read and discarded to keep the token order.
            tokenizer.nextToken();

            int satCount = Integer.parseInt(tokenizer.nextToken());
            double dop = Double.parseDouble(tokenizer.nextToken());
            // Only the digits before '*' are parsed, so "7*" gives 7.
            int stationCount = Integer.parseInt(new StringTokenizer(tokenizer.nextToken(), "*").nextToken());

            vpsMsg.sog = f1;
            vpsMsg.cog = f2;

            // 12658.2 becomes 126.582, giving 126 degrees and 58.2 minutes, so lon is 126.97, or
            // -126.97 when the hemisphere is W.
            vpsMsg.lon = ("W".equals(ew) ? -1 : 1) * ((d3 - d4) * 100 / 60 + d4);
            vpsMsg.lat = "S".equals(ns) ? -d1 : d1;
            vpsMsg.satCount = satCount;
            vpsMsg.dop = dop;
            vpsMsg.stationCount = stationCount;

            this.listener.visitVPASSMessage01(vpsMsg);
        }
    }

    /**
     * Decodes $GMT02: byte 21 is the link target type, bytes 22-24 a 24-bit id, and byte 25 the
     * signal strength index.
     */
    public void parseCoordinates(byte[] packet, int offset, int payloadLength, int packetLength) {
        if (packetLength > 21) {
            VPASSMessage02 vpsMsg = new VPASSMessage02();
            int i = offset + 1;
            byte b1 = packet[offset];
            offset = i + 1;
            byte b2 = packet[i];
            i = offset + 1;
            byte b3 = packet[offset];
            byte b4 = packet[i];

            // 24 bits split into 4 / 6 / 14 bit groups
            String str = ByteUtil.byteToBinaryString(b2) + ByteUtil.byteToBinaryString(b3) + ByteUtil.byteToBinaryString(b4);
            String str1 = str.substring(0, 4);
            String str2 = str.substring(4, 10);
            String str3 = str.substring(10, 24);
            // The second arguments 1, 2 and 5 match the digit counts of the code that
            // buildCodeCommand reads: one, two and five digits.
            String str4 = ByteUtil.binaryToDecimal(str1, 1) + ByteUtil.binaryToDecimal(str2, 2) + ByteUtil.binaryToDecimal(str3, 5);

            vpsMsg.linkTargetType = b1;
            // The concatenated decimal string is parsed as an int, so it must consist of digits
            // only and stay within the int range.
            vpsMsg.linkTargetId = Integer.parseInt(str4);
            // i is offset + 3 here, so i + 1 reads payload byte 4, packet index 25.
            vpsMsg.shipSignalStrengthIndex = packet[i + 1];

            this.listener.visitVPASSMessage02(vpsMsg);
        }
    }

    /**
     * Decodes $GMT03 and needs at least 48 bytes. Payload bytes 0-8 hold three 24-bit ids, 9-10
     * packed flags, 11-13 type, length and area, 14 status bits, 15 battery, 16-21 longitude then
     * latitude as degree, minute and hundredths, and 22-23 speed and course.
     */
    public void parseLogRecord(byte[] packet, int offset, int payloadLength, int packetLength, Date lastDate) {
        if (packetLength > 47) {
            PositionMessage positionMessage = new PositionMessage();
            // A static count that goes up once per $GMT03 record handled, on every instance.
            PositionMessage.counter++;
            // Holds the whole payload as text, not one of the packed ids.
            positionMessage.destinationId = new String(packet, offset, packetLength - offset);
            byte b1 = packet[offset];
            byte b2 = packet[offset + 1];
            byte b3 = packet[offset + 2];

            String str = ByteUtil.byteToBinaryString(b1) + ByteUtil.byteToBinaryString(b2) + ByteUtil.byteToBinaryString(b3);

            String str4 = str.substring(0, 4);
            String str5 = str.substring(4, 10);
            String str6 = str.substring(10, 24);

            // Payload bytes 0-2 give senderId; bytes 3-5 and 6-8 give constructorId and deviceId
            // with the same 4/6/14-bit split.
            positionMessage.senderId = ByteUtil.binaryToDecimal(str4, 1) + ByteUtil.binaryToDecimal(str5, 2) + ByteUtil.binaryToDecimal(str6, 5);

            int i = offset + 3;
            b1 = packet[i];
            b2 = packet[offset + 4];
            b3 = packet[offset + 5];

            str = ByteUtil.byteToBinaryString(b1) + ByteUtil.byteToBinaryString(b2) + ByteUtil.byteToBinaryString(b3);

            str4 = str.substring(0, 4);
            str5 = str.substring(4, 10);
            str6 = str.substring(10, 24);

            positionMessage.constructorId = ByteUtil.binaryToDecimal(str4, 1) + ByteUtil.binaryToDecimal(str5, 2) + ByteUtil.binaryToDecimal(str6, 5);
            b1 = packet[offset + 6];
            b2 = packet[offset + 7];
            b3 = packet[offset + 8];

            str = ByteUtil.byteToBinaryString(b1) + ByteUtil.byteToBinaryString(b2) + ByteUtil.byteToBinaryString(b3);

            str4 = str.substring(0, 4);
            str5 = str.substring(4, 10);
            str6 = str.substring(10, 24);

            positionMessage.deviceId = ByteUtil.binaryToDecimal(str4, 1) + ByteUtil.binaryToDecimal(str5, 2) + ByteUtil.binaryToDecimal(str6, 5);
            b1 = packet[offset + 9];
            // Payload byte 9: bit 4 is the relay state, bits 2-3 the message type and bits 0-1 the
            // packet count.
            positionMessage.relayState = (byte) ((b1 & 0x10) >> 4);
            positionMessage.msgType = (byte) ((b1 & 0xC) >> 2);
            positionMessage.packetCount = (byte) (b1 & 0x3);
            b1 = packet[offset + 10];
            // Payload byte 10 carries link in its high nibble and child in its low nibble;
            // parseLog05Record reads the two nibbles the other way round.
            positionMessage.link = (byte) (b1 >> 4);
            positionMessage.child = (byte) (b1 & 0xF);
            byte type = packet[offset + 11];
            byte dataLength = packet[offset + 12];
            byte ariaIndex = packet[offset + 13];
            positionMessage.type = type;
            positionMessage.dataLength = dataLength;
            positionMessage.ariaIndex = ariaIndex;
            b1 = packet[offset + 14];
            // Payload byte 14 holds eight one-bit flags. Bit 4 keeps the latitude positive and bit
            // 5 keeps the longitude positive; a 0 in either makes that value negative below.
            byte b4 = (byte) ((b1 & 0x10) >>> 4);
            byte b5 = (byte) ((b1 & 0x20) >>> 5);
            positionMessage.setInvalidGPS((byte) (b1 & 0x1));
            positionMessage.setDepartureRequest((byte) ((b1 & 0x2) >>> 1));
            positionMessage.setLowBattery((byte) ((b1 & 0x4) >>> 2));
            positionMessage.setSosSituation((byte) ((b1 & 0x8) >>> 3));
            positionMessage.setNorthSide(b4);
            positionMessage.setEastSide(b5);
            positionMessage.setArrivalRequest((byte) ((b1 & 0x40) >>> 6));
            positionMessage.setArrivalState((byte) ((b1 & 0x80) >>> 7));
            byte battery = packet[offset + 15];
            int lonDegree = packet[offset + 16] & 0xFF;
            int lonMinute = packet[offset + 17] & 0xFF;
            int lonFraction = packet[offset + 18] & 0xFF;
            int latDegree = packet[offset + 19] & 0xFF;
            int latMinute = packet[offset + 20] & 0xFF;
            int latFraction = packet[offset + 21] & 0xFF;
            // Speed and course are kept signed here and masked to 0..255 when stored.
            short sog = packet[offset + 22];
            short cog = packet[offset + 23];
            positionMessage.time = lastDate;
            // i is offset + 3, so these read payload bytes 27-29, packet indexes 48 to 50. Payload
            // bytes 24-26 are not read.
            byte fraction = packet[i + 24];
            byte reserved1 = packet[i + 25];
            byte reserved2 = packet[i + 26];

            double d1;
            double d2;
            // Only area codes 0x30 and 0x60 in the high nibble of ariaIndex use the correction
            // table and remap the battery byte. Every other area adds 0 and passes the battery
            // byte through unchanged.
            int area = ariaIndex & 0xF0;
            if (area != 0x30 && area != 0x60) {
                float f = TILT_TABLE[16];
                d1 = f;
                d2 = f;
            } else {
                d1 = TILT_TABLE[fraction & 0xF];
                d2 = TILT_TABLE[(fraction & 0xF0) >> 4];
                // The battery level is the high nibble of payload byte 15: 0 maps to 11, 15 maps
                // to 100 and the rest to (level + 1) * 6 + 5, so level 4 gives 35.
                byte level = (byte) ((battery & 0xF0) >>> 4);
                if (level == 0) {
                    battery = 11;
                } else if (level == 15) {
                    battery = 100;
                } else {
                    battery = (byte) ((level + 1) * 6 + 5);
                }
            }

            // degrees + (minutes + hundredths + correction) / 60
            double lon = (lonFraction * 0.01D + lonMinute + d2) / 60 + lonDegree;
            // The low fraction nibble corrects latitude and the high nibble corrects longitude.
            double lat = (latFraction * 0.01D + latMinute + d1) / 60 + latDegree;
            // With degree 126, minute 58, hundredths 20 and no correction, lon is (0.20 + 58) / 60
            // + 126 = 126.97.
            double d4 = b4 != 1 ? -lat : lat;
            positionMessage.longitude = b5 != 1 ? -lon : lon;
            positionMessage.latitude = d4;
            positionMessage.sog = (sog & 0xFF) / 10.0F;
            // Course is sent in units of 2 degrees, so a raw 90 becomes 180. Speed is in tenths,
            // read unsigned, as in parseLog05Record.
            positionMessage.cog = (cog & 0xFF) * 2;

            // This overwrites the invalid-GPS flag set from bit 0 above, so the listener sees it
            // as 0 for every record.
            positionMessage.setInvalidGPS((byte) 0);
            // Only the low nibble of the area byte is stored, after its high nibble has picked the
            // correction mode.
            positionMessage.ariaIndex = ariaIndex & 0xF;
            positionMessage.batteryLevel = battery;
            Log.d(getClass().getSimpleName(), "Record Log03 : " + positionMessage.toString());

            this.listener.visitPositionMessage(positionMessage);
        }
    }


    /**
     * Decodes $GMT05 when the packet has at least 51 bytes, the length that reaches the last byte
     * read, index 50. The field order differs from parseLogRecord: latitude comes before
     * longitude, the flag and link bits sit elsewhere, and an hour, minute and second are added.
     */
    public void parseLog05Record(byte[] packet, int offset, int payloadLength, int packetLength) {
        if (packetLength >= 51) {
            StatusMessage2 statusMessage = new StatusMessage2();

            byte b1 = packet[offset];
            byte b2 = packet[offset + 1];
            byte b3 = packet[offset + 2];
            String str8 = ByteUtil.byteToBinaryString(b1) + ByteUtil.byteToBinaryString(b2) + ByteUtil.byteToBinaryString(b3);
            String str6 = str8.substring(0, 4);
            String str7 = str8.substring(4, 10);
            String str9 = str8.substring(10, 24);
            // Here payload bytes 0-2 are the destination id, while parseLogRecord reads those same
            // bytes as the sender id.
            statusMessage.destinationId = ByteUtil.binaryToDecimal(str6, 1) + ByteUtil.binaryToDecimal(str7, 2) + ByteUtil.binaryToDecimal(str9, 5);

            int i = offset + 3;
            b1 = packet[i];
            b2 = packet[i + 1];
            b3 = packet[i + 2];
            str8 = ByteUtil.byteToBinaryString(b1) + ByteUtil.byteToBinaryString(b2) + ByteUtil.byteToBinaryString(b3);
            str6 = str8.substring(0, 4);
            str7 = str8.substring(4, 10);
            str9 = str8.substring(10, 24);
            statusMessage.senderId = ByteUtil.binaryToDecimal(str6, 1) + ByteUtil.binaryToDecimal(str7, 2) + ByteUtil.binaryToDecimal(str9, 5);

            i += 3;
            b1 = packet[i];
            b2 = packet[i + 1];
            b3 = packet[i + 2];
            str8 = ByteUtil.byteToBinaryString(b1) + ByteUtil.byteToBinaryString(b2) + ByteUtil.byteToBinaryString(b3);
            str6 = str8.substring(0, 4);
            str7 = str8.substring(4, 10);
            str9 = str8.substring(10, 24);
            statusMessage.constructorId = ByteUtil.binaryToDecimal(str6, 1) + ByteUtil.binaryToDecimal(str7, 2) + ByteUtil.binaryToDecimal(str9, 5);

            i += 3;
            byte b = packet[i++];
            // Packet byte 30: bit 2 is the relay state, bits 4-5 the message type and bits 6-7 the
            // packet count.
            statusMessage.relayState = (byte) (b >> 2 & 0x1);
            statusMessage.msgType = (byte) (b >> 4 & 0x3);
            statusMessage.packetCount = (byte) (b >> 6 & 0x3);

            b = packet[i++];
            // Packet byte 31 holds link in the low nibble and child in the high nibble.
            statusMessage.link = (byte) (b & 0xF);
            statusMessage.child = (byte) (b >> 4 & 0xF);

            byte type = packet[i++];
            byte dataLength = packet[i++];
            byte ariaIndex = packet[i++];
            statusMessage.dataLength = dataLength;
            statusMessage.ariaIndex = ariaIndex;

            b = packet[i++];
            byte north = (byte) ((b & 0x10) >>> 4);
            byte east = (byte) ((b & 0x20) >>> 5);
            statusMessage.setInvalidGPS((byte) (b & 0x1));
            statusMessage.setDepartureRequest((byte) ((b & 0x2) >>> 1));
            statusMessage.setLowBattery((byte) ((b & 0x4) >>> 2));
            statusMessage.setSosSituation((byte) ((b & 0x8) >>> 3));
            statusMessage.setNorthSide(north);
            statusMessage.setEastSide(east);
            statusMessage.setArrivalRequest((byte) ((b & 0x40) >>> 6));
            statusMessage.setArrivalState((byte) ((b & 0x80) >>> 7));

            b = packet[i++];
            // The low nibble of packet byte 36 is stored directly as the battery level, without
            // the remapping that parseLogRecord applies.
            statusMessage.batteryLevel = (byte) (b & 0xF);
            // The high nibble is the report code, so 0x95 gives 9.
            statusMessage.setMessageHandler((byte) (b >> 4 & 0xF));

            // Packet bytes 37-39 are latitude and 40-42 longitude, each as degree, minute and
            // hundredths, followed by speed at 43, course at 44 and hour, minute and second at
            // 45-47.
            int latDegree = packet[i++] & 0xFF;
            int latMinute = packet[i++] & 0xFF;
            int latFraction = packet[i++] & 0xFF;
            int lonDegree = packet[i++] & 0xFF;
            int lonMinute = packet[i++] & 0xFF;
            int lonFraction = packet[i++] & 0xFF;
            byte speed = packet[i++];
            byte course = packet[i++];
            byte hour = packet[i++];
            byte minute = packet[i++];
            byte second = packet[i++];

            // the packet carries only h:m:s; align the current UTC time with the packet's hour
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            // n is the packet hour minus the current UTC hour; one hour ahead adds an hour and one
            // hour behind subtracts one. Any larger gap leaves the current hour as it is.
            int n = hour - hourOfDay;
            if (n == 1) {
                calendar.setTimeInMillis(calendar.getTimeInMillis() + 3600000L);
            } else {
                int m = hourOfDay - hour;
                if (m == 1) {
                    calendar.setTimeInMillis(calendar.getTimeInMillis() - 3600000L);
                } else if (hour == 23 && hourOfDay == 0) {
                    calendar.setTimeInMillis(calendar.getTimeInMillis() + (n - 24) * 3600 * 1000);
                } else if (hour == 0 && hourOfDay == 23) {
                    calendar.setTimeInMillis(calendar.getTimeInMillis() + (24 - m) * 3600 * 1000);
                }
            }
            // Only minute and second are taken from the packet. The hour is the current UTC hour
            // moved by the hour or so the packet is ahead or behind, so it matches the packet's
            // hour; the hour byte itself is never written into the calendar.
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, second);
            statusMessage.time = calendar.getTime();

            // i is 48 here, so the fraction byte is packet index 48, and the two bytes after it
            // are read but not used.
            byte fraction = packet[i];
            byte reserved1 = packet[i + 1];
            byte reserved2 = packet[i + 2];

            float f = TILT_TABLE[16];
            double d1 = f;
            double d2 = f;
            int area = ariaIndex & 0xF0;
            // Unlike parseLogRecord, the high fraction nibble corrects latitude and the low nibble
            // corrects longitude here.
            if (area == 0x30 || area == 0x60) {
                d1 = TILT_TABLE[fraction & 0xF];
                d2 = TILT_TABLE[(fraction & 0xF0) >> 4];
            }

            double lat = (latFraction * 0.01D + latMinute + d2) / 60 + latDegree;
            double lon = (lonFraction * 0.01D + lonMinute + d1) / 60 + lonDegree;
            // Course is the unsigned byte times 2 and speed the unsigned byte in tenths, so 45 and
            // 123 give 90 and 12.3.
            float cog = (course & 0xFF) * 2;
            float sog = (speed & 0xFF) / 10.0F;
            double d4 = north != 1 ? -lat : lat;
            statusMessage.longitude = east != 1 ? -lon : lon;
            statusMessage.latitude = d4;
            statusMessage.sog = sog;
            statusMessage.cog = cog;

            Log.d(getClass().getSimpleName(), "Record Log05 : " + statusMessage.toString());

            this.listener.visitStatusMessage2(statusMessage);
        } else {
            StatusMessage2 sMsg2 = new StatusMessage2();

            byte b1 = packet[offset];
            byte b2 = packet[offset + 1];
            byte b3 = packet[offset + 2];
            int i = offset + 3;
            byte b4 = packet[i];
            byte b5 = packet[i + 1];
            byte b6 = packet[i + 2];
            i += 3;
            byte b7 = packet[i];
            byte b8 = packet[i + 1];
            byte b9 = packet[i + 2];
            String str = ByteUtil.byteToBinaryString(b7) + ByteUtil.byteToBinaryString(b8) + ByteUtil.byteToBinaryString(b9);
            String str1 = str.substring(0, 4);
            String str2 = str.substring(4, 10);
            String str3 = str.substring(10, 24);
            sMsg2.constructorId = ByteUtil.binaryToDecimal(str1, 1) + ByteUtil.binaryToDecimal(str2, 2) + ByteUtil.binaryToDecimal(str3, 5);
        }
    }

    /**
     * Decodes $GMT06 by mapping the first payload byte through AckMessage.AckType.fromCode and
     * passing the result on.
     */
    public void parseHeading(byte[] packet, int offset, int payloadLength, int packetLength) {
        if (packetLength > 21) {
            AckMessage ackMessage = new AckMessage();
            ackMessage.type2 = AckMessage.AckType.fromCode(packet[offset]);


            this.listener.visitAckMessage(ackMessage);
        }
    }

    /**
     * Decodes $GMT07 from fixed indexes: the setting type at 27, the region at 28 and, for most
     * types, a value at 29. The bytes read into locals before that are not used further. An
     * unknown type returns without notifying the listener, and exceptions are caught here instead
     * of in onPacketReceived.
     */
    public void parseStatusCode(byte[] packet, int offset, int paramInt2, int paramInt3) {
        if (paramInt3 > 21) {
            AlertSettings alertSettings = new AlertSettings();
            int i = offset + 1;
            try {
                offset = packet[offset];
                paramInt3 = i + 1;
                byte b1 = packet[i];
                byte b = packet[paramInt3];
                byte b2 = packet[paramInt3 + 1];
                paramInt2 = packet[27];
                alertSettings.type = (byte) paramInt2;
                alertSettings.region = packet[28];


                // Type 52 replaces the region read from index 28 with the byte at 29. Type 50 has
                // no value byte and is passed on with only type and region set.
                switch (paramInt2) {
                    default:
                        return;
                    case 53:
                        alertSettings.level = packet[29];
                        break;
                    case 52:
                        alertSettings.region = packet[29];
                        break;
                    case 51:
                        alertSettings.severity = packet[29];
                        break;
                    case 50:
                        break;
                    case 54:
                        alertSettings.setRepeat(packet[29]);
                        break;
                    case 35:
                        paramInt2 = packet[29];
                        // 0x52 gives duration 5 and interval 2; masking keeps both in 0..15 even
                        // for a negative byte.
                        alertSettings.duration = paramInt2 >> 4 & 0xF;
                        alertSettings.interval = paramInt2 & 0xF;
                        break;
                    case 8:
                        alertSettings.setSound(packet[29]);
                        break;
                    case 6:
                        alertSettings.setVibrate(packet[29]);
                        break;
                }


                this.listener.visitAlertSettings(alertSettings);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Decodes $GMT08 using the type byte at index 27. Type 12 is a forecast with fixed fields and
     * an EUC-KR message, type 17 an agency byte with EUC-KR detail text, and other types keep only
     * the type. An exception leaves the record partly filled, but it still reaches the listener.
     */
    public void parseWindReport(byte[] packet, int offset, int payloadLength, int packetLength) {
        if (packetLength > 21) {
            WeatherRecord weatherRecord = new WeatherRecord();
            try {
                int m = offset + 1;
                byte b1 = packet[m];
                byte b2 = packet[m + 1];
                byte b = packet[m + 2];
                byte b4 = packet[m + 3 + 1];
                byte type = packet[27];
                weatherRecord.type = type;
                if (type == 12) {
                    String str1;
                    byte b5 = packet[29];
                    byte b6 = packet[30];
                    byte b7 = packet[31];
                    byte b8 = packet[32];
                    weatherRecord.setSky(b5);
                    weatherRecord.humidity = b6;
                    weatherRecord.temperature = b7;
                    weatherRecord.precipitation = b8;

                    byte b9 = packet[33];
                    byte b10 = packet[34];
                    byte b11 = packet[35];
                    int c1 = b9 & 0xFF;
                    int c2 = b10 & 0xFF;
                    // When the second location byte is 0 the third is forced to 0 as well, so a
                    // two-character location ends in NUL.
                    int c3 = (b10 == 0 ? (byte) 0 : b11) & 0xFF;

                    // The three code points are written as characters followed by one space, so
                    // 'A', 'B', 'C' gives "ABC ".
                    str1 = String.format("%c%c%c ", new Object[]{Integer.valueOf(c1), Integer.valueOf(c2), Integer.valueOf(c3)});
                    Log.d(getClass().getSimpleName(), "winDir : " + str1);
                    weatherRecord.location = str1;

                    byte b12 = packet[36];
                    byte b13 = packet[37];
                    byte b14 = packet[38];
                    byte b15 = packet[39];
                    byte b16 = packet[40];
                    weatherRecord.pressure = b12;
                    weatherRecord.windDirection = b13;
                    weatherRecord.visibility = b14;
                    weatherRecord.setWarning(b15);

                    // Byte 40 is the message length, taken signed: 0 or any value of 0x80 and
                    // above gives a single space. Otherwise that many bytes from index 41 are
                    // decoded as EUC-KR.
                    if (b16 > 0) {
                        byte[] ptr = new byte[b16];
                        System.arraycopy(packet, 41, ptr, 0, b16);
                        str1 = new String(ptr, "euc-kr");
                    } else {
                        str1 = new String(" ");
                    }
                    weatherRecord.message = str1;
                } else if (type == 17) {
                    weatherRecord.setAgency(packet[29]);

                    String str1;
                    // The detail text length is the byte at 30 minus 5, taken from index 33, so 12
                    // gives 7 bytes at indexes 33 to 39. A result of 0 or less gives an empty
                    // string.
                    byte length = (byte) (packet[30] - 5);
                    if (length > 0) {
                        byte[] ptr = new byte[length];
                        System.arraycopy(packet, 33, ptr, 0, length);
                        str1 = new String(ptr, "euc-kr");
                    } else {
                        str1 = new String("");
                    }
                    weatherRecord.detail = str1;
                }

            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // The listener is called even after an exception above, with whatever fields were set
            // before it.
            this.listener.visitWeatherRecord(weatherRecord);
        }
    }

    /**
     * Decodes $GMT09: byte 21 is the trigger and byte 22 a time value. For any trigger except 5,
     * three signed 16-bit values follow at 23-28 and a flag byte at 29. Trigger 5 has no axis
     * values and its flag byte sits at 23.
     */
    public void parseBatteryReport(byte[] packet, int offset, int payloadLength, int packetLength) {
        if (packetLength > 21) {
            SensorRecord sensorRecord = new SensorRecord();
            int i = offset + 1;

            byte trigger = packet[offset];

            sensorRecord.setTrigger(trigger);

            int m = i + 1;

            sensorRecord.timestamp2 = packet[i];

            byte b2;
            byte b3;
            if (trigger != 5) {
                // Each value is the signed high byte times 256 plus the unsigned low byte. 0x01,
                // 0x23 gives 291.
                sensorRecord.accelX = (packet[m] << 8) + (packet[m + 1] & 0xFF);
                m += 2;
                sensorRecord.accelY = (packet[m] << 8) + (packet[m + 1] & 0xFF);
                int n = m + 2;
                sensorRecord.accelZ = (packet[n] << 8) + (packet[n + 1] & 0xFF);

                byte b4 = packet[n + 2];
                b2 = (byte) (b4 >> 1 & 0x1);
                b3 = (byte) (b4 & 0x1);

                // The flag byte splits into gyroX from bits 2-7 with its sign kept, gyroY from bit
                // 1 and gyroZ from bit 0. So 0x0E gives 3, 1 and 0, and 0xF1 gives -4, 0 and 1.
                sensorRecord.gyroX = (byte) (b4 >> 2);
            } else {
                // The three axes get the fixed value 170 when the trigger is 5.
                sensorRecord.accelX = 170;
                sensorRecord.accelY = 170;
                sensorRecord.accelZ = 170;

                byte b4 = packet[m];
                b2 = (byte) (b4 >> 1 & 0x1);
                b3 = (byte) (b4 & 0x1);

                sensorRecord.gyroX = (byte) (b4 >> 2);
            }
            sensorRecord.gyroY = b2;
            sensorRecord.gyroZ = b3;

            this.listener.visitSensorRecord(sensorRecord);
        }
    }

    /**
     * Decodes $GMT20: bytes 21-23 use the same 4/6/14-bit layout that buildCodeCommand sends under
     * this id, and are kept as the concatenated decimal string without parsing. Byte 24 is the
     * channel.
     */
    public void parseCoordinateCode(byte[] packet, int offset, int payloadLength, int packetLength) {
        if (packetLength > 21) {
            CodeRecord codeRecord = new CodeRecord();
            byte b = packet[offset];
            byte b1 = packet[offset + 1];
            byte b2 = packet[offset + 2];
            String str1 = ByteUtil.byteToBinaryString(b);
            String str2 = ByteUtil.byteToBinaryString(b1);

            String str = str1 + str2 + ByteUtil.byteToBinaryString(b2);

            str1 = str.substring(0, 4);
            str2 = str.substring(4, 10);
            String str3 = str.substring(10, 24);
            codeRecord.code = ByteUtil.binaryToDecimal(str1, 1) + ByteUtil.binaryToDecimal(str2, 2) + ByteUtil.binaryToDecimal(str3, 5);
            codeRecord.channel = packet[offset + 3];
            this.listener.visitCodeRecord(codeRecord);
        }
    }


    /**
     * Decodes $GMT21; open is true only when the first payload byte is exactly 1, and 0, 2 or any
     * other value gives false.
     */
    public void parseStatus(byte[] packet, int offset, int payloadLength, int packetLength) {
        if (packetLength > 21) {
            BinaryRecord binaryRecord = new BinaryRecord();
            offset = packet[offset];
            boolean bool = true;
            if (offset != 1)
                bool = false;
            binaryRecord.open = bool;
            this.listener.visitBinaryRecord(binaryRecord);
        }
    }

    /**
     * Decodes $GMT23; checked is true only when the first payload byte is 0.
     */
    public void parseInvertedStatus(byte[] packet, int offset, int payloadLength, int packetLength) {
        if (packetLength > 21) {
            CheckRecord checkRecord = new CheckRecord();
            boolean bool = false;
            //inverted check
            if (packet[offset] == 0)
                bool = true;

            checkRecord.checked = bool;

            this.listener.visitCheckRecord(checkRecord);
        }
    }

    /**
     * Decodes $GMT28; powered is true only when the first payload byte is exactly 1.
     */
    public void parseFlagReport(byte[] packet, int offset, int payloadLength, int packetLength) {
        if (packetLength > 21) {
            PowerRecord powerRecord = new PowerRecord();
            boolean bool = false;
            if (packet[offset] == 1)
                bool = true;

            powerRecord.powered = bool;

            this.listener.visitPowerRecord(powerRecord);
        }
    }

    /**
     * Decodes $GMT40; locked is true only when the first payload byte is exactly 1.
     */
    public void parseOutputFlag(byte[] packet, int offset, int payloadLength, int packetLength) {
        if (packetLength > 21) {
            LockRecord lockRecord = new LockRecord();
            boolean bool = false;
            if (packet[offset] == 1)
                bool = true;

            lockRecord.locked = bool;

            this.listener.visitLockRecord(lockRecord);
        }
    }

    /**
     * Decodes $GMT45 without reading any payload byte. It needs at least 23 bytes, one more than
     * the other parsers' check, before it passes an empty record on.
     */
    public void parseEmptyReport(byte[] packet, int offset, int payloadLength, int packetLength) {
        if (packetLength > 22) {
            EmptyReport emptyReport = new EmptyReport();
            this.listener.visitEmptyReport(emptyReport);
        }
    }

    /**
     * Decodes $GMT44 from fixed indexes: an unsigned big-endian cell number at 29-30, a point
     * count at 31, and six unsigned bytes per point from 32.
     */
    public void parseSatelliteList(byte[] packet, int offset, int payloadLength, int packetLength) {
        if (packetLength > 21) {
            PortZone portZone = new PortZone();
            portZone.cellNumber = ((packet[29] & 0xFF) << 8) + (packet[30] & 0xFF);

            byte num = packet[31];
            // Only counts of 3 to 6 are accepted. Any other count, including a negative signed
            // byte, ends without notifying the listener.
            if (num >= 3 && num <= 6) {
                portZone.setNumberOfCellPoint(num);
                int i = 32;
                // offset is reused as the loop counter. Six points read indexes 32 to 67, so such
                // a packet needs at least 68 bytes.
                for (offset = 0; offset < num; offset++) {
                    portZone.addCoordinate(packet[i] & 0xFF, packet[i + 1] & 0xFF, packet[i + 2] & 0xFF,
                            packet[i + 3] & 0xFF, packet[i + 4] & 0xFF, packet[i + 5] & 0xFF);
                    i += 6;
                }
                this.listener.visitPortZone(portZone);
            }
        }
    }
}
