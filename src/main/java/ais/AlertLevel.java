/*
 * Four alert levels whose toString turns each constant into its capitalized display label, such as
 * ALARM into "Alarm".
 */
package ais;

public enum AlertLevel {
    INFORMATION, CAUTION, ALARM, SERVICE;

    AlertLevel() {

    }

    @Override
    public String toString() {
        switch (this) {
            case ALARM:
                return "Alarm";
            case SERVICE:
                return "Service";
            case CAUTION:
                return "Caution";
            case INFORMATION:
                return "Information";

        }
        return null;
    }
}
