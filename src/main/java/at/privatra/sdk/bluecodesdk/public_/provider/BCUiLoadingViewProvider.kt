package at.privatra.sdk.bluecodesdk.public_.provider

/**
 * Interface for overriding the default loading view
 */
public interface BCUiLoadingViewProvider {
    /**
     * URL of the image shown while loading, or null for the default loader.
     */
    public val loadingImageUrl: String?
}
