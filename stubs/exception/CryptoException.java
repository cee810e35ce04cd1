// Stand-in for the vendor crypto SDK's exception class (com.soltato.magiccrypto SDK, not served by any registry).
package exception;

public class CryptoException extends Exception {
    public CryptoException(String message) {
        super(message);
    }
}
