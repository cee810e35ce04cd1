/*
 * Counts the same way as CyclicCounter: next increments value and returns it, resetting to 0 first
 * once value has passed max.
 */
package ais;

public class CyclicCounterAlt {

    public int value = 0;
    public int max = 99999;

    public int next() {
        if (value > max) {
            value = 0;
        }
        return ++value;
    }

    public String nextText() {
        return String.format("%05d", next());
    }
}
