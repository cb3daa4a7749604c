package at.melnemex.mbanking.services.backend.model.responses;

/**
 * Answers a payment onboarding with its transaction reference.
 */
public class SendPrivatraOnboardingResponse extends AbstractTransactionResponse {

}
