// Stand-in for an AIS six-bit payload parser library (no registry serves it): a decoded AIS binary
// message (PayloadBitReader for message 8, PaddedBitReader for message 6).
package bitstream;

public interface BitSource {
    /** The application identifier: DAC (10 bits) and FI (6 bits) as one 16-bit number, DAC << 6 | FI. */
    int getId();
}
