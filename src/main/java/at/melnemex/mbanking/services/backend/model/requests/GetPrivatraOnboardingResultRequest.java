package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks for the result of a payment onboarding.
 */
public class GetPrivatraOnboardingResultRequest extends AbstractGetTransactionResultRequest {

}
