/*
 * Immutable holder pairing a boolean flag with an int count.
 */
package app.autoclick;

public final class BooleanIntPair {

    public final boolean flag;
    public final int count;

    public BooleanIntPair(boolean flag, int count) {

        this.flag = flag;
        this.count = count;
    }
}
