/*
 * Runs a TaskScheduler thread with four tasks for about 300 ms and checks which ones ran. A fast
 * periodic task runs repeatedly. A dirty hourly task runs once, a clean hourly task never runs,
 * and a non-inline task only runs once the main looper is idled.
 */
package app.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaskSchedulerTest {
    /**
     * Builds a task whose callback counts its runs in the given counter, so the test can read the
     * counts after the thread stops.
     */
    private static TaskScheduler.Task task(TimeUnit unit, int period, boolean dirty, boolean inline, AtomicInteger runs) {
        TaskScheduler.Task task = new TaskScheduler.Task();
        task.setUnit(unit);
        task.setPeriod(period);
        task.setDirty(dirty);
        task.setInline(inline);
        task.setCallback(runs::incrementAndGet);
        return task;
    }

    @Test
    public void tasksRunWhenDue() throws Exception {
        AtomicInteger fast = new AtomicInteger(), hourlyDue = new AtomicInteger(), hourly = new AtomicInteger(), posted = new AtomicInteger();
        TaskScheduler scheduler = new TaskScheduler();
        // Sets the scheduler's check interval to 5 in its own unit.
        scheduler.setInterval(5);
        // A 20 ms period over about 300 ms leaves room for many runs, so the check of at least 3
        // is loose.
        scheduler.add(task(TimeUnit.MILLISECONDS, 20, false, true, fast));
        // A dirty task counts as last run one period ago, so it is due at once.
        scheduler.add(task(TimeUnit.HOURS, 1, true, true, hourlyDue));
        // Not dirty, so a full hour must pass before it is due, and it never runs here.
        scheduler.add(task(TimeUnit.HOURS, 1, false, true, hourly));
        scheduler.add(task(TimeUnit.HOURS, 1, true, false, posted));
        scheduler.start();
        Thread.sleep(300);
        // Interrupting stops the scheduler thread, and the join waits up to 1 s for it to end.
        scheduler.interrupt();
        scheduler.join(1000);
        assertFalse(scheduler.isAlive());

        assertTrue("fast task ran " + fast.get(), fast.get() >= 3);
        assertEquals(1, hourlyDue.get());
        assertEquals(0, hourly.get());
        // Non-inline tasks are handed to the main thread.
        assertEquals(0, posted.get());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper runs the dirty, non-inline task that the scheduler posted there.
        assertEquals(1, posted.get());
    }
}
