package at.melnemex.mbanking.service;

import at.melnemex.mbanking.service.request.AServiceRequest;
import at.melnemex.mbanking.service.responses.ServiceResponse;

/**
 * Base class for providers that answer service queries with a single
 * response type.
 */
abstract public class AServiceProvider {

    public static final String TAG = "AServiceProvider";

    /**
     * Takes all requests in one call and returns one ServiceResponse; callers must handle any
     * Exception.
     */
    abstract public ServiceResponse query(
            ContextInformation contextInformation,
            String methodBaseUrl,
            AServiceRequest[] serviceRequests
    ) throws Exception;

}
