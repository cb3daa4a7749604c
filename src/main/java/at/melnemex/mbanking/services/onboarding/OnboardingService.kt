/*
 * Builds the walkthrough cards shown at login and leaves out those the user has already seen. It
 * first picks the active sections: SECURITIES, and only for the partner bank app with country code
 * AT. It then turns each section into an OnboardingItem with texts, an icon and a forwarding
 * action that names a target activity and may carry a Bundle. After that, every card gets a "next"
 * secondary button and the last one a "close" button. Last, it drops every card whose id appears
 * in the "#"-separated shown_onboarding_items preference.
 */
package at.melnemex.mbanking.services.onboarding

import android.app.Application
import android.content.Context
import android.os.Bundle
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.PushNotificationActivity
import at.melnemex.mbanking.activities.StandingOrderListActivity
import at.melnemex.mbanking.activities.signing.SigningActivity
import at.melnemex.mbanking.destinations.SecuritiesSelectionFormScreenDestination
import at.melnemex.mbanking.features.activities.AEMActivity
import at.melnemex.mbanking.features.activities.OrderActivity
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.helpers.SharedPreferencesSettings
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver.getCountryCode
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver.isHomeBankApp
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver.isPartnerBankApp
import at.melnemex.mbanking.models.DrawerItemIdentifier
import at.melnemex.mbanking.models.OnboardingItem
import at.melnemex.mbanking.services.session.SessionEntryPoint
import org.apache.commons.lang3.StringUtils
import java.util.ArrayList
import java.util.Arrays

/**
 * The application is the Context for all string lookups and flavor checks. preferenceHelper
 * supplies the record of cards already shown.
 */
class OnboardingService(private val application: Application, val preferenceHelper: SharedPreferencesSettings, bankingSessionService: SessionEntryPoint) {
	
	/**
	 * Creates the items that should be shown during login of the application.
	 *
	 * @return - the list of all items that should be shown.
	 */
	fun createOnboardingItems(): ArrayList<OnboardingItem> {
		val result = ArrayList<OnboardingItem>()
		// Cards come out in the order sections are added here. A branch of the when below runs
		// only for a section added to this list.
		val activeSections = ArrayList<OnboardingSection>()

		val context: Context = application

		// Example: the partner bank app with country code AT gets the securities card. Any other
		// country, or the home bank app, gets an empty list.
		if(isPartnerBankApp(context) && "AT" == getCountryCode(context)) {
			activeSections.add(OnboardingSection.SECURITIES)
		}
		
		for (section in activeSections) {
			when(section) {
				OnboardingSection.SECURITIES -> {
					val item = OnboardingItem()
					// The id is what the shown-items record is checked against, so changing it
					// makes the card appear again for users who already saw it.
					item.id = "WERTPAPIER"
					item.headline = context.getString(R.string.walkthrough_security_title)
					item.title = context.getString(R.string.walkthrough_security_subtitle)
					item.infoText = context.getString(R.string.walkthrough_security_description)
					item.icon = R.drawable.obk_icon_wertpapiere
					item.isOverrideIconTint = true
					item.mainButton = context.getString(R.string.walkthrough_security_main_button_title)
					// The loop after the sections overwrites this value, so it has no effect on
					// the result.
					item.secondaryButton = context.getString(R.string.walkthrough_secondary_button_close_title)
					val intent = Bundle()
					// The route and drawer item id travel in the Bundle handed to the forwarding
					// action. The AEM and Privatra items use the same two keys.
					intent.putString("compose_direction_bundle", SecuritiesSelectionFormScreenDestination(null).route);
					intent.putLong("compose_screen_menu_item_identifier", DrawerItemIdentifier.SecurityOrder.id);
					// The target activity is passed as a class-name string together with the
					// Bundle holding the route and drawer id.
					item.setAction(OnboardingItem.IntentLoginForwardingAction(OrderActivity::class.java.name, intent))
					result.add(item)
				}
				OnboardingSection.PFM -> {
					val item = OnboardingItem()
					item.id = "PFM"
					item.headline = context.getString(R.string.walkthrough_pfm_title)
					item.title = context.getString(R.string.walkthrough_pfm_subtitle)
					item.infoText = context.getString(R.string.walkthrough_pfm_description)
					item.icon = R.drawable.icon_pfm
					item.mainButton = context.getString(R.string.walkthrough_pfm_main_button_title)
					item.isOverrideIconTint = true
					val params = Bundle()
					// The PFM card uses no compose keys. It sends only a TRANSACTION_TYPE value to
					// the signing screen.
					params.putString("TRANSACTION_TYPE", "PFM_ACTIVATION")
					item.setAction(OnboardingItem.IntentLoginForwardingAction(SigningActivity::class.java.name, params))
					result.add(item)
				}
				OnboardingSection.AEM -> {
					val item = OnboardingItem()
					item.id = "AEM"
					item.headline = context.getString(R.string.walkthrough_eShop_title)
					item.title = context.getString(R.string.walkthrough_eShop_subtitle)
					item.infoText = context.getString(R.string.walkthrough_eShop_description)
					item.icon = R.drawable.icon_eshop
					item.mainButton = context.getString(R.string.walkthrough_eShop_main_button_title)
					item.isOverrideIconTint = true
					val intent = Bundle()
					intent.putLong("compose_screen_menu_item_identifier", DrawerItemIdentifier.AEM.id);
					intent.putString("compose_direction_bundle", "AEM Overview Screen");
					item.setAction(OnboardingItem.IntentLoginForwardingAction(AEMActivity::class.java.name, intent))
					result.add(item)
				}
				// The action is the same as the AEM card's. Only the id and texts differ, so the
				// two are tracked apart in the shown-items record.
				OnboardingSection.AEM_SAVING_ACCOUNT -> {
					val item = OnboardingItem()
					item.id = "AEM_SAVING_ACCOUNT"
					item.headline = context.getString(R.string.walkthrough_eShop_SavingAccount_title)
					item.title = context.getString(R.string.walkthrough_eShop_SavingAccount_subtitle)
					item.infoText = context.getString(R.string.walkthrough_eShop_SavingAccount_description)
					item.icon = R.drawable.icon_eshop
					item.mainButton = context.getString(R.string.walkthrough_eShop_SavingAccount_main_button_title)
					item.isOverrideIconTint = true
					val intent = Bundle()
					intent.putLong("compose_screen_menu_item_identifier", DrawerItemIdentifier.AEM.id);
					intent.putString("compose_direction_bundle", "AEM Overview Screen");
					item.setAction(OnboardingItem.IntentLoginForwardingAction(AEMActivity::class.java.name, intent))
					result.add(item)
				}
				OnboardingSection.PUSHNOTIFICATION -> {
					val item = OnboardingItem()
					item.id = "PUSHNOTIFICATION"
					item.headline = context.getString(R.string.walkthrough_pushnotifications_title)
					item.title = context.getString(R.string.walkthrough_pushnotifications_subtitle)
					item.infoText = context.getString(R.string.walkthrough_pushnotifications_description)
					item.isOverrideIconTint = true
					item.icon = R.drawable.ic_app_push_alerts
					item.mainButton = context.getString(R.string.walkthrough_pushnotifications_main_button_title)
					// No Bundle is given here, so the push-notification screen opens without
					// parameters.
					item.setAction(OnboardingItem.IntentLoginForwardingAction(PushNotificationActivity::class.java.name))
					result.add(item)
				}
				OnboardingSection.STANDINGORDER -> {
					// Even when the section is active, the partner bank app gets no standing-order
					// card.
					if (!isPartnerBankApp(context)) {
						val item = OnboardingItem()
						item.id = "STANDINGORDER"
						item.headline = context.getString(R.string.walkthrough_standingorder_title)
						item.title = context.getString(R.string.walkthrough_standingorder_subtitle)
						item.infoText = context.getString(R.string.walkthrough_standingorder_description)
						item.icon = R.drawable.icon_standing_order
						item.isOverrideIconTint = true
						item.mainButton = context.getString(R.string.walkthrough_standingorder_main_button_title)
						item.setAction(OnboardingItem.IntentLoginForwardingAction(StandingOrderListActivity::class.java.name))
						result.add(item)
					}
				}
				OnboardingSection.PRIVATRA -> {
					// Privatra needs both country code AT and the home bank app; otherwise this
					// section adds nothing.
					if ((getCountryCode(context) == "AT") && isHomeBankApp(context)) {
						val item = OnboardingItem()
						item.id = "PRIVATRA"
						item.headline = context.getString(R.string.walkthrough_privatra_title)
						item.title = context.getString(R.string.walkthrough_privatra_subtitle)
						item.infoText = context.getString(R.string.walkthrough_privatra_description)
						item.icon = R.drawable.ic_privatra_blue
						// The only card that sets isOverrideIconTint to false, so its icon is not
						// tinted.
						item.isOverrideIconTint = false
						item.mainButton = context.getString(R.string.walkthrough_privatra_main_button_title)
						val intent = Bundle()
						intent.putLong("compose_screen_menu_item_identifier", DrawerItemIdentifier.News.id);
						intent.putString("compose_direction_bundle", "Privatra Pay Screen");
						item.setAction(OnboardingItem.IntentLoginForwardingAction(ComposeScreensContainerActivity::class.java.name, intent))
						result.add(item)
					}
				}
			}
		}
		
		// Example: with three cards, the first two get the "next" text and the third gets "close".
		// A single card gets only "close".
		for (item in result) {
			item.secondaryButton = context.getString(R.string.walkthrough_secondary_button_next_title)
			if (result.indexOf(item) == result.size - 1) {
				item.secondaryButton = context.getString(R.string.walkthrough_secondary_button_close_title)
			}
		}
		
		// remove all items that have been shown before
		val shownItems = preferenceHelper.prefs.getString("shown_onboarding_items", "");
		// The default "" yields an empty array, so nothing is removed on first use. Empty parts
		// between adjacent "#" signs are skipped, so "WERTPAPIER##PFM" holds two ids.
		val shownItemsSet: List<String> = ArrayList(Arrays.asList(*StringUtils.split(shownItems, "#")))
		// Removing through the iterator allows deletion while walking the list without a
		// ConcurrentModificationException.
		val li = result.iterator()
		while (li.hasNext()) {
			val itemAlreadyShown = shownItemsSet.contains(li.next().id)
			if (itemAlreadyShown) {
				li.remove()
			}
		}
		// The list may be empty when no section is active or every card has been shown.
		return result
	}
}
