/*
 * Splits one byte stream into two sentence kinds: the same bytes go to two independent
 * SentenceParser instances, one cutting frames from '$' to carriage return and one from '!' to
 * carriage return. Each parser's listener turns its frames into strings for the shared callback.
 */
package app.nmea;

/**
 * Feeds incoming bytes to a GPS parser ('$' ... CR) and a VDO parser ('!' ... CR)
 * and hands the sentences found to the callback.
 */
public class NmeaRouter {

    public SentenceParser gpsParser;
    public SentenceParser vdoParser;
    public NmeaCallback callback = null;

    public NmeaRouter() {
        // The parser picks the listener method from its header, so each listener implements only
        // the method its own parser calls.
        gpsParser = new SentenceParser()
            .setHeader("GPS")
            .setDelimiters((byte)'$', (byte)0x0d)
            .setListener(new SentenceParser.Listener() {
                @Override
                public void onVdoSentence(byte[] frame) {}
                @Override
                public void onGpsSentence(byte[] frame) {
                    // Read at delivery time, so setCallback affects the next sentence, and a null
                    // callback drops sentences; the string keeps both delimiters and is decoded
                    // with the platform default charset.
                    NmeaCallback callback = NmeaRouter.this.callback;
                    if(callback != null) {
                        callback.onGps(new String(frame));
                    }
                }
            });
        vdoParser = new SentenceParser()
            .setHeader("VDO")
            .setDelimiters((byte)'!', (byte)0x0d)
            .setListener(new SentenceParser.Listener() {
                @Override
                public void onVdoSentence(byte[] frame) {
                    NmeaCallback callback = NmeaRouter.this.callback;
                    if(callback != null) {
                        callback.onVdo(new String(frame));
                    }
                }
                @Override
                public void onGpsSentence(byte[] frame) {}
            });
    }

    public NmeaRouter setCallback(NmeaCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface NmeaCallback {
        void onVdo(String sentence);
        void onGps(String sentence);
    }

    public void feed(byte[] data) {
        // GPS parsing of the whole array finishes first, so within one feed call every GPS
        // sentence reaches the callback before any VDO sentence.
        gpsParser.feed(data);
        vdoParser.feed(data);
    }
}
