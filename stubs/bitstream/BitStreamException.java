// Stand-in for an AIS six-bit payload parser library (no registry serves it): thrown when a read
// goes past the bits the payload holds.
package bitstream;

public class BitStreamException extends Exception {
    public BitStreamException(String message) {
        super(message);
    }
}
