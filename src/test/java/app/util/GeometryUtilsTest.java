/*
 * Checks that floorToLong and ceilToLong round toward negative and positive infinity rather than
 * toward zero, for double and float inputs. For example, -2.5 floors to -3 and ceils to -2, while
 * whole values such as 2.0 and -2.0 are unchanged.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GeometryUtilsTest {
    @Test
    public void floorAndCeilOfWholeAndNegativeValues() {
        assertEquals(-2, GeometryUtils.floorToLong(-2.0));
        assertEquals(-3, GeometryUtils.floorToLong(-2.5));
        assertEquals(2, GeometryUtils.floorToLong(2.5));
        assertEquals(-2, GeometryUtils.floorToLong(-2.0f));
        assertEquals(3, GeometryUtils.ceilToLong(2.5));
        assertEquals(2, GeometryUtils.ceilToLong(2.0));
        assertEquals(-2, GeometryUtils.ceilToLong(-2.5));
        assertEquals(3, GeometryUtils.ceilToLong(2.25f));
    }
}
