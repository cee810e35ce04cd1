/*
 * Owns the serial connections, keyed by device path, and the single polling thread that services
 * them. Each path is opened and stored once. Sends are queued on the matching connection and
 * written out later by the polling thread. startReader builds that thread with a listener that
 * reposts every received byte array or line through a Handler, so the user's listener runs on the
 * handler's thread rather than the polling thread. stopReader interrupts and forgets the thread,
 * and restart replaces it with a new one.
 */
package app.serial;

import android.os.Handler;

import ais.DataFormat;

import app.log.AppLog;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

public class SerialManager {

    public static final String TAG = "b";

    /**
     * Shared with the polling thread, which iterates it on each pass; the concurrent map lets
     * connections be added while it runs.
     */
    public final ConcurrentHashMap<String, SerialConnection> connections;

    public IoThread thread;

    /**
     * Created with the manager, so it binds to the Looper of the constructing thread; all listener
     * callbacks are delivered there.
     */
    public final Handler handler = new Handler();

    public int readIntervalMillis = 200;
    public int bufferSize = 8192;

    public DataFormat dataMode;

    public DataListener listener;

    public SerialManager() {
        this.connections = new ConcurrentHashMap<String, SerialConnection>();
    }

    public SerialManager openConnection(String devicePath, int baudRate, DataFormat dataMode) {
        // A path that is already present is left untouched, even if the baud rate or mode differ.
        // A connection whose open failed is still stored, unopened.
        if(!this.connections.containsKey(devicePath)) {
            this.connections.put(devicePath, new SerialConnection(devicePath, baudRate, dataMode).open());
        }
        return this;
    }

    public SerialManager openConnectionWithSeparator(String devicePath, int baudRate, DataFormat dataMode, String lineSeparator) {
        if(!this.connections.containsKey(devicePath)) {
            // The separator is set before open, so this connection never uses the default.
            this.connections.put(devicePath, new SerialConnection(devicePath, baudRate, dataMode).setLineSeparator(lineSeparator).open());
        }
        return this;
    }

    public SerialManager restart() {
        this.stopReader();
        this.startReader();
        return this;
    }

    public void sendBytes(String devicePath, byte[] buffer) {
        SerialConnection serialConnection = this.connections.get(devicePath);
        if(serialConnection == null){
            return;
        }
        // Bytes for an unknown path or for a string-mode connection are dropped without notice.
        if(serialConnection.getDataMode() == DataFormat.DATA_BYTE) {
            serialConnection.queueBytes(buffer);
        }
    }

    public void sendString(String devicePath, String line) {
        SerialConnection serialConnection = this.connections.get(devicePath);
        if(serialConnection == null){
            return;
        }
        // Likewise, text is queued only for a string-mode connection, and queueLine adds the
        // separator.
        if(serialConnection.getDataMode() == DataFormat.DATA_STRING) {
            serialConnection.queueLine(line);
        }
    }

    public SerialManager setListener(DataListener listener) {
        this.listener = listener;
        return this;
    }

    public SerialManager startReader() {
        // Calling this while a thread exists does nothing. The running thread still picks up
        // connections opened later through the shared map.
        if(this.thread == null)
        {
            this.thread = new IoThread(this.connections);
            // Callbacks from the I/O thread are handed over to the handler's thread
            this.thread.setListener(new DataListener() {

                @Override
                public void onBytes(final String devicePath, final byte[] buffer) throws IOException {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // listener is read when the post runs, so setting or clearing it
                                // after startReader also applies to data still waiting in the
                                // handler's queue.
                                if(listener != null) {
                                    listener.onBytes(devicePath, buffer);
                                }
                            } catch (IOException e) {
                                AppLog.error(TAG, e.getMessage());
                            }
                        }
                    });
                }

                @Override
                public void onString(final String devicePath, final String line) throws IOException {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if(listener != null) {
                                    listener.onString(devicePath, line);
                                }
                            } catch (IOException e) {
                                AppLog.error(TAG, e.getMessage());
                            }
                        }
                    });
                }

            });
            this.thread.start();
        }
        return this;
    }

    public SerialManager stopReader() {
        if(this.thread != null)
        {
            // The old thread ends at its next sleep or loop check. It is dropped at once, so a
            // following startReader can create a new thread while the old one finishes its last
            // pass.
            this.thread.interrupt();
            this.thread = null;
        }
        return this;
    }

}
