package nmea;

import java.util.Arrays;

/**
 * Cuts a byte stream into sentences running from startByte through endByte inclusive, using two
 * buffers that are swapped so the unconsumed tail always starts at index 0.
 */
public class SentenceSplitter {
    public static final int BUFFER_SIZE = 10240;
    
    public String sentenceType; // GPS, AIS
    public byte startByte;
    public byte endByte;
    public byte[] buffer;
    public byte[] spareBuffer;
    public byte[] sentence;
    
    public SentenceListener listener = null;
    
    public int validLength = 0;
    public int counter = 0;
    public int position = 0;
    public int startIndex = -1;
    public int endIndex = -1;
    
    public SentenceSplitter() {
        buffer = new byte[BUFFER_SIZE];
        spareBuffer = new byte[BUFFER_SIZE];
    }
    
    // before first delimiter -> trash will be discarded
    // after last complete sentence -> leftover is kept for the next call
    public void feed(byte[] bytes) {
        if (bytes.length > BUFFER_SIZE) {
            // input larger than the buffer is processed in buffer-sized parts
            for (int offset = 0; offset < bytes.length; offset += BUFFER_SIZE) {
                // Slices of at most BUFFER_SIZE; e.g. 25000 bytes are fed as 10240, 10240 and
                // 4520.
                feed(Arrays.copyOfRange(bytes, offset, Math.min(offset + BUFFER_SIZE, bytes.length)));
            }
            return;
        }
        
        // Leftover plus new input must fit in the buffer; otherwise the leftover is dropped.
        if (position + bytes.length > BUFFER_SIZE) {
            // pending partial sentence cannot be completed within the buffer -> discarded
            Arrays.fill(buffer, (byte)0);
            position = 0;
        }
        
        validLength = position + bytes.length;
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position = 0;
        
        while (true) {
            for (int i=0;i<buffer.length;i++) {
                if (buffer[i] == startByte) {
                    startIndex = i;
                    position = i+1;
                    break;
                }
            }
            
            if (startIndex >= 0) {
                for (int i=position;i<buffer.length;i++) {
                    if (buffer[i] == endByte) {
                        endIndex = i;
                        position = i+1;
                        break;
                    }
                }
            }
            
            if (startIndex < 0 || endIndex < 0) {
                /*
                    no complete sentence left in the buffer
                    ---
                    what if feed method is called with byte array exceeding buffer size ?
                */
                byte[] garbage;
                garbage = buffer;
                
                if (startIndex < 0) {
                    // there is no start delimiter found
                    position = 0;
                } else {
                    // lets make copy from startIndex to validLength to array that is about to be recycled
                    System.arraycopy(garbage, startIndex, spareBuffer, 0, validLength - startIndex);
                    
                    // Kept bytes sit at the front and the next feed appends after them; e.g.
                    // validLength 50 and startIndex 42 keep 8 bytes.
                    position = validLength - startIndex;
                }
                
                buffer = spareBuffer;
                
                spareBuffer = garbage;
                // Cleared so the next swap hands back an all-zero buffer.
                Arrays.fill(spareBuffer, (byte)0);
                
                startIndex = -1;
                endIndex = -1;
                
                return;
            }
            
            // The sentence includes both delimiters; start at 5 and end at 20 give 16 bytes.
            sentence = new byte[endIndex - startIndex + 1];
            System.arraycopy(buffer, startIndex, sentence, 0, endIndex - startIndex + 1);
            
            // sentenceType must be set before the first complete sentence, or equals throws.
            if (sentenceType.equals("GPS") && listener != null)
                listener.onGpsSentence(sentence);
            
            else if (sentenceType.equals("AIS") && listener != null)
                listener.onAisSentence(sentence);
            
            // push leftovers to spareBuffer
            
            byte[] garbage = buffer;
            
            // copy leftovers (and trailing NUL bytes)
            System.arraycopy(buffer, position, spareBuffer, 0, BUFFER_SIZE - endIndex - 1);
            
            validLength -= position;
            
            startIndex = -1;
            endIndex = -1;
            
            // Swapping puts the unconsumed tail at index 0, so the next loop pass scans from the
            // start again.
            buffer = spareBuffer;
            
            spareBuffer = garbage;
            Arrays.fill(spareBuffer, (byte)0);
        }
    }
    
    public SentenceSplitter setDelimiters(byte start, byte end) {
        startByte = start;
        endByte = end;
        return this;
    }
    
    public SentenceSplitter setListener(SentenceListener sl) {
        listener = sl;
        return this;
    }
    
    public SentenceSplitter setSentenceType(String str) {
        sentenceType = str;
        return this;
    }
    
    public static interface SentenceListener {
        public void onGpsSentence(byte[] bytes);
        public void onAisSentence(byte[] bytes);
    }
}
