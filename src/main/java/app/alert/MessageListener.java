/*
 * A callback interface with one method per message class. MessageDecoder both implements it, to
 * receive messages, and holds a list of implementations that it relays each message to.
 */
package app.alert;

public interface MessageListener {

    /**
     * Implementations get one call per message per registration. A listener registered twice with
     * the same decoder is called twice for each message.
     */
    void visitCountRecord(CountRecord countRecord);

    void visitPositionMessage(PositionMessage positionMessage);

    void visitStatusMessage(StatusMessage statusMessage);

    void visitStatusMessage2(StatusMessage2 statusMessage2);

    void visitAlertSettings(AlertSettings alertSettings);

    void visitPositionReport(PositionReport positionReport);

    void visitSensorRecord(SensorRecord sensorRecord);

    void visitRangeRecord(RangeRecord rangeRecord);

    void visitCodeRecord(CodeRecord codeRecord);

    void visitAckMessage(AckMessage ackMessage);

    void visitLockRecord(LockRecord lockRecord);

    void visitDangerZone(DangerZone dangerZone);

    void visitCheckRecord(CheckRecord checkRecord);

    void visitPortZone(PortZone portZone);

    void visitBinaryRecord(BinaryRecord binaryRecord);

    void visitEmptyReport(EmptyReport emptyReport);

    void visitPowerRecord(PowerRecord powerRecord);

    void visitWeatherRecord(WeatherRecord weatherRecord);

    void visitIntFieldMessage(IntFieldMessage intFieldMessage);

    void visitVPASSMessage01(VPASSMessage01 vpassMessage01);

    void visitVPASSMessage02(VPASSMessage02 vpassMessage02);

    void visitIntRecordMessage(IntRecordMessage intRecordMessage);

    void visitStringFieldMessage(StringFieldMessage stringFieldMessage);

    void visitDurationRecord(DurationRecord durationRecord);

}
