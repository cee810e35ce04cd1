/*
 * Three long numbers joined by underscores in toString, so major 1, minor 2, build 3 prints 1_2_3;
 * setParts takes ints and widens them to long.
 */
package app.map5;

public class IdTriple {

    public long major;
    public long minor;
    public long build;

    public IdTriple() {
        major = 0;
        minor = 0;
        build = 0;
    }

    public IdTriple(long MAJOR, long MINOR, long BUILD) {
        this.major = MAJOR;
        this.minor = MINOR;
        this.build = BUILD;
    }

    public void setParts(int MAJOR, int MINOR, int BUILD) {
        this.major = MAJOR;
        this.minor = MINOR;
        this.build = BUILD;
    }

    /**
     * Returns a fixed value, 0b11000000 or 192, whatever the three parts hold.
     */
    public int headerFlags() {
        return 0b11_0_00_000;
    }

    @Override
    public String toString() {
        return Long.toString(major) + "_" + Long.toString(minor) + "_" + Long.toString(build);
    }
}
