/*
 * An action value that carries a single boolean. Two instances are equal exactly when their
 * booleans match, and hashing and printing use that same field.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo;

public final class UpdateOwnBoundPerform extends SecuritiesOrderInfoAction {
    public final boolean value;

    public UpdateOwnBoundPerform(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof UpdateOwnBoundPerform)) {
            return false;
        }
        if (this.value != ((UpdateOwnBoundPerform) p0).value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives equal hashes for equal flags, which keeps hashCode consistent
        // with equals.
        return Boolean.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "UpdateOwnBoundPerform(value=" + this.value + ")";
    }
}
