/*
 * Java front end to a native cryptographic library loaded in the static initializer. Almost every
 * public method forwards to a private native method of matching name, supplies array lengths from
 * each array's length, and adds a few argument checks. Callers get a session handle from
 * openSession and pass it, together with key or object handles held as longs, to each instance
 * call. Two instance fields carry state between calls. cipherMode, set by setOption, becomes the
 * mode argument of every encrypt and decrypt init. packedData, built by packInput, is what wrapKey
 * and unwrapKey send, so packInput has to run before either of them.
 */
package com.soltato.magiccrypto;

import exception.CryptoException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import param.GmacParams;
import param.KeyPairResult;

public class MagicCrypto {
    /**
     * OPTION_OFF and OPTION_ON equal the only two values setApiMode accepts.
     */
    public static final int OPTION_OFF = 0;
    public static final int OPTION_ON = 1;
    /**
     * Used as the message of the exceptions thrown by finalizeLibrary and selfTest; no Java method
     * in this class assigns it.
     */
    public String lastError = "";
    /**
     * Holds the option number last passed to setOption, not its value, and is passed as the mode
     * to every encrypt and decrypt init. The params variants require it to be 5 or 6.
     */
    public int cipherMode = 0;
    /**
     * publicKey and privateKey are read by generateKeyPair to build its result; no Java method in
     * this class writes them.
     */
    public byte[] publicKey = null;
    public byte[] privateKey = null;
    /**
     * Holds the tagged, length-prefixed form of the last packInput argument. It is null until
     * packInput succeeds; until then, wrapKey and unwrapKey throw NullPointerException when they
     * read its length.
     */
    public byte[] packedData = null;

    private static native String _MC_GetVersion();

    private static native String _MC_Initialize();

    private static native int _MC_setenv(byte[] env);

    private static native int _MC_Finalize();

    private static native int _MC_SelfTest();

    private native void _MC_SetOption(long session, int option, int value);

    private native void _MC_SetApiMode(long session, int mode);

    private native int _MC_GetApiMode(long session);

    private native long _MC_OpenSession();

    private native void _MC_CloseSession(long session);

    private native void _MC_GenerateKeyPair(long session, int algorithm, byte[] params, int paramsLen);

    private native long _MC_CreateObject(long session, byte[] value, int valueLen);

    private native byte[] _MC_GetObjectValue(long session, long object);

    private native void _MC_DestroyObject(long session, long object);

    private native void _MC_DigestInit(long session, int algorithm);

    private native byte[] _MC_Digest(long session, byte[] data, int dataLen);

    private native void _MC_DigestUpdate(long session, byte[] data, int dataLen);

    private native byte[] _MC_DigestFinal(long session);

    private native void _MC_DecryptInit(long session, int algorithm, int mode, long key, byte[] iv, int ivLen);

    private native byte[] _MC_Decrypt(long session, byte[] data, int dataLen);

    private native byte[] _MC_DecryptUpdate(long session, byte[] data, int dataLen);

    private native byte[] _MC_DecryptFinal(long session);

    private native void _MC_EncryptInit(long session, int algorithm, int mode, long key, byte[] iv, int ivLen);

    private native byte[] _MC_Encrypt(long session, byte[] data, int dataLen);

    private native byte[] _MC_EncryptUpdate(long session, byte[] data, int dataLen);

    private native byte[] _MC_EncryptFinal(long session);

    private native void _MC_SignInit(long session, int algorithm, byte[] params, int paramsLen, long keyHandle);

    private native byte[] _MC_Sign(long session, byte[] data, int dataLen);

    private native void _MC_SignUpdate(long session, byte[] data, int dataLen);

    private native byte[] _MC_SignFinal(long session);

    private native void _MC_VerifyInit(long session, int algorithm, byte[] params, int paramsLen, long keyHandle);

    private native void _MC_Verify(long session, byte[] data, int dataLen, byte[] signature, int signatureLen);

    private native void _MC_VerifyUpdate(long session, byte[] data, int dataLen);

    private native void _MC_VerifyFinal(long session, byte[] signature, int signatureLen);

    private native byte[] _MC_DeriveKey(long session, int algorithm, long key, byte[] params, int paramsLen);

    /**
     * Overload of the derive call that also carries the requested key length, used by
     * deriveKeyWithLength.
     */
    private native byte[] _MC_DeriveKey(long session, int algorithm, long key, byte[] params, int paramsLen, int keyLen);

    private native byte[] _MC_GenerateRandom(long session, int len, int option);

    private native long _MC_GenerateKey(long session, int length);

    private native long _MC_UnwrapKey(long session, int algorithm, long keyHandle, byte[] wrappedKey, int wrappedKeyLen, byte[] packed, int packedLen);

    private native byte[] _MC_WrapKey(long session, int algorithm, long keyHandle, long objectHandle, byte[] packed, int packedLen);

    private native void _MC_CreateMacInit(long session, int algorithm, long key, byte[] nonce, int nonceLen, byte[] adata, int adataLen, int tagLength, int payloadLength);

    private native byte[] _MC_CreateMac(long session, byte[] data, int dataLen);

    private native void _MC_CreateMacUpdate(long session, byte[] data, int dataLen);

    private native byte[] _MC_CreateMacFinal(long session);

    private native void _MC_VerifyMacInit(long session, int algorithm, long key, byte[] nonce, int nonceLen, byte[] adata, int adataLen, int tagLength, int payloadLength);

    private native void _MC_VerifyMac(long session, byte[] data, int dataLen, byte[] mac, int macLen);

    private native void _MC_VerifyMacUpdate(long session, byte[] data, int dataLen);

    private native void _MC_VerifyMacFinal(long session, byte[] mac, int macLen);

    /**
     * Decrypt init overload that carries nonce, associated data, tag length and payload length,
     * used by decryptInitWithParams; the encrypt overload below matches it.
     */
    private native void _MC_DecryptInit(long session, int algorithm, int mode, long key, byte[] nonce, int nonceLen, byte[] adata, int adataLen, int tagLength, int payloadLength);

    private native void _MC_EncryptInit(long session, int algorithm, int mode, long key, byte[] nonce, int nonceLen, byte[] adata, int adataLen, int tagLength, int payloadLength);

    private native void _MC_testBatch();

    public static String getVersion() {
        return _MC_GetVersion();
    }

    /**
     * Synchronized on the class, so concurrent calls run one at a time.
     */
    public static final synchronized void initialize() throws CryptoException {
        try {
            String rv = _MC_Initialize();
            // Any non-empty result other than MCAPI_ALREADY_INITIALIZED becomes the exception
            // message, so a repeated initialize call does not throw.
            if (!rv.equals("MCAPI_ALREADY_INITIALIZED") && rv.length() > 0) {
                throw new CryptoException(rv);
            }
        } catch (CryptoException e) {
            throw e;
        }
    }

    public static void setEnvironment(String jsonText) throws CryptoException {
        // The JSON text is encoded with the platform default charset; any nonzero status throws.
        if (_MC_setenv(jsonText.getBytes()) != 0) {
            throw new CryptoException("ERROR setenv");
        }
    }

    public void finalizeLibrary() throws CryptoException {
        // Only a status greater than zero counts as failure; zero and negative values return
        // normally.
        if (_MC_Finalize() > 0) {
            throw new CryptoException(this.lastError);
        }
    }

    public void selfTest() throws CryptoException {
        // Uses the same rule as finalizeLibrary: only a positive status throws.
        if (_MC_SelfTest() > 0) {
            throw new CryptoException(this.lastError);
        }
    }

    public void setOption(long session, int option, int value) throws CryptoException {
        // Records option, not value, before forwarding. For example, setOption(s, 6, 1) leaves
        // cipherMode at 6, and later encrypt and decrypt init calls pass 6 as their mode.
        this.cipherMode = option;
        _MC_SetOption(session, option, value);
    }

    public void setApiMode(long session, int mode) throws CryptoException {
        // Any mode outside 0 and 1 throws before the native call.
        if (mode == 0 || mode == 1) {
            _MC_SetApiMode(session, mode);
        } else {
            throw new CryptoException("invalid nOption(" + mode + ").");
        }
    }

    public int getApiMode(long session) throws CryptoException {
        return _MC_GetApiMode(session);
    }

    public long openSession() throws CryptoException {
        return _MC_OpenSession();
    }

    public void closeSession(long session) throws CryptoException {
        _MC_CloseSession(session);
    }

    public KeyPairResult generateKeyPair(long session, int algorithm, byte[] params) throws CryptoException {
        int pLen = 0;
        // A null params is sent as null with length 0.
        if (params != null) {
            pLen = params.length;
        }

        _MC_GenerateKeyPair(session, algorithm, params, pLen);
        // The result is built from the instance fields as they stand after the native call
        // returns.
        return new KeyPairResult(this.privateKey, this.publicKey);
    }

    public long createObject(long session, byte[] value) throws CryptoException {
        // Null or zero-length values are rejected before anything reaches the native side.
        if (value == null || value.length <= 0) {
            throw new CryptoException("data is empty. You must input a value for it");
        }
        return _MC_CreateObject(session, value, value.length);
    }

    public byte[] getObjectValue(long session, long object) throws CryptoException {
        return _MC_GetObjectValue(session, object);
    }

    public void destroyObject(long session, long object) throws CryptoException {
        _MC_DestroyObject(session, object);
    }

    public void digestInit(long session, int algorithm) throws CryptoException {
        _MC_DigestInit(session, algorithm);
    }

    public byte[] digest(long session, byte[] data) throws CryptoException {
        // Reading data.length means a null array throws NullPointerException before the native
        // call. This holds for every method below that passes data.length, signature.length,
        // mac.length or params.length.
        return _MC_Digest(session, data, data.length);
    }

    public void digestUpdate(long session, byte[] data) throws CryptoException {
        _MC_DigestUpdate(session, data, data.length);
    }

    public byte[] digestFinal(long session) throws CryptoException {
        return _MC_DigestFinal(session);
    }

    public void decryptInit(long session, int algorithm, long key) throws CryptoException {
        // Passes no IV (null, length 0) and the current cipherMode.
        _MC_DecryptInit(session, algorithm, this.cipherMode, key, (byte[])null, 0);
    }

    public void decryptInitWithIv(long session, int algorithm, long key, byte[] iv) throws CryptoException {
        // A null iv falls back to decryptInit, so both paths behave the same for a missing IV.
        if (iv != null) {
            _MC_DecryptInit(session, algorithm, this.cipherMode, key, iv, iv.length);
        } else {
            this.decryptInit(session, algorithm, key);
        }

    }

    public void decryptInitWithParams(long session, int algorithm, long key, GmacParams params) throws CryptoException {
        // The mode check comes first, so a wrong cipherMode is reported even when params is null.
        // Nonce and adata must be non-null because their lengths are read.
        if (this.cipherMode != 6 && this.cipherMode != 5) {
            throw new CryptoException("not support mode. (only support CCM/GCM)");
        } else if (params == null) {
            throw new CryptoException(" AlgParam is null. set AlgParam. ");
        } else {
            _MC_DecryptInit(session, algorithm, this.cipherMode, key, params.getNonce(), params.getNonce().length, params.getAdata(), params.getAdata().length, params.getTagLength(), params.getPayloadLength());
        }
    }

    public byte[] decrypt(long session, byte[] data) throws CryptoException {
        return _MC_Decrypt(session, data, data.length);
    }

    public byte[] decryptUpdate(long session, byte[] data) throws CryptoException {
        return _MC_DecryptUpdate(session, data, data.length);
    }

    public byte[] decryptFinal(long session) throws CryptoException {
        return _MC_DecryptFinal(session);
    }

    public void encryptInit(long session, int algorithm, long key) throws CryptoException {
        // Mirrors decryptInit: no IV, current cipherMode.
        _MC_EncryptInit(session, algorithm, this.cipherMode, key, (byte[])null, 0);
    }

    public void encryptInitWithParams(long session, int algorithm, long key, GmacParams params) throws CryptoException {
        // Accepts only cipherMode 5 or 6. A missing nonce or missing adata throws CryptoException,
        // and params itself must be non-null.
        if (this.cipherMode != 6 && this.cipherMode != 5) {
            throw new CryptoException("not support mode. (only support CCM/GCM)");
        } else if (params.getNonce() != null && params.getAdata() != null) {
            _MC_EncryptInit(session, algorithm, this.cipherMode, key, params.getNonce(), params.getNonce().length, params.getAdata(), params.getAdata().length, params.getTagLength(), params.getPayloadLength());
        } else {
            throw new CryptoException(" set AlgParam error. check nonce or adata. ");
        }
    }

    public void encryptInitWithIv(long session, int algorithm, long key, byte[] iv) throws CryptoException {
        // A null iv falls back to encryptInit.
        if (iv != null) {
            _MC_EncryptInit(session, algorithm, this.cipherMode, key, iv, iv.length);
        } else {
            this.encryptInit(session, algorithm, key);
        }

    }

    public byte[] encrypt(long session, byte[] data) throws CryptoException {
        return _MC_Encrypt(session, data, data.length);
    }

    public byte[] encryptUpdate(long session, byte[] data) throws CryptoException {
        return _MC_EncryptUpdate(session, data, data.length);
    }

    public byte[] encryptFinal(long session) throws CryptoException {
        return _MC_EncryptFinal(session);
    }

    public void signInit(long session, int algorithm, byte[] params, long keyHandle) throws CryptoException {
        int pLen = 0;
        // A null params is forwarded with length 0, the same as in generateKeyPair and verifyInit.
        if (params != null) {
            pLen = params.length;
        }

        _MC_SignInit(session, algorithm, params, pLen, keyHandle);
    }

    public byte[] sign(long session, byte[] data) throws CryptoException {
        return _MC_Sign(session, data, data.length);
    }

    public void signUpdate(long session, byte[] data) throws CryptoException {
        _MC_SignUpdate(session, data, data.length);
    }

    public byte[] signFinal(long session) throws CryptoException {
        return _MC_SignFinal(session);
    }

    public void verifyInit(long session, int algorithm, byte[] params, long keyHandle) throws CryptoException {
        int pLen = 0;
        if (params != null) {
            pLen = params.length;
        }

        _MC_VerifyInit(session, algorithm, params, pLen, keyHandle);
    }

    public void verify(long session, byte[] data, byte[] signature) throws CryptoException {
        _MC_Verify(session, data, data.length, signature, signature.length);
    }

    public void verifyUpdate(long session, byte[] data) throws CryptoException {
        _MC_VerifyUpdate(session, data, data.length);
    }

    public void verifyFinal(long session, byte[] signature) throws CryptoException {
        _MC_VerifyFinal(session, signature, signature.length);
    }

    public byte[] deriveKey(long session, int algorithm, long key, byte[] params) throws CryptoException {
        // params must be non-null, since its length is read here.
        return _MC_DeriveKey(session, algorithm, key, params, params.length);
    }

    public byte[] deriveKeyWithLength(long session, int algorithm, long key, byte[] params, int keyLen) throws CryptoException {
        return _MC_DeriveKey(session, algorithm, key, params, params.length, keyLen);
    }

    public byte[] generateRandom(long session, int len, int option) throws CryptoException {
        return _MC_GenerateRandom(session, len, option);
    }

    public long generateKey(long session, int length) throws CryptoException {
        return _MC_GenerateKey(session, length);
    }

    // Stores the data prefixed with the tag byte 0x04 and a DER-encoded length.
    public void packInput(byte[] rawData) throws CryptoException, IOException {
        if (rawData == null) {
            throw new CryptoException(" input data is null.");
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            baos.write(4);
            int len = rawData.length;
            // Lengths below 128 are encoded only by the single byte written after this block; for
            // example, 100 bytes give 04 64. Otherwise 0x80|n announces n length bytes and the
            // loop writes all but the lowest of them. For example, 300 bytes give n = 2, then 0x82
            // and 0x01, and the final write adds 0x2C.
            if (len >= 128) {
                // n is the number of length bytes: 1 up to 0xFF, 2 up to 0xFFFF, 3 up to 0xFFFFFF,
                // otherwise 4.
                int n = len > 0xFFFFFF ? 4 : (len > 0xFFFF ? 3 : (len > 0xFF ? 2 : 1));
                baos.write(0x80 | n);
                for (int i = n - 1; i > 0; i--) {
                    // Each write keeps only the low 8 bits of the shifted length, which yields one
                    // length byte per step, highest first.
                    baos.write(len >>> (8 * i));
                }
            }
            // ByteArrayOutputStream.write(int) keeps only the low 8 bits, so this byte is
            // rawData.length mod 256. Longer lengths are preceded by their higher bytes above.
            baos.write(rawData.length);
            baos.write(rawData);
            // Replaces any earlier packedData; the array is taken before the stream is closed.
            this.packedData = baos.toByteArray();
            baos.close();
        }
    }

    public long unwrapKey(long session, int algorithm, long keyHandle, byte[] p11EncKey) throws CryptoException {
        // Only the two listed algorithm constants pass; any other throws before the native call.
        // The wrapped key is sent together with packedData.
        if (algorithm != 1610875392 && algorithm != 1611334914) {
            throw new CryptoException("Unsupported Algorithm");
        } else {
            return _MC_UnwrapKey(session, algorithm, keyHandle, p11EncKey, p11EncKey.length, this.packedData, this.packedData.length);
        }
    }

    public byte[] wrapKey(long session, int algorithm, long keyHandle, long objectHandle) throws CryptoException {
        // Uses the same two-constant check as unwrapKey and also sends packedData, so packInput
        // must have run first.
        if (algorithm != 1610875392 && algorithm != 1611334914) {
            throw new CryptoException("Unsupported Algorithm");
        } else {
            return _MC_WrapKey(session, algorithm, keyHandle, objectHandle, this.packedData, this.packedData.length);
        }
    }

    public void createMacInit(long session, int algorithm, long key) throws CryptoException {
        // No nonce, associated data, tag length or payload length is supplied; nulls and zeros go
        // in their place.
        _MC_CreateMacInit(session, algorithm, key, (byte[])null, 0, (byte[])null, 0, 0, 0);
    }

    public void createMacInitWithParams(long session, int algorithm, long key, GmacParams params) throws CryptoException {
        // A null params falls back to createMacInit for any algorithm. With params, the algorithm
        // must lie in the inclusive range 822345728 to 822935556, and both nonce and adata must be
        // set.
        if (params == null) {
            this.createMacInit(session, algorithm, key);
        } else if (algorithm >= 822345728 && algorithm <= 822935556) {
            if (params.getNonce() != null && params.getAdata() != null) {
                _MC_CreateMacInit(session, algorithm, key, params.getNonce(), params.getNonce().length, params.getAdata(), params.getAdata().length, params.getTagLength(), params.getPayloadLength());
            } else {
                throw new CryptoException(" set gmac param. ");
            }
        } else {
            throw new CryptoException(" this function only support GMAC algorithm ");
        }
    }

    public byte[] createMac(long session, byte[] data) throws CryptoException {
        return _MC_CreateMac(session, data, data.length);
    }

    public void createMacUpdate(long session, byte[] data) throws CryptoException {
        _MC_CreateMacUpdate(session, data, data.length);
    }

    public byte[] createMacFinal(long session) throws CryptoException {
        return _MC_CreateMacFinal(session);
    }

    public void verifyMacInit(long session, int algorithm, long key) throws CryptoException {
        _MC_VerifyMacInit(session, algorithm, key, (byte[])null, 0, (byte[])null, 0, 0, 0);
    }

    public void verifyMacInitWithParams(long session, int algorithm, long key, GmacParams params) throws CryptoException {
        // Same checks as createMacInitWithParams, but for the verifying side.
        if (params == null) {
            this.verifyMacInit(session, algorithm, key);
        } else if (algorithm >= 822345728 && algorithm <= 822935556) {
            if (params.getNonce() != null && params.getAdata() != null) {
                _MC_VerifyMacInit(session, algorithm, key, params.getNonce(), params.getNonce().length, params.getAdata(), params.getAdata().length, params.getTagLength(), params.getPayloadLength());
            } else {
                throw new CryptoException(" set gmac param. ");
            }
        } else {
            throw new CryptoException(" this function only support GMAC algorithm ");
        }
    }

    public void verifyMac(long session, byte[] data, byte[] mac) throws CryptoException {
        // data and mac must both be non-null, since both lengths are read here.
        _MC_VerifyMac(session, data, data.length, mac, mac.length);
    }

    public void verifyMacUpdate(long session, byte[] data) throws CryptoException {
        _MC_VerifyMacUpdate(session, data, data.length);
    }

    public void verifyMacFinal(long session, byte[] mac) throws CryptoException {
        _MC_VerifyMacFinal(session, mac, mac.length);
    }

    public final void testBatch() {
        _MC_testBatch();
    }

    public static final void printInfo() {
        // Prints a fixed banner, including the native version string, to standard output.
        System.out.println("\n\t<MagicCrypto>");
        System.out.println("\t--------------------------------------------------------------");
        System.out.println("\tVersion\t\t: " + _MC_GetVersion());
        System.out.println("\tLast update\t: 2020.02.17");
        System.out.println("\tAuthor\t\t: developer@vendor.example");
        System.out.println("\t--------------------------------------------------------------");
        System.out.println("\tCopyright (C) 2004-2020 Example Vendor Co.,Ltd.. All rights reserved.");
    }

    // Loads the native library matching the platform.
    static {
        // Outside Windows, MagicCryptoJni is loaded. On Windows, the JVM's data model property
        // picks the name: "32" selects the 32-bit variant and any other value selects the other
        // one. System.loadLibrary throws UnsatisfiedLinkError when the library is not found, which
        // makes class initialization fail, so no method of this class can then run.
        String os = System.getProperty("os.name");
        String jni = "MagicCryptoJni";
        String architechture;
        if (os.startsWith("Windows")) {
            architechture = System.getProperty("sun.arch.data.model");
            if (architechture.equals("32")) {
                jni = "MagicCryptoJni32V22";
            } else {
                jni = "MagicCryptoJniV22";
            }
        }

        System.loadLibrary(jni);
    }
}
