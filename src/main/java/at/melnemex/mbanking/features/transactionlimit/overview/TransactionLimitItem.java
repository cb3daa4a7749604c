/*
 * An immutable pair of int resource ids, one for an image and one for a headline. Equality,
 * hashing and the text form all use both fields, so two items holding the same pair are
 * interchangeable.
 */
package at.melnemex.mbanking.features.transactionlimit.overview;

public final class TransactionLimitItem {

    public final int imageResId;

    public final int headline;

    public TransactionLimitItem(int imageResId, int headline) {
        this.imageResId = imageResId;
        this.headline = headline;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransactionLimitItem)) {
            return false;
        }
        TransactionLimitItem transactionLimitItem = (TransactionLimitItem) other;
        return this.imageResId == transactionLimitItem.imageResId && this.headline == transactionLimitItem.headline;
    }

    @Override
    public final int hashCode() {
        // This uses the standard 31-multiplier combination, since Integer.hashCode returns the
        // value itself; for example, imageResId 2 and headline 5 give 2*31+5 = 67.
        return (Integer.hashCode(this.imageResId) * 31) + Integer.hashCode(this.headline);
    }

    @Override
    public final String toString() {
        return "TransactionLimitItem(imageResId=" + this.imageResId + ", headline=" + this.headline + ")";
    }
}
