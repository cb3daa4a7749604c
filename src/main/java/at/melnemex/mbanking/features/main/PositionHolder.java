/*
 * Immutable holder for one int position set at construction.
 */
package at.melnemex.mbanking.features.main;

public final class PositionHolder {
    public final int position;

    public PositionHolder(int i) {
        this.position = i;
    }
}
