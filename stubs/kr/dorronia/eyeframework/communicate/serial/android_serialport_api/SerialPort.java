// Stand-in for the vendor's JNI serial port (android_serialport_api.SerialPort with its native
// open/close), which is not served. It opens the given device path (a tty, a pty or a FIFO) for
// reading and writing as plain file streams; the baud rate and flags are left to the device.
package kr.dorronia.eyeframework.communicate.serial.android_serialport_api;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class SerialPort {

    private final RandomAccessFile file;
    private final FileInputStream input;
    private final FileOutputStream output;

    public SerialPort(File device, int baudRate, int flags) throws SecurityException, IOException {
        if (!device.canRead() || !device.canWrite()) {
            throw new IOException("cannot open " + device);
        }
        // One read-write descriptor, so opening a FIFO does not wait for the other end.
        this.file = new RandomAccessFile(device, "rw");
        FileDescriptor fd = file.getFD();
        this.input = new FileInputStream(fd);
        this.output = new FileOutputStream(fd);
    }

    /** The port's input stream. */
    public InputStream a() {
        return input;
    }

    /** The port's output stream. */
    public OutputStream b() {
        return output;
    }
}
