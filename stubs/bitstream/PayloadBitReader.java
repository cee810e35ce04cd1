// Stand-in for an AIS six-bit payload parser library (no registry serves it): AIS message 8, binary
// broadcast. Reads the header (type 6, repeat 2, MMSI 30, spare 2, DAC 10, FI 6 bits) and keeps the
// reader positioned at the application data.
package bitstream;

public class PayloadBitReader implements BitSource {
    private final BitReader reader;
    private final int repeat;
    private final long mmsi;
    private final int spare;
    private final int id;

    public PayloadBitReader(String payload, int fillBits) throws BitStreamException, MessageException {
        reader = new BitReader(payload, fillBits);
        if (reader.bitLength() < 56) {
            throw new MessageException("Message 8 wrong length");
        }
        int type = (int) reader.readBits(6);
        if (type != 8) {
            throw new MessageException("not message 8: " + type);
        }
        repeat = (int) reader.readBits(2);
        mmsi = reader.readBits(30);
        spare = (int) reader.readBits(2);
        id = (int) reader.readBits(16);
    }

    @Override
    public int getId() {
        return id;
    }

    /** The two spare bits after the MMSI. */
    public int getFlag() {
        return spare;
    }

    /** The reader, positioned after the 56 header bits. */
    public BitReader getBitReader() {
        return reader;
    }
}
