/*
 * Splits a raw NMEA byte stream into GPS sentences (from '$' to CR) and AIS sentences (from '!' to
 * CR), and hands each one as a String to one NmeaListener. Every chunk passed to feed goes to two
 * SentenceSplitter instances. Each splitter keeps its own unfinished sentence between calls. Each
 * splitter's callback forwards only the sentence kind it was set up for.
 */
package nmea;

public class NmeaReader {
    public enum AisClass {
        CLASSA, CLASSB
    }
    
    public interface NmeaListener {
        public void onGps(String s);
        public void onAis(String s);
    }
    
    public SentenceSplitter gpsParser;
    public SentenceSplitter aisParser;
    public NmeaListener listener = null;
    
    public AisClass aisClass;
    
    public NmeaReader() {
        gpsParser = new SentenceSplitter()
                .setSentenceType("GPS")
                .setDelimiters((byte)36,(byte)13) // "$" and CR
                .setListener(new SentenceSplitter.SentenceListener() {
                    public void onGpsSentence(byte[] bytes) {
                        // The listener is checked on every sentence, so it may be set after
                        // construction or never set. Bytes are decoded with the platform default
                        // charset and include both delimiters.
                        if (listener != null)
                            listener.onGps(new String(bytes));
                    }
                    
                    public void onAisSentence(byte[] bytes) {
                        // pass
                    }
                });
        
        aisParser = new SentenceSplitter()
                .setSentenceType("AIS")
                .setDelimiters((byte)33, (byte)13) // "!" and CR
                .setListener(new SentenceSplitter.SentenceListener() {
                    public void onGpsSentence(byte[] bytes) {
                        // pass
                    }
                    
                    public void onAisSentence(byte[] bytes) {
                        if (listener != null)
                            listener.onAis(new String(bytes));
                    }
                });
    }
    
    public static NmeaListener getListener(NmeaReader nr) {
        return nr.listener;
    }
    
    public void feed(byte[] bytes) {
        // Both splitters see the same bytes. Because of this order, the GPS sentences completed by
        // a chunk are reported before its AIS ones.
        gpsParser.feed(bytes);
        aisParser.feed(bytes);
        
    }
    
    public NmeaReader setAisClass(AisClass cls) {
        aisClass = cls;
        return this;
    }
    
    public NmeaReader setListener(NmeaListener listener) {
        this.listener = listener;
        return this;
    }
}
