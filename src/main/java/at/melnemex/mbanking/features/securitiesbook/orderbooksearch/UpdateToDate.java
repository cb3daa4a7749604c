/*
 * Holds one long for the to date. Equality compares only that value and hashCode uses
 * Long.hashCode of it, so instances with the same value are interchangeable as keys.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch;

public final class UpdateToDate extends ErrorHandlerDisplay {
    public final long value;

    public UpdateToDate(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateToDate)) {
            return false;
        }
        UpdateToDate other = (UpdateToDate) o;
        return value == other.value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        return "UpdateToDate(value=" + value + ")";
    }
}
