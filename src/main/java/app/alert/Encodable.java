/*
 * Lets a message write its own bytes into a shared ByteBuffer.
 */
package app.alert;

import java.nio.ByteBuffer;

public interface Encodable {

    void encode(ByteBuffer buffer);
}
