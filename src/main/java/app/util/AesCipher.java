/*
 * Text encryption helpers in two families: AES in CBC or ECB mode with a key hashed from the key
 * string and Base64 text, and AES-ECB with the key string's raw bytes and hex text. encrypt writes
 * CBC, while decrypt tries CBC and falls back to ECB on a padding failure, so output of either
 * encryptCbc or encryptEcb under the same key string reads back. The Base64 methods print most
 * errors and return their input, but the hex ones let exceptions reach the caller.
 */
package app.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

public class AesCipher {
    public static final String CHARSET_NAME = "UTF-8";
    /**
     * Written only by setKey; the cipher methods here derive their key on each call instead.
     */
    public static SecretKeySpec secretKey;
    public static byte[] keyBytes;

    public static String encryptCbc(String text, String key) {
        try {
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            // Mode 1 is Cipher.ENCRYPT_MODE; createIv returns the same IV on each call, which is
            // why decryptCbc can rebuild it instead of reading it from the ciphertext.
            instance.init(1, deriveKey(key), createIv());
            return Base64.encodeToString(instance.doFinal(text.getBytes("UTF-8")), 0);
        } catch (Exception e) {
            System.out.println("Error while encrypting: " + e.toString());
            e.printStackTrace();
            return text;
        }
    }

    /**
     * BadPaddingException escapes so decrypt can retry as ECB; other errors return the input text.
     */
    public static String decryptCbc(String text, String key) throws BadPaddingException {
        try {
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            instance.init(2, deriveKey(key), createIv());
            // Mode 2 is Cipher.DECRYPT_MODE; Base64 flag 0 is DEFAULT, the same flag the encrypt
            // methods use.
            return new String(instance.doFinal(Base64.decode(text, 0)), "UTF-8");
        } catch (BadPaddingException e) {
            throw e;
        } catch (Exception e) {
            System.out.println("Error while decrypting: " + e.toString());
            e.printStackTrace();
            return text;
        }
    }

    public static String encryptEcb(String text, String key) {
        try {
            Cipher instance = Cipher.getInstance("AES/ECB/PKCS5PADDING");
            instance.init(1, deriveKey(key));
            return Base64.encodeToString(instance.doFinal(text.getBytes("UTF-8")), 0);
        } catch (Exception e) {
            System.out.println("Error while encrypting: " + e.toString());
            e.printStackTrace();
            return text;
        }
    }

    public static String decryptEcb(String text, String key) {
        try {
            Cipher instance = Cipher.getInstance("AES/ECB/PKCS5PADDING");
            instance.init(2, deriveKey(key));
            return new String(instance.doFinal(Base64.decode(text, 0)), "UTF-8");
        } catch (Exception e) {
            System.out.println("Error while decrypting: " + e.toString());
            e.printStackTrace();
            return text;
        }
    }

    public static String encrypt(String text, String key) {
        return encryptCbc(text, key);
    }

    public static String decrypt(String text, String key) {
        try {
            // If the ECB retry fails too, decryptEcb returns the input text unchanged.
            return decryptCbc(text, key);
        } catch (BadPaddingException e) {
            // Not CBC data, fall back to ECB
            return decryptEcb(text, key);
        }
    }

    public static IvParameterSpec createIv() throws NoSuchAlgorithmException, UnsupportedEncodingException {
        // SHA-1 gives 20 bytes; copyOf keeps the first 16, which is the AES block size an IV
        // needs.
        return new IvParameterSpec(Arrays.copyOf(MessageDigest.getInstance("SHA1").digest("myIv".getBytes("UTF-8")), 16));
    }

    public static SecretKeySpec deriveKey(String key) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // The 20-byte SHA-1 digest is cut to 16 bytes, so every key string becomes an AES-128 key.
        return new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("SHA1").digest(key.getBytes("UTF-8")), 16), "AES");
    }

    public static void setKey(String key) {
        try {
            // If the digest step then fails, keyBytes keeps these raw UTF-8 bytes and secretKey
            // stays as it was.
            keyBytes = key.getBytes("UTF-8");
            byte[] digest = Arrays.copyOf(MessageDigest.getInstance("SHA-1").digest(keyBytes), 16);
            keyBytes = digest;
            secretKey = new SecretKeySpec(digest, "AES");
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public static String encryptHex(String text, String key) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        if (text == null || key == null) {
            return null;
        }
        // These are raw bytes in the platform default charset; their count must be 16, 24 or 32,
        // or init throws InvalidKeyException.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
        Cipher instance = Cipher.getInstance("AES/ECB/PKCS5Padding");
        instance.init(1, secretKeySpec);
        return Hex.encodeHexString(instance.doFinal(text.getBytes()));
    }

    public static String decryptHex(String text, String key) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, DecoderException {
        if (text == null || key == null) {
            return null;
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
        Cipher instance = Cipher.getInstance("AES/ECB/PKCS5Padding");
        instance.init(2, secretKeySpec);
        // decodeHex throws DecoderException for an odd length or a non-hex character; the result
        // string also uses the default charset.
        return new String(instance.doFinal(Hex.decodeHex(text.toCharArray())));
    }
}
