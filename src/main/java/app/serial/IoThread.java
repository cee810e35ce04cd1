/*
 * Polls every registered serial connection from one background thread. run loops until
 * interrupted; on each pass it reads pending input and then writes queued output for each opened
 * connection, and then sleeps 20 ms. Byte-mode input goes to the listener as one array per read.
 * String-mode input is decoded, appended to the connection's line buffer and handed on line by
 * line. Output is drained from the connection's synchronized queues, so other threads can enqueue
 * while this thread writes.
 */
package app.serial;

import app.log.AppLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

public class IoThread extends Thread {

    public static final String TAG = "c";

    public static final int BUFFER_SIZE = 1024 * 10;

    public static final int PENDING_LIMIT = 256;

    /**
     * Scratch space for string-mode reads, reused for every connection on each pass.
     */
    public char[] charBuffer = new char[BUFFER_SIZE];

    public ConcurrentHashMap<String, SerialConnection> connections;

    /**
     * Checked for null before each delivery. With none set, byte-mode input is left unread, while
     * string-mode lines are still consumed and dropped.
     */
    public DataListener listener;

    public IoThread(ConcurrentHashMap<String, SerialConnection> connections) {
        this.connections = connections;
    }

    public void pollConnection(SerialConnection connection) {
        // A connection whose open failed stays in the map but is skipped here.
        if(connection.opened) {
            this.readInput(connection);
            this.writeOutput(connection);
        }
    }

    public final void readInput(SerialConnection connection) {
        InputStream inputStream = connection.getInputStream();

        switch(connection.getDataMode())
        {
            case DATA_BYTE:
                try {
                    if(inputStream == null || listener == null){
                        return;
                    }
                    int len = inputStream.available();
                    if(len > 0) {
                        byte[] buffer = new byte[len];
                        if(inputStream.read(buffer, 0, len) > 0) {
                            listener.onBytes(connection.devicePath, buffer);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case DATA_STRING:
                BufferedReader bufferedReader = connection.getReader();
                try {
                    Arrays.fill(this.charBuffer, (char) 0);
                    if(inputStream == null){
                        return;
                    }
                    // read at most BUFFER_SIZE of the currently available characters
                    int count = inputStream.available() <= BUFFER_SIZE ? inputStream.available() : BUFFER_SIZE;
                    // The stream may report nothing while the reader still holds decoded
                    // characters, so a full-size read is allowed then. If neither has data, count
                    // stays 0 and read returns 0, so nothing is appended.
                    if(count == 0 && bufferedReader.ready()) {
                        count = BUFFER_SIZE;
                    }
                    int read = bufferedReader.read(this.charBuffer, 0, count);
                    if(read > 0) {
                        connection.appendInput(String.valueOf(this.charBuffer, 0, read));
                        String line;
                        // Drains every complete line now buffered; a trailing partial line stays
                        // in the connection until a later read completes it.
                        while((line = connection.readLine()) != null) {
                            if(listener != null) {
                                listener.onString(connection.devicePath, line);
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public final void writeOutput(SerialConnection connection) {
        OutputStream outputStream = connection.getOutputStream();
        if(outputStream == null) {
            return;
        }
        try {
            switch (connection.getDataMode()) {
                case DATA_BYTE:
                    byte[] data = connection.takePendingBytes();
                    if(data != null){
                        outputStream.write(data);
                    }
                    // Flushed on every pass, even when nothing was queued.
                    outputStream.flush();
                    break;
                case DATA_STRING:
                    BufferedWriter writer = connection.getWriter();
                    String line;
                    // takeOutgoing empties the whole queue at once, so this loop repeats only when
                    // another thread queued more text in between.
                    while((line = connection.takeOutgoing()) != null) {
                        writer.write(line);
                    }
                    writer.flush();
                    break;
            }
        } catch (IOException e) {
            AppLog.error(TAG, e.getMessage());
        }
    }

    public IoThread setListener(DataListener listener) {
        this.listener = listener;
        return this;
    }


    @Override
    public void run() {
        this.setName(TAG);

        try {
            while(!this.isInterrupted()) {
                for(SerialConnection connection: this.connections.values()) {
                    this.pollConnection(connection);
                }
                // The 20 ms pause sets the polling rate. An interrupt during the sleep ends the
                // loop through the catch below; one arriving while polling is seen by the loop
                // condition on the next pass.
                Thread.sleep(20);
            }
        }
        catch(InterruptedException e) {
            AppLog.error(TAG, "is interrupted!");
        }
    }

}
