/*
 * Immutable pair of an authentication method name and its TAN length, turned on demand into an
 * AuthenticationMethod model carrying the same two values.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.AuthenticationMethod;

public class ServiceAuthenticationMethod {

    private final String methodName;
    private final int tanLength;

    public ServiceAuthenticationMethod(String methodName, int tanLength) {
        this.methodName = methodName;
        this.tanLength = tanLength;
    }

    /**
     * Creates a fresh model on every call. No check is made on a null name or a zero or negative
     * length.
     */
    public AuthenticationMethod getAuthenticationMethod(){
        return new AuthenticationMethod(this.methodName, this.tanLength);
    }

    public String getMethodName() {
        return methodName;
    }

    public int getTanLength() {
        return tanLength;
    }
}
