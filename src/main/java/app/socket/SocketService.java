/*
 * Front end for one SocketClient and at most one SocketReaderThread. Host, port and line separator
 * go straight to the client. Buffer size, poll interval and listener are kept here and handed to a
 * worker when start creates it. stop interrupts the worker and drops it, so a later start builds a
 * new thread around the same client.
 */
package app.socket;

import android.os.Handler;

import java.util.Date;

public class SocketService {
    public static final String TAG = "b";
    public int bufferSize;
    public boolean closed;
    public final SocketClient client;
    public final Handler handler;
    public MessageListener listener;
    public Date lastReceived;
    public Date lastSent;
    public int maxRetries;
    public long pollInterval;
    public boolean reconnecting;
    public boolean paused;
    public boolean running;
    public SocketReaderThread worker;

    public SocketService() {
        this.client = new SocketClient();
        this.handler = new Handler();
        this.running = false;
        this.lastSent = new Date();
        this.lastReceived = new Date();
        this.maxRetries = 10;
        this.pollInterval = 10L;
        this.bufferSize = 1024;
        this.closed = false;
        this.reconnecting = false;
        this.paused = false;
    }

    public SocketService(String host, int port) {
        this();
        // setPort returns void, so the chain ends after it.
        this.client.setHost(host).setPort(port);
    }

    public String getLineSeparator() {
        return this.client.getLineSeparator();
    }

    public String getHost() {
        return this.client.getHost();
    }

    public int getPort() {
        return this.client.getPort();
    }

    public SocketService queueWrite(String data) {
        this.client.queueWrite(data);
        return this;
    }

    /**
     * A running worker copies its buffer size into the client only when run starts, so this new
     * value takes effect on the next start.
     */
    public SocketService setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
        SocketReaderThread tcpWorker = this.worker;
        if (tcpWorker != null) {
            tcpWorker.setBufferSize(bufferSize);
        }
        return this;
    }

    /**
     * start copies the client's separator into the worker, and the worker writes it back at run
     * start, so the two stay equal.
     */
    public SocketService setLineSeparator(String lineSeparator) {
        this.client.setLineSeparator(lineSeparator);
        return this;
    }

    public SocketService setHost(String host) {
        this.client.setHost(host);
        return this;
    }

    public SocketService setListener(MessageListener listener) {
        this.listener = listener;
        SocketReaderThread tcpWorker = this.worker;
        if (tcpWorker != null) {
            tcpWorker.setListener(listener);
        }
        return this;
    }

    public SocketService setPort(int port) {
        this.client.setPort(port);
        return this;
    }

    /**
     * Creates a worker only if none exists, so repeated calls are ignored. The worker's Handler
     * binds to the calling thread, which therefore needs a Looper.
     */
    public SocketService start() {
        if (this.worker == null) {
            SocketReaderThread tcpWorker = new SocketReaderThread(this.client);
            tcpWorker.setBufferSize(this.bufferSize);
            tcpWorker.setPollInterval(this.pollInterval);
            tcpWorker.setListener(this.listener);
            tcpWorker.setLineSeparator(getLineSeparator());
            this.worker = tcpWorker;
            tcpWorker.start();
        }
        return this;
    }

    /**
     * Clears worker right away, so start can launch a new thread while the interrupted one is
     * still ending its current poll.
     */
    public SocketService stop() {
        SocketReaderThread tcpWorker = this.worker;
        if (tcpWorker != null) {
            tcpWorker.interrupt();
            this.worker = null;
        }
        return this;
    }
}
