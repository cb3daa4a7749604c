/*
 * An IllegalArgumentException subtype built from a message alone, with no cause passed on.
 */
package at.melnemex.mbanking.exceptions;

public final class MbankingArgumentException extends IllegalArgumentException {

    private static final long serialVersionUID = 5635252131991070167L;

    public MbankingArgumentException(String message) {
        super(message);
    }
}
