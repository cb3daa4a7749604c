package at.melnemex.mbanking.helpers;

import at.melnemex.mbanking.exceptions.MbankingArgumentException;

/**
 * Builds the errors that the service entities report from their validate() checks.
 */
public final class ValidationErrors {

    private ValidationErrors() {
    }

    public static MbankingArgumentException create(String message) {
        return new MbankingArgumentException(message);
    }
}
