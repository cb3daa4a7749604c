/*
 * Checked exception carrying a backend Result instead of a message; toString prints the simple
 * class name followed by that result.
 */
package at.melnemex.mbanking.services.exception;

import at.melnemex.mbanking.services.backend.model.Result;

public final class ResultException extends Exception {

    public final Result result;

    public ResultException(Result result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName()
                + ", result=" + result;
    }
}
