package app.gnss;

import bitstream.BitReader;
import bitstream.BitStreamException;
import bitstream.MessageException;

/**
 * Contract for message parsers that read fields from a bit stream.
 */
public interface MessageParser {
    /**
     * Reads fields in sequence from the reader's current position and may throw either exception
     * on bad input.
     */
    void parseFields(BitReader reader) throws MessageException, BitStreamException;
}
