/*
 * Immutable event carrying a new start date as a long; two events are equal exactly when their
 * values match, and the hash and string form follow the same value.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder;

public final class StartDateChangedEvent extends SecurityOrderEvent {
    public final long value;

    public StartDateChangedEvent(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StartDateChangedEvent)) {
            return false;
        } else {
            StartDateChangedEvent event = (StartDateChangedEvent) other;
            // Compares only the value; a ToDateChangedEvent with the same value is not equal
            // because the instanceof check rejects it first.
            return this.value == event.value;
        }
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: equal values give equal hashes.
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        // The string omits the Event suffix, so value 5 prints StartDateChanged(value=5).
        return "StartDateChanged(value=" + this.value + ")";
    }
}
