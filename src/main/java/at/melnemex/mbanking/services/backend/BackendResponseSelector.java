/*
 * Routes a backend response to one of a second set of static BackendServiceImpl handlers, picked
 * by an operation code fixed at construction. The instance holds the service and the code, and
 * apply passes the service and the response to that handler and hands its result back as R. It has
 * the same shape as BackendResponseDispatcher, but its codes name different handlers, so a code
 * only has meaning together with the class it is given to.
 */
package at.melnemex.mbanking.services.backend;

import at.melnemex.mbanking.services.backend.model.responses.BackendResponse;

import io.reactivex.functions.Function;

public final class BackendResponseSelector<R> implements Function<BackendResponse, R>
{
	/**
	 * Codes 0 through 25 map to distinct handlers; 26 and every other value go to
	 * affirmationAgreementResult.
	 */
	public final int operation;

	/**
	 * This is the shared first argument for whichever handler runs, assigned once in the
	 * constructor.
	 */
	public final BackendServiceImpl service;

	public BackendResponseSelector(BackendServiceImpl backendService, int operation)
	{
		this.operation = operation;
		this.service = backendService;
	}

	/**
	 * No try or catch surrounds the handler call, so its exceptions reach the caller unchanged.
	 */
	@Override
	public R apply(BackendResponse backendResponse)
	{
		Object response;

		switch (operation) {
			case 0:
				response = BackendServiceImpl.callUpdateAuthorizationDevice(service, backendResponse);
				break;
			case 1:
				response = BackendServiceImpl.inspectResponse(service, backendResponse);
				break;
			case 2:
				response = BackendServiceImpl.consumeResponse(service, backendResponse);
				break;
			case 3:
				response = BackendServiceImpl.aBoolean(service, backendResponse);
				break;
			case 4:
				response = BackendServiceImpl.strongAuthenticationResult(service, backendResponse);
				break;
			case 5:
				response = BackendServiceImpl.callGetPrivatraOnboardingDocuments(service, backendResponse);
				break;
			case 6:
				response = BackendServiceImpl.callGetPinReorderElectronicCash(service, backendResponse);
				break;
			case 7:
				response = BackendServiceImpl.callGetBlockCreditCard(service, backendResponse);
				break;
			case 8:
				response = BackendServiceImpl.callGetEboxStatistic(service, backendResponse);
				break;
			case 9:
				response = BackendServiceImpl.receiveResponse(service, backendResponse);
				break;
			case 10:
				response = BackendServiceImpl.completeResponse(service, backendResponse);
				break;

			case 11:
				response = BackendServiceImpl.callUpdateEboxPushNotificationSetting(service, backendResponse);
				break;
			case 12:
				response = BackendServiceImpl.eServiceOrderStateAccountListResult(service, backendResponse);
				break;
			case 13:
				response = BackendServiceImpl.finishResponse(service, backendResponse);
				break;
			case 14:
				response = BackendServiceImpl.loadResponse(service, backendResponse);
				break;
			case 15:
				response = BackendServiceImpl.gatherResponse(service, backendResponse);
				break;
			case 16:
				response = BackendServiceImpl.runSendTransfer(service, backendResponse);
				break;
			case 17:
				response = BackendServiceImpl.callGetTransferStateResult(service, backendResponse);
				break;
			case 18:
				response = BackendServiceImpl.examineResponse(service, backendResponse);
				break;
			case 19:
				response = BackendServiceImpl.obtainResult(service, backendResponse);
				break;
			case 20:
				response = BackendServiceImpl.updateElectronicCashLimit(service, backendResponse);
				break;
			case 21:
				response = BackendServiceImpl.callFetchInteraktivtCardState(service, backendResponse);
				break;
			case 22:
			    response = BackendServiceImpl.runUnblockOnlineBankingCreditCard(service, backendResponse);
			    break;
            case 23:
                response = BackendServiceImpl.callBlockOnlineBankingCard(service, backendResponse);
                break;
            case 24:
                response = BackendServiceImpl.callGetServiceBlockStatus(service, backendResponse);
				break;
			case 25:
				response = BackendServiceImpl.eShopProductsResult(service, backendResponse);
				break;
			// Example: operation 26, operation 99 and operation -3 each end up calling
			// affirmationAgreementResult.
			default:
				response = BackendServiceImpl.affirmationAgreementResult(service, backendResponse);
		}

		// Unchecked cast to R. With erasure, a wrong pairing of code and expected type fails
		// later, where the caller reads the result.
		return (R) response;
	}
}
