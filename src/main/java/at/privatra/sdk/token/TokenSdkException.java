/*
 * Checked exception thrown by SDK preference storage calls, with an optional cause.
 */
package at.privatra.sdk.token;

public final class TokenSdkException extends Exception {
    public TokenSdkException(final String msg) {
        super(msg);
    }

    public TokenSdkException(final String errorMessage, final Throwable err) {
        super(errorMessage, err);
    }
}
