/*
 * Immutable label and value pair; the constructor takes the label first, and toString renders it
 * as "label - value".
 */
package at.melnemex.mbanking.services.disposer.model;

public final class LabeledValue {

    public final String value;
    public final String label;

    public LabeledValue(final String label, final String value) {
        this.value = value;
        this.label = label;
    }

    @Override
    public String toString() {
        return label + " - " + value;
    }
}
