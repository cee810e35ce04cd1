/*
 * Unit enums for speed, distance and coordinate format. Speed and distance units render as label
 * strings from GeoUtils, and DistanceUnit converts a nautical-mile value into its own unit.
 */
package ais;

import kr.dorronia.eyeframework.basic.library.GeoUtils;

public class Units {
    public enum SpeedUnit {
        NMPerHour, KMPerHour;

        @Override
        public String toString() {
            if(this == NMPerHour) return GeoUtils.unitKnot;
            else return GeoUtils.unitKmh;
        }
    }

    public enum DistanceUnit {
        NM, KM, M;


        @Override
        public String toString() {
            if(this == NM) return GeoUtils.unitNm;
            else if(this == KM) return GeoUtils.unitKm;
            else return GeoUtils.unitMeter;
        }

        /**
         * Input is in nautical miles and NM returns it unchanged. For example, 2 nm as M gives 2 ×
         * kmPerNm × 1000.
         */
        public double convertToUnit(double nm) {

            double converted = nm;

            switch (this) {
                case NM:
                    break;
                case KM:
                    converted = nm * GeoUtils.kmPerNm;
                    break;
                case M :
                    converted = nm * GeoUtils.kmPerNm * 1000;
                    break;
            }
            return converted;
        }
    }

    public enum CoordinateFormat {
        DD, DM, DMS
    }
}
