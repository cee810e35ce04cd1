/*
 * Wraps Android SharedPreferences access: it opens a named private preference file or the app's
 * default one, applies callback-driven edits, and reads or writes a single value by checking its
 * runtime type. Only String, Integer, Boolean, Float and Long are handled; any other type makes
 * get and putValue throw UnsupportedOperationException. Writes go through an Editor and are saved
 * with apply, so they reach disk asynchronously.
 */
package app.country;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 각종 설정값 저장할 때 사용하는 헬퍼
 */
public final class PreferenceHelper {
    @NotNull
    public static final PreferenceHelper INSTANCE = new PreferenceHelper();

    /**
     * Fallbacks used only when the given default is not of the type chosen for the key.
     */
    public static final int DEFAULT_INT = -1;
    public static final boolean DEFAULT_BOOLEAN = false;
    public static final float DEFAULT_FLOAT = -1f;
    public static final long DEFAULT_LONG = -1;


    public final @NotNull SharedPreferences getPreferences(
            @NotNull final Context context,
            @NotNull final String name
    ) {
        // MODE_PRIVATE keeps the file readable only by this app; a name that does not exist yet
        // creates a new file on first write.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** 애플리케이션의 설정값을 가져온다. */
    public final @NotNull SharedPreferences getDefaultPreferences(@NotNull final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** operation 으로 편집한 내용을 [SharedPreferences] 에 적용한다. */
    public final void applyEdit(@NotNull SharedPreferences preferences, @NotNull Function1<? super SharedPreferences.Editor, Unit> operation) {
        SharedPreferences.Editor editor = preferences.edit();
        // The callback only stages changes on the editor; nothing is stored until the apply below.
        operation.invoke(editor);
        // apply updates memory at once and writes to disk in the background, so a caller gets no
        // success result.
        editor.apply();
    }


    /**
     * 저장되어 있는 설정값을 읽어온다. 없는 경우 기본값을 반환하고,
     * 지원하지 않는 타입이면 UnsupportedOperationException 을 던진다.
     */
    @SuppressWarnings("unchecked")
    public final <T> T get(final SharedPreferences preferences, final String key, final T defaultValue) {
        // 제네릭 타입 정보가 없으므로 기본값의 클래스로 비교한다 (null 이면 String 으로 본다)
        final KClass<?> type = Reflection.getOrCreateKotlinClass(
                defaultValue != null ? defaultValue.getClass() : String.class);
        // The default value decides which typed getter is used. For example, get(prefs, "count",
        // 5) reads with getInt and returns 5 if "count" is missing.
        final boolean eq = Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class));
        final Object value;
        if (eq) {
            // A null default lands here, so the key is read as a String with null as the fallback.
            value = preferences.getString(key, defaultValue instanceof String ? (String) defaultValue : null);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
            value = preferences.getInt(key,
                    defaultValue instanceof Integer ? (Integer) defaultValue : DEFAULT_INT);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
            value = preferences.getBoolean(key,
                    defaultValue instanceof Boolean ? (Boolean) defaultValue : DEFAULT_BOOLEAN);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
            value = preferences.getFloat(key,
                    defaultValue instanceof Float ? (Float) defaultValue : DEFAULT_FLOAT);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
            value = preferences.getLong(key,
                    defaultValue instanceof Long ? (Long) defaultValue : DEFAULT_LONG);
        } else {
            throw new UnsupportedOperationException("Not yet implemented");
        }
        // The cast is unchecked; the caller's T must match the getter picked above.
        return (T) value;
    }

    /** 값을 저장한다. */
    public final void putValue(
            final @NotNull SharedPreferences preferences,
            final @NotNull String key,
            final @Nullable Object value) {
        // A null value goes to putString, which removes the key rather than storing anything.
        if (value == null || value instanceof String) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, (String) value);
            editor.apply();
        } else if (value instanceof Integer) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, (int) value);
            editor.apply();
        } else if (value instanceof Boolean) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, (boolean) value);
            editor.apply();
        } else if (value instanceof Float) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putFloat(key, (float) value);
            editor.apply();
        } else if (value instanceof Long) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(key, (long) value);
            editor.apply();
        } else {
            // Types such as Double or Set are rejected here, even though an Editor can store a
            // string set.
            throw new UnsupportedOperationException("Not yet implemented");
        }
    }
}
