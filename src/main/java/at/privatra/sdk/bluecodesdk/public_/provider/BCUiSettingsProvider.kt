package at.privatra.sdk.bluecodesdk.public_.provider

import at.privatra.sdk.token.BCCardMenuSectionItem

/**
 * Interface for providing additional items to the settings view
 */
public interface BCUiSettingsProvider {
    /**
     * Items added to the settings view after the SDK's own ones.
     */
    public val customSettings: List<BCCardMenuSectionItem>
}
