/*
 * Holds two strings as public mutable fields with matching getters and setters; the no-argument
 * constructor leaves both null.
 */
package chart.symbols;

public class StringPair {
    public String first;
    public String second;

    public StringPair() {
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setFirst(String first) {
        this.first = first;
    }
}
