/*
 * Works out which backend environment the app uses and which disposer entries it offers, from
 * build-config fields and the disposer saved in settings. getEnvironment takes the saved
 * disposer's label first and falls back to the build flavor's declaration position. aemUrl and
 * getBackendUrl turn an environment into the TEST, INTEGRATION or PRODUCTION key of a URL map.
 * getAvailableDisposers lists fixed labels that depend on the flavor and then the DISPOSERS
 * entries, and getSelectedDisposer matches the saved entry against that list.
 */
package at.melnemex.mbanking.services.disposer

import android.content.Context
import at.melnemex.mbanking.app.MelneMexApp
import at.melnemex.mbanking.helpers.SharedPreferencesSettings
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver.readBuildConfigField
import at.melnemex.mbanking.services.disposer.model.BankingEnvironment
import at.melnemex.mbanking.services.disposer.model.LabeledValue
import org.apache.commons.lang3.StringUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DisposerServiceImpl(val context: Context, private val settings: SharedPreferencesSettings): DisposerService {
	/**
	 * Recomputed on every read through getEnvironment, so it follows a changed selection. It is
	 * null when AEM_URL has no entry for the key.
	 */
	val aemUrl: String?
		get() {
			val urls = readBuildConfigField(context, "AEM_URL") as HashMap<String, String>
			return when (getEnvironment()) {
				BankingEnvironment.COMPLETED -> urls["TEST"]
				BankingEnvironment.FORCED -> urls["INTEGRATION"]
				BankingEnvironment.CANCELLED -> urls["PRODUCTION"]
			}
		}

	/**
	 * Labels pair as TEST with COMPLETED, INTEGRATION with FORCED and PRODUCTION with CANCELLED.
	 * aemUrl and getBackendUrl map back along the same pairs, so a saved label leads to the URL
	 * key of the same name.
	 */
	override fun getEnvironment(): BankingEnvironment {
		// With file logging off, the saved selection is ignored and CANCELLED is always returned.
		// The cast throws if the context is not a MelneMexApp.
		if (!(context as MelneMexApp).isFileLoggingEnabled) return BankingEnvironment.CANCELLED

		val selectedDisposer : LabeledValue? = settings.selectedDisposer
		if (selectedDisposer != null) {
			// get the environment from the selection...
			return when(selectedDisposer.label) {
				"PRODUCTION" -> BankingEnvironment.CANCELLED
				"INTEGRATION" -> BankingEnvironment.FORCED
				"TEST" -> BankingEnvironment.COMPLETED
				else -> {
					// A saved label other than the three fixed names ends here with an exception.
					throw RuntimeException("getSelectedBankingEnvironment, unknown environment " + selectedDisposer.label)
				}
			}
		} else {
			// else use the flavor, selected by its position in the flavor declaration
			val flavor = readBuildConfigField(context, "FLAVOR") as String
			// Example: a flavor at position 3 gives FORCED, so with nothing saved the INTEGRATION
			// URLs are used. A position above 4 throws.
			return when (FeatureFlavor.findByFlavor(flavor).ordinal) {
				0 -> BankingEnvironment.COMPLETED
				1, 2, 4 -> BankingEnvironment.CANCELLED
				3 -> BankingEnvironment.FORCED
				else -> throw NoWhenBranchMatchedException()
			}
		}
	}

	/**
	 * The first entry becomes the default in getSelectedDisposer. Positions 0 to 4 start with
	 * TEST, PRODUCTION, PRODUCTION, INTEGRATION and PRODUCTION, each matching the environment that
	 * getEnvironment's flavor fallback gives.
	 */
	override fun getAvailableDisposers(): ArrayList<LabeledValue> {
		val result = ArrayList<LabeledValue>()
		val configFieldDisposers = readBuildConfigField(context, "DISPOSERS") as ArrayList<LabeledValue>

		val flavor = readBuildConfigField(context, "FLAVOR") as String
		val featureFlavor = FeatureFlavor.findByFlavor(flavor)

		// depending on the flavor (by its declaration position), we offer different selection values of disposers
		when(featureFlavor.ordinal) {
			0 -> {
				result.add(LabeledValue("TEST", null))
				result.add(LabeledValue("INTEGRATION", null))
				result.add(LabeledValue("PRODUCTION", null))
			}
			1 -> {
				result.add(LabeledValue("PRODUCTION", null))
				result.add(LabeledValue("TEST", null))
				result.add(LabeledValue("INTEGRATION", null))
			}
			2, 4 -> {
				result.add(LabeledValue("PRODUCTION", null))
			}
			3 -> {
				result.add(LabeledValue("INTEGRATION", null))
				result.add(LabeledValue("TEST", null))
				result.add(LabeledValue("PRODUCTION", null))
			}
			else -> throw NoWhenBranchMatchedException()
		}

		// Build-config entries come after the fixed ones, so they are never the default.
		result.addAll(configFieldDisposers)
		return result
	}

	override fun getSelectedDisposer(): LabeledValue {
		val availableDisposer : ArrayList<LabeledValue>? = getAvailableDisposers()
		var element = settings.selectedDisposer

		// A match on both label and value replaces the saved copy with the list's own instance; if
		// several entries match, the last one wins. With no match, the saved object is returned
		// unchanged.
		if (element != null) {
			for (next in availableDisposer!!) {
				if (StringUtils.equals(next.label, element.label) &&
					StringUtils.equals(next.value, element.value)) {
					element = next
				}
			}
		}

		// default, if nothing is selected so far
		if ((element == null) && (availableDisposer!!.size > 0)) element = availableDisposer[0]

		// The list always holds at least one fixed entry, because otherwise the when throws, so
		// the fallback always sets a value before this assertion.
		return element!!
	}

	/**
	 * Unlike aemUrl, the caller passes the environment in, so URLs for any environment can be
	 * looked up, not only the current one.
	 */
	override fun getBackendUrl(environment: BankingEnvironment): String? {
		val urls = readBuildConfigField(context, "BACKEND_URLS") as Map<String, String>
		return when (environment) {
			BankingEnvironment.COMPLETED -> urls["TEST"]
			BankingEnvironment.FORCED -> urls["INTEGRATION"]
			BankingEnvironment.CANCELLED -> urls["PRODUCTION"]
		}
	}

	companion object {
		@JvmField
		val LOG: Logger = LoggerFactory.getLogger(DisposerServiceImpl::class.java)
	}
}
