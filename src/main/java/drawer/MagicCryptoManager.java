package drawer;

import android.util.Base64;

import com.soltato.magiccrypto.MagicCrypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Encrypts the saved login values with MagicCrypto. The key is the SHA-256 of the seed and the IV
 * its first 16 bytes; the cipher text is kept as Base64.
 */
public final class MagicCryptoManager {
    /** Block cipher of the library (a 256-bit key) and its CBC mode option. */
    public static final int ALGORITHM = 1;
    public static final int OPTION_MODE = 2;

    private byte[] key;

    public MagicCryptoManager setSeed(String seed) {
        try {
            key = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public String encrypt(String value) throws Exception {
        if (value == null) return null;
        byte[] out = run(true, value.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /** Null when the value is not a cipher text of this key. */
    public String decrypt(String value) {
        if (value == null) return null;
        try {
            byte[] out = run(false, Base64.decode(value, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private byte[] run(boolean encrypt, byte[] data) throws Exception {
        MagicCrypto.initialize();
        MagicCrypto crypto = new MagicCrypto();
        long session = crypto.openSession();
        try {
            crypto.setOption(session, OPTION_MODE, MagicCrypto.OPTION_ON);
            long handle = crypto.createObject(session, key);
            byte[] iv = Arrays.copyOf(key, 16);
            if (encrypt) {
                crypto.encryptInitWithIv(session, ALGORITHM, handle, iv);
                return crypto.encrypt(session, data);
            }
            crypto.decryptInitWithIv(session, ALGORITHM, handle, iv);
            return crypto.decrypt(session, data);
        } finally {
            crypto.closeSession(session);
        }
    }
}
