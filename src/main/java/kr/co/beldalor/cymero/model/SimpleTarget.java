/*
 * Holds three identifiers of a target ship as mutable strings, with plain getters and setters.
 */
package kr.co.beldalor.cymero.model;

/**
 * 1. 클래스명:
 * - SimpleTarget
 *
 * 2. 주요기능
 * - 대상선박 기초정보
 *
 */
public final class SimpleTarget {

    /**
     * The fields start as empty strings rather than null. The setters do no checks, so null can
     * still be stored.
     */
    private String mmsi = "";
    private String imo = "";
    private String shipId = "";

    public final String getImo() {
        return imo;
    }

    public final String getMmsi() {
        return mmsi;
    }

    public final String getShipId() {
        return shipId;
    }

    public final void setImo(String imo) {
        this.imo = imo;
    }

    public final void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    public final void setShipId(String shipId) {
        this.shipId = shipId;
    }

    //-- override
    @Override
    public String toString() {
        // For example, mmsi "1" with the other fields unset prints SimpleTarget(mmsi='1', imo='',
        // shipId='').
        return "SimpleTarget(mmsi='" + mmsi + "', imo='" + imo + "', shipId='" + shipId + "')";
    }

}
