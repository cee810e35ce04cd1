/*
 * Checks MessageDecoder by feeding it frames and collecting what reaches its listeners. A dynamic
 * proxy records the first argument of every listener call in arrival order, and of() picks out the
 * records of one type. Frames come from the decoder's own encode methods or from
 * TerminalStandIn.frame. They go either straight to factory.onPacketReceived as whole packets or
 * through feed, which must find frame borders in a byte stream. The cases cover splits across
 * reads, two frames in one read, a line feed inside a payload, a blank stamp and an unsigned
 * course byte.
 */
package app.alert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import device.TerminalStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProtocolCodecTest {

    /** Every visit* call of a MessageListener, in order. */
    public static MessageListener recorder(List<Object> got) {
        // Every interface method, whatever its name, records args[0] and returns null, so one list
        // keeps the order across all message types.
        return (MessageListener) Proxy.newProxyInstance(MessageListener.class.getClassLoader(),
                new Class<?>[]{MessageListener.class}, (proxy, method, args) -> {
                    got.add(args[0]);
                    return null;
                });
    }

    /**
     * Keeps arrival order and includes subclasses of type, since the test is isInstance.
     */
    public static <T> List<T> of(List<Object> got, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Object o : got) {
            if (type.isInstance(o)) {
                out.add(type.cast(o));
            }
        }
        return out;
    }

    @Test
    public void encodedFramesDecodeBack() {
        List<Object> got = new ArrayList<>();
        // A fresh decoder and list per test keep each test's records apart.
        MessageDecoder decoder = new MessageDecoder();
        decoder.addListener(recorder(got));

        CodeRecord code = new CodeRecord();
        code.code = "30412345";
        code.channel = 9;
        // The whole 4-byte array becomes the payload of the type "20" frame below.
        ByteBuffer codeBytes = ByteBuffer.allocate(4);
        code.encode(codeBytes);

        // All frames go to onPacketReceived one by one, skipping stream reassembly. The per-type
        // lists then follow this order: codes.get(0) comes from encodeText and codes.get(1) from
        // the "20" frame.
        for (byte[] frame : new byte[][]{decoder.encodeText("10512345"), decoder.encodeInt(1),
                decoder.encodeExtendedFlag(true), decoder.encodeStatic(), decoder.encodeBlock(7),
                decoder.encodeDefault(), TerminalStandIn.frame("20", "20240315093000", codeBytes.array()),
                TerminalStandIn.frame("02", "20240315093000", (byte) 1, (byte) 0x11, (byte) 0x70, (byte) 0x39, (byte) 7)}) {
            decoder.factory.onPacketReceived(frame);
        }

        List<CodeRecord> codes = of(got, CodeRecord.class);
        assertEquals("10512345", codes.get(0).code);
        assertEquals("30412345", codes.get(1).code);
        assertEquals(9, codes.get(1).channel);
        assertTrue(of(got, PowerRecord.class).get(0).powered);
        assertTrue(of(got, BinaryRecord.class).get(0).open);
        assertEquals(SensorRecord.TriggerType.TERMINAL, of(got, SensorRecord.class).get(0).trigger);
        assertEquals("GMT07", of(got, StringFieldMessage.class).get(0).payload);
        assertEquals(1, of(got, EmptyReport.class).size());
        assertEquals(7, of(got, VPASSMessage02.class).get(0).shipSignalStrengthIndex);

        // settings: version, hourly (2 bytes), minutely with the overspeed flag in its top bit, ...
        byte[] config = decoder.encodeComposite((byte) 1, (short) 300, true, (short) 20, (byte) 5, (byte) 2, (byte) 3, (byte) 4);
        // Byte 20 holds 8, the number of bytes checked after it.
        assertEquals(8, config[20]);
        // 300 is written big-endian as 0x01 0x2C (256 + 44). The flag alone makes 0x80. 2 and 3
        // share one byte as high and low nibble, 0x23.
        assertArrayEquals(new byte[]{1, 0x01, 0x2C, (byte) 0x80, 20, 5, 0x23, 4}, Arrays.copyOfRange(config, 21, 29));

        // the flag rides in the top bit of the range byte
        PortCellHeader header = new PortCellHeader();
        header.flagged = true;
        header.rangeValue = 5;
        ByteBuffer headerBytes = ByteBuffer.allocate(8);
        header.encode(headerBytes);
        // The flag sets the top bit over the range 5: 0x80 | 5 = 0x85.
        assertEquals((byte) 0x85, headerBytes.get(4));
    }

    @Test
    public void frameSplitAcrossTwoReadsDecodes() {
        List<Object> got = new ArrayList<>();
        MessageDecoder decoder = new MessageDecoder();
        decoder.addListener(recorder(got));
        byte[] frame = TerminalStandIn.frame("21", "20240315093000", (byte) 1);

        // The first 12 bytes do not complete a frame, so nothing is decoded until the rest
        // arrives.
        decoder.feed(Arrays.copyOfRange(frame, 0, 12));
        assertTrue(got.isEmpty());
        decoder.feed(Arrays.copyOfRange(frame, 12, frame.length));

        assertEquals(1, got.size());
        assertTrue(((BinaryRecord) got.get(0)).open);
    }

    @Test
    public void controlChannelFrameAndTheNextDecodeApart() {
        List<Object> got = new ArrayList<>();
        MessageDecoder decoder = new MessageDecoder();
        decoder.addListener(recorder(got));
        byte[] control = TerminalStandIn.frame("08", "20240315093000", new byte[7]);
        byte[] next = TerminalStandIn.frame("21", "20240315093000", (byte) 1);
        byte[] both = Arrays.copyOf(control, control.length + next.length);
        System.arraycopy(next, 0, both, control.length, next.length);

        // One read carries a type "08" frame with 7 zero bytes followed by a "21" frame, and both
        // must decode.
        decoder.feed(both);

        assertEquals(1, of(got, WeatherRecord.class).size());
        assertTrue(of(got, BinaryRecord.class).get(0).open);
    }

    @Test
    public void secondControlFrameInOneReadDecodesWhole() {
        List<Object> got = new ArrayList<>();
        MessageDecoder decoder = new MessageDecoder();
        decoder.addListener(recorder(got));
        byte[] first = TerminalStandIn.frame("08", "20240315093000", new byte[7]);
        // Byte 10 is a line feed inside the payload and must not end the frame; the last byte, 3,
        // is asserted as the type of the second WeatherRecord.
        byte[] data = {0, 10, 5, 0, 0, 0, 3};  // a '\n' inside the payload; type 3
        byte[] second = TerminalStandIn.frame("08", "20240315093000", data);
        byte[] both = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, both, first.length, second.length);

        decoder.feed(both);

        assertEquals(3, of(got, WeatherRecord.class).get(1).type);
    }

    @Test
    public void gpsFrameWithoutAStampStopsNoLaterFrame() {
        List<Object> got = new ArrayList<>();
        MessageDecoder decoder = new MessageDecoder();
        decoder.addListener(recorder(got));

        // A stamp of 14 spaces with payload 'V' must not stop the "21" frame that follows from
        // decoding.
        decoder.factory.onPacketReceived(TerminalStandIn.frame("01", "              ", (byte) 'V'));
        decoder.factory.onPacketReceived(TerminalStandIn.frame("21", "20240315093000", (byte) 1));

        assertTrue(of(got, BinaryRecord.class).get(0).open);
    }

    @Test
    public void log03CourseAbove255DegreesStaysPositive() {
        List<Object> got = new ArrayList<>();
        MessageDecoder decoder = new MessageDecoder();
        decoder.addListener(recorder(got));
        byte[] payload = new byte[30];
        // Course is stored in units of 2, so 150 × 2 = 300. As a signed byte 150 is -106, so only
        // an unsigned read gives 300.
        payload[23] = (byte) 150;  // course 300 degrees, in units of 2

        decoder.factory.onPacketReceived(TerminalStandIn.frame("03", "20240315093000", payload));

        assertEquals(300f, of(got, PositionMessage.class).get(0).cog, 0f);
    }
}
