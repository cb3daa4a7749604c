package at.privatra.sdk.bluecodesdk.public_.provider

import androidx.fragment.app.Fragment

/**
 * Interface for adding a custom header and footer around the cards
 */
public interface BCUiCustomLayoutProvider {
    /**
     * Fragment shown above the cards, or null for none.
     */
    public val customHeader: Fragment?

    /**
     * Fragment shown below the cards, or null for none.
     */
    public val customFooter: Fragment?
}
