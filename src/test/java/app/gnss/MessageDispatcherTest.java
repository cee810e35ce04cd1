/*
 * Builds a type 8 binary message bit by bit, armours it as six-bit characters, then parses and
 * dispatches it, and checks that the signed longitude and latitude arrive, in degrees, in the
 * ephemeris callback's clockBias and clockDrift fields.
 */
package app.gnss;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import bitstream.PayloadBitReader;

public class MessageDispatcherTest {

    static void put(StringBuilder bits, long value, int n) {
        for (int i = n - 1; i >= 0; i--) {
            // Takes the low n bits of value, most significant first, so negatives come out in
            // two's complement: -1 over 4 bits writes 1111.
            bits.append((value >> i & 1) == 1 ? '1' : '0');
        }
    }

    /** Six bits per character, '0'.. 'W' then '`'.. 'w'. */
    static String armour(StringBuilder bits) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < bits.length(); i += 6) {
            // The bit string's length must be a multiple of six or substring runs past its end;
            // the 354 bits built below make 59 characters.
            int v = Integer.parseInt(bits.substring(i, i + 6), 2) + 48;
            out.append((char) (v > 87 ? v + 8 : v));
        }
        return out.toString();
    }

    @Test
    public void metHydroMessage8CarriesSignedPosition() throws Exception {
        // type 8, repeat, MMSI, spare, DAC 1, FI 31; then lon 70°30' W and lat 33°15' S in 1/1000 min
        StringBuilder bits = new StringBuilder();
        put(bits, 8, 6);
        put(bits, 0, 2);
        put(bits, 440123456, 30);
        put(bits, 0, 2);
        put(bits, 1, 10);
        put(bits, 31, 6);
        // -4,230,000 thousandths of a minute is -70.5 degrees once divided by 60,000, and it fits
        // the signed 25-bit field.
        put(bits, -70_500 * 60, 25);
        put(bits, -33_250 * 60, 24);
        put(bits, 0, 1);
        put(bits, 0, 5 + 5 + 6); // no time given
        put(bits, 0, 228 + 4);
        String payload = armour(bits);

        List<EphemerisMessage> got = new ArrayList<>();
        MessageDispatcher dispatcher = new MessageDispatcher();
        dispatcher.setListener(new MessageListener() {
            public void onEphemeris(EphemerisMessage message) { got.add(message); }
            public void onTypedMessage(TypedMessage message) {}
        });
        dispatcher.dispatchParsed((Message8) MessageDispatcher.parseMessage(new PayloadBitReader(payload, 0)));

        assertEquals(-70.5, got.get(0).clockBias, 1e-9);
        assertEquals(-33.25, got.get(0).clockDrift, 1e-9);
    }
}
