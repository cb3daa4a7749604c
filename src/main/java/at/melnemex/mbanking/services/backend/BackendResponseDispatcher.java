/*
 * Turns one backend response into a typed result by routing it to one of the static handler
 * methods on BackendServiceImpl. The handler is chosen by an integer fixed at construction. Each
 * instance binds a service and an operation code, and apply passes both the service and the
 * incoming response to the selected handler and returns its value. As an RxJava Function it can
 * sit in a reactive chain, and the caller decides which result type R a given operation code
 * yields.
 */
package at.melnemex.mbanking.services.backend;

import at.melnemex.mbanking.services.backend.model.responses.BackendResponse;

import io.reactivex.functions.Function;

public final class BackendResponseDispatcher<R> implements Function<BackendResponse, R>
{
	/**
	 * Selects the handler in apply. Codes 0 through 28 each name a distinct handler, and every
	 * other value, including negatives, reaches the default branch.
	 */
	public final int operation;

	/**
	 * Passed as the first argument to every handler, so each handler works against this instance;
	 * it is not checked for null here.
	 */
	public final BackendServiceImpl service;

	public BackendResponseDispatcher(BackendServiceImpl backendService, int operation)
	{
		this.operation = operation;
		this.service = backendService;
	}

	/**
	 * Exactly one handler runs per response and its result is returned unchanged. There is no try
	 * or catch, so an exception from a handler propagates to the caller.
	 */
	@Override
	public R apply(BackendResponse backendResponse)
	{
		Object response;

		switch (operation) {
			case 0:
				response = BackendServiceImpl.mapResponse(service, backendResponse);
				break;
			case 1:
				response = BackendServiceImpl.convertResponse(service, backendResponse);
				break;
			case 2:
				response = BackendServiceImpl.parseResponse(service, backendResponse);
				break;
			case 3:
				response = BackendServiceImpl.readResponse(service, backendResponse);
				break;
			case 4:
				response = BackendServiceImpl.unwrapResponse(service, backendResponse);
				break;
			case 5:
				response=BackendServiceImpl.extractResult(service, backendResponse);
				break;
			case 6:
				response = BackendServiceImpl.callGetElectronicCashAccounts(service, backendResponse);
				break;
			case 7:
				response = BackendServiceImpl.callActivatePersonalFinanceManager(service, backendResponse);
				break;
			case 8:
				response = BackendServiceImpl.callbackGetPushNotificationConfiguration(service, backendResponse);
				break;
			case 9:
				response = BackendServiceImpl.toResult(service, backendResponse);
				break;
			case 10:
				response = BackendServiceImpl.appendChild(service, backendResponse);
				break;
			case 11:
				response = BackendServiceImpl.handleResponse(service, backendResponse);
				break;
			case 12:
				response = BackendServiceImpl.processResponse(service, backendResponse);
				break;
			case 13:
				response = BackendServiceImpl.transformResponse(service, backendResponse);
				break;
			case 14:
				response = BackendServiceImpl.evaluateResponse(service, backendResponse);
				break;
			case 15:
				response = BackendServiceImpl.resolveResponse(service, backendResponse);
				break;
			case 16:
				response = BackendServiceImpl.decodeResponse(service, backendResponse);
				break;
			case 17:
				response = BackendServiceImpl.interpretResponse(service, backendResponse);
				break;
			case 18:
				response = BackendServiceImpl.translateResponse(service, backendResponse);
				break;
			case 19:
				response = BackendServiceImpl.adaptResponse(service, backendResponse);
				break;
			case 20:
				response = BackendServiceImpl.statementDetailResult(service, backendResponse);
				break;
			case 21:
				response = BackendServiceImpl.featureListResult(service, backendResponse);
				break;
			case 22:
				response = BackendServiceImpl.deserializeResponse(service, backendResponse);
				break;
			case 23:
				response = BackendServiceImpl.callGetEbox(service, backendResponse);
				break;
			case 24:
				response = BackendServiceImpl.unpackResponse(service, backendResponse);
				break;
			case 25:
				response = BackendServiceImpl.acceptResponse(service, backendResponse);
				break;
			case 26:
				response = BackendServiceImpl.reduceResponse(service, backendResponse);
				break;
			case 27:
				response = BackendServiceImpl.mapBackendResponse(service, backendResponse);
				break;
			case 28:
				response = BackendServiceImpl.digestResponse(service, backendResponse);
				break;
			// Example: operation 29 and operation -1 both land here and call
			// personalFinanceManagerTransactionResult, so an out-of-range code is not rejected.
			default:
				response = BackendServiceImpl.personalFinanceManagerTransactionResult(service, backendResponse);
		}

		// Unchecked cast. Because generics are erased, a mismatch between the handler's actual
		// return type and R only surfaces as a ClassCastException where the caller uses the value.
		return (R) response;
	}
}
