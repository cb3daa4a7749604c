/*
 * Holds the message function for a toast error. The display type is not stored; equals, hashCode
 * and toString all use ToastErrorDisplayingType.ERROR in its place.
 */
package at.melnemex.mbanking.errors;

import kotlin.jvm.functions.Function2;

public final class ToastErrorProperties {
    public final Function2 message;

    public ToastErrorProperties(Function2 message) {
        ToastErrorDisplayingType displayingType = ToastErrorDisplayingType.ERROR;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ToastErrorProperties)) return false;
        Function2 otherMessage = ((ToastErrorProperties) obj).message;
        // Only message decides equality. A null message makes equals and hashCode throw
        // NullPointerException.
        if (!this.message.equals(otherMessage)) return false;
        ToastErrorDisplayingType displayingType = ToastErrorDisplayingType.ERROR;
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a message hash of 10 gives 310 plus the hash of ERROR.
        int i = this.message.hashCode() * 31;
        return ToastErrorDisplayingType.ERROR.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "ToastErrorProperties(message=" + this.message + ", toastErrorDisplayingType=" + ToastErrorDisplayingType.ERROR + ")";
    }
}
