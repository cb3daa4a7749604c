package at.privatra.sdk.token;

// exception carrying both a message and an inner cause
public final class TokenCauseException extends Exception {

    /**
     * Message and cause are both passed to Exception.
     */
    public TokenCauseException(String message, Throwable cause) {
        super(message,cause);
    }
}
