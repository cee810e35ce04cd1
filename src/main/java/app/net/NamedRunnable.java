package app.net;

import app.net.e_2;

public abstract class NamedRunnable implements Runnable {
    public final String threadName;

    public NamedRunnable(String format, Object... args) {
        this.threadName = e_2.r(format, args);
    }

    public abstract void execute();

    /**
     * Renames the current thread for the duration of execute(). The old name is restored even if
     * execute() throws.
     */
    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(this.threadName);
        try {
            execute();
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }
}
