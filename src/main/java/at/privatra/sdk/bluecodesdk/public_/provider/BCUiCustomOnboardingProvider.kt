package at.privatra.sdk.bluecodesdk.public_.provider

/**
 * Interface for customising the onboarding page
 */
public interface BCUiCustomOnboardingProvider {
    /**
     * Appended to the onboarding URL as is, or null for none.
     */
    public val customOnboardingUrlParam: String?
}
