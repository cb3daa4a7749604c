package at.melnemex.mbanking.services.backend.model.requests;

import at.melnemex.mbanking.services.backend.model.responses.AbstractResponse;

/**
 * Answers a payment onboarding result request; only the result matters.
 */
public class GetPrivatraOnboardingResultResponse extends AbstractResponse {

}
