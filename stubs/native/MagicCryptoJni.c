/* Stand-in for the vendor's native library libMagicCryptoJni.so (MagicCrypto SDK, not served by any registry).
 * Each native method of com.soltato.magiccrypto.MagicCrypto forwards to the static method of the same
 * name in com.soltato.magiccrypto.MagicCryptoJni (stubs/), which does the work with javax.crypto;
 * instance methods pass their MagicCrypto object first. Exceptions thrown there reach the caller as they are.
 * Built by stubs/native/build.sh into target/native/libMagicCryptoJni.so. */
#include <jni.h>

static jmethodID engine(JNIEnv *env, const char *name, const char *sig, jclass *k) {
    *k = (*env)->FindClass(env, "com/soltato/magiccrypto/MagicCryptoJni");
    if (*k == NULL) return NULL;
    return (*env)->GetStaticMethodID(env, *k, name, sig);
}

JNIEXPORT jstring JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1GetVersion__(JNIEnv *env, jclass cls) {
    jclass k; jmethodID mid = engine(env, "_MC_GetVersion", "()Ljava/lang/String;", &k);
    if (!mid) return NULL;
    return (jstring) (*env)->CallStaticObjectMethod(env, k, mid);
}

JNIEXPORT jstring JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1Initialize__(JNIEnv *env, jclass cls) {
    jclass k; jmethodID mid = engine(env, "_MC_Initialize", "()Ljava/lang/String;", &k);
    if (!mid) return NULL;
    return (jstring) (*env)->CallStaticObjectMethod(env, k, mid);
}

JNIEXPORT jint JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1setenv___3B(JNIEnv *env, jclass cls, jbyteArray a_env) {
    jclass k; jmethodID mid = engine(env, "_MC_setenv", "([B)I", &k);
    if (!mid) return 0;
    return (*env)->CallStaticIntMethod(env, k, mid, a_env);
}

JNIEXPORT jint JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1Finalize__(JNIEnv *env, jclass cls) {
    jclass k; jmethodID mid = engine(env, "_MC_Finalize", "()I", &k);
    if (!mid) return 0;
    return (*env)->CallStaticIntMethod(env, k, mid);
}

JNIEXPORT jint JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1SelfTest__(JNIEnv *env, jclass cls) {
    jclass k; jmethodID mid = engine(env, "_MC_SelfTest", "()I", &k);
    if (!mid) return 0;
    return (*env)->CallStaticIntMethod(env, k, mid);
}

JNIEXPORT void JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1SetOption__JII(JNIEnv *env, jobject self, jlong a_session, jint a_option, jint a_value) {
    jclass k; jmethodID mid = engine(env, "_MC_SetOption", "(Lcom/soltato/magiccrypto/MagicCrypto;JII)V", &k);
    if (mid) (*env)->CallStaticVoidMethod(env, k, mid, self, a_session, a_option, a_value);
}

JNIEXPORT void JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1SetApiMode__JI(JNIEnv *env, jobject self, jlong a_session, jint a_mode) {
    jclass k; jmethodID mid = engine(env, "_MC_SetApiMode", "(Lcom/soltato/magiccrypto/MagicCrypto;JI)V", &k);
    if (mid) (*env)->CallStaticVoidMethod(env, k, mid, self, a_session, a_mode);
}

JNIEXPORT jint JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1GetApiMode__J(JNIEnv *env, jobject self, jlong a_session) {
    jclass k; jmethodID mid = engine(env, "_MC_GetApiMode", "(Lcom/soltato/magiccrypto/MagicCrypto;J)I", &k);
    if (!mid) return 0;
    return (*env)->CallStaticIntMethod(env, k, mid, self, a_session);
}

JNIEXPORT jlong JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1OpenSession__(JNIEnv *env, jobject self) {
    jclass k; jmethodID mid = engine(env, "_MC_OpenSession", "(Lcom/soltato/magiccrypto/MagicCrypto;)J", &k);
    if (!mid) return 0;
    return (*env)->CallStaticLongMethod(env, k, mid, self);
}

JNIEXPORT void JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1CloseSession__J(JNIEnv *env, jobject self, jlong a_session) {
    jclass k; jmethodID mid = engine(env, "_MC_CloseSession", "(Lcom/soltato/magiccrypto/MagicCrypto;J)V", &k);
    if (mid) (*env)->CallStaticVoidMethod(env, k, mid, self, a_session);
}

JNIEXPORT void JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1GenerateKeyPair__JI_3BI(JNIEnv *env, jobject self, jlong a_session, jint a_algorithm, jbyteArray a_params, jint a_paramsLen) {
    jclass k; jmethodID mid = engine(env, "_MC_GenerateKeyPair", "(Lcom/soltato/magiccrypto/MagicCrypto;JI[BI)V", &k);
    if (mid) (*env)->CallStaticVoidMethod(env, k, mid, self, a_session, a_algorithm, a_params, a_paramsLen);
}

JNIEXPORT jlong JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1CreateObject__J_3BI(JNIEnv *env, jobject self, jlong a_session, jbyteArray a_value, jint a_valueLen) {
    jclass k; jmethodID mid = engine(env, "_MC_CreateObject", "(Lcom/soltato/magiccrypto/MagicCrypto;J[BI)J", &k);
    if (!mid) return 0;
    return (*env)->CallStaticLongMethod(env, k, mid, self, a_session, a_value, a_valueLen);
}

JNIEXPORT jbyteArray JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1GetObjectValue__JJ(JNIEnv *env, jobject self, jlong a_session, jlong a_object) {
    jclass k; jmethodID mid = engine(env, "_MC_GetObjectValue", "(Lcom/soltato/magiccrypto/MagicCrypto;JJ)[B", &k);
    if (!mid) return NULL;
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, k, mid, self, a_session, a_object);
}

JNIEXPORT void JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1DestroyObject__JJ(JNIEnv *env, jobject self, jlong a_session, jlong a_object) {
    jclass k; jmethodID mid = engine(env, "_MC_DestroyObject", "(Lcom/soltato/magiccrypto/MagicCrypto;JJ)V", &k);
    if (mid) (*env)->CallStaticVoidMethod(env, k, mid, self, a_session, a_object);
}

JNIEXPORT void JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1DigestInit__JI(JNIEnv *env, jobject self, jlong a_session, jint a_algorithm) {
    jclass k; jmethodID mid = engine(env, "_MC_DigestInit", "(Lcom/soltato/magiccrypto/MagicCrypto;JI)V", &k);
    if (mid) (*env)->CallStaticVoidMethod(env, k, mid, self, a_session, a_algorithm);
}

JNIEXPORT jbyteArray JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1Digest__J_3BI(JNIEnv *env, jobject self, jlong a_session, jbyteArray a_data, jint a_dataLen) {
    jclass k; jmethodID mid = engine(env, "_MC_Digest", "(Lcom/soltato/magiccrypto/MagicCrypto;J[BI)[B", &k);
    if (!mid) return NULL;
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, k, mid, self, a_session, a_data, a_dataLen);
}

JNIEXPORT void JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1DigestUpdate__J_3BI(JNIEnv *env, jobject self, jlong a_session, jbyteArray a_data, jint a_dataLen) {
    jclass k; jmethodID mid = engine(env, "_MC_DigestUpdate", "(Lcom/soltato/magiccrypto/MagicCrypto;J[BI)V", &k);
    if (mid) (*env)->CallStaticVoidMethod(env, k, mid, self, a_session, a_data, a_dataLen);
}

JNIEXPORT jbyteArray JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1DigestFinal__J(JNIEnv *env, jobject self, jlong a_session) {
    jclass k; jmethodID mid = engine(env, "_MC_DigestFinal", "(Lcom/soltato/magiccrypto/MagicCrypto;J)[B", &k);
    if (!mid) return NULL;
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, k, mid, self, a_session);
}

JNIEXPORT void JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1DecryptInit__JIIJ_3BI(JNIEnv *env, jobject self, jlong a_session, jint a_algorithm, jint a_mode, jlong a_key, jbyteArray a_iv, jint a_ivLen) {
    jclass k; jmethodID mid = engine(env, "_MC_DecryptInit", "(Lcom/soltato/magiccrypto/MagicCrypto;JIIJ[BI)V", &k);
    if (mid) (*env)->CallStaticVoidMethod(env, k, mid, self, a_session, a_algorithm, a_mode, a_key, a_iv, a_ivLen);
}

JNIEXPORT jbyteArray JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1Decrypt__J_3BI(JNIEnv *env, jobject self, jlong a_session, jbyteArray a_data, jint a_dataLen) {
    jclass k; jmethodID mid = engine(env, "_MC_Decrypt", "(Lcom/soltato/magiccrypto/MagicCrypto;J[BI)[B", &k);
    if (!mid) return NULL;
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, k, mid, self, a_session, a_data, a_dataLen);
}

JNIEXPORT jbyteArray JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1DecryptUpdate__J_3BI(JNIEnv *env, jobject self, jlong a_session, jbyteArray a_data, jint a_dataLen) {
    jclass k; jmethodID mid = engine(env, "_MC_DecryptUpdate", "(Lcom/soltato/magiccrypto/MagicCrypto;J[BI)[B", &k);
    if (!mid) return NULL;
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, k, mid, self, a_session, a_data, a_dataLen);
}

JNIEXPORT jbyteArray JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1DecryptFinal__J(JNIEnv *env, jobject self, jlong a_session) {
    jclass k; jmethodID mid = engine(env, "_MC_DecryptFinal", "(Lcom/soltato/magiccrypto/MagicCrypto;J)[B", &k);
    if (!mid) return NULL;
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, k, mid, self, a_session);
}

JNIEXPORT void JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1EncryptInit__JIIJ_3BI(JNIEnv *env, jobject self, jlong a_session, jint a_algorithm, jint a_mode, jlong a_key, jbyteArray a_iv, jint a_ivLen) {
    jclass k; jmethodID mid = engine(env, "_MC_EncryptInit", "(Lcom/soltato/magiccrypto/MagicCrypto;JIIJ[BI)V", &k);
    if (mid) (*env)->CallStaticVoidMethod(env, k, mid, self, a_session, a_algorithm, a_mode, a_key, a_iv, a_ivLen);
}

JNIEXPORT jbyteArray JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1Encrypt__J_3BI(JNIEnv *env, jobject self, jlong a_session, jbyteArray a_data, jint a_dataLen) {
    jclass k; jmethodID mid = engine(env, "_MC_Encrypt", "(Lcom/soltato/magiccrypto/MagicCrypto;J[BI)[B", &k);
    if (!mid) return NULL;
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, k, mid, self, a_session, a_data, a_dataLen);
}

JNIEXPORT jbyteArray JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1EncryptUpdate__J_3BI(JNIEnv *env, jobject self, jlong a_session, jbyteArray a_data, jint a_dataLen) {
    jclass k; jmethodID mid = engine(env, "_MC_EncryptUpdate", "(Lcom/soltato/magiccrypto/MagicCrypto;J[BI)[B", &k);
    if (!mid) return NULL;
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, k, mid, self, a_session, a_data, a_dataLen);
}

JNIEXPORT jbyteArray JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1EncryptFinal__J(JNIEnv *env, jobject self, jlong a_session) {
    jclass k; jmethodID mid = engine(env, "_MC_EncryptFinal", "(Lcom/soltato/magiccrypto/MagicCrypto;J)[B", &k);
    if (!mid) return NULL;
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, k, mid, self, a_session);
}

JNIEXPORT void JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1SignInit__JI_3BIJ(JNIEnv *env, jobject self, jlong a_session, jint a_algorithm, jbyteArray a_params, jint a_paramsLen, jlong a_keyHandle) {
    jclass k; jmethodID mid = engine(env, "_MC_SignInit", "(Lcom/soltato/magiccrypto/MagicCrypto;JI[BIJ)V", &k);
    if (mid) (*env)->CallStaticVoidMethod(env, k, mid, self, a_session, a_algorithm, a_params, a_paramsLen, a_keyHandle);
}

JNIEXPORT jbyteArray JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1Sign__J_3BI(JNIEnv *env, jobject self, jlong a_session, jbyteArray a_data, jint a_dataLen) {
    jclass k; jmethodID mid = engine(env, "_MC_Sign", "(Lcom/soltato/magiccrypto/MagicCrypto;J[BI)[B", &k);
    if (!mid) return NULL;
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, k, mid, self, a_session, a_data, a_dataLen);
}

JNIEXPORT void JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1SignUpdate__J_3BI(JNIEnv *env, jobject self, jlong a_session, jbyteArray a_data, jint a_dataLen) {
    jclass k; jmethodID mid = engine(env, "_MC_SignUpdate", "(Lcom/soltato/magiccrypto/MagicCrypto;J[BI)V", &k);
    if (mid) (*env)->CallStaticVoidMethod(env, k, mid, self, a_session, a_data, a_dataLen);
}

JNIEXPORT jbyteArray JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1SignFinal__J(JNIEnv *env, jobject self, jlong a_session) {
    jclass k; jmethodID mid = engine(env, "_MC_SignFinal", "(Lcom/soltato/magiccrypto/MagicCrypto;J)[B", &k);
    if (!mid) return NULL;
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, k, mid, self, a_session);
}

JNIEXPORT void JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1VerifyInit__JI_3BIJ(JNIEnv *env, jobject self, jlong a_session, jint a_algorithm, jbyteArray a_params, jint a_paramsLen, jlong a_keyHandle) {
    jclass k; jmethodID mid = engine(env, "_MC_VerifyInit", "(Lcom/soltato/magiccrypto/MagicCrypto;JI[BIJ)V", &k);
    if (mid) (*env)->CallStaticVoidMethod(env, k, mid, self, a_session, a_algorithm, a_params, a_paramsLen, a_keyHandle);
}

JNIEXPORT void JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1Verify__J_3BI_3BI(JNIEnv *env, jobject self, jlong a_session, jbyteArray a_data, jint a_dataLen, jbyteArray a_signature, jint a_signatureLen) {
    jclass k; jmethodID mid = engine(env, "_MC_Verify", "(Lcom/soltato/magiccrypto/MagicCrypto;J[BI[BI)V", &k);
    if (mid) (*env)->CallStaticVoidMethod(env, k, mid, self, a_session, a_data, a_dataLen, a_signature, a_signatureLen);
}

JNIEXPORT void JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1VerifyUpdate__J_3BI(JNIEnv *env, jobject self, jlong a_session, jbyteArray a_data, jint a_dataLen) {
    jclass k; jmethodID mid = engine(env, "_MC_VerifyUpdate", "(Lcom/soltato/magiccrypto/MagicCrypto;J[BI)V", &k);
    if (mid) (*env)->CallStaticVoidMethod(env, k, mid, self, a_session, a_data, a_dataLen);
}

JNIEXPORT void JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1VerifyFinal__J_3BI(JNIEnv *env, jobject self, jlong a_session, jbyteArray a_signature, jint a_signatureLen) {
    jclass k; jmethodID mid = engine(env, "_MC_VerifyFinal", "(Lcom/soltato/magiccrypto/MagicCrypto;J[BI)V", &k);
    if (mid) (*env)->CallStaticVoidMethod(env, k, mid, self, a_session, a_signature, a_signatureLen);
}

JNIEXPORT jbyteArray JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1DeriveKey__JIJ_3BI(JNIEnv *env, jobject self, jlong a_session, jint a_algorithm, jlong a_key, jbyteArray a_params, jint a_paramsLen) {
    jclass k; jmethodID mid = engine(env, "_MC_DeriveKey", "(Lcom/soltato/magiccrypto/MagicCrypto;JIJ[BI)[B", &k);
    if (!mid) return NULL;
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, k, mid, self, a_session, a_algorithm, a_key, a_params, a_paramsLen);
}

JNIEXPORT jbyteArray JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1DeriveKey__JIJ_3BII(JNIEnv *env, jobject self, jlong a_session, jint a_algorithm, jlong a_key, jbyteArray a_params, jint a_paramsLen, jint a_keyLen) {
    jclass k; jmethodID mid = engine(env, "_MC_DeriveKey", "(Lcom/soltato/magiccrypto/MagicCrypto;JIJ[BII)[B", &k);
    if (!mid) return NULL;
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, k, mid, self, a_session, a_algorithm, a_key, a_params, a_paramsLen, a_keyLen);
}

JNIEXPORT jbyteArray JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1GenerateRandom__JII(JNIEnv *env, jobject self, jlong a_session, jint a_len, jint a_option) {
    jclass k; jmethodID mid = engine(env, "_MC_GenerateRandom", "(Lcom/soltato/magiccrypto/MagicCrypto;JII)[B", &k);
    if (!mid) return NULL;
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, k, mid, self, a_session, a_len, a_option);
}

JNIEXPORT jlong JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1GenerateKey__JI(JNIEnv *env, jobject self, jlong a_session, jint a_length) {
    jclass k; jmethodID mid = engine(env, "_MC_GenerateKey", "(Lcom/soltato/magiccrypto/MagicCrypto;JI)J", &k);
    if (!mid) return 0;
    return (*env)->CallStaticLongMethod(env, k, mid, self, a_session, a_length);
}

JNIEXPORT jlong JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1UnwrapKey__JIJ_3BI_3BI(JNIEnv *env, jobject self, jlong a_session, jint a_algorithm, jlong a_keyHandle, jbyteArray a_wrappedKey, jint a_wrappedKeyLen, jbyteArray a_packed, jint a_packedLen) {
    jclass k; jmethodID mid = engine(env, "_MC_UnwrapKey", "(Lcom/soltato/magiccrypto/MagicCrypto;JIJ[BI[BI)J", &k);
    if (!mid) return 0;
    return (*env)->CallStaticLongMethod(env, k, mid, self, a_session, a_algorithm, a_keyHandle, a_wrappedKey, a_wrappedKeyLen, a_packed, a_packedLen);
}

JNIEXPORT jbyteArray JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1WrapKey__JIJJ_3BI(JNIEnv *env, jobject self, jlong a_session, jint a_algorithm, jlong a_keyHandle, jlong a_objectHandle, jbyteArray a_packed, jint a_packedLen) {
    jclass k; jmethodID mid = engine(env, "_MC_WrapKey", "(Lcom/soltato/magiccrypto/MagicCrypto;JIJJ[BI)[B", &k);
    if (!mid) return NULL;
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, k, mid, self, a_session, a_algorithm, a_keyHandle, a_objectHandle, a_packed, a_packedLen);
}

JNIEXPORT void JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1CreateMacInit__JIJ_3BI_3BIII(JNIEnv *env, jobject self, jlong a_session, jint a_algorithm, jlong a_key, jbyteArray a_nonce, jint a_nonceLen, jbyteArray a_adata, jint a_adataLen, jint a_tagLength, jint a_payloadLength) {
    jclass k; jmethodID mid = engine(env, "_MC_CreateMacInit", "(Lcom/soltato/magiccrypto/MagicCrypto;JIJ[BI[BIII)V", &k);
    if (mid) (*env)->CallStaticVoidMethod(env, k, mid, self, a_session, a_algorithm, a_key, a_nonce, a_nonceLen, a_adata, a_adataLen, a_tagLength, a_payloadLength);
}

JNIEXPORT jbyteArray JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1CreateMac__J_3BI(JNIEnv *env, jobject self, jlong a_session, jbyteArray a_data, jint a_dataLen) {
    jclass k; jmethodID mid = engine(env, "_MC_CreateMac", "(Lcom/soltato/magiccrypto/MagicCrypto;J[BI)[B", &k);
    if (!mid) return NULL;
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, k, mid, self, a_session, a_data, a_dataLen);
}

JNIEXPORT void JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1CreateMacUpdate__J_3BI(JNIEnv *env, jobject self, jlong a_session, jbyteArray a_data, jint a_dataLen) {
    jclass k; jmethodID mid = engine(env, "_MC_CreateMacUpdate", "(Lcom/soltato/magiccrypto/MagicCrypto;J[BI)V", &k);
    if (mid) (*env)->CallStaticVoidMethod(env, k, mid, self, a_session, a_data, a_dataLen);
}

JNIEXPORT jbyteArray JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1CreateMacFinal__J(JNIEnv *env, jobject self, jlong a_session) {
    jclass k; jmethodID mid = engine(env, "_MC_CreateMacFinal", "(Lcom/soltato/magiccrypto/MagicCrypto;J)[B", &k);
    if (!mid) return NULL;
    return (jbyteArray) (*env)->CallStaticObjectMethod(env, k, mid, self, a_session);
}

JNIEXPORT void JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1VerifyMacInit__JIJ_3BI_3BIII(JNIEnv *env, jobject self, jlong a_session, jint a_algorithm, jlong a_key, jbyteArray a_nonce, jint a_nonceLen, jbyteArray a_adata, jint a_adataLen, jint a_tagLength, jint a_payloadLength) {
    jclass k; jmethodID mid = engine(env, "_MC_VerifyMacInit", "(Lcom/soltato/magiccrypto/MagicCrypto;JIJ[BI[BIII)V", &k);
    if (mid) (*env)->CallStaticVoidMethod(env, k, mid, self, a_session, a_algorithm, a_key, a_nonce, a_nonceLen, a_adata, a_adataLen, a_tagLength, a_payloadLength);
}

JNIEXPORT void JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1VerifyMac__J_3BI_3BI(JNIEnv *env, jobject self, jlong a_session, jbyteArray a_data, jint a_dataLen, jbyteArray a_mac, jint a_macLen) {
    jclass k; jmethodID mid = engine(env, "_MC_VerifyMac", "(Lcom/soltato/magiccrypto/MagicCrypto;J[BI[BI)V", &k);
    if (mid) (*env)->CallStaticVoidMethod(env, k, mid, self, a_session, a_data, a_dataLen, a_mac, a_macLen);
}

JNIEXPORT void JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1VerifyMacUpdate__J_3BI(JNIEnv *env, jobject self, jlong a_session, jbyteArray a_data, jint a_dataLen) {
    jclass k; jmethodID mid = engine(env, "_MC_VerifyMacUpdate", "(Lcom/soltato/magiccrypto/MagicCrypto;J[BI)V", &k);
    if (mid) (*env)->CallStaticVoidMethod(env, k, mid, self, a_session, a_data, a_dataLen);
}

JNIEXPORT void JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1VerifyMacFinal__J_3BI(JNIEnv *env, jobject self, jlong a_session, jbyteArray a_mac, jint a_macLen) {
    jclass k; jmethodID mid = engine(env, "_MC_VerifyMacFinal", "(Lcom/soltato/magiccrypto/MagicCrypto;J[BI)V", &k);
    if (mid) (*env)->CallStaticVoidMethod(env, k, mid, self, a_session, a_mac, a_macLen);
}

JNIEXPORT void JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1DecryptInit__JIIJ_3BI_3BIII(JNIEnv *env, jobject self, jlong a_session, jint a_algorithm, jint a_mode, jlong a_key, jbyteArray a_nonce, jint a_nonceLen, jbyteArray a_adata, jint a_adataLen, jint a_tagLength, jint a_payloadLength) {
    jclass k; jmethodID mid = engine(env, "_MC_DecryptInit", "(Lcom/soltato/magiccrypto/MagicCrypto;JIIJ[BI[BIII)V", &k);
    if (mid) (*env)->CallStaticVoidMethod(env, k, mid, self, a_session, a_algorithm, a_mode, a_key, a_nonce, a_nonceLen, a_adata, a_adataLen, a_tagLength, a_payloadLength);
}

JNIEXPORT void JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1EncryptInit__JIIJ_3BI_3BIII(JNIEnv *env, jobject self, jlong a_session, jint a_algorithm, jint a_mode, jlong a_key, jbyteArray a_nonce, jint a_nonceLen, jbyteArray a_adata, jint a_adataLen, jint a_tagLength, jint a_payloadLength) {
    jclass k; jmethodID mid = engine(env, "_MC_EncryptInit", "(Lcom/soltato/magiccrypto/MagicCrypto;JIIJ[BI[BIII)V", &k);
    if (mid) (*env)->CallStaticVoidMethod(env, k, mid, self, a_session, a_algorithm, a_mode, a_key, a_nonce, a_nonceLen, a_adata, a_adataLen, a_tagLength, a_payloadLength);
}

JNIEXPORT void JNICALL Java_com_soltato_magiccrypto_MagicCrypto__1MC_1testBatch__(JNIEnv *env, jobject self) {
    jclass k; jmethodID mid = engine(env, "_MC_testBatch", "(Lcom/soltato/magiccrypto/MagicCrypto;)V", &k);
    if (mid) (*env)->CallStaticVoidMethod(env, k, mid, self);
}
