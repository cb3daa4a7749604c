package at.melnemex.mbanking.errors.custom;

/**
 * Carries no message or cause, so handlers can tell only its type.
 */
public final class PriipDocumentError extends Exception {
    public PriipDocumentError() {
        super();
    }
}
