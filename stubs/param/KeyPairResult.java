// Stand-in for the vendor crypto SDK's key-pair result (not served by any registry).
package param;

public class KeyPairResult {
    private final byte[] privateKey;
    private final byte[] publicKey;

    public KeyPairResult(byte[] privateKey, byte[] publicKey) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }

    public byte[] getPrivateKey() {
        return privateKey;
    }

    public byte[] getPublicKey() {
        return publicKey;
    }
}
