/*
 * Runs a subclass's execute() under a thread name formatted once at construction, then puts the
 * thread's previous name back.
 */
package app.net;

import okhttp3.internal.Util;

public abstract class NamedRunnable implements Runnable {
    public final String threadName;

    public NamedRunnable(String format, Object... args) {
        this.threadName = Util.format(format, args);
    }

    public abstract void execute();

    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(this.threadName);
        // The finally block restores the name even when execute throws, so a reused thread does
        // not keep this task's name.
        try {
            execute();
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }
}
