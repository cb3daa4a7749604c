/*
 * Records an onboarding item as shown by reading the stored id list from preferences, adding the
 * id and writing the whole list back through setShownOnboardingItems.
 */
package at.melnemex.mbanking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.helpers.SharedPreferencesSettings
import at.melnemex.mbanking.services.onboarding.OnboardingService
import at.melnemex.mbanking.services.session.SessionEntryPoint
import java.util.ArrayList

class OnboardingViewModel : ViewModel() {
    @JvmField var bankingSessionService: SessionEntryPoint? = null

    @JvmField var onboardingService: OnboardingService? = null

    @JvmField var itemsLive: MutableLiveData<Any>? = null

    fun markShown(id: String) {
        // onboardingService must be set before this call, or it throws.
        val prefs: SharedPreferencesSettings = onboardingService!!.preferenceHelper
        // Shown item ids are stored as one string separated by '#'
        val shownStr = prefs.prefs.getString("shown_onboarding_items", "")
        // StringUtils.split drops empty tokens, so a stored "" gives an empty list and "a##b"
        // gives [a, b].
        val shown = org.apache.commons.lang3.StringUtils.split(shownStr, "#")
        val shownList = ArrayList<String>(listOf<String>(*shown))
        // Adding only missing ids keeps duplicates out: with "a#b" stored, id "c" saves [a, b, c]
        // and id "a" saves [a, b] again.
        if (!shownList.contains(id)) {
            shownList.add(id)
        }
        prefs.setShownOnboardingItems(shownList)
    }
}
