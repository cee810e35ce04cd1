/*
 * Persists the map settings and the last map position, scale, popup alpha, GPS flag and ship text
 * in the preferences returned by AppPreferences. Each getter reads its key from those preferences
 * and uses the matching instance field as the default, so a field only matters when its key is
 * absent; getters never write the fields. Each setter works the other way: it assigns the field,
 * then passes the value to PreferenceHelper.putValue under its key constant, and every setter
 * except setLastShip copies it into MapState. The two enum settings are stored as ordinals and
 * decoded by indexing the enum's values() array.
 */
package app.login;

import android.content.SharedPreferences;

import ais.DisplaySettings;

import app.country.PreferenceHelper;

import drawer.AppPreferences;
import drawer.MapState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

/**
 * All instances read and write through AppPreferences.INSTANCE.getPrefs(), but each instance keeps
 * its own fields. A getter on a fresh instance therefore falls back to the field initial values
 * declared below, while a getter on an instance whose setter has run falls back to the value last
 * set.
 */
public final class MapConfig {
   /**
    * mapStyle and mapBrightness record the last value passed to their setters. When nothing valid
    * is stored, getMapStyle falls back to mapStyle and getMapBrightness to enum index 0.
    */
   @NotNull
   public DisplaySettings.MapStyle mapStyle = DisplaySettings.MapStyle.STANDARD;
   @NotNull
   public DisplaySettings.MapBrightness mapBrightness = DisplaySettings.MapBrightness.DAY;
   /**
    * Default for getLastScale when LAST_SCALE has never been written; a fresh instance returns 5.
    */
   public int lastScale = 5;
   /**
    * Default for getPopupAlpha when POPUP_ALPHA is absent; a fresh instance returns 100.
    */
   public int popupAlpha = 100;
   /**
    * Default for getLastLon when LAST_LON is absent; a fresh instance returns 127.0.
    */
   public float lastLon = 127.0F;
   /**
    * Takes Java's default of false, which getUseGps returns until USE_GPS is written.
    */
   public boolean useGps;
   /**
    * Default for getLastLat when LAST_LAT is absent; a fresh instance returns 36.0.
    */
   public float lastLat = 36.0F;
   @NotNull
   public String lastShip = "";
   @NotNull
   public static final String MAP_STYLE_KEY = "MAP_STYLE";
   @NotNull
   public static final String MAP_BRIGHT_KEY = "MAP_BRIGHT";
   @NotNull
   public static final String USE_GPS_KEY = "USE_GPS";
   @NotNull
   public static final String POPUP_ALPHA_KEY = "POPUP_ALPHA";
   @NotNull
   public static final String LAST_LAT_KEY = "LAST_LAT";
   @NotNull
   public static final String LAST_LON_KEY = "LAST_LON";
   @NotNull
   public static final String LAST_SCALE_KEY = "LAST_SCALE";
   @NotNull
   public static final String LAST_SHIP_KEY = "LAST_SHIP";
   /**
    * Companion has no members, so this instance carries no state.
    */
   @NotNull
   public static final MapConfig.Companion Companion = new MapConfig.Companion((DefaultConstructorMarker)null);

   /**
    * Returns the float stored under LAST_LAT, or the lastLat field when the key is absent. The
    * type tests run in order, and Kotlin treats the KClass of Float as equal to that of float, so
    * the getFloat branch is the one taken. For example, with nothing stored and no setter called,
    * the method returns 36.0; after LAST_LAT holds 40.0, it returns 40.0 whatever the field holds.
    */
   public final float getLastLat() {
      PreferenceHelper helper = PreferenceHelper.INSTANCE;
      SharedPreferences prefs = AppPreferences.INSTANCE.getPrefs();
      Float defaultValue = this.lastLat;
      // The stored value is read with the getter matching its declared type
      KClass<?> type = Reflection.getOrCreateKotlinClass(Float.class);
      boolean isString = Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class));
      String stringDefault = null;
      Integer intDefault = null;
      Boolean boolDefault = null;
      Long longDefault = null;
      Object stored;
      Number result;
      if (isString) {
         stored = prefs.getString("LAST_LAT", (Object)defaultValue instanceof String ? (String)(Object)defaultValue : stringDefault);
         result = (Float)stored;
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
         if ((Object)defaultValue instanceof Integer) {
            intDefault = (Integer)(Object)defaultValue;
         }
         stored = prefs.getInt("LAST_LAT", intDefault != null ? intDefault.intValue() : -1);
         result = (Float)stored;
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
         if ((Object)defaultValue instanceof Boolean) {
            boolDefault = (Boolean)(Object)defaultValue;
         }
         stored = prefs.getBoolean("LAST_LAT", boolDefault != null ? boolDefault.booleanValue() : false);
         result = (Float)stored;
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
         // defaultValue is the boxed field and can never be null, so the -1.0 fallback is not
         // reached from here.
         result = prefs.getFloat("LAST_LAT", defaultValue != null ? defaultValue.floatValue() : -1.0F);
      } else {
         if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
            // Reached only when the declared type is none of String, Int, Boolean, Float or Long.
            throw new UnsupportedOperationException("Not yet implemented");
         }
         if ((Object)defaultValue instanceof Long) {
            longDefault = (Long)(Object)defaultValue;
         }
         stored = prefs.getLong("LAST_LAT", longDefault != null ? longDefault.longValue() : -1L);
         result = (Float)stored;
      }

      // checkNotNull throws NullPointerException on null; the float path always yields a boxed
      // primitive, so it passes.
      Intrinsics.checkNotNull(result);
      return result.floatValue();
   }

   /**
    * Performs the same lookup as getLastLat, under LAST_LON and with the lastLon field as the
    * default, so a fresh instance with nothing stored returns 127.0.
    */
   public final float getLastLon() {
      PreferenceHelper helper = PreferenceHelper.INSTANCE;
      SharedPreferences prefs = AppPreferences.INSTANCE.getPrefs();
      Float defaultValue = this.lastLon;
      // The stored value is read with the getter matching its declared type
      KClass<?> type = Reflection.getOrCreateKotlinClass(Float.class);
      boolean isString = Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class));
      String stringDefault = null;
      Integer intDefault = null;
      Boolean boolDefault = null;
      Long longDefault = null;
      Object stored;
      Number result;
      if (isString) {
         stored = prefs.getString("LAST_LON", (Object)defaultValue instanceof String ? (String)(Object)defaultValue : stringDefault);
         result = (Float)stored;
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
         if ((Object)defaultValue instanceof Integer) {
            intDefault = (Integer)(Object)defaultValue;
         }
         stored = prefs.getInt("LAST_LON", intDefault != null ? intDefault.intValue() : -1);
         result = (Float)stored;
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
         if ((Object)defaultValue instanceof Boolean) {
            boolDefault = (Boolean)(Object)defaultValue;
         }
         stored = prefs.getBoolean("LAST_LON", boolDefault != null ? boolDefault.booleanValue() : false);
         result = (Float)stored;
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
         // This is the branch taken. If LAST_LON holds a value of another type, getFloat throws
         // ClassCastException instead of returning the default.
         result = prefs.getFloat("LAST_LON", defaultValue != null ? defaultValue.floatValue() : -1.0F);
      } else {
         if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
            throw new UnsupportedOperationException("Not yet implemented");
         }
         if ((Object)defaultValue instanceof Long) {
            longDefault = (Long)(Object)defaultValue;
         }
         stored = prefs.getLong("LAST_LON", longDefault != null ? longDefault.longValue() : -1L);
         result = (Float)stored;
      }

      Intrinsics.checkNotNull(result);
      return result.floatValue();
   }

   /**
    * Integer compares equal to int as a KClass, so getInt reads LAST_SCALE with the lastScale
    * field as the default. If the key was never written, the result is 5 on a fresh instance, or
    * the value setLastScale last assigned on this instance.
    */
   public final int getLastScale() {
      PreferenceHelper helper = PreferenceHelper.INSTANCE;
      SharedPreferences prefs = AppPreferences.INSTANCE.getPrefs();
      Integer defaultValue = this.lastScale;
      // The stored value is read with the getter matching its declared type
      KClass<?> type = Reflection.getOrCreateKotlinClass(Integer.class);
      boolean isString = Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class));
      String stringDefault = null;
      Boolean boolDefault = null;
      Float floatDefault = null;
      Long longDefault = null;
      Object stored;
      Number result;
      if (isString) {
         stored = prefs.getString("LAST_SCALE", (Object)defaultValue instanceof String ? (String)(Object)defaultValue : stringDefault);
         result = (Integer)stored;
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
         // The boxed field is never null, so the -1 fallback does not apply.
         result = prefs.getInt("LAST_SCALE", defaultValue != null ? defaultValue.intValue() : -1);
      } else {
         if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
            if ((Object)defaultValue instanceof Boolean) {
               boolDefault = (Boolean)(Object)defaultValue;
            }
            stored = prefs.getBoolean("LAST_SCALE", boolDefault != null ? boolDefault.booleanValue() : false);
         } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
            if ((Object)defaultValue instanceof Float) {
               floatDefault = (Float)(Object)defaultValue;
            }
            stored = prefs.getFloat("LAST_SCALE", floatDefault != null ? floatDefault.floatValue() : -1.0F);
         } else {
            if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
               throw new UnsupportedOperationException("Not yet implemented");
            }
            if ((Object)defaultValue instanceof Long) {
               longDefault = (Long)(Object)defaultValue;
            }
            stored = prefs.getLong("LAST_SCALE", longDefault != null ? longDefault.longValue() : -1L);
         }
         result = (Integer)stored;
      }

      Intrinsics.checkNotNull(result);
      return result.intValue();
   }

   /**
    * Reads LAST_SHIP with getString and uses the lastShip field as the default. The first type
    * test already matches String, so none of the other branches are reached.
    */
   @NotNull
   public final String getLastShip() {
      PreferenceHelper helper = PreferenceHelper.INSTANCE;
      SharedPreferences prefs = AppPreferences.INSTANCE.getPrefs();
      String defaultValue = this.lastShip;
      // The stored value is read with the getter matching its declared type
      KClass<?> type = Reflection.getOrCreateKotlinClass(String.class);
      boolean isString = Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class));
      Integer intDefault = null;
      Boolean boolDefault = null;
      Float floatDefault = null;
      Long longDefault = null;
      String result;
      if (isString) {
         // The instanceof test holds because the field is non-null, so the field itself is passed
         // as the default.
         result = prefs.getString("LAST_SHIP", !(defaultValue instanceof String) ? null : defaultValue);
      } else {
         Object stored;
         if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
            if ((Object)defaultValue instanceof Integer) {
               intDefault = (Integer)(Object)defaultValue;
            }
            stored = prefs.getInt("LAST_SHIP", intDefault != null ? intDefault.intValue() : -1);
         } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
            if ((Object)defaultValue instanceof Boolean) {
               boolDefault = (Boolean)(Object)defaultValue;
            }
            stored = prefs.getBoolean("LAST_SHIP", boolDefault != null ? boolDefault.booleanValue() : false);
         } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
            if ((Object)defaultValue instanceof Float) {
               floatDefault = (Float)(Object)defaultValue;
            }
            stored = prefs.getFloat("LAST_SHIP", floatDefault != null ? floatDefault.floatValue() : -1.0F);
         } else {
            if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
               throw new UnsupportedOperationException("Not yet implemented");
            }
            if ((Object)defaultValue instanceof Long) {
               longDefault = (Long)(Object)defaultValue;
            }
            stored = prefs.getLong("LAST_SHIP", longDefault != null ? longDefault.longValue() : -1L);
         }
         result = (String)stored;
      }

      // Throws NullPointerException if the lookup produced null instead of returning it.
      Intrinsics.checkNotNull(result);
      return result;
   }

   /**
    * Decodes the MapBrightness ordinal stored under MAP_BRIGHT. Unlike the other getters, it takes
    * no default from a field: an absent key is detected through the -1 sentinel and is replaced by
    * index 0.
    */
   @NotNull
   public final DisplaySettings.MapBrightness getMapBrightness() {
      PreferenceHelper helper = PreferenceHelper.INSTANCE;
      AppPreferences appPreferences = AppPreferences.INSTANCE;
      SharedPreferences prefs = appPreferences.getPrefs();
      // The stored value is read with the getter matching its declared type
      KClass<?> type = Reflection.getOrCreateKotlinClass(Integer.class);
      Object stored;
      Integer index;
      if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
         stored = prefs.getString("MAP_BRIGHT", (String)null);
         index = (Integer)stored;
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
         // Uses -1 as the marker for an absent key, because no enum ordinal is negative.
         index = prefs.getInt("MAP_BRIGHT", -1);
      } else {
         if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
            stored = prefs.getBoolean("MAP_BRIGHT", false);
         } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
            stored = prefs.getFloat("MAP_BRIGHT", -1.0F);
         } else {
            if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
               throw new UnsupportedOperationException("Not yet implemented");
            }
            stored = prefs.getLong("MAP_BRIGHT", -1L);
         }
         index = (Integer)stored;
      }

      // A missing or invalid value falls back to the first entry, which is stored
      if (index == null || index.intValue() < 0) {
         index = 0;
         // After 0 is written back, later calls find the key and skip this branch.
         helper.putValue(appPreferences.getPrefs(), "MAP_BRIGHT", index);
      }
      // Indexing values() by ordinal mirrors setMapBrightness, which stores ordinal(). Reordering
      // or inserting MapBrightness constants changes which constant an existing stored index
      // selects; for example, a stored 1 picks whatever constant becomes second.
      return DisplaySettings.MapBrightness.values()[index.intValue()];
   }

   /**
    * Returns the style whose ordinal is stored under MAP_STYLE, writing the mapStyle field's back
    * when the key is absent or negative.
    */
   @NotNull
   public final DisplaySettings.MapStyle getMapStyle() {
      PreferenceHelper helper = PreferenceHelper.INSTANCE;
      AppPreferences appPreferences = AppPreferences.INSTANCE;
      SharedPreferences prefs = appPreferences.getPrefs();
      // The stored value is read with the getter matching its declared type
      KClass<?> type = Reflection.getOrCreateKotlinClass(Integer.class);
      Object stored;
      Integer index;
      if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
         stored = prefs.getString("MAP_STYLE", (String)null);
         index = (Integer)stored;
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
         // As in getMapBrightness, -1 stands for an absent key.
         index = prefs.getInt("MAP_STYLE", -1);
      } else {
         if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
            stored = prefs.getBoolean("MAP_STYLE", false);
         } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
            stored = prefs.getFloat("MAP_STYLE", -1.0F);
         } else {
            if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
               throw new UnsupportedOperationException("Not yet implemented");
            }
            stored = prefs.getLong("MAP_STYLE", -1L);
         }
         index = (Integer)stored;
      }

      // A missing or invalid value falls back to the mapStyle field, which is stored
      if (index == null || index.intValue() < 0) {
         // mapStyle is STANDARD until setMapStyle runs on this instance, so a fresh instance
         // writes and returns STANDARD.
         index = this.mapStyle.ordinal();
         helper.putValue(appPreferences.getPrefs(), "MAP_STYLE", index);
      }
      // Uses the same ordinal encoding as setMapStyle, so the order of the MapStyle constants must
      // not change once values have been stored.
      return DisplaySettings.MapStyle.values()[index.intValue()];
   }

   /**
    * Performs the same int lookup as getLastScale, under POPUP_ALPHA and with the popupAlpha field
    * as the default, so a fresh instance with nothing stored returns 100. The value is returned
    * without any range check.
    */
   public final int getPopupAlpha() {
      PreferenceHelper helper = PreferenceHelper.INSTANCE;
      SharedPreferences prefs = AppPreferences.INSTANCE.getPrefs();
      Integer defaultValue = this.popupAlpha;
      // The stored value is read with the getter matching its declared type
      KClass<?> type = Reflection.getOrCreateKotlinClass(Integer.class);
      boolean isString = Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class));
      String stringDefault = null;
      Boolean boolDefault = null;
      Float floatDefault = null;
      Long longDefault = null;
      Object stored;
      Number result;
      if (isString) {
         stored = prefs.getString("POPUP_ALPHA", (Object)defaultValue instanceof String ? (String)(Object)defaultValue : stringDefault);
         result = (Integer)stored;
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
         result = prefs.getInt("POPUP_ALPHA", defaultValue != null ? defaultValue.intValue() : -1);
      } else {
         if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
            if ((Object)defaultValue instanceof Boolean) {
               boolDefault = (Boolean)(Object)defaultValue;
            }
            stored = prefs.getBoolean("POPUP_ALPHA", boolDefault != null ? boolDefault.booleanValue() : false);
         } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
            if ((Object)defaultValue instanceof Float) {
               floatDefault = (Float)(Object)defaultValue;
            }
            stored = prefs.getFloat("POPUP_ALPHA", floatDefault != null ? floatDefault.floatValue() : -1.0F);
         } else {
            if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
               throw new UnsupportedOperationException("Not yet implemented");
            }
            if ((Object)defaultValue instanceof Long) {
               longDefault = (Long)(Object)defaultValue;
            }
            stored = prefs.getLong("POPUP_ALPHA", longDefault != null ? longDefault.longValue() : -1L);
         }
         result = (Integer)stored;
      }

      Intrinsics.checkNotNull(result);
      return result.intValue();
   }

   /**
    * Boolean compares equal to boolean as a KClass, so getBoolean reads USE_GPS with the useGps
    * field as the default, and a fresh instance returns false until the key is written.
    */
   public final boolean getUseGps() {
      PreferenceHelper helper = PreferenceHelper.INSTANCE;
      SharedPreferences prefs = AppPreferences.INSTANCE.getPrefs();
      Boolean defaultValue = this.useGps;
      // The stored value is read with the getter matching its declared type
      KClass<?> type = Reflection.getOrCreateKotlinClass(Boolean.class);
      boolean isString = Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class));
      String stringDefault = null;
      Integer intDefault = null;
      Float floatDefault = null;
      Long longDefault = null;
      Object stored;
      Boolean result;
      if (isString) {
         stored = prefs.getString("USE_GPS", (Object)defaultValue instanceof String ? (String)(Object)defaultValue : stringDefault);
         result = (Boolean)stored;
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
         if ((Object)defaultValue instanceof Integer) {
            intDefault = (Integer)(Object)defaultValue;
         }
         stored = prefs.getInt("USE_GPS", intDefault != null ? intDefault.intValue() : -1);
         result = (Boolean)stored;
      } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
         result = prefs.getBoolean("USE_GPS", defaultValue != null ? defaultValue.booleanValue() : false);
      } else {
         if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
            if ((Object)defaultValue instanceof Float) {
               floatDefault = (Float)(Object)defaultValue;
            }
            stored = prefs.getFloat("USE_GPS", floatDefault != null ? floatDefault.floatValue() : -1.0F);
         } else {
            if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
               throw new UnsupportedOperationException("Not yet implemented");
            }
            if ((Object)defaultValue instanceof Long) {
               longDefault = (Long)(Object)defaultValue;
            }
            stored = prefs.getLong("USE_GPS", longDefault != null ? longDefault.longValue() : -1L);
         }
         result = (Boolean)stored;
      }

      Intrinsics.checkNotNull(result);
      // Auto-unboxes the checked Boolean into the primitive return type.
      return result;
   }

   /**
    * The field is assigned first so that both the stored preference and the static
    * MapState.lastLat receive the new value.
    */
   public final void setLastLat(float lastLat) {
      this.lastLat = lastLat;
      // getLastLat reads this key with getFloat, so the value written here has to remain a float.
      PreferenceHelper.INSTANCE.putValue(AppPreferences.INSTANCE.getPrefs(), LAST_LAT_KEY, this.lastLat);
      MapState.lastLat = this.lastLat;
   }

   /**
    * Follows the same steps as setLastLat: field first, then the LAST_LON preference, then
    * MapState.lastLon.
    */
   public final void setLastLon(float lastLon) {
      this.lastLon = lastLon;
      PreferenceHelper.INSTANCE.putValue(AppPreferences.INSTANCE.getPrefs(), LAST_LON_KEY, this.lastLon);
      MapState.lastLon = this.lastLon;
   }

   public final void setLastScale(int lastScale) {
      this.lastScale = lastScale;
      // getLastScale reads this key with getInt, so the value written here has to remain an int.
      PreferenceHelper.INSTANCE.putValue(AppPreferences.INSTANCE.getPrefs(), LAST_SCALE_KEY, this.lastScale);
      MapState.lastScale = this.lastScale;
   }

   /**
    * Unlike the other setters, this one copies nothing into MapState. checkNotNullParameter throws
    * on null before the field or the stored value changes.
    */
   public final void setLastShip(@NotNull String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.lastShip = value;
      PreferenceHelper.INSTANCE.putValue(AppPreferences.INSTANCE.getPrefs(), LAST_SHIP_KEY, this.lastShip);
   }

   /**
    * Stores the ordinal rather than the constant, then forwards the constant itself to
    * MapState.setMapBright. getMapBrightness turns the ordinal back into a constant through
    * values().
    */
   public final void setMapBrightness(@NotNull DisplaySettings.MapBrightness value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.mapBrightness = value;
      PreferenceHelper.INSTANCE.putValue(AppPreferences.INSTANCE.getPrefs(), MAP_BRIGHT_KEY, this.mapBrightness.ordinal());
      MapState.INSTANCE.setMapBright(this.mapBrightness);
   }

   /**
    * Like setMapBrightness, it stores the ordinal that getMapStyle decodes, then passes the
    * constant to MapState.setMapStyle.
    */
   public final void setMapStyle(@NotNull DisplaySettings.MapStyle value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.mapStyle = value;
      PreferenceHelper.INSTANCE.putValue(AppPreferences.INSTANCE.getPrefs(), MAP_STYLE_KEY, this.mapStyle.ordinal());
      MapState.INSTANCE.setMapStyle(this.mapStyle);
   }

   /**
    * Any int, including a negative one, is stored and copied to MapState.popupAlpha unchanged.
    */
   public final void setPopupAlpha(int popupAlpha) {
      this.popupAlpha = popupAlpha;
      PreferenceHelper.INSTANCE.putValue(AppPreferences.INSTANCE.getPrefs(), POPUP_ALPHA_KEY, this.popupAlpha);
      MapState.popupAlpha = this.popupAlpha;
   }

   /**
    * Writes the flag that getUseGps reads back with getBoolean, and mirrors it into the static
    * MapState.useGps.
    */
   public final void setUseGps(boolean useGps) {
      this.useGps = useGps;
      PreferenceHelper.INSTANCE.putValue(AppPreferences.INSTANCE.getPrefs(), USE_GPS_KEY, this.useGps);
      MapState.useGps = this.useGps;
   }

   /**
    * Has no members. The constructor that takes a DefaultConstructorMarker ignores its argument
    * and is the one used to build the static Companion field.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker constructorMarker) {
      }

      public Companion() {
      }
   }
}
