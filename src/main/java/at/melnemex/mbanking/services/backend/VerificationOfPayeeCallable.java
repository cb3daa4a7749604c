/*
 * Holds a service and a verification-of-payee response so that processVerificationOfPayeeResponse
 * runs only when call is invoked, on the invoking thread, and its result is returned unchanged.
 */
package at.melnemex.mbanking.services.backend;

import at.melnemex.mbanking.services.backend.model.responses.VerificationOfPayeeResponse;

import java.util.concurrent.Callable;

public final class VerificationOfPayeeCallable implements Callable<Object>
{
	public final BackendServiceImpl service;

	public final VerificationOfPayeeResponse response;

	public VerificationOfPayeeCallable(BackendServiceImpl backendService, VerificationOfPayeeResponse verificationOfPayeeResponse)
	{
		this.service = backendService;
		this.response = verificationOfPayeeResponse;
	}

	@Override public Object call()
	{
		return BackendServiceImpl.processVerificationOfPayeeResponse(service, response);
	}
}
