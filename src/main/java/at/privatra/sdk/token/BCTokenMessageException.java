package at.privatra.sdk.token;

/**
 * Checked exception carrying a message and an optional cause.
 */
public final class BCTokenMessageException extends Exception {
	/**
	 * Create a new {@link BCTokenMessageException}.
	 *
	 * @param message Message of the exception
	 */
	public BCTokenMessageException(final String message) {
		super(message);
	}
	
	/**
	 * Create a new {@link BCTokenMessageException}.
	 *
	 * @param message Message of the exception
	 * @param cause   Cause of the exception
	 */
	public BCTokenMessageException(final String message, final Throwable cause) {
		// The cause is kept, so the underlying exception stays in the chain and is printed with
		// this one.
		super(message, cause);
	}
}
