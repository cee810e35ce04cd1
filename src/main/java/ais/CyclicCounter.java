/*
 * Returns a rising count as zero-padded five-digit text, restarting at 1 on the call after value
 * has exceeded max.
 */
package ais;

public class CyclicCounter {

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
