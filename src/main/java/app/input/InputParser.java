/*
 * Turns raw bytes from an input device into key press, release and repeat events for a Listener.
 * append copies bytes into the 512-byte buffer and calls parseBuffer after each chunk; subclasses
 * override parseBuffer to find packets and call pressKey or releaseKey. pressKey records the held
 * key and schedules repeatKey on the handler, which keeps firing onRepeat, faster over time, until
 * releaseKey clears pendingKey. Press and release are dropped until setListener has been called.
 */
package app.input;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class InputParser {
    /**
     * Capacity of buffer; when append finds it full with input still left, the unparsed contents
     * are wiped rather than grown.
     */
    public static final int BUFFER_SIZE = 512;

    public InputParser() {
        java.util.Arrays.fill(buffer, (byte)0);
    }

    /**
     * Each list holds one entry, matching KEYBOARD_NAME in KeypadParser and REMOTE_NAME in
     * RemoteParser.
     */
    public static java.util.Iterator<java.lang.String> keyboardNames() {
        return new ArrayList<String>() {{ add("Keyboard1"); }}.iterator();
    }

    public static java.util.Iterator<java.lang.String> remoteNames() {
        return new ArrayList<String>() {{ add("Remote1"); }}.iterator();
    }

    /**
     * onPress and onRelease run on the thread that calls pressKey or releaseKey; onRepeat runs on
     * the handler's thread, with hasty 0, 1 or 2.
     */
    public interface Listener {

        public void onPress(KeySource source, int key);

        public void onRelease(KeySource source, int key);

        public void onRepeat(KeySource source, int key, int hasty);

    }

    public class Watchdog extends Thread {

        public InputParser owner;

        public void setOwner(InputParser owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            // Spins until the thread is interrupted.
            while (!this.isInterrupted()) {
            }
        }

    }

    /**
     * Raw key bytes read from a packet, which subclass toKeyCode maps to listener codes;
     * KEY_CODE_0 and KEY_CODE_0_ALT share the value 0.
     */
    public static final byte KEY_CODE_0 = 0;
    public static final byte KEY_CODE_0_ALT = 0;
    public static final byte KEY_CODE_1 = 1;
    public static final byte KEY_CODE_2 = 2;
    public static final byte KEY_CODE_3 = 3;
    public static final byte KEY_CODE_4 = 4;
    public static final byte KEY_CODE_5 = 5;
    public static final byte KEY_CODE_6 = 6;
    public static final byte KEY_CODE_7 = 7;
    public static final byte KEY_CODE_8 = 8;
    public static final byte KEY_CODE_9 = 9;
    public static final byte KEY_CODE_10 = 10;
    public static final byte KEY_CODE_11 = 11;
    public static final byte KEY_CODE_12 = 12;
    public static final byte KEY_CODE_13 = 13;
    public static final byte KEY_CODE_14 = 14;
    public static final byte KEY_CODE_15 = 15;
    public static final byte KEY_CODE_16 = 16;
    public static final byte KEY_CODE_17 = 17;
    public static final byte KEY_CODE_18 = 18;
    public static final byte KEY_CODE_19 = 19;
    public static final byte KEY_CODE_20 = 20;
    public static final byte KEY_CODE_21 = 21;
    public static final byte KEY_CODE_22 = 22;
    public static final byte KEY_CODE_23 = 23;
    public static final byte KEY_CODE_24 = 24;
    public static final byte KEY_CODE_25 = 25;
    public static final byte KEY_CODE_26 = 26;
    public static final byte KEY_CODE_27 = 27;
    public static final byte KEY_CODE_28 = 28;
    public static final byte KEY_CODE_29 = 29;
    public static final byte KEY_CODE_30 = 30;

    public enum KeySource {
        UNKNOWN,
        KEYPAD,
        REMOTE;

        @Override
        @NonNull
        public String toString() {
            switch (this) {
                // 패드인 경우,
                case KEYPAD:
                    return "키패드";
                // 리모컨인 경우,
                case REMOTE:
                    return "리모컨";
            }

            return "미식별장치";
        }

    }

    public Listener listener;
    public byte[] buffer = new byte[BUFFER_SIZE];
    public int length = 0;
    /**
     * Held key, or -1 when none; pressKey, releaseKey and repeatKey read or write it under this
     * object's lock.
     */
    public int pendingKey = -1;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so repeat runnables
     * run there; constructing on a thread without a Looper throws.
     */
    public Handler handler = new Handler();
    public int repeats = 0;

    public void pressKey(final KeySource source, final int keyCode) {
        if (listener == null) {
            return;
        }

        // A newer press replaces pendingKey, so a later release of the earlier key no longer
        // matches.
        synchronized (this) {
            pendingKey = keyCode;
            listener.onPress(source, keyCode);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    repeatKey(source, keyCode, 0);
                }
            }, 400);

        }
    }

    public int toKeyCode(byte irCode) {
        return -1;
    }

    public void parseBuffer() {
    }

    public void releaseKey(KeySource source, int keyCode) {
        if (listener == null) {
            return;
        }

        synchronized (this) {
            // Only a release of the held key counts; a release of another key is ignored.
            if (pendingKey == keyCode) {
                pendingKey = -1;
                listener.onRelease(source, keyCode);
            }
        }
    }

    public KeySource getSourceType() {
        return KeySource.UNKNOWN;
    }

    /**
     * Returns when more than one repeat post is outstanding; a single chain sees 1 here, because
     * its own post is counted down only after this nested call returns.
     */
    public void repeatKey(final KeySource source, final int keyCode, final int count) {
        if (repeats > 1)
            return;

        int hasty = 0;

        synchronized (this) {
            // releaseKey sets pendingKey to -1, which ends the chain without a further post.
            if (pendingKey < 0)
                return;

            // count 0 to 2 gives 0, 3 to 4 gives 1, 5 and above gives 2.
            hasty = (count < 3) ? 0 : (count < 5) ? 1 : 2;

        }

        listener.onRepeat(source, keyCode, hasty);

        // With the 400 ms start in pressKey, repeats land at 400, 600, 800, 1000, 1200 and 1400
        // ms, then every 100 ms.
        int nextDelay = (count < 5) ? 200 : 100;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                repeatKey(source, keyCode, count + 1);

                repeats--;

            }
        }, nextDelay);

        repeats++;

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void append(byte[] input) {
        // Locks buffer rather than this, so buffer filling and key state use separate monitors.
        synchronized (buffer) {
            int offset = 0;

            do {
                // Example: with length 500 and 30 input bytes, 12 are copied and parsed; if
                // nothing was consumed, the buffer is wiped and the other 18 copied. An empty
                // input still makes one pass and one parseBuffer call.
                if ((length >= buffer.length) && (offset < input.length)) {
                    java.util.Arrays.fill(buffer, (byte) 0);
                    length = 0;
                }

                int count = Math.min(input.length - offset, buffer.length - length);
                System.arraycopy(input, offset, buffer, length, count);
                length += count;
                offset += count;

                parseBuffer();
            } while (offset < input.length);
        }
    }

}
