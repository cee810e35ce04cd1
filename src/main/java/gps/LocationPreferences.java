package gps;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;

/**
 * 위치 업데이트 요청 상태를 기본 SharedPreferences에 저장하고 읽습니다.
 */
public final class LocationPreferences {

    public static final LocationPreferences INSTANCE = new LocationPreferences();


    /**
     * Key in the default SharedPreferences. Renaming it loses the stored state.
     */
    public static final String KEY = "requesting_location_updates";

    /** 설정 키 반환 */
    public String getKey() {
        return KEY;
    }

    /** Location -> “(lat, lon,bearing,speed)” 문자열로 변환 */
    public String describe(Location loc) {
        // Null gives fixed text rather than an exception.
        if (loc == null) return "Unknown location";
        return "(" + loc.getLatitude() + ", " + loc.getLongitude()+ "," + loc.getBearing()+ ", " + loc.getSpeed() + ")";
    }

    /** 위치 업데이트 상태 읽기 */
    public static boolean isRequestingUpdates(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // False when the key was never written.
        return sp.getBoolean(KEY, false);
    }

    /** 위치 업데이트 상태 쓰기 */
    public static void setRequestingUpdates(Context context,  boolean requesting){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // apply() writes to disk in the background. Later reads in this process see the new value
        // at once.
        sp.edit().putBoolean(KEY, requesting).apply();
    }
}
