/*
 * Adds a time tag, index, count and flags to the BaseMessage fields.
 */
package app.gnss;

public class TypedMessage extends BaseMessage {
	public long timeTag;
	public int index;
	public int count;
	public int flags;
}
