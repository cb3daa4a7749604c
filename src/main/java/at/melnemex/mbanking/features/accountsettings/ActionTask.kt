/*
 * Runs one no-argument call chosen by an integer code on an untyped target, so one callback class
 * can serve many screens. Each code casts the target to the type it expects and does one step: it
 * sends a dismiss, reset, reload or retry action to a view model, clears error and loading flags,
 * reads a list size, shows a dialog, navigates, or builds a mapper. Codes 25 and 26 share the
 * stored device pairing value: 25 creates and stores it on first use, and 26 only reads it. Any
 * code outside 0 to 26 disposes a held subscription.
 */
package at.melnemex.mbanking.features.accountsettings

import android.app.DatePickerDialog
import android.provider.Settings

import androidx.drawerlayout.widget.DrawerLayout

import at.melnemex.mbanking.business.mapper.PortfolioDepotMapper
import at.melnemex.mbanking.destinations.PrivatraPayScreenDestination
import at.melnemex.mbanking.features.depot.DepotRefreshAction
import at.melnemex.mbanking.features.depot.DepotState
import at.melnemex.mbanking.features.depot.DepotViewModel
import at.melnemex.mbanking.features.eamdetails.EamDetailsViewModel
import at.melnemex.mbanking.features.financialoverview.FinancialOverviewViewModel
import at.melnemex.mbanking.features.investmentportfoliodetail.InvestmentPortfolioDetailViewModel
import at.melnemex.mbanking.features.orderrecipients.detail.DismissError
import at.melnemex.mbanking.features.orderrecipients.detail.DetailCallbackDispatcher
import at.melnemex.mbanking.features.orderrecipients.detail.OrderRecipientDetailViewModel
import at.melnemex.mbanking.features.securitiesbook.orderbookinfo.OrderBookInfoViewModel
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.OrderBookOverviewState
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.OrderBookOverviewViewModel
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.OrderBookSearchViewModel
import at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview.OrderBookSearchResultViewModel
import at.melnemex.mbanking.features.securitiesorder.investorprofile.InvestorProfileViewModel
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.ClearSearchAction
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.SearchSecurityViewModel
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderInfoViewModel
import at.melnemex.mbanking.features.securitiesorder.securitiesordersummary.SecuritiesOrderSummaryViewModel
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.RetryAction
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.SecuritiesSelectionFormViewModel
import at.melnemex.mbanking.features.securitiesorder.securityorder.ReloadAction
import at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderViewModel
import at.melnemex.mbanking.features.securitydetails.ClearErrorAction
import at.melnemex.mbanking.features.securitydetails.SecurityDetailsViewModel
import at.melnemex.mbanking.features.splash.SplashScreenUiState
import at.melnemex.mbanking.helpers.SharedPreferencesSettings
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.ui.component.BaseSnackbarData
import at.melnemex.mbanking.ui.component.toggleDrawer
import at.melnemex.mbanking.ui.component.DropDownItemState
import at.melnemex.mbanking.viewmodel.RootCheckViewModel


import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable

import java.util.UUID
import java.util.concurrent.atomic.AtomicReference



// Shared no-argument callback; [kind] selects which action runs on [target].
class ActionTask(val target: Any?, val kind: Int) : () -> Any? {
    /**
     * The result is whatever the chosen branch yields, so callers get Unit, a nullable size, a
     * string or a mapper depending on the code; a target of the wrong type for its code fails with
     * ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as AccountSettingsViewModel).handleAction(at.melnemex.mbanking.features.accountsettings.DismissError)
        // Yields null rather than a count when uiSetup is null; code 8 does the same for the order
        // book overview state.
        1 -> (target as DepotState).uiSetup?.size
        2 -> (target as DepotViewModel).onAction(DepotRefreshAction)
        3 -> (target as EamDetailsViewModel).onAction(at.melnemex.mbanking.features.eamdetails.DismissErrorAction)
        4 -> (target as FinancialOverviewViewModel).onAction(at.melnemex.mbanking.features.financialoverview.DismissErrorAction)
        // Replaces the whole state value with a copy, so observers see one change that clears the
        // error and stops loading together; code 11 does the same for the search results state.
        5 -> (target as InvestmentPortfolioDetailViewModel).let { it.mutableState.value = it.mutableState.value.copy(error = null, loading = false) }
        6 -> (target as OrderRecipientDetailViewModel).onAction(DismissError)
        7 -> (target as OrderBookInfoViewModel).onAction(at.melnemex.mbanking.features.securitiesbook.orderbookinfo.DismissErrorAction)
        8 -> (target as OrderBookOverviewState).uiSetup?.size
        9 -> (target as OrderBookOverviewViewModel).onAction(at.melnemex.mbanking.features.securitiesbook.orderbookoverview.ResetAction)
        10 -> (target as OrderBookSearchViewModel).dispatch(at.melnemex.mbanking.features.securitiesbook.orderbooksearch.DismissErrorAction)
        11 -> (target as OrderBookSearchResultViewModel).let { it.uiState.value = it.uiState.value.copy(error = null, isLoading = false) }
        12 -> (target as InvestorProfileViewModel).handleAction(at.melnemex.mbanking.features.securitiesorder.investorprofile.DismissErrorAction)
        13 -> (target as SearchSecurityViewModel).handleAction(ClearSearchAction)
        14 -> (target as SecuritiesOrderInfoViewModel).onAction(at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.DismissAction)
        15 -> (target as SecuritiesOrderSummaryViewModel).handleAction(at.melnemex.mbanking.features.securitiesorder.securitiesordersummary.DismissAction)
        16 -> (target as SecuritiesSelectionFormViewModel).onAction(RetryAction)
        17 -> (target as SecurityOrderViewModel).handleAction(ReloadAction)
        18 -> (target as SecurityDetailsViewModel).onAction(ClearErrorAction)
        19 -> toggleDrawer(target as DrawerLayout)
        20 -> (target as SplashScreenUiState).newsArticles.size
        21 -> (target as DestinationsNavigator).navigate(PrivatraPayScreenDestination, false)
        22 -> PortfolioDepotMapper((target as AccountService))
        23 -> {
            val state = target as DropDownItemState
            // Items are pruned only while the state holds a value; with a null value nothing
            // changes and no recomposition is requested.
            if (null != state.value) {
                // Each item is passed to a DetailCallbackDispatcher with code 22 and removed only
                // when that call returns exactly true, so a null or false result keeps the item.
                state.items.removeAll { DetailCallbackDispatcher(null, 22)(it) == true }
                // Invalidates the recompose scope, if one is attached, so the shortened list is
                // drawn again.
                state.scope?.invalidate()
            }
            Unit
        }
        24 -> (target as DatePickerDialog).show()
        25 -> (target as RootCheckViewModel).let {
            // A non-blank stored value is returned as is, so once a value is stored every later
            // call gets the same identifier without reading the device settings.
            it.preferencesHelper!!.prefs.getString("key_device_pairing", "").takeUnless { i -> i.isNullOrBlank() } ?: run {
                val uuid = try {
                    val id = Settings.Secure.getString(
                        it.application!!.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                    // A null or blank ANDROID_ID is turned into an exception so it reaches the
                    // same random UUID fallback as a failed lookup.
                    if (id.isNullOrBlank()) {
                        throw IllegalStateException("Android-ID is null or empty")
                    } else id
                } catch (e: Exception) {
                    // fallback if there is no Android-ID available
                    UUID.randomUUID().toString()
                }
                // commit writes the value before it is returned, so the identifier chosen here,
                // whether ANDROID_ID or random, is the one later calls read back.
                it.preferencesHelper!!.prefs.edit().putString("key_device_pairing", uuid).commit()
                uuid
            }
        }
        // Reads the same key without generating anything, so before code 25 has stored a value
        // this returns the default.
        26 -> (target as SharedPreferencesSettings).prefs.getString("key_device_pairing", "")
        else -> {
            (target as AtomicReference<Disposable?>).getAndSet(EmptyDisposable.INSTANCE)?.run { dispose() }
            // getAndSet swaps in EmptyDisposable atomically, so only one caller receives the
            // previous subscription to dispose; later calls dispose the empty placeholder, which
            // has no effect.
            Unit
        }
    }

    /**
     * Builds the code 23 pruning task for the given dropdown state.
     */
    constructor(snackbar: BaseSnackbarData, state: DropDownItemState) : this(state, 23)

}
