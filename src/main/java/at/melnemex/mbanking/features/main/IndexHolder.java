/*
 * Immutable holder for one int index set at construction.
 */
package at.melnemex.mbanking.features.main;

public final class IndexHolder {
    public final int index;

    public IndexHolder(int i) {
        this.index = i;
    }
}
