/*
 * Round-trips text through AesCipher in three forms: encrypt and decrypt with a text key,
 * ECB-sealed text opened by the same decrypt, and hex output with a 16-character key. The input
 * mixes ASCII, a separator and Korean characters, so multi-byte text is covered.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AesCipherTest {
    @Test
    public void textSurvivesEachCipherAndOldEcbTextStillOpens() throws Exception {
        String secret = "user01|비밀번호!";
        String cbc = AesCipher.encrypt(secret, "session-key");
        assertNotEquals(secret, cbc);
        assertEquals(secret, AesCipher.decrypt(cbc, "session-key"));
        // Text sealed with the older ECB mode is still opened by decrypt.
        assertEquals(secret, AesCipher.decrypt(AesCipher.encryptEcb(secret, "session-key"), "session-key"));

        String hex = AesCipher.encryptHex("VPASS", "0123456789abcdef");
        // 32 hex digits are 16 bytes, one AES block, which the five-byte text fits into once
        // padded.
        assertEquals(32, hex.length());
        assertEquals("VPASS", AesCipher.decryptHex(hex, "0123456789abcdef"));
    }
}
