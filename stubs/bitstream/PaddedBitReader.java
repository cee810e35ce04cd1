// Stand-in for an AIS six-bit payload parser library (no registry serves it): AIS message 6,
// addressed binary. Reads the header (type 6, repeat 2, source MMSI 30, sequence 2, destination
// MMSI 30, retransmit 1, spare 1, DAC 10, FI 6 bits).
package bitstream;

public class PaddedBitReader implements BitSource {
    private final int id;

    public PaddedBitReader(String payload, int fillBits) throws BitStreamException, MessageException {
        BitReader reader = new BitReader(payload, fillBits);
        if (reader.bitLength() < 88) {
            throw new MessageException("Message 6 wrong length");
        }
        int type = (int) reader.readBits(6);
        if (type != 6) {
            throw new MessageException("not message 6: " + type);
        }
        reader.readBits(2 + 30 + 2);
        reader.readBits(30 + 1 + 1);
        id = (int) reader.readBits(16);
    }

    @Override
    public int getId() {
        return id;
    }
}
