/*
 * Receives serial input for a device path, as raw bytes or whole lines.
 */
package app.serial;

import java.io.IOException;

public interface DataListener {
    void onBytes(final String devicePath, final byte[] buffer) throws IOException;
    void onString(final String devicePath, final String line) throws IOException;
}
