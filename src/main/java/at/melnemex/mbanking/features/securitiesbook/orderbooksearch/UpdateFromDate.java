/*
 * Holds one long for the from date. Two instances are equal exactly when their values match, and
 * the hash comes from the value alone, so equal objects hash alike.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch;

public final class UpdateFromDate extends ErrorHandlerDisplay {
    public final long value;

    public UpdateFromDate(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateFromDate)) {
            return false;
        }
        UpdateFromDate other = (UpdateFromDate) o;
        return value == other.value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        return "UpdateFromDate(value=" + value + ")";
    }
}
