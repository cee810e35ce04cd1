/*
 * Decodes the body of a message 8 ephemeris payload into public fields. Message8.parseFields reads
 * the header and keeps the reader in bits; decodeStored later runs this class's parseFields on
 * that stored reader. Because parseFields here overrides the header parser, calling it directly
 * skips the header reads and length checks and starts wherever the reader stands. The getters and
 * setters only read and write fields, and setWeek and getWeek work on week2, not on the header
 * week inherited from Message8.
 */
package app.gnss;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import bitstream.BitReader;
import bitstream.BitStreamException;
import bitstream.MessageException;

/**
 * Fields and parsing for the message 8 payload.
 */
public class EphemerisMessage extends Message8 implements MessageParser {
    /**
     * Set from the second, 24-bit signed field, divided by 60000.
     */
    public double clockDrift;
    /**
     * Set from the first, 25-bit signed field, divided by 60000.
     */
    public double clockBias;
    public byte healthFlag;
    /**
     * Minute-precision UTC time built from the day, hour and minute bits; it stays at new Date(0)
     * when the message gives no time.
     */
    public Date epoch;
    public short satId;
    public short iodc;
    /**
     * 9-bit week from the body, separate from Message8.week; setWeek and getWeek use this field.
     */
    public short week2;
    public short iode;
    /**
     * This and the other float fields hold the bit value exactly as read; parseFields applies no
     * scaling or sign extension to them.
     */
    public float crs;
    public byte codeL2;
    public float cuc;
    public short ura;
    public byte svHealth;
    public float cis;
    public float sqrtA;
    public byte fitInterval;
    public float deltaN;
    public short meanAnomalyWord;
    public float cusLow;
    public short toeWord;
    public byte flagBits;
    public float crsCos;
    public short cicWord;
    public byte cisWord;
    public float cisTerm;
    public byte cucTerm;
    public short cucOffset;
    public float cisOffset;
    public short iodeSub;
    public short cicOffset;
    public byte svIndex;
    public float eccentricity;
    public byte codeOnL2Flag;
    public float dnTerm;
    public byte iodcAlt;

    public void setSqrtA(float sqrtA) {
        this.sqrtA = sqrtA;
    }

    public short getIodeSub() {
        return iodeSub;
    }

    public void setFitInterval(byte fitInterval) {
        this.fitInterval = fitInterval;
    }

    public void setSvHealth(byte svHealth) {
        this.svHealth = svHealth;
    }

    public void setCucTerm(byte cucTerm) {
        this.cucTerm = cucTerm;
    }

    public byte getCucTerm() {
        return cucTerm;
    }

    public void setCicOffset(short cicOffset) {
        this.cicOffset = cicOffset;
    }

    public short getCucOffset() {
        return cucOffset;
    }

    public Date getEpoch() {
        return epoch;
    }

    public void setIode(short iode) {
        this.iode = iode;
    }

    public void setCodeL2(byte codeL2) {
        this.codeL2 = codeL2;
    }

    public void setDeltaN(float deltaN) {
        this.deltaN = deltaN;
    }

    public void setCuc(float cuc) {
        this.cuc = cuc;
    }

    public void setToeWord(short toeWord) {
        this.toeWord = toeWord;
    }

    public void setIodcAlt(byte iodcAlt) {
        this.iodcAlt = iodcAlt;
    }

    public float getSqrtA() {
        return sqrtA;
    }

    public void setCisOffset(float cisOffset) {
        this.cisOffset = cisOffset;
    }

    public void setEccentricity(float eccentricity) {
        this.eccentricity = eccentricity;
    }

    public byte getCodeL2() {
        return codeL2;
    }

    public void setCodeOnL2Flag(byte codeOnL2Flag) {
        this.codeOnL2Flag = codeOnL2Flag;
    }

    public float getCrsCos() {
        return crsCos;
    }

    public void setCicWord(short cicWord) {
        this.cicWord = cicWord;
    }

    public void setDnTerm(float dnTerm) {
        this.dnTerm = dnTerm;
    }

    public void setCisWord(byte cisWord) {
        this.cisWord = cisWord;
    }

    public void setCrs(float crs) {
        this.crs = crs;
    }

    public void setEpoch(Date epoch) {
        this.epoch = epoch;
    }

    public void setSatId(short satId) {
        this.satId = satId;
    }

    public float getCisOffset() {
        return cisOffset;
    }

    public void setCusLow(float cusLow) {
        this.cusLow = cusLow;
    }

    public short getToeWord() {
        return toeWord;
    }

    public void setSvIndex(byte svIndex) {
        this.svIndex = svIndex;
    }

    public short getMeanAnomalyWord() {
        return meanAnomalyWord;
    }

    public float getCrs() {
        return crs;
    }

    public short getSatId() {
        return satId;
    }

    public float getCuc() {
        return cuc;
    }

    /**
     * Needs bits to be set first, either by Message8.parseFields or by
     * MessageDispatcher.parseMessage. It then runs the overriding parseFields, so reading starts
     * wherever the stored reader stands; after Message8.parseFields that is just past the 50
     * header bits. MessageDispatcher.dispatchParsed calls this before notifying the listener.
     */
    public void decodeStored() throws MessageException, BitStreamException {
        parseFields(this.bits);

    }

    public void setHealthFlag(byte healthFlag) {
        this.healthFlag = healthFlag;
    }

    public short getIode() {
        return iode;
    }

    public byte getIodcAlt() {
        return iodcAlt;
    }

    public void setClockBias(double clockBias) {
        this.clockBias = clockBias;
    }

    public byte getCisWord() {
        return cisWord;
    }

    public float getDnTerm() {
        return dnTerm;
    }

    public short getIodc() {
        return iodc;
    }

    public float getDeltaN() {
        return deltaN;
    }

    public void setWeek(short week2) {
        this.week2 = week2;
    }

    public short getWeek() {
        return week2;
    }

    public void setFlagBits(byte flagBits) {
        this.flagBits = flagBits;
    }

    public void setUra(short ura) {
        this.ura = ura;
    }

    public void setMeanAnomalyWord(short meanAnomalyWord) {
        this.meanAnomalyWord = meanAnomalyWord;
    }

    public short getCicOffset() {
        return cicOffset;
    }

    public short getUra() {
        return ura;
    }

    public byte getCodeOnL2Flag() {
        return codeOnL2Flag;
    }

    public byte getFlagBits() {
        return flagBits;
    }

    public void setCrsCos(float crsCos) {
        this.crsCos = crsCos;
    }

    public float getCisTerm() {
        return cisTerm;
    }

    public short getCicWord() {
        return cicWord;
    }

    public float getCusLow() {
        return cusLow;
    }

    public void setCis(float cis) {
        this.cis = cis;
    }

    public byte getSvIndex() {
        return svIndex;
    }

    public void setCucOffset(short cucOffset) {
        this.cucOffset = cucOffset;
    }

    public byte getHealthFlag() {
        return healthFlag;
    }

    public byte getFitInterval() {
        return fitInterval;
    }

    public float getCis() {
        return cis;
    }

    public byte getSvHealth() {
        return svHealth;
    }

    public double getClockDrift() {
        return clockDrift;
    }

    public void setClockDrift(double clockDrift) {
        this.clockDrift = clockDrift;
    }

    public void setIodeSub(short iodcSub) {
        this.iodeSub = iodcSub;
    }

    public void setCisTerm(float cisTerm) {
        this.cisTerm = cisTerm;
    }

    public float getEccentricity() {
        return eccentricity;
    }


    public double getClockBias() {
        return clockBias;
    }

    public void setIodc(short iodc1) {
        this.iodc = iodc1;
    }

    /**
     * Reads 294 bits in a fixed order: two signed values, a health bit, day, hour and minute, then
     * 31 fields stored as read. Reordering or resizing any read shifts every later field.
     */
    @Override
    public void parseFields(BitReader reader) throws MessageException, BitStreamException {
        // Longitude (25 bits) and latitude (24 bits) are signed, in 1/1000 minute; they are
        // sign-extended and turned into degrees. Example: raw -4230000 gives -70.5.
        this.clockBias = (reader.readBits(25) << 39 >> 39) / 60000.0;
        // The same sign extension for 24 bits: shifting left 40 and arithmetically right 40 copies
        // bit 23 upward, so raw 16777215 (all 24 bits set) becomes -1, giving -1/60000.
        this.clockDrift = (reader.readBits(24) << 40 >> 40) / 60000.0;
        this.healthFlag = (byte) reader.readBits(1);
        // Day is 5 bits, hour 5 bits and minute 6 bits; all three are read before the time is
        // built.
        int day = (int) reader.readBits(5);
        int hour = (int) reader.readBits(5);
        int minute = (int) reader.readBits(6);
        // Stays at time zero unless a usable day, hour and minute are given.
        Date epoch = new Date(0);
        boolean parseTime = true;

        // day = 0, hour = 24 or minute = 60 mean that no time is given.
        if ((day == 0) || (hour == 24) || (minute == 60)) {
            parseTime = false;
        }
        if (parseTime) {
            TimeZone tz = TimeZone.getTimeZone("UTC");
            // Starts from the current UTC time, so the year and month come from the clock, not
            // from the message.
            Calendar c = Calendar.getInstance(tz);
            // compare days to see if in same month
            int currentDay = c.get(Calendar.DAY_OF_MONTH);
            // A day later in the month than today is taken to lie in the previous month. For
            // example, on the 3rd, day 28 resolves to the 28th of last month, while day 2 stays in
            // the current month.
            if (currentDay < day) {
                // decrement month
                int month = c.get(Calendar.MONTH);
                if (month == Calendar.FEBRUARY) {
                    c.set(Calendar.YEAR, c.get(Calendar.YEAR) - 1);
                    c.set(Calendar.MONTH, 12);
                } else {
                    c.set(Calendar.MONTH, month - 1);
                }
            }
            c.set(Calendar.DAY_OF_MONTH, day);
            c.set(Calendar.HOUR_OF_DAY, hour);
            c.set(Calendar.MINUTE, minute);
            // Seconds and milliseconds are zeroed because the message resolves only to the minute;
            // without this, the clock's current seconds would end up in epoch.
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            epoch = c.getTime();
        }
        this.epoch = epoch;
        // From here each field is read at its fixed width and cast to its field type, and each
        // width fits its type: 9 bits (max 511) fit a short, and 7 bits (max 127) fit a byte.
        this.satId = (short) reader.readBits(7);
        this.iodc = (short) reader.readBits(7);
        this.week2 = (short) reader.readBits(9);
        this.iode = (short) reader.readBits(9);
        // Float fields get the integer bit value unchanged, so an 11-bit read of 2047 stores
        // 2047.0f.
        this.crs = reader.readBits(11);
        this.codeL2 = (byte) reader.readBits(7);
        this.cuc = reader.readBits(10);
        this.ura = (short) reader.readBits(9);
        this.svHealth = (byte) reader.readBits(2);
        this.cis = reader.readBits(8);
        this.sqrtA = reader.readBits(12);
        this.fitInterval = (byte) reader.readBits(2);
        this.deltaN = reader.readBits(8);
        this.meanAnomalyWord = (short) reader.readBits(9);
        this.cusLow = reader.readBits(8);
        this.toeWord = (short) reader.readBits(9);
        this.flagBits = (byte) reader.readBits(5);
        this.crsCos = reader.readBits(8);
        this.cicWord = (short) reader.readBits(9);
        this.cisWord = (byte) reader.readBits(5);
        this.cisTerm = reader.readBits(8);
        this.cucTerm = (byte) reader.readBits(6);
        this.cucOffset = (short) reader.readBits(9);
        this.cisOffset = reader.readBits(8);
        this.iodeSub = (short) reader.readBits(6);
        this.cicOffset = (short) reader.readBits(9);
        this.svIndex = (byte) reader.readBits(4);
        this.eccentricity = reader.readBits(10);
        this.codeOnL2Flag = (byte) reader.readBits(3);
        this.dnTerm = reader.readBits(9);
        this.iodcAlt = (byte) reader.readBits(2);
    }

}
