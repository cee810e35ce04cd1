// Stand-in for the vendor's native library libMagicCryptoJni.so (MagicCrypto SDK, not served by any registry).
// stubs/native/MagicCryptoJni.c is built into libMagicCryptoJni.so; each native method of MagicCrypto
// forwards there to the static method of the same name below, which does the work with javax.crypto.
//
// What the stand-in does (its own choices, not the vendor's):
//  - keys are objects: createObject stores raw key bytes (AES: 16/24/32 bytes) and returns a handle;
//    generateKey(length) makes a random key of `length` bytes (or bits, if length > 64).
//  - encrypt/decrypt: mode 6 (the option id set last, MagicCrypto.cipherMode) is AES-GCM with the
//    params' nonce, adata and tag length; mode 5 (CCM) is not available in javax.crypto and fails;
//    any other mode is AES-CBC/PKCS5 with the given IV, or AES-ECB/PKCS5 without one.
//  - digest: SHA-256; sign/verify: HMAC-SHA256 with the key object; createMac/verifyMac: GMAC (AES-GCM
//    over the adata and the data, empty plaintext); deriveKey: HKDF-SHA256 (params = salt);
//    wrapKey/unwrapKey: AES key wrap with padding (RFC 5649); generateKeyPair: EC P-256
//    (PKCS#8 private key, X.509 public key, set on the MagicCrypto instance).
// Errors are thrown as exception.CryptoException and also kept in MagicCrypto.lastError.
package com.soltato.magiccrypto;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import exception.CryptoException;

final class MagicCryptoJni {
    private static final int MODE_CCM = 5;
    private static final int MODE_GCM = 6;
    private static final AtomicLong HANDLES = new AtomicLong(1);
    private static final Map<Long, Session> SESSIONS = new HashMap<>();
    private static final Map<Long, byte[]> OBJECTS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static boolean initialized;

    private static final class Session {
        int apiMode;
        final Map<Integer, Integer> options = new HashMap<>();
        MessageDigest digest;
        Cipher cipher;
        Mac mac;
        Cipher gmac;
        Mac verifier;
        Cipher gmacVerifier;
    }

    private MagicCryptoJni() {
    }

    private static CryptoException fail(MagicCrypto self, String message) {
        if (self != null) {
            self.lastError = message;
        }
        return new CryptoException(message);
    }

    private static CryptoException fail(MagicCrypto self, GeneralSecurityException e) {
        return fail(self, e.getClass().getSimpleName() + ": " + e.getMessage());
    }

    private static synchronized Session session(MagicCrypto self, long session) throws CryptoException {
        Session s = SESSIONS.get(session);
        if (s == null) {
            throw fail(self, "invalid session handle " + session);
        }
        return s;
    }

    private static synchronized byte[] object(MagicCrypto self, long handle) throws CryptoException {
        byte[] v = OBJECTS.get(handle);
        if (v == null) {
            throw fail(self, "invalid object handle " + handle);
        }
        return v;
    }

    private static synchronized long store(byte[] value) {
        long h = HANDLES.getAndIncrement();
        OBJECTS.put(h, value.clone());
        return h;
    }

    private static SecretKeySpec aes(MagicCrypto self, long key) throws CryptoException {
        byte[] k = object(self, key);
        if (k.length != 16 && k.length != 24 && k.length != 32) {
            throw fail(self, "key object is not an AES key (" + k.length + " bytes)");
        }
        return new SecretKeySpec(k, "AES");
    }

    private static int tagBits(int tagLength) {
        if (tagLength <= 0) {
            return 128;
        }
        return tagLength <= 16 ? tagLength * 8 : tagLength;
    }

    // ---- library ----

    static String _MC_GetVersion() {
        return "MagicCrypto stand-in 1.0 (javax.crypto)";
    }

    static synchronized String _MC_Initialize() {
        if (initialized) {
            return "MCAPI_ALREADY_INITIALIZED";
        }
        initialized = true;
        return "";
    }

    static int _MC_setenv(byte[] env) {
        return env == null ? 1 : 0;
    }

    static synchronized int _MC_Finalize() {
        initialized = false;
        return 0;
    }

    static int _MC_SelfTest() {
        try {
            byte[] key = new byte[16];
            byte[] nonce = new byte[12];
            RANDOM.nextBytes(key);
            RANDOM.nextBytes(nonce);
            byte[] text = "MagicCrypto self test".getBytes("UTF-8");
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
            byte[] enc = c.doFinal(text);
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
            return Arrays.equals(text, c.doFinal(enc)) ? 0 : 1;
        } catch (Exception e) {
            return 1;
        }
    }

    static void _MC_testBatch(MagicCrypto self) {
        System.out.println("MagicCrypto stand-in self test: " + (_MC_SelfTest() == 0 ? "OK" : "FAILED"));
    }

    // ---- sessions and objects ----

    static synchronized long _MC_OpenSession(MagicCrypto self) {
        long h = HANDLES.getAndIncrement();
        SESSIONS.put(h, new Session());
        return h;
    }

    static synchronized void _MC_CloseSession(MagicCrypto self, long session) throws CryptoException {
        if (SESSIONS.remove(session) == null) {
            throw fail(self, "invalid session handle " + session);
        }
    }

    static void _MC_SetOption(MagicCrypto self, long session, int option, int value) throws CryptoException {
        session(self, session).options.put(option, value);
    }

    static void _MC_SetApiMode(MagicCrypto self, long session, int mode) throws CryptoException {
        session(self, session).apiMode = mode;
    }

    static int _MC_GetApiMode(MagicCrypto self, long session) throws CryptoException {
        return session(self, session).apiMode;
    }

    static long _MC_CreateObject(MagicCrypto self, long session, byte[] value, int valueLen) throws CryptoException {
        session(self, session);
        return store(Arrays.copyOf(value, valueLen));
    }

    static byte[] _MC_GetObjectValue(MagicCrypto self, long session, long object) throws CryptoException {
        session(self, session);
        return object(self, object).clone();
    }

    static void _MC_DestroyObject(MagicCrypto self, long session, long object) throws CryptoException {
        session(self, session);
        synchronized (MagicCryptoJni.class) {
            if (OBJECTS.remove(object) == null) {
                throw fail(self, "invalid object handle " + object);
            }
        }
    }

    static long _MC_GenerateKey(MagicCrypto self, long session, int length) throws CryptoException {
        session(self, session);
        int bytes = length > 64 ? length / 8 : length;
        if (bytes <= 0) {
            throw fail(self, "invalid key length " + length);
        }
        byte[] k = new byte[bytes];
        RANDOM.nextBytes(k);
        return store(k);
    }

    static byte[] _MC_GenerateRandom(MagicCrypto self, long session, int len, int option) throws CryptoException {
        session(self, session);
        if (len < 0) {
            throw fail(self, "invalid length " + len);
        }
        byte[] r = new byte[len];
        RANDOM.nextBytes(r);
        return r;
    }

    static void _MC_GenerateKeyPair(MagicCrypto self, long session, int algorithm, byte[] params, int paramsLen) throws CryptoException {
        session(self, session);
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
            g.initialize(new ECGenParameterSpec("secp256r1"), RANDOM);
            KeyPair kp = g.generateKeyPair();
            self.privateKey = kp.getPrivate().getEncoded();
            self.publicKey = kp.getPublic().getEncoded();
        } catch (GeneralSecurityException e) {
            throw fail(self, e);
        }
    }

    // ---- digest ----

    static void _MC_DigestInit(MagicCrypto self, long session, int algorithm) throws CryptoException {
        try {
            session(self, session).digest = MessageDigest.getInstance("SHA-256");
        } catch (GeneralSecurityException e) {
            throw fail(self, e);
        }
    }

    private static MessageDigest digest(MagicCrypto self, long session) throws CryptoException {
        MessageDigest d = session(self, session).digest;
        if (d == null) {
            throw fail(self, "digestInit was not called");
        }
        return d;
    }

    static byte[] _MC_Digest(MagicCrypto self, long session, byte[] data, int dataLen) throws CryptoException {
        MessageDigest d = digest(self, session);
        d.update(data, 0, dataLen);
        return d.digest();
    }

    static void _MC_DigestUpdate(MagicCrypto self, long session, byte[] data, int dataLen) throws CryptoException {
        digest(self, session).update(data, 0, dataLen);
    }

    static byte[] _MC_DigestFinal(MagicCrypto self, long session) throws CryptoException {
        return digest(self, session).digest();
    }

    // ---- encrypt / decrypt ----

    private static void cipherInit(MagicCrypto self, long session, int opmode, int mode, long key, byte[] iv, int ivLen,
                                   byte[] adata, int adataLen, int tagLength) throws CryptoException {
        Session s = session(self, session);
        SecretKeySpec k = aes(self, key);
        try {
            Cipher c;
            if (mode == MODE_GCM) {
                if (iv == null || ivLen <= 0) {
                    throw fail(self, "GCM needs a nonce");
                }
                c = Cipher.getInstance("AES/GCM/NoPadding");
                c.init(opmode, k, new GCMParameterSpec(tagBits(tagLength), iv, 0, ivLen));
                if (adata != null && adataLen > 0) {
                    c.updateAAD(adata, 0, adataLen);
                }
            } else if (mode == MODE_CCM) {
                throw fail(self, "CCM is not supported by this stand-in");
            } else if (iv != null && ivLen > 0) {
                c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                c.init(opmode, k, new IvParameterSpec(iv, 0, ivLen));
            } else {
                c = Cipher.getInstance("AES/ECB/PKCS5Padding");
                c.init(opmode, k);
            }
            s.cipher = c;
        } catch (GeneralSecurityException e) {
            throw fail(self, e);
        }
    }

    private static Cipher cipher(MagicCrypto self, long session) throws CryptoException {
        Cipher c = session(self, session).cipher;
        if (c == null) {
            throw fail(self, "encryptInit/decryptInit was not called");
        }
        return c;
    }

    private static byte[] orEmpty(byte[] b) {
        return b == null ? new byte[0] : b;
    }

    static void _MC_EncryptInit(MagicCrypto self, long session, int algorithm, int mode, long key, byte[] iv, int ivLen) throws CryptoException {
        cipherInit(self, session, Cipher.ENCRYPT_MODE, mode, key, iv, ivLen, null, 0, 0);
    }

    static void _MC_EncryptInit(MagicCrypto self, long session, int algorithm, int mode, long key, byte[] nonce, int nonceLen,
                                byte[] adata, int adataLen, int tagLength, int payloadLength) throws CryptoException {
        cipherInit(self, session, Cipher.ENCRYPT_MODE, mode, key, nonce, nonceLen, adata, adataLen, tagLength);
    }

    static void _MC_DecryptInit(MagicCrypto self, long session, int algorithm, int mode, long key, byte[] iv, int ivLen) throws CryptoException {
        cipherInit(self, session, Cipher.DECRYPT_MODE, mode, key, iv, ivLen, null, 0, 0);
    }

    static void _MC_DecryptInit(MagicCrypto self, long session, int algorithm, int mode, long key, byte[] nonce, int nonceLen,
                                byte[] adata, int adataLen, int tagLength, int payloadLength) throws CryptoException {
        cipherInit(self, session, Cipher.DECRYPT_MODE, mode, key, nonce, nonceLen, adata, adataLen, tagLength);
    }

    private static byte[] doFinal(MagicCrypto self, long session, byte[] data, int dataLen) throws CryptoException {
        try {
            return data == null ? cipher(self, session).doFinal() : cipher(self, session).doFinal(data, 0, dataLen);
        } catch (GeneralSecurityException e) {
            throw fail(self, e);
        }
    }

    static byte[] _MC_Encrypt(MagicCrypto self, long session, byte[] data, int dataLen) throws CryptoException {
        return doFinal(self, session, data, dataLen);
    }

    static byte[] _MC_EncryptUpdate(MagicCrypto self, long session, byte[] data, int dataLen) throws CryptoException {
        return orEmpty(cipher(self, session).update(data, 0, dataLen));
    }

    static byte[] _MC_EncryptFinal(MagicCrypto self, long session) throws CryptoException {
        return doFinal(self, session, null, 0);
    }

    static byte[] _MC_Decrypt(MagicCrypto self, long session, byte[] data, int dataLen) throws CryptoException {
        return doFinal(self, session, data, dataLen);
    }

    static byte[] _MC_DecryptUpdate(MagicCrypto self, long session, byte[] data, int dataLen) throws CryptoException {
        return orEmpty(cipher(self, session).update(data, 0, dataLen));
    }

    static byte[] _MC_DecryptFinal(MagicCrypto self, long session) throws CryptoException {
        return doFinal(self, session, null, 0);
    }

    // ---- sign / verify (HMAC-SHA256) ----

    private static Mac hmac(MagicCrypto self, long keyHandle) throws CryptoException {
        try {
            Mac m = Mac.getInstance("HmacSHA256");
            m.init(new SecretKeySpec(object(self, keyHandle), "HmacSHA256"));
            return m;
        } catch (GeneralSecurityException e) {
            throw fail(self, e);
        }
    }

    private static Mac signer(MagicCrypto self, long session) throws CryptoException {
        Mac m = session(self, session).mac;
        if (m == null) {
            throw fail(self, "signInit was not called");
        }
        return m;
    }

    private static Mac verifier(MagicCrypto self, long session) throws CryptoException {
        Mac m = session(self, session).verifier;
        if (m == null) {
            throw fail(self, "verifyInit was not called");
        }
        return m;
    }

    static void _MC_SignInit(MagicCrypto self, long session, int algorithm, byte[] params, int paramsLen, long keyHandle) throws CryptoException {
        session(self, session).mac = hmac(self, keyHandle);
    }

    static byte[] _MC_Sign(MagicCrypto self, long session, byte[] data, int dataLen) throws CryptoException {
        Mac m = signer(self, session);
        m.update(data, 0, dataLen);
        return m.doFinal();
    }

    static void _MC_SignUpdate(MagicCrypto self, long session, byte[] data, int dataLen) throws CryptoException {
        signer(self, session).update(data, 0, dataLen);
    }

    static byte[] _MC_SignFinal(MagicCrypto self, long session) throws CryptoException {
        return signer(self, session).doFinal();
    }

    static void _MC_VerifyInit(MagicCrypto self, long session, int algorithm, byte[] params, int paramsLen, long keyHandle) throws CryptoException {
        session(self, session).verifier = hmac(self, keyHandle);
    }

    private static void check(MagicCrypto self, byte[] expected, byte[] given, int givenLen) throws CryptoException {
        if (!MessageDigest.isEqual(expected, Arrays.copyOf(given, givenLen))) {
            throw fail(self, "verification failed");
        }
    }

    static void _MC_Verify(MagicCrypto self, long session, byte[] data, int dataLen, byte[] signature, int signatureLen) throws CryptoException {
        Mac m = verifier(self, session);
        m.update(data, 0, dataLen);
        check(self, m.doFinal(), signature, signatureLen);
    }

    static void _MC_VerifyUpdate(MagicCrypto self, long session, byte[] data, int dataLen) throws CryptoException {
        verifier(self, session).update(data, 0, dataLen);
    }

    static void _MC_VerifyFinal(MagicCrypto self, long session, byte[] signature, int signatureLen) throws CryptoException {
        check(self, verifier(self, session).doFinal(), signature, signatureLen);
    }

    // ---- GMAC ----

    private static Cipher gmacInit(MagicCrypto self, long key, byte[] nonce, int nonceLen, byte[] adata, int adataLen, int tagLength) throws CryptoException {
        if (nonce == null || nonceLen <= 0) {
            throw fail(self, "GMAC needs a nonce");
        }
        try {
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, aes(self, key), new GCMParameterSpec(tagBits(tagLength), nonce, 0, nonceLen));
            if (adata != null && adataLen > 0) {
                c.updateAAD(adata, 0, adataLen);
            }
            return c;
        } catch (GeneralSecurityException e) {
            throw fail(self, e);
        }
    }

    private static byte[] gmacFinal(MagicCrypto self, Cipher c, byte[] data, int dataLen) throws CryptoException {
        if (c == null) {
            throw fail(self, "createMacInit/verifyMacInit was not called");
        }
        try {
            if (data != null) {
                c.updateAAD(data, 0, dataLen);
            }
            return c.doFinal();
        } catch (GeneralSecurityException e) {
            throw fail(self, e);
        }
    }

    static void _MC_CreateMacInit(MagicCrypto self, long session, int algorithm, long key, byte[] nonce, int nonceLen,
                                  byte[] adata, int adataLen, int tagLength, int payloadLength) throws CryptoException {
        session(self, session).gmac = gmacInit(self, key, nonce, nonceLen, adata, adataLen, tagLength);
    }

    static byte[] _MC_CreateMac(MagicCrypto self, long session, byte[] data, int dataLen) throws CryptoException {
        return gmacFinal(self, session(self, session).gmac, data, dataLen);
    }

    static void _MC_CreateMacUpdate(MagicCrypto self, long session, byte[] data, int dataLen) throws CryptoException {
        Cipher c = session(self, session).gmac;
        if (c == null) {
            throw fail(self, "createMacInit was not called");
        }
        c.updateAAD(data, 0, dataLen);
    }

    static byte[] _MC_CreateMacFinal(MagicCrypto self, long session) throws CryptoException {
        return gmacFinal(self, session(self, session).gmac, null, 0);
    }

    static void _MC_VerifyMacInit(MagicCrypto self, long session, int algorithm, long key, byte[] nonce, int nonceLen,
                                  byte[] adata, int adataLen, int tagLength, int payloadLength) throws CryptoException {
        session(self, session).gmacVerifier = gmacInit(self, key, nonce, nonceLen, adata, adataLen, tagLength);
    }

    static void _MC_VerifyMac(MagicCrypto self, long session, byte[] data, int dataLen, byte[] mac, int macLen) throws CryptoException {
        check(self, gmacFinal(self, session(self, session).gmacVerifier, data, dataLen), mac, macLen);
    }

    static void _MC_VerifyMacUpdate(MagicCrypto self, long session, byte[] data, int dataLen) throws CryptoException {
        Cipher c = session(self, session).gmacVerifier;
        if (c == null) {
            throw fail(self, "verifyMacInit was not called");
        }
        c.updateAAD(data, 0, dataLen);
    }

    static void _MC_VerifyMacFinal(MagicCrypto self, long session, byte[] mac, int macLen) throws CryptoException {
        check(self, gmacFinal(self, session(self, session).gmacVerifier, null, 0), mac, macLen);
    }

    // ---- key derivation and wrapping ----

    static byte[] _MC_DeriveKey(MagicCrypto self, long session, int algorithm, long key, byte[] params, int paramsLen) throws CryptoException {
        return _MC_DeriveKey(self, session, algorithm, key, params, paramsLen, 32);
    }

    static byte[] _MC_DeriveKey(MagicCrypto self, long session, int algorithm, long key, byte[] params, int paramsLen, int keyLen) throws CryptoException {
        session(self, session);
        if (keyLen <= 0 || keyLen > 255 * 32) {
            throw fail(self, "invalid key length " + keyLen);
        }
        try {
            // HKDF-SHA256 (RFC 5869): extract with params as salt, expand with no info.
            Mac m = Mac.getInstance("HmacSHA256");
            byte[] salt = paramsLen > 0 ? Arrays.copyOf(params, paramsLen) : new byte[32];
            m.init(new SecretKeySpec(salt, "HmacSHA256"));
            byte[] prk = m.doFinal(object(self, key));
            m.init(new SecretKeySpec(prk, "HmacSHA256"));
            ByteBuffer out = ByteBuffer.allocate(keyLen);
            byte[] t = new byte[0];
            for (int i = 1; out.hasRemaining(); i++) {
                m.update(t);
                m.update((byte) i);
                t = m.doFinal();
                out.put(t, 0, Math.min(t.length, out.remaining()));
            }
            return out.array();
        } catch (GeneralSecurityException e) {
            throw fail(self, e);
        }
    }

    static byte[] _MC_WrapKey(MagicCrypto self, long session, int algorithm, long keyHandle, long objectHandle, byte[] packed, int packedLen) throws CryptoException {
        session(self, session);
        try {
            Cipher c = Cipher.getInstance("AES/KWP/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, aes(self, keyHandle));
            return c.doFinal(object(self, objectHandle));
        } catch (GeneralSecurityException e) {
            throw fail(self, e);
        }
    }

    static long _MC_UnwrapKey(MagicCrypto self, long session, int algorithm, long keyHandle, byte[] wrappedKey, int wrappedKeyLen, byte[] packed, int packedLen) throws CryptoException {
        session(self, session);
        try {
            Cipher c = Cipher.getInstance("AES/KWP/NoPadding");
            c.init(Cipher.DECRYPT_MODE, aes(self, keyHandle));
            return store(c.doFinal(wrappedKey, 0, wrappedKeyLen));
        } catch (GeneralSecurityException e) {
            throw fail(self, e);
        }
    }
}
