// Stand-in for the vendor crypto SDK's GCM/CCM/GMAC parameter holder (not served by any registry).
package param;

public class GmacParams {
    private final byte[] nonce;
    private final byte[] adata;
    private final int tagLength;
    private final int payloadLength;

    /** tagLength in bytes (4..16) or bits (32..128); payloadLength is only informative here. */
    public GmacParams(byte[] nonce, byte[] adata, int tagLength, int payloadLength) {
        this.nonce = nonce;
        this.adata = adata;
        this.tagLength = tagLength;
        this.payloadLength = payloadLength;
    }

    public byte[] getNonce() {
        return nonce;
    }

    public byte[] getAdata() {
        return adata;
    }

    public int getTagLength() {
        return tagLength;
    }

    public int getPayloadLength() {
        return payloadLength;
    }
}
