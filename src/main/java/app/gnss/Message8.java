/*
 * Reads the message 8 header after requiring the reader to hold 56 to 1008 bits; other lengths
 * throw MessageException. It reads a 2-bit mode, 30-bit time of week, 2-bit flag and 16-bit week
 * (50 bits), then keeps the reader in bits for EphemerisMessage.decodeStored.
 */
package app.gnss;

import bitstream.BitReader;
import bitstream.BitStreamException;
import bitstream.MessageException;

/**
 * Header fields of message 8.
 */
public class Message8 extends BaseMessage{

	public int mode;
	public int flag;
	public BitReader bits;
	public long timeOfWeek;
	public int reserved;
	public int week;

	public void parseFields(BitReader reader) throws BitStreamException, MessageException {
		if (reader.bitLength() < 56) {throw new MessageException("Message 8 wrong length");}
		if (reader.bitLength() > 1008) {throw new MessageException("Message 8 wrong length");}
		this.mode = (int) reader.readBits(2);
		this.timeOfWeek = reader.readBits(30);
		this.flag = (int) reader.readBits(2);
		this.week = (int) reader.readBits(16);
		this.bits = reader;

	}

}
