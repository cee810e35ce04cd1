/*
 * Tests the socket service against a local device that plays frames and lines to the app and
 * records what the app writes back. The first test routes "$GMT" lines to the binary message
 * decoder and the rest to the NMEA reader. It checks every decoded field and the framing of the
 * two frames the app sends. The other two tests cover reconnecting after an idle timeout and a
 * custom line separator.
 */
package app.socket;

import static app.alert.ProtocolCodecTest.of;
import static app.alert.ProtocolCodecTest.recorder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.alert.CheckRecord;
import app.alert.DangerZone;
import app.alert.MessageDecoder;
import app.alert.PortZone;
import app.alert.PositionMessage;
import app.alert.PowerRecord;
import app.alert.SensorRecord;
import app.alert.StatusMessage2;
import app.alert.VPASSMessage01;
import app.alert.WeatherRecord;
import device.TerminalStandIn;
import net.sf.marineapi.nmea.sentence.Checksum;
import net.sf.marineapi.nmea.sentence.GGASentence;
import net.sf.marineapi.nmea.sentence.GSASentence;
import net.sf.marineapi.nmea.sentence.GSVSentence;
import net.sf.marineapi.nmea.sentence.RMCSentence;
import net.sf.marineapi.nmea.util.CompassPoint;
import nmea.NmeaReader;
import nmea2.NmeaListener;
import nmea2.NmeaParser;
import util.ByteUtil;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocketServiceTest {
    /**
     * Timestamp placed in the header of every frame played to the app.
     */
    static final String STAMP = "20240315093000";
    static final byte[] ID = {0x11, 0x70, 0x39}; // "10512345" packed 4/6/14 bits

    /**
     * Keeps only the low 8 bits of each int, so unsigned values such as 0xFF can be written and
     * become the byte -1.
     */
    static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    /**
     * Two passes: the first adds up the lengths and the second copies each part in order.
     */
    static byte[] concat(byte[]... parts) {
        int n = 0;
        for (byte[] p : parts) {
            n += p.length;
        }
        byte[] out = new byte[n];
        n = 0;
        for (byte[] p : parts) {
            System.arraycopy(p, 0, out, n, p.length);
            n += p.length;
        }
        return out;
    }

    /**
     * Appends "*" and the checksum that the NMEA library computes for the body.
     */
    static String nmea(String body) {
        return body + "*" + Checksum.calculate(body);
    }

    @Test
    public void deviceFramesAndLinesReachListenersAndAppFramesReachDevice() throws Exception {
        List<Object> got = Collections.synchronizedList(new ArrayList<>());
        MessageDecoder decoder = new MessageDecoder();
        decoder.addListener(recorder(got));
        NmeaParser nmeaParser = new NmeaParser();
        nmeaParser.setSentenceType(NmeaParser.SentenceType.BOTH);
        nmeaParser.setListener(new NmeaListener() {
            public void onGsa(GSASentence s, String raw) {}
            public void onInvalid(String raw) { got.add("invalid " + raw); }
            public void onGga(GGASentence s, String raw) { got.add(s); }
            public void onGsv(GSVSentence s, String raw) {}
            public void onRmc(RMCSentence s, String raw) { got.add(s); }
        });
        NmeaReader reader = new NmeaReader().setListener(new NmeaReader.NmeaListener() {
            public void onGps(String s) { nmeaParser.parse(s); }
            public void onAis(String s) { got.add(s); }
        });

        // the packet hour is one off the current UTC hour (never 10, which is '\n' in a frame)
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Example: at 11 UTC, (11 + 23) % 24 is 10, so (11 + 1) % 24 = 12 is used instead. At 0
        // UTC the hour is 23.
        int packetHour = (utcHour + 23) % 24 != 10 ? (utcHour + 23) % 24 : (utcHour + 1) % 24;
        byte[] text = "풍랑주의보".getBytes(Charset.forName("EUC-KR"));

        try (TerminalStandIn device = new TerminalStandIn()) {
            // ISO-8859-1 maps characters 0–255 back to the same byte values, so binary frame
            // payloads survive the trip through a String. The "\r\n" puts back the line end that
            // the service removed.
            SocketService service = new SocketService(device.host(), device.port()).setListener((host, port, line) -> {
                byte[] data = (line + "\r\n").getBytes(StandardCharsets.ISO_8859_1);
                if (line.startsWith("$GMT")) {
                    decoder.feed(data);
                } else {
                    reader.feed(data);
                }
            }).start();

            // Type 01 carries a text payload: 3530.0000 S and 12930.0000 W become -35.5 and
            // -129.5, with 12.5 kn and a station count of 07.
            device.play(TerminalStandIn.frame("01", STAMP,
                    "A,3530.0000,S,12930.0000,W,12.5,270.0,150324,08,1.2,07*5A".getBytes(StandardCharsets.US_ASCII)));
            // Log03: lon 129°30.50', lat 35°06.00' south, sog 155 tenths, cog 45 x 2
            device.play(TerminalStandIn.frame("03", STAMP, concat(ID, ID, ID,
                    bytes(0, 0, 1, 0, 1, 0x20, 80, 129, 30, 50, 35, 6, 0, 155, 45, 0, 0, 0, 0, 0, 0))));
            // Log05: report 9 in the high nibble, lat 34°45' N, lon 128°15' E, 12.5 kn, 200°
            device.play(TerminalStandIn.frame("05", STAMP, concat(ID, ID, ID,
                    bytes(0, 0, 1, 30, 0x12, 0x30, 0x95, 34, 45, 0, 128, 15, 0, 125, 100, packetHour, 7, 9, 0, 0, 0))));
            // Type 08 payload: the byte 15 is the expected temperature, 'N','N','E' the location,
            // and the last byte before the EUC-KR text is the text's length in bytes.
            device.play(TerminalStandIn.frame("08", STAMP, concat(bytes(0, 0, 0, 0, 0, 0, 12, 0,
                    1, 60, 15, 0, 'N', 'N', 'E', 5, 3, 2, 1, text.length), text)));
            // Type 09 carries three 16-bit big-endian axis values: 0x0123, 0x0045 and 0xFF10.
            device.play(TerminalStandIn.frame("09", STAMP, bytes(3, 20, 0x01, 0x23, 0x00, 0x45, 0xFF, 0x10, 0x05)));
            device.play(TerminalStandIn.frame("23", STAMP, bytes(0)));
            // Type 44 payload: 0x01,0x90 is cell 400, then a count of 3 and three points, each
            // given as lat deg, min, 0 and lon deg, min, 0.
            device.play(TerminalStandIn.frame("44", STAMP, bytes(0, 0, 0, 0, 0, 0, 0, 0, 0x01, 0x90, 3,
                    35, 30, 0, 129, 0, 0, 35, 0, 0, 129, 30, 0, 34, 30, 0, 130, 0, 0)));
            // Type 47 payload: 0x01,0x81 is zone 385, 0x00,0x96 is value 150, and the point is
            // 33°15' and 131°45'.
            device.play(TerminalStandIn.frame("47", STAMP, bytes(0, 0, 0, 0, 0, 0, 0, 0, 0x01, 0x81, 2, 0x00, 0x96,
                    33, 15, 0, 131, 45, 0)));
            device.playLine(nmea("$GPRMC,093000,A,3530.000,S,12930.000,W,12.5,270.0,150324,,,A"));
            device.playLine(nmea("$GPGGA,093000,3415.000,N,12845.000,E,1,08,1.2,10.0,M,20.0,M,,"));
            // The AIVDM line goes to the reader's AIS callback and is recorded as a plain string.
            device.playLine("!AIVDM,1,1,,A,85Mwp`1Kf3aCnsNvBWLi=wQuNhA5mEHmG>@e@3I2F,0*2E");

            service.queueWrite(new String(decoder.encodeText("10512345"), StandardCharsets.ISO_8859_1));
            service.queueWrite(new String(decoder.encodeInt(3), StandardCharsets.ISO_8859_1));
            // Waits up to 5 s for the device to receive the two queued frames.
            List<byte[]> sent = device.received(2, 5000);

            long until = System.currentTimeMillis() + 15000;
            // Eleven items are expected: one per frame from types 01, 03, 05, 08, 09, 23, 44 and
            // 47, plus RMC, GGA and the AIS line.
            while (got.size() < 11 && System.currentTimeMillis() < until) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            service.stop();

            // what the app sent reaches the device whole, with a valid CRC
            assertEquals(2, sent.size());
            for (byte[] frame : sent) {
                int n = frame.length;
                assertEquals('*', frame[n - 4]);
                // Byte 20 holds the payload length. A 21-byte header, the payload, "*", two CRC
                // bytes and one final byte add up to n, so the payload is n - 25 bytes.
                assertEquals(n - 25, frame[20]);
                // The CRC covers every byte before "*" and is stored low byte first.
                assertEquals(ByteUtil.crc16(frame, 0, n - 4), (frame[n - 3] & 0xFF) | (frame[n - 2] & 0xFF) << 8);
            }
            // The frames must arrive in queue order: the text encoding first, then the integer.
            assertEquals("$GMT20", new String(sent.get(0), 0, 6, StandardCharsets.US_ASCII));
            assertEquals("$GMT28", new String(sent.get(1), 0, 6, StandardCharsets.US_ASCII));
        }

        VPASSMessage01 gps = of(got, VPASSMessage01.class).get(0);
        assertEquals(-35.5, gps.lat, 1e-6);
        assertEquals(-129.5, gps.lon, 1e-6);
        assertEquals(12.5f, gps.sog, 1e-6);
        assertEquals(7, gps.stationCount);

        PositionMessage log03 = of(got, PositionMessage.class).get(0);
        assertEquals("10512345", log03.senderId);
        // Bytes 129, 30, 50 give 129° 30.50', that is 129 + 30.5/60.
        assertEquals(129 + 30.5 / 60, log03.longitude, 1e-9);
        // Bytes 35, 6, 0 give 35° 6.00' = 35.1, negative because the position is south.
        assertEquals(-35.1, log03.latitude, 1e-9);
        // A speed of 155 tenths of a knot is 15.5. A course byte of 45 times 2 is 90°.
        assertEquals(15.5f, log03.sog, 1e-6);
        assertEquals(90f, log03.cog, 1e-6);

        StatusMessage2 log05 = of(got, StatusMessage2.class).get(0);
        // Bytes 34, 45 give 34 + 45/60 = 34.75, and bytes 128, 15 give 128.25. The expected 30 and
        // 0x12 are the fourth and fifth payload bytes.
        assertEquals(34.75, log05.latitude, 1e-9);
        assertEquals(128.25, log05.longitude, 1e-9);
        assertEquals(12.5f, log05.sog, 1e-6);
        assertEquals(StatusMessage2.ReportType.PERIODIC, log05.messageHandler);
        assertEquals(5, log05.batteryLevel);
        assertEquals(30, log05.dataLength);
        assertEquals(0x12, log05.ariaIndex);
        Calendar time = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        time.setTime(log05.time);
        // The decoded time must keep the hour that was chosen above, which was never 10.
        assertEquals(packetHour, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(7, time.get(Calendar.MINUTE));

        WeatherRecord weather = of(got, WeatherRecord.class).get(0);
        assertEquals("풍랑주의보", weather.message);
        // The location is expected with a trailing space after NNE.
        assertEquals("NNE ", weather.location);
        assertEquals(15, weather.temperature);

        SensorRecord sensor = of(got, SensorRecord.class).get(0);
        assertEquals(0x0123, sensor.accelX);
        assertEquals(0x45, sensor.accelY);
        // 0xFF10 read as a signed 16-bit value is -256 + 16 = -240.
        assertEquals(-0x100 + 0x10, sensor.accelZ);

        assertTrue(of(got, CheckRecord.class).get(0).checked);
        // A type 23 frame with a single zero byte yields a CheckRecord with checked set and no
        // PowerRecord.
        assertTrue(of(got, PowerRecord.class).isEmpty());

        PortZone port = of(got, PortZone.class).get(0);
        assertEquals(400, port.cellNumber);
        // The first point's longitude bytes 129, 0 give 129.0. The third point's bytes 130, 0 and
        // 34, 30 give 130.0 and 34.5.
        assertEquals(129.0, port.longitudes[0], 1e-6);
        assertEquals(130.0, port.longitudes[2], 1e-6);
        assertEquals(34.5, port.latitudes[2], 1e-6);
        DangerZone danger = of(got, DangerZone.class).get(0);
        assertEquals(385, danger.zoneId);
        assertEquals(150, danger.objectValue);
        assertEquals(131.75, danger.longitudes[0], 1e-6);
        assertEquals(33.25, danger.latitudes[0], 1e-6);

        RMCSentence rmc = of(got, RMCSentence.class).get(0);
        assertEquals(CompassPoint.SOUTH, rmc.getPosition().getLatitudeHemisphere());
        assertEquals(CompassPoint.WEST, rmc.getPosition().getLongitudeHemisphere());
        assertEquals(12.5, rmc.getSpeed(), 1e-9);
        GGASentence gga = of(got, GGASentence.class).get(0);
        assertEquals(34.25, gga.getPosition().getLatitude(), 1e-9);
        assertEquals(CompassPoint.EAST, gga.getPosition().getLongitudeHemisphere());
        // The AIS line keeps a trailing "\r" when the reader passes it on.
        assertTrue(of(got, String.class).contains("!AIVDM,1,1,,A,85Mwp`1Kf3aCnsNvBWLi=wQuNhA5mEHmG>@e@3I2F,0*2E\r"));
    }

    @Test
    public void linesPassBothWaysAfterAnIdleReconnect() throws Exception {
        List<String> got = Collections.synchronizedList(new ArrayList<>());
        try (TerminalStandIn device = new TerminalStandIn()) {
            SocketService service = new SocketService(device.host(), device.port()).setListener((host, port, line) -> got.add(line)).start();
            // With a 300 ms timeout and a 1000 ms sleep on a silent device, the app has time to
            // drop the connection and reconnect at least once.
            service.worker.setIdleTimeout(300); // the device stays silent, so the app reconnects
            Thread.sleep(1000);
            // A long timeout during the exchange keeps another reconnect from cutting across the
            // line and the write. The next 500 ms lets the new connection settle.
            service.worker.setIdleTimeout(60000);
            Thread.sleep(500);

            device.playLine("after");
            service.queueWrite("hello");
            List<byte[]> sent = device.received(1, 5000);
            long until = System.currentTimeMillis() + 5000;
            while (got.isEmpty() && System.currentTimeMillis() < until) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            service.stop();

            // Exactly one line must arrive, so the reconnect neither repeats nor loses lines.
            assertEquals(List.of("after"), got);
            assertEquals("hello", new String(sent.get(0), StandardCharsets.US_ASCII));
        }
    }

    @Test
    public void linesSplitOnTheSeparatorSetBeforeStart() throws Exception {
        List<String> got = Collections.synchronizedList(new ArrayList<>());
        try (TerminalStandIn device = new TerminalStandIn()) {
            // The separator is set before start. "one#two#" should split into "one" and "two",
            // with the "#" removed.
            SocketService service = new SocketService(device.host(), device.port()).setLineSeparator("#")
                    .setListener((host, port, line) -> got.add(line)).start();
            device.play("one#two#".getBytes(StandardCharsets.US_ASCII));
            long until = System.currentTimeMillis() + 5000;
            while (got.size() < 2 && System.currentTimeMillis() < until) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            service.stop();
            assertEquals(List.of("one", "two"), got);
        }
    }
}
