package app.typhoon;

import java.util.ArrayDeque;

/**
 * Requests waiting for the typhoon loader. next() hands out only the newest one and drops the older
 * ones; fallback() gives the last one handed out again.
 */
public final class RequestQueue {
    private final ArrayDeque<RequestParams> pending = new ArrayDeque<>();
    private RequestParams last;

    public synchronized void add(RequestParams params) {
        pending.push(params);
    }

    public synchronized RequestParams next() {
        RequestParams params = pending.peek();
        if (params != null) {
            pending.clear();
            last = params;
        }
        return params;
    }

    public synchronized RequestParams fallback() {
        return last;
    }
}
