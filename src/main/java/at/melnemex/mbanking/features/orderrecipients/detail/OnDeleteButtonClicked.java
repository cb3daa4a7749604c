/*
 * Singleton UI action for a delete button click; equality depends only on type, so any instance
 * equals INSTANCE, and the fixed hash code keeps hashCode consistent with that.
 */
package at.melnemex.mbanking.features.orderrecipients.detail;

public final class OnDeleteButtonClicked extends OrderRecipientDetailViewUiAction {
    public static final OnDeleteButtonClicked INSTANCE = new OnDeleteButtonClicked();

    @Override
    public final boolean equals(Object i) {
        if (this == i) {
            return true;
        }
        if (!(i instanceof OnDeleteButtonClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1326288074;
    }

    @Override
    public final String toString() {
        return "OnDeleteButtonClicked";
    }
}
