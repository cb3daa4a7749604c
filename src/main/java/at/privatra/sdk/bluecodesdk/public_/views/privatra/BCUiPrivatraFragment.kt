package at.privatra.sdk.bluecodesdk.public_.views.privatra

import at.privatra.sdk.bluecodesdk.features.privatra.BCUiPrivatraFragmentImpl
import at.privatra.sdk.bluecodesdk.public_.views.base.BCUiBaseFragment
import at.privatra.sdk.token.BCCardMenuSectionItem

// --------------------------------------------
// public BCUiPrivatraFragment
// --------------------------------------------

/**
 * A fragment containing privatra.
 * Use [BCUiPrivatraFragment.createInstance] to get a fragment instance.
 */
abstract class BCUiPrivatraFragment : BCUiBaseFragment() {
    /**
     * Instances come only from createInstance, which delegates to BCUiPrivatraFragmentImpl.
     * additionalSettingItems defaults to null, so callers with no extra card menu items can omit
     * it.
     */
    companion object {
        /**
         * Creates a fragment containing privatra.
         *
         * @param additionalSettingItems Additional card menu section items.
         * @return The fragment instance.
         */
        fun createInstance(
            additionalSettingItems: List<BCCardMenuSectionItem>? = null,
        ): BCUiPrivatraFragment = BCUiPrivatraFragmentImpl.createInstance(additionalSettingItems)
    }

    abstract fun onBackPressed(): Boolean
}
