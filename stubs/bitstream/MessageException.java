// Stand-in for an AIS six-bit payload parser library (no registry serves it): thrown for a payload
// that is not the message it is read as (wrong type or length).
package bitstream;

public class MessageException extends Exception {
    public MessageException(String message) {
        super(message);
    }
}
