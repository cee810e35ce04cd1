package app.gnss;

import bitstream.BitReader;

/**
 * Base message holding a raw payload and metadata.
 */
public class BaseMessage  {
	/**
	 * Plain field holder. Nothing here reads payload; subclasses parse their own fields.
	 */
	public long timestamp;
	public BitReader payload;
	public int length;
	public int messageType;
	public int sequence;

}
