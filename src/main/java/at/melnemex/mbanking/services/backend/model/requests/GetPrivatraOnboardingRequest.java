package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks for the payment onboarding data; carries no fields.
 */
public class GetPrivatraOnboardingRequest {

}
