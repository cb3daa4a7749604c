// Stand-in for the Medallia Digital SDK's error (Medallia's own repository).
package com.medallia.digital.mobilesdk;

public class MDExternalError {

    private final String message;

    public MDExternalError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
