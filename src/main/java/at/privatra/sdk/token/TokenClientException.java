/*
 * Checked exception offering the usual message-only, cause-only, message-with-cause and empty
 * constructors.
 */
package at.privatra.sdk.token;

public final class TokenClientException extends Exception {
  public TokenClientException() {
    super();
  }

  public TokenClientException(String msg) {
    super(msg);
  }

  public TokenClientException(String msg, Throwable tr) {
    super(msg, tr);
  }

  public TokenClientException(Throwable tr) {
    super(tr);
  }
}
