/*
 * Holder for an error id and description; inside this package the simple name Error resolves to
 * this class, not java.lang.Error.
 */
package at.melnemex.mbanking.services.backend.model;

public class Error {

    private String errorDescription;
    /**
     * Reads 0 when unset.
     */
    private int errorId;

    public String getErrorDescription() {
        return errorDescription;
    }

    public int getErrorId() {
        return errorId;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public void setErrorId(int errorId) {
        this.errorId = errorId;
    }
}
