/*
 * Feeds raw serial bytes to InputRouter and records the press, release and repeat events its
 * InputParser listener reports. Packets are 12 bytes, built by keyPacket, and the router must find
 * them after line noise and across split reads. The keypad test advances the main looper clock so
 * that a held key repeats before release. The remote test checks key mapping, a footer arriving in
 * a later read, and that an unknown device name yields no events.
 */
package input;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.input.InputParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InputRouterTest {
    /**
     * A new list for each test, since JUnit makes a new instance per test method.
     */
    private final List<String> events = new ArrayList<>();

    private final InputParser.Listener recorder = new InputParser.Listener() {
        @Override public void onPress(InputParser.KeySource source, int key) { events.add("press " + source.name() + " " + key); }
        @Override public void onRelease(InputParser.KeySource source, int key) { events.add("release " + source.name() + " " + key); }
        @Override public void onRepeat(InputParser.KeySource source, int key, int hasty) { events.add("repeat " + key + " " + hasty); }
    };

    // Header FE FE, type FB, subtype 30, command 01 .. 03, key, 0 = press / 1 = release, footer F0 F0.
    private static byte[] keyPacket(int key, int action) {
        // The key goes in byte 7 and the action in byte 8; the other bytes are fixed.
        return new byte[]{(byte) 0xFE, (byte) 0xFE, (byte) 0xFB, 0x30, 0x01, 0x00, 0x03, (byte) key, (byte) action, 0x00, (byte) 0xF0, (byte) 0xF0};
    }

    @Test
    public void keypadPacketsBecomePressRepeatRelease() {
        InputRouter router = InputRouter.create(InputRouter.KEYBOARD_NAME).addListener(recorder);
        byte[] press = keyPacket(11, 0);
        // A packet split across two reads, after some line noise.
        router.send(new byte[]{0x55, 0x00});
        router.send(Arrays.copyOfRange(press, 0, 7));
        router.send(Arrays.copyOfRange(press, 7, 12));
        // 400 ms of main-looper time with the key held gives exactly one repeat, with hasty 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        router.send(keyPacket(11, 1));
        // The extra second after release shows that no further repeats follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(List.of("press KEYPAD 6", "repeat 6 0", "release KEYPAD 6"), events);
    }

    @Test
    public void remoteCodesMapAndUnknownDeviceStaysSilent() {
        InputRouter router = new InputRouter(InputRouter.REMOTE_NAME).addListener(recorder);
        // Two whole packets in a single read must both be parsed.
        byte[] two = new byte[24];
        System.arraycopy(keyPacket(14, 0), 0, two, 0, 12);
        System.arraycopy(keyPacket(14, 1), 0, two, 12, 12);
        router.send(two);
        assertEquals(List.of("press REMOTE 99", "release REMOTE 99"), events);

        // a packet whose footer comes in the next read, after some line noise
        events.clear();
        // Two zero bytes of noise, then the first 11 bytes of the press packet, which leaves out
        // its last footer byte.
        byte[] noiseAndHead = new byte[13];
        System.arraycopy(keyPacket(14, 0), 0, noiseAndHead, 2, 11);
        router.send(noiseAndHead);
        // This single byte completes the footer; the press is reported only now.
        router.send(new byte[]{(byte) 0xF0});
        router.send(keyPacket(14, 1));
        assertEquals(List.of("press REMOTE 99", "release REMOTE 99"), events);

        events.clear();
        router.selectDevice("Unknown");
        router.send(keyPacket(14, 0));
        assertEquals(List.of(), events);
    }
}
