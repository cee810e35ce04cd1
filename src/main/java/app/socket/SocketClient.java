package app.socket;

import app.log.AppLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

/**
 * Line-oriented TCP client. Received text builds up in readBuffer and is split on lineSeparator.
 * Queued writes sit in writeBuffer and are split the same way.
 */
public class SocketClient {
    public static final String TAG = "a";
    public int bufferSize;
    public char[] charBuffer;
    public InputStream inputStream;
    public String lineSeparator;
    public String host;
    public int port;
    public OutputStream outputStream;
    public BufferedReader reader;
    public final StringBuffer readBuffer;
    public Socket socket;
    public long timeout;
    public BufferedWriter writer;
    public final StringBuffer writeBuffer;

    public SocketClient() {
        this.host = "192.168.0.1";
        this.port = 8080;
        this.bufferSize = 1024;
        this.timeout = 1000L;
        this.lineSeparator = "\r\n";
        this.writeBuffer = new StringBuffer();
        this.readBuffer = new StringBuffer();
        this.charBuffer = new char[this.bufferSize];
    }

    public SocketClient(String host, int port) {
        // The default constructor runs first, so the buffers and defaults exist before host and
        // port are replaced.
        this();
        this.host = host;
        this.port = port;
    }

    public final void appendToReadBuffer(String data) {
        StringBuffer readBuffer = this.readBuffer;
        synchronized (readBuffer) {
            this.readBuffer.append(data);
        }
    }

    public void queueWrite(String data) {
        StringBuffer writeBuffer = this.writeBuffer;
        synchronized (writeBuffer) {
            // Each item ends with the separator so pollWrite can split it out again. Data that
            // contains the separator becomes several writes.
            this.writeBuffer.append(data + this.lineSeparator);
        }
    }

    /**
     * Closes the previous socket first. Any exception, not only host or connect failures, is
     * logged and yields false.
     */
    public boolean connect() {
        try {
            if (socket != null) socket.close();
            socket = new Socket(host, port);
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
            // ISO-8859-1 maps each byte to one char and back, so binary frames pass unchanged.
            reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.ISO_8859_1));
            writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.ISO_8859_1));
            return true;
        } catch (UnknownHostException | ConnectException e) {
            AppLog.error(TAG, e.getMessage());
            return false;
        } catch (Exception e) {
            AppLog.error(TAG, e.getMessage());
            return false;
        }
    }

    public int getBufferSize() {
        return this.bufferSize;
    }

    public String getLineSeparator() {
        return this.lineSeparator;
    }

    public String getHost() {
        return this.host;
    }

    public int getPort() {
        return this.port;
    }

    public long getTimeout() {
        return this.timeout;
    }

    public boolean isConnected() {
        // Socket.isConnected stays true after the peer closes, so this reports a past connect, not
        // a live link.
        return socket != null && socket.isConnected();
    }

    /**
     * Returns the next complete line without its separator, or null; a partial line stays
     * buffered. Example: "ab\r\ncd" returns "ab" and leaves "cd".
     */
    public String readLine() {
        String substring;
        StringBuffer readBuffer = this.readBuffer;
        synchronized (readBuffer) {
            int indexOf = this.readBuffer.indexOf(this.lineSeparator);
            if (indexOf >= 0) {
                substring = this.readBuffer.substring(0, indexOf);
                this.readBuffer.delete(0, indexOf + this.lineSeparator.length());
            } else {
                substring = null;
            }
        }
        return substring;
    }

    public int receive() {
        if (inputStream == null) {
            return 0;
        }
        int count = 0;
        try {
            int dataSize = this.bufferSize;
            // Reads no more than available() reports, so it does not block when the stream is
            // idle. Example: bufferSize 1024 and 3000 available reads up to 1024. Chars the reader
            // has already read ahead count too: available() no longer sees them.
            int available = reader.ready() ? Math.max(inputStream.available(), dataSize) : 0;
            if (available <= dataSize) {
                dataSize = available;
            }
            if (dataSize > 0) {
                // The buffer size may have been raised after the char buffer was allocated
                if (dataSize > charBuffer.length) {
                    charBuffer = new char[dataSize];
                }
                // read may return fewer chars. At end of stream it returns -1, which is passed
                // back to the caller and nothing is appended.
                count = reader.read(charBuffer, 0, dataSize);
                if (count > 0) {
                    appendToReadBuffer(String.valueOf(charBuffer, 0, count));
                }
            }
        } catch (IOException e) {
            AppLog.error(TAG, e.getMessage());
        }
        return count;
    }

    /**
     * Sends queued lines one by one, each with the separator, flushing each. An empty line ends
     * the loop and leaves later lines for the next call. On a write error the line is logged and
     * dropped, and the loop goes on.
     */
    public void flushWrites() {
        if (writer == null) {
            return;
        }
        while (true) {
            String data = pollWrite();
            if (data == null) {
                break;
            } else if (data.isEmpty()) {
                break;
            } else {
                try {
                    writer.write(data + this.lineSeparator);
                    writer.flush();
                } catch (IOException e) {
                    AppLog.error(TAG, e.getMessage());
                }
            }
        }
    }

    /**
     * Used on the next receive(); charBuffer only ever grows.
     */
    public SocketClient setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
        return this;
    }

    public SocketClient setLineSeparator(String lineSeparator) {
        this.lineSeparator = lineSeparator;
        return this;
    }

    public SocketClient setHost(String host) {
        this.host = host;
        return this;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public SocketClient setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    /**
     * Same splitting rule as readLine, applied to the write queue.
     */
    public final String pollWrite() {
        String substring;
        StringBuffer writeBuffer = this.writeBuffer;
        synchronized (writeBuffer) {
            int indexOf = this.writeBuffer.indexOf(this.lineSeparator);
            if (indexOf >= 0) {
                substring = this.writeBuffer.substring(0, indexOf);
                this.writeBuffer.delete(0, indexOf + this.lineSeparator.length());
            } else {
                substring = null;
            }
        }
        return substring;
    }
}
