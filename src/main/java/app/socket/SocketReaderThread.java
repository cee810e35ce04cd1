/*
 * Background thread that keeps a SocketClient connected and, on each poll, reads bytes and splits
 * them into lines. Each line is posted through a Handler to the listener, and queued writes are
 * flushed afterwards. Buffer size, line separator and poll interval are copied into the client
 * once, when run starts, so setter calls made after that do not reach the client. Connection
 * failures are retried, a silent link triggers a reconnect, and interruption ends the thread.
 */
package app.socket;

import android.os.Handler;

import app.log.AppLog;

import app.util.DateUtils;

import java.util.Date;

public class SocketReaderThread extends Thread {
    public static final String TAG = "d";
    public MessageListener listener;
    public Date lastReceived = new Date();
    public Date lastSent = new Date();
    public int bufferSize = 1024;
    public long pollInterval = 10L;
    public long retryInterval = 2000L;
    public long idleTimeout = 5000L;
    public String lineSeparator = "\r\n";
    /**
     * The Handler is bound to the Looper of the thread that constructs this object, so that thread
     * must have one. Listener calls run there, not on this thread.
     */
    public Handler handler = new Handler();
    public SocketClient client;

    public SocketReaderThread(SocketClient client) {
        this.client = client;
    }

    /**
     * Reads the listener when the message is handled on the handler's thread; if no listener is
     * set, the line is dropped.
     */
    private void dispatchMessage(String host, int port, String data) {
        MessageListener listener = this.listener;
        if (listener != null) {
            listener.onMessage(host, port, data);
        }
    }

    public int getBufferSize() {
        return this.bufferSize;
    }

    public long getIdleTimeout() {
        return this.idleTimeout;
    }

    public String getLineSeparator() {
        return this.lineSeparator;
    }

    public long getRetryInterval() {
        return this.retryInterval;
    }

    public long getPollInterval() {
        return this.pollInterval;
    }

    public final void postMessage(String host, int port, String data) {
        this.handler.post(() -> dispatchMessage(host, port, data));
    }

    public SocketReaderThread setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
        return this;
    }

    public SocketReaderThread setIdleTimeout(long idleTimeout) {
        this.idleTimeout = idleTimeout;
        return this;
    }

    public void setLineSeparator(String lineSeparator) {
        this.lineSeparator = lineSeparator;
    }

    public SocketReaderThread setListener(MessageListener listener) {
        this.listener = listener;
        return this;
    }

    public SocketReaderThread setRetryInterval(long retryInterval) {
        this.retryInterval = retryInterval;
        return this;
    }

    public SocketReaderThread setPollInterval(long pollInterval) {
        this.pollInterval = pollInterval;
        return this;
    }

    @Override
    public void run() {
        setName(TAG);
        // pollInterval is also passed to the client as its timeout.
        this.client.setBufferSize(this.bufferSize).setLineSeparator(this.lineSeparator).setTimeout(this.pollInterval);
        while (true) {
            try {
                if (isInterrupted()) {
                    break;
                }
                // Tries connect again every retryInterval until it succeeds or the thread is
                // interrupted. connect closes any previous socket first.
                while (!isInterrupted() && !this.client.connect()) {
                    Thread.sleep(this.retryInterval);
                }
                long lastReceiveTime = System.currentTimeMillis();
                while (!isInterrupted() && this.client.isConnected()) {
                    if (this.client.receive() > 0) {
                        lastReceiveTime = System.currentTimeMillis();
                    }
                    // No bytes received for longer than idleTimeout (5000 ms by default) leaves
                    // the inner loop, so the outer loop reconnects. With a 10 ms poll, that is
                    // roughly 500 empty polls.
                    if (DateUtils.absDifference(lastReceiveTime, System.currentTimeMillis()) > this.idleTimeout) {
                        AppLog.error(TAG, "Not response. Then retry!!!");
                        break;
                    }
                    // Drains every complete line before flushing writes; an incomplete tail stays
                    // buffered in the client.
                    while (true) {
                        String line = this.client.readLine();
                        if (line == null) {
                            break;
                        }
                        postMessage(this.client.getHost(), this.client.getPort(), line);
                    }
                    this.client.flushWrites();
                    Thread.sleep(this.pollInterval);
                }
            } catch (InterruptedException e) {
                AppLog.error(TAG, "is interrupted!");
                return;
            }
        }
    }
}
