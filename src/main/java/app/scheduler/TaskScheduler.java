/*
 * Runs registered callbacks periodically from one background thread that wakes every intervalMs
 * milliseconds, scans the shared task list and fires each task whose time since its last run has
 * reached its period. Tasks enter through schedule, scheduleInline or add, and leave through
 * either remove overload or on their own once their callback is null. Every access to the list in
 * this class is synchronized on it, so callers on other threads never see it while the loop is
 * changing it. Inline tasks run on the scheduler thread itself, while the others are posted to the
 * Handler created with the scheduler. getInstance creates and starts the single thread on first
 * use.
 */
package app.scheduler;

import android.os.Handler;
import android.util.Log;

import app.util.DateUtils;

import ais.CyclicCounter;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TaskScheduler extends Thread {
    public static final String TAG = "a";

    public static TaskScheduler instance;

    public final ArrayList<Task> tasks = new ArrayList<Task>();
    /**
     * Handler() binds to the Looper of the thread that constructs the scheduler, so the first
     * getInstance call must come from a thread with a Looper, and non-inline callbacks run on that
     * thread.
     */
    public final Handler handler = new Handler();
    public final CyclicCounter clock = new CyclicCounter();

    public boolean debug = false;
    /**
     * The sleep follows each scan, so the real spacing between scans is this value plus the time
     * spent running inline callbacks.
     */
    public int intervalMs = 1000;

    /**
     * The first call constructs the scheduler, and so its Handler, on the calling thread, names
     * the thread after the class and starts run(); later calls return the same instance.
     */
    public static TaskScheduler getInstance() {
        if (instance == null) {
            instance = new TaskScheduler();
            instance.setName(TaskScheduler.class.getSimpleName());
            instance.start();
        }
        return instance;
    }

    /**
     * The period is read in the task's default unit, SECONDS, and inline stays true, so the
     * callback runs on the scheduler thread. lastRun starts at construction, so with period 5 the
     * first run comes on the first scan where the difference reaches 5.
     */
    public void schedule(Callback callback, int secFrequency) {
        Task task = new Task();
        // The id is used in this class only to build the debug log name of a task that has no
        // name.
        task.id = clock.next();
        task.callback = callback;
        task.period = secFrequency;

        synchronized (tasks) {
            tasks.add(task);
        }
    }

    public  int getInterval() {
        return intervalMs;
    }

    /**
     * Same as schedule, but with isInline false the callback is posted to the Handler's thread
     * instead. frequency is still counted in seconds, the default unit.
     */
    public void scheduleInline(Callback callback, int frequency, boolean isInline) {
        Task task = new Task();
        task.id = clock.next();
        task.callback = callback;
        task.period = frequency;
        task.inline = isInline;

        synchronized (tasks) {
            tasks.add(task);
        }
    }

    /**
     * If the task is dirty, its last run is moved back by one period so it runs on the next cycle.
     */
    public void add(Task task) {
        // A null task is ignored here; the loop would drop it anyway.
        if (task == null) {
            return;
        }

        // A fresh id overwrites any id the caller set.
        task.id = clock.next();

        if (task.isDirty()) {
            task.updateLastRun();
        }

        synchronized (tasks) {
            tasks.add(task);
        }
    }

    public boolean isDebug() {
        return debug;
    }

    public void remove(Callback callback) {
        synchronized (tasks) {
            // Scans from the end and stops at the first match, so if one callback was registered
            // twice, only the more recently added task is removed. Matching is by reference.
            for (int n = tasks.size() - 1; n >= 0; n--) {
                Task task = tasks.get(n);
                if (task.getCallback() == callback) {
                    tasks.remove(n);
                    break;
                }
            }
        }
    }

    public void remove(Task task) {
        synchronized (tasks) {
            // ArrayList.remove uses equals, which Task does not override, so only this exact
            // instance is removed, and only its first occurrence.
            tasks.remove(task);
        }
    }

    public void setInterval(int frequencyMs) {
        // Negative values are ignored; zero is accepted and makes the loop rescan without pausing.
        if (frequencyMs >= 0) {
            this.intervalMs = frequencyMs;
        }
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    @Override
    public void run() {
        while (!Thread.currentThread().isInterrupted()) {
            try {

                // Thread.interrupted clears the flag, so returning here is required; falling
                // through would leave the while condition seeing no interrupt.
                if (Thread.interrupted()) {
                    // We've been interrupted: no more crunching.
                    return;
                }

                // One timestamp per scan: every due task is compared against it and gets it as its
                // new last run, however long earlier callbacks took.
                Date at = new Date();
                synchronized (tasks) {
                    int totalTasks = tasks.size();
                    // Walking from the end keeps indexes valid when entries are removed. Tasks
                    // appended during the scan by an inline callback on this thread sit above n
                    // and wait for the next scan.
                    for (int n = totalTasks - 1; n >= 0; n--) {
                        final Task t = tasks.get(n);


                        // Clearing a task's callback drops it from the list here, which cancels it
                        // without a call to remove.
                        if (t == null || t.getCallback() == null)

                        {
                            tasks.remove(t);
                            continue;
                        }

                        // The task's unit goes to getDifference, so the period is compared in that
                        // unit; period 2 with MINUTES means two minutes, not two seconds.
                        long difference = DateUtils.getDifference(t.getUnit(), at, t.getLastRun());
                        if (difference >= t.getPeriod()) {
                            // Inline callbacks run while the list lock is held, so a slow one
                            // delays every other task and blocks threads calling schedule, add or
                            // remove until the scan ends.
                            if (t.inline) {
                                long startTime = System.currentTimeMillis();
                                // A RuntimeException is printed and swallowed so one failing task
                                // does not end the scan. lastRun is still updated, so that task
                                // runs again only after another full period.
                                try {
                                    t.callback.execute();
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }
                                if (debug) {
                                    // Tasks without a name are logged as the class name plus id.
                                    String name = t.getName() != null ? t.getName() : t.getClass().getSimpleName() + t.id;
                                    Log.d(TAG, name + " cycle : " + t.getPeriod() + "sec, elapsed : " + (System.currentTimeMillis() - startTime) + "ms");
                                }
                            } else {
                                // The posted callback runs later on the Handler's thread; lastRun
                                // is set when it is posted, not when it runs.
                                Runnable action = new Runnable() {
                                    @Override
                                    public void run() {
                                        long startTime = System.currentTimeMillis();
                                        t.callback.execute();
                                        if (isDebug()) {
                                            String name = t.getName() != null ? t.getName() : t.getClass().getSimpleName() + t.id;
                                            Log.d(TAG, name + " cycle : " + t.getPeriod() + "sec, elapsed : " + (System.currentTimeMillis() - startTime) + "ms");
                                        }
                                    }
                                };
                                handler.post(action);
                            }
                            t.setLastRun(at);
                        }

                    }
                }

                Thread.sleep(intervalMs);
            } catch (InterruptedException e) {
                // An interrupt during the sleep ends the thread.
                return;
            } catch (Exception e) {
                // Any other exception skips the sleep for that cycle, so the next scan starts at
                // once.
                e.printStackTrace();
            }
        }
    }

    /**
     * Defaults: unit SECONDS, inline true, and lastRun set when the Task is created. A task passed
     * to add with no further setup therefore runs on the scheduler thread one period after its
     * construction, not after it is added.
     */
    public static class Task {
        public int period;
        public int id;
        public String name;
        public Callback callback = null;
        public int count = 0;
        public Date lastRun = new Date();
        public TimeUnit unit = TimeUnit.SECONDS;
        public boolean inline = true;
        /**
         * Read only by add, which calls updateLastRun when it is set.
         */
        public boolean dirty = false;

        // Moves the last run back by one period so the task is due on the next cycle
        public void updateLastRun() {
            Date dt = null;
            // Counts back from the current time, not from the old lastRun. With period 10 and
            // MINUTES, lastRun becomes ten minutes ago. MICROSECONDS and NANOSECONDS fall to
            // default and leave lastRun unchanged.
            switch (unit) {
                case DAYS:         dt = DateUtils.addDays(new Date(), -period); break;
                case HOURS:        dt = DateUtils.addHours(new Date(), -period); break;
                case MINUTES:      dt = DateUtils.addMinutes(new Date(), -period); break;
                case SECONDS:      dt = DateUtils.addSeconds(new Date(), -period); break;
                case MILLISECONDS: dt = DateUtils.addMillis(new Date(), -period); break;
                default:
                    return;
            }
            lastRun = dt;
        }

        public int getPeriod() {
            return period;
        }

        public int getId() {
            return id;
        }

        public Date getLastRun() {
            return lastRun;
        }

        public String getName() {
            return name;
        }

        public Callback getCallback() {
            return callback;
        }

        public TimeUnit getUnit() {
            return unit;
        }

        public boolean isInline() {
            return inline;
        }

        public boolean isDirty() {
            return dirty;
        }

        public void setInline(boolean inline) {
            this.inline = inline;
        }

        public void setDirty(boolean dirty) {
            this.dirty = dirty;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        public void setUnit(TimeUnit unit) {
            this.unit = unit;
        }

        public void setLastRun(Date lastRun) {
            this.lastRun = lastRun;
        }
    }

    /**
     * execute runs on the scheduler thread for inline tasks and on the Handler's thread otherwise.
     */
    public interface Callback {
        void execute();
    }
}
