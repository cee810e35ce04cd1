package gps;

import android.location.Location;

import java.util.Date;

import kr.dorronia.eyeframework.basic.library.GeoUtils;

import app.util.DateUtils;

/**
 * GPS 위치를 관리하는 공유 state container.
 */
public final class GPSProvider
{
    /**
     * Every field of this class is static, so INSTANCE and any other instance share one location,
     * status and listener.
     */
    public static final String TAG = "GPSProvider";

    public interface LocationListener {
        void onLocationChanged(Location location);
    }

    // 간단 옵저버
    public static LocationListener listener;

    public static String status = "";

    // 마지막으로 “신뢰할 만한” 위치
    public static Location lastLocation;

    public static final GPSProvider INSTANCE = new GPSProvider();

    public final String getStatus() {
        return status;
    }

    public final Location getLastLocation() {
        return lastLocation;
    }

    public final LocationListener getListener() {
        return listener;
    }

    public final void setListener(LocationListener l) {
        listener = l;
    }

    public final void setStatus(String text) {
        status = text;
    }

    public static final double MPS_TO_KNOTS = 1.94384;

    // 필터링된 위치를 갱신
    public final void updateLocation(Location newLoc) {

        // 1) 이전 위치의 시각
        Date lastTime = lastLocation != null ? new Date(lastLocation.getTime()) : null;

        // 2) 현재/직전 이동 정보
        double driftDistance = 0.0;
        double deltaTimeSec = 0.0;
        // Previous accepted location, used only for the distance, elapsed time and bearing to the
        // new point.
        Location last = lastLocation;
        if (last != null && newLoc != null) {
            driftDistance = GeoUtils.distanceNm(
                    last.getLongitude(), last.getLatitude(),
                    newLoc.getLongitude(), newLoc.getLatitude()
            );
            long elapsedMs = DateUtils.millisBetween(new Date(last.getTime()), new Date(newLoc.getTime()));
            // Milliseconds to seconds, e.g. 1500 ms gives 1.5.
            deltaTimeSec = elapsedMs / 1000.0;

            // 방위(bearing) 재계산: 이전 -> 현재
            double bearing = GeoUtils.bearingBetween(
                    last.getLongitude(), last.getLatitude(),
                    newLoc.getLongitude(), newLoc.getLatitude()
            );
            // Replaces the reported bearing with the bearing from the previous accepted point.
            // With no previous point the reported bearing is kept.
            newLoc.setBearing((float) bearing);
        }

        // 3) m/s -> knots 변환
        if (newLoc != null) {
            // Mutates the caller's object: getSpeed() returns knots from here on, e.g. 10 m/s
            // becomes 19.4384.
            newLoc.setSpeed((float) (newLoc.getSpeed() * MPS_TO_KNOTS));
        }

        // 4) 필터: 이동량과 현재 속도의 편차가 25 이상이면 무시(Drift 방지)
        if (lastLocation == null
                || Math.abs(driftDistance - (newLoc != null ? newLoc.getSpeed() : 0.0) * deltaTimeSec / 3600.0) * GeoUtils.metersPerNm < 25.0) {
            // The first location is always accepted, even null. Later ones are kept only under the
            // 25 m threshold.
            lastLocation = newLoc;
        }

        // (디버깅) 이전 위치 시각 포맷
        DateUtils.format(lastTime, "HH:mm:ss");

        // 옵저버 통지
        if (listener != null) {
            // Runs on every update, rejected ones included, so the listener may get the previous
            // location again.
            listener.onLocationChanged(lastLocation);
        }
    }
}
