/*
 * Checks that DateUtils.addHours moves a Date by exactly n × 3,600,000 ms, backward and forward,
 * from a fixed instant.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

public class DateUtilsTest {
    @Test
    public void addHoursMovesByWholeHours() {
        Date start = new Date(1_700_000_000_000L);
        assertEquals(start.getTime() - 12 * 3_600_000L, DateUtils.addHours(start, -12).getTime());
        assertEquals(start.getTime() + 3_600_000L, DateUtils.addHours(start, 1).getTime());
    }
}
