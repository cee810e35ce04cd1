/*
 * Extracts delimited frames from a byte stream that arrives in arbitrary pieces, keeping an
 * unfinished frame between calls. feed splits input into chunks that fit a 1024-byte working
 * buffer. feedChunk appends each chunk after the buffered partial, then repeatedly cuts out the
 * first start-to-end frame, hands it to the listener and shifts the rest to the front through a
 * second buffer that is swapped in and zeroed. Dispatch compares header with "VDO", so setHeader
 * and setDelimiters must be called before feed.
 */
package app.nmea;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Cuts frames out of a byte stream. A frame runs from the start delimiter
 * up to and including the end delimiter.
 */
public class SentenceParser {

    public Listener listener = null;

    /**
     * Number of valid bytes in inputBuffer while a chunk is being parsed.
     */
    public int count = 0;
    public ByteBuffer buffer = ByteBuffer.allocate(1024*5);

    public byte startDelimiter;
    public byte endDelimiter;
    public byte[] sentence;
    public static final int BUFFER_SIZE = 1024;
    public byte[] inputBuffer = new byte[BUFFER_SIZE];
    public byte[] spareBuffer = new byte[BUFFER_SIZE];
    public int offset = 0;
    /**
     * Between calls, the length of the buffered partial frame and so where the next chunk is
     * written; inside feedChunk, the scan position after the last delimiter found.
     */
    public int cursor = 0;

    public int startIndex = -1;
    public int endIndex = -1;
    
    public String header;
    public String label;
   
    public interface Listener {
        void onVdoSentence(byte[] frame);
        void onGpsSentence(byte[] frame);
    }
    
    public void feed(byte[] data) {
        int pos = 0;
        do {
            // Happens only when a partial frame fills all 1024 bytes without an end delimiter;
            // that partial is dropped and parsing resumes with the new data.
            if (cursor >= BUFFER_SIZE) {
                // a partial frame filled the whole rx-buffer without an end delimiter
                Arrays.fill(inputBuffer, (byte)0);
                cursor = 0;
            }
            // Each chunk fits the free space after the partial; with 1000 bytes buffered, the
            // first chunk is 24 bytes. Empty data still runs feedChunk once with length 0.
            int len = Math.min(data.length - pos, BUFFER_SIZE - cursor);
            feedChunk(data, pos, len);
            pos += len;
        } while (pos < data.length);
    }

    private void feedChunk(byte[] data, int off, int len) {
        // push data to rx-buffer
        count = len + cursor;
        System.arraycopy(
                data, off,
                inputBuffer, cursor,
                len
        );

        cursor = 0;

        // try to parse frames
        while(true) {
            // The scan covers the whole buffer; bytes past count are zero. GPS example, buffer
            // "xx$AB<CR>!C" with count 8: start 2, end 5, a 4-byte frame "$AB<CR>", cursor 6. "!C"
            // moves to the front and count becomes 2; the next pass finds no '$' and drops it.
            for (int i = 0; i < inputBuffer.length; i++) {
                if (inputBuffer[i] == startDelimiter) {
                    startIndex = i;
                    cursor = i+1;
                    break;
                }
            }
            // The end search starts just past the start delimiter, so an end byte before it is
            // ignored.
            if (startIndex >= 0) for (int j = cursor; j < inputBuffer.length; j++) {
                if (inputBuffer[j] == endDelimiter) {
                    endIndex = j;
                    cursor = j+1;
                    break;
                }
            }

            if (startIndex >= 0 && endIndex >= 0) {

                sentence = new byte[endIndex - startIndex + 1];
                
                System.arraycopy(inputBuffer, startIndex,
                        sentence, 0, (endIndex - startIndex + 1));
                
                // pass it out
                if(header.equals("VDO")) {
                    if(listener != null)
                        listener.onVdoSentence(sentence);
                }else {
                    if(listener != null)
                        listener.onGpsSentence(sentence);
                }
                // prepare spare buffer
                System.arraycopy(
                        inputBuffer, cursor,
                        spareBuffer, 0,
                        BUFFER_SIZE - endIndex - 1
                );

                // update rx-buffer
                count = count - cursor;

                // Reset so the next loop pass looks for another frame in the shifted data.
                startIndex = -1;
                endIndex = -1;

                // swap rx-buffers
                byte[] buf = inputBuffer;
                inputBuffer = spareBuffer;
                spareBuffer = buf;

                // clear spare buffer
                Arrays.fill(spareBuffer, (byte)0);
            } else {
                // prepare spare buffer
                if (startIndex >= 0) {
                    // move partial to the beginning of the spare buffer
                    System.arraycopy(
                            inputBuffer, startIndex,
                            spareBuffer, 0,
                            count - startIndex
                    );
                    // Example: count 10 with start at 7 keeps 3 bytes, so the next chunk is copied
                    // in from index 3.
                    cursor = count - startIndex;
                } else {
                    // remove data completely
                    cursor = 0;
                }

                // swap rx-buffers
                byte[] buf = inputBuffer;
                // With no start delimiter found, this swap installs the zeroed spare and discards
                // every buffered byte.
                inputBuffer = spareBuffer;
                spareBuffer = buf;

                // clear spare buffer
                Arrays.fill(spareBuffer, (byte)0);

                // quit from loop
                startIndex = -1;
                endIndex = -1;
                return;
            }
        }
    }
    
    public SentenceParser setHeader(String header) {
        this.header = header;
        return this;
    }

    public SentenceParser setDelimiters(byte start, byte end) {
        startDelimiter = start;
        endDelimiter = end;
        return this;
    }

    public SentenceParser setListener(Listener listener) {
        this.listener = listener;
        return this;
    }
}
