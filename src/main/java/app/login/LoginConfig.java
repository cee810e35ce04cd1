/*
 * Keeps a user ID and password in the app's shared preferences in encrypted form, using a
 * MagicCryptoManager seeded from device build properties. The setters encrypt the plain value,
 * cache the ciphertext in a field and write it to preferences under USER_ID or USER_PW. The
 * getters read the stored string back, fall back to the cached field when nothing is stored, and
 * decrypt it. The constructor sets the crypto manager, which must happen before any getter or
 * setter runs, because getCryptoManager throws when it is unset. Encryption and decryption
 * failures fall back to passing the input through unchanged.
 */
package app.login;

import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.util.Arrays;

import drawer.AppPreferences;
import drawer.MagicCryptoManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.country.Logger2;
import app.country.PreferenceHelper;

public final class LoginConfig {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final String TAG = "LoginConfig";

    @NotNull
    public static final String SALT = "ssims";
    @NotNull
    public static final String SECRET_SEED = "vms-9903";
    /**
     * Preference keys shared by the getters and setters; renaming them leaves values already
     * stored under the old keys unread.
     */
    @NotNull
    public static final String KEY_USER_ID = "USER_ID";
    @NotNull
    public static final String KEY_USER_PW = "USER_PW";

    /**
     * Public and replaceable through setCryptoManager; swapping it after values were stored means
     * later reads decrypt with a differently seeded manager.
     */
    public MagicCryptoManager cryptoManager;

    @Nullable
    private String userId;

    @Nullable
    private String userPw;

    /**
     * Requires Build.BRAND and Build.MODEL to be at least two characters long, otherwise substring
     * throws StringIndexOutOfBoundsException and construction fails. With codename "REL", brand
     * "abcd" and model "XY123", the seed is "REL" + "ab" + "123" = "RELab123", so a device
     * reporting different values gets a different seed.
     */
    public LoginConfig() {
        // magic crypto - [android version codename + build brand앞글자2 + model의 앞 2글자를 제외한 글자들]
        setCryptoManager(new MagicCryptoManager().setSeed(Build.VERSION.CODENAME + Build.BRAND.substring(0, 2) + Build.MODEL.substring(2)));
    }

    @NotNull
    public final MagicCryptoManager getCryptoManager() {
        MagicCryptoManager magicCryptoManager = this.cryptoManager;
        if (magicCryptoManager != null) {
            return magicCryptoManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mcapi");
        return null;
    }

    public final void setCryptoManager(@NotNull MagicCryptoManager magicCryptoManager) {
        this.cryptoManager = magicCryptoManager;
    }

    /**
     * Returns the plain input when the manager throws any Exception, so a failed encryption makes
     * the setter store the value unencrypted instead of failing.
     */
    public final String encrypt(final String value) {
        String result;
        try {
            result = this.getCryptoManager().encrypt(value);
        } catch (Exception e) {
            e.printStackTrace();
            return value;
        }

        return result;
    }

    /**
     * Returns the decrypted text on success. Returns the input unchanged when the manager returns
     * null or throws StringIndexOutOfBoundsException, and lets any other exception propagate to
     * the calling getter.
     */
    public final String decrypt(final String value) {
        String result = value;
        // getCryptoManager throws instead of returning null, so this check passes whenever the
        // manager is set.
        if (getCryptoManager() != null) {
            try {
                String decrypt = this.getCryptoManager().decrypt(value);
                // A null result is taken to mean the value was not encrypted, logged at info
                // level, and the input is returned as is.
                if (decrypt == null) {
                    StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                    String format = String.format("Not Ecrypted", Arrays.copyOf(new Object[0], 0));
                    Log.i("LoginConfig", format);
                    return value;
                }
                Logger2 logger = Logger2.INSTANCE;
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                // Both info lines format the incoming encrypted value, not the decrypted one.
                String encryptedFormat = String.format("encryptedSerial : [%s]", Arrays.copyOf(new Object[]{value}, 1));
                logger.info("LoginConfig", encryptedFormat);
                try {
                    String decryptedFormat = String.format("decryptedSerial : [%s]", Arrays.copyOf(new Object[]{value}, 1));
                    logger.info("LoginConfig", decryptedFormat);
                    return decrypt;
                } catch (StringIndexOutOfBoundsException e2) {
                    // If logging throws, the decrypted text is kept in result and returned after
                    // the error log below.
                    result = decrypt;
                }
            } catch (StringIndexOutOfBoundsException e) {
                // decryption failed: fall through and return the original value
            }
            // Reached after an outer StringIndexOutOfBoundsException, when result is still the
            // input, or after a logging failure, when result holds the decrypted text.
            StringCompanionObject stringCompanionObject2 = StringCompanionObject.INSTANCE;
            String format2 = String.format("Not Ecrypted", Arrays.copyOf(new Object[0], 0));
            Log.e("LoginConfig", format2);
        }
        return result;
    }

    @Nullable
    public final String getUserId() {
        String decrypt;
        PreferenceHelper preferenceHelper = PreferenceHelper.INSTANCE;
        SharedPreferences preferences = AppPreferences.INSTANCE.getPreferences();

        // The cached ciphertext is the default for the read, so a value set on this instance is
        // still returned when the preference key is absent.
        String stac = this.userId;
        // inlined generic preference read; only the String branch applies to this value type
        if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(String.class), Reflection.getOrCreateKotlinClass(String.class))) {
            String string = preferences.getString(KEY_USER_ID, stac instanceof String ? stac : null);
            decrypt = string;
        } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(String.class), Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            Object fallback = stac;
            Integer valueOf = fallback instanceof Integer ? (Integer) fallback : null;
            int i = -1;
            if (valueOf != null) {
                i = valueOf.intValue();
            }
            decrypt = (String) (Object) Integer.valueOf(preferences.getInt(KEY_USER_ID, i));
        } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(String.class), Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            Object fallback = stac;
            Boolean valueOf2 = fallback instanceof Boolean ? (Boolean) fallback : null;
            boolean booleanValue = valueOf2 != null ? valueOf2.booleanValue() : false;
            decrypt = (String) (Object) Boolean.valueOf(preferences.getBoolean(KEY_USER_ID, booleanValue));
        } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(String.class), Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            Object fallback = stac;
            Float valueOf3 = fallback instanceof Float ? (Float) fallback : null;
            float f = -1.0f;
            if (valueOf3 != null) {
                f = valueOf3.floatValue();
            }
            decrypt = (String) (Object) Float.valueOf(preferences.getFloat(KEY_USER_ID, f));
        } else {
            if (!Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(String.class), Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                throw new UnsupportedOperationException("Not yet implemented");
            }
            Object fallback = stac;
            Long valueOf4 = fallback instanceof Long ? (Long) fallback : null;
            long j = -1;
            if (valueOf4 != null) {
                j = valueOf4.longValue();
            }
            decrypt = (String) (Object) Long.valueOf(preferences.getLong(KEY_USER_ID, j));
        }
        // A null read, meaning no stored value and no cached one, skips decryption and yields
        // null.
        if (decrypt != null) {
            decrypt = this.decrypt(decrypt);
        }
        // Logs the cached ciphertext and the decrypted ID in full, unlike the password getter,
        // which masks its result.
        Logger2.INSTANCE.log("LoginConfig", "getuserID -> field : " + this.userId + " , decrypt : " + decrypt);
        return decrypt;
    }

    public final void setUserId(@Nullable String userId) {
        // Null is not encrypted; it goes unchanged into both the field and the preference write.
        this.userId = userId != null ? this.encrypt(userId) : null;
        Logger2.INSTANCE.log("LoginConfig", "setuserID -> field : " + userId + " , encrypt : " + this.userId);
        // Written after the field is set, so the stored value and the fallback used by getUserId
        // hold the same ciphertext.
        PreferenceHelper.INSTANCE.putValue(AppPreferences.INSTANCE.getPreferences(), KEY_USER_ID, this.userId);
    }

    @Nullable
    public final String getUserPw() {
        String decrypt;
        PreferenceHelper preferenceHelper = PreferenceHelper.INSTANCE;
        SharedPreferences preferences = AppPreferences.INSTANCE.getPreferences();
        // Same read path as getUserId, keyed by USER_PW, with the cached password ciphertext as
        // the default.
        String str = this.userPw;
        // inlined generic preference read; only the String branch applies to this value type
        if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(String.class), Reflection.getOrCreateKotlinClass(String.class))) {
            String string = preferences.getString(KEY_USER_PW, str instanceof String ? str : null);
            decrypt = string;
        } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(String.class), Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            Object fallback = str;
            Integer valueOf = fallback instanceof Integer ? (Integer) fallback : null;
            int i = -1;
            if (valueOf != null) {
                i = valueOf.intValue();
            }
            decrypt = (String) (Object) Integer.valueOf(preferences.getInt(KEY_USER_PW, i));
        } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(String.class), Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            Object fallback = str;
            Boolean valueOf2 = fallback instanceof Boolean ? (Boolean) fallback : null;
            boolean booleanValue = valueOf2 != null ? valueOf2.booleanValue() : false;
            decrypt = (String) (Object) Boolean.valueOf(preferences.getBoolean(KEY_USER_PW, booleanValue));
        } else if (Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(String.class), Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            Object fallback = str;
            Float valueOf3 = fallback instanceof Float ? (Float) fallback : null;
            float f = -1.0f;
            if (valueOf3 != null) {
                f = valueOf3.floatValue();
            }
            decrypt = (String) (Object) Float.valueOf(preferences.getFloat(KEY_USER_PW, f));
        } else {
            if (!Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(String.class), Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                throw new UnsupportedOperationException("Not yet implemented");
            }
            Object fallback = str;
            Long valueOf4 = fallback instanceof Long ? (Long) fallback : null;
            long j = -1;
            if (valueOf4 != null) {
                j = valueOf4.longValue();
            }
            decrypt = (String) (Object) Long.valueOf(preferences.getLong(KEY_USER_PW, j));
        }
        if (decrypt != null) {
            decrypt = this.decrypt(decrypt);
        }
        // The decrypted password is replaced by "****" in the log, while the cached ciphertext is
        // still logged as is.
        Logger2.INSTANCE.log("LoginConfig", "getuserPW -> field : " + this.userPw + " , decrypt : " + (decrypt != null ? "****" : null));
        return decrypt;
    }

    public final void setUserPw(@Nullable String userPw) {
        // The plain password is masked in the log; only the encrypted form, or null, is printed.
        this.userPw = userPw != null ? this.encrypt(userPw) : null;
        Logger2.INSTANCE.log("LoginConfig", "setuserPW -> field : " + (userPw != null ? "****" : null) + " , encrypt : " + this.userPw);
        // Mirrors setUserId, so the stored preference and the fallback used by getUserPw stay
        // identical.
        PreferenceHelper.INSTANCE.putValue(AppPreferences.INSTANCE.getPreferences(), KEY_USER_PW, this.userPw);
    }

    /**
     * Empty holder with no members; the static field at the top builds it through the
     * DefaultConstructorMarker overload, passing null.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public Companion() {
        }
    }
}
