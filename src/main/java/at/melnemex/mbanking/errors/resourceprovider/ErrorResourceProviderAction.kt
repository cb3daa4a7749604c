/*
 * Wraps one of several UI callbacks in a single no-argument function object. The integer caseIndex
 * picks the branch in invoke, and the untyped slots argument, captured and context hold whatever
 * that branch casts them to. The branches cover three kinds of work: recovering from backend and
 * EAM errors, navigating through a DestinationsNavigator or NavHostController, and starting
 * activities with extras. Other branches pass events on to lambdas supplied by the caller. Two
 * secondary constructors fix caseIndex for the account-detail and EAM-error branches, and all
 * other callers choose the index themselves. Case 5 is the only branch that changes shared state,
 * and only through its MutableState.
 */
package at.melnemex.mbanking.errors.resourceprovider

import android.accounts.NetworkErrorException
import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import at.melnemex.mbanking.activities.AccountActivity
import at.melnemex.mbanking.activities.AdviserActivity
import at.melnemex.mbanking.activities.LoginActivity
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.InvestorProfileDocumentReference
import at.melnemex.mbanking.business.models.PortfolioDetails
import at.melnemex.mbanking.destinations.OrderBookSearchScreenDestination
import at.melnemex.mbanking.destinations.InvestmentPortfolioDetailDestination
import at.melnemex.mbanking.destinations.InvestorProfileDestination
import at.melnemex.mbanking.features.activities.FinancialOverviewActivity
import at.melnemex.mbanking.features.eam.EamViewModel
import at.melnemex.mbanking.features.financialoverview.FinancialOverviewUiState
import at.melnemex.mbanking.features.investmentportfoliodetail.InvestmentPortfolioDetailState
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.features.main.DrawerRouter
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.OrderBookOverviewState
import at.melnemex.mbanking.features.securitiesorder.investorprofile.InvestorProfileState
import at.melnemex.mbanking.features.securitiesorder.investorprofile.OpenPdfPerform
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.SecuritiesSelectionFormUiState
import at.melnemex.mbanking.features.splash.OnBooleanAction
import at.melnemex.mbanking.features.splash.SplashScreenUiState
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.DrawerItemIdentifier
import at.melnemex.mbanking.services.backend.BackendErrorCode
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.ui.component.DropDownItem
import org.apache.http.conn.ConnectTimeoutException
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.flow.update
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Each slot is cast inside the branch that uses it, so values of the wrong type for a caseIndex
 * fail with ClassCastException when invoke runs, not at construction. The same slot plays
 * different roles from case to case: the navigator is argument in case 1, captured in cases 3 and
 * 8, and context in case 6.
 */
class ErrorResourceProviderAction(
    val argument: Any?,
    val captured: Any?,
    val caseIndex: Int,
    val context: Any?,
) : () -> Unit {
    /**
     * Fixes caseIndex 4 with the account to open, the detail state whose settlement accounts are
     * listed, and the activity that starts the account screen.
     */
    constructor(context: ComposeScreensContainerActivity, argument: Account, captured: InvestmentPortfolioDetailState) : this(argument, captured, 4, context)
    /**
     * Fixes caseIndex 2 with the failure, the activity to close or redirect, and the view model
     * whose error gets cleared.
     */
    constructor(argument: Throwable, context: ComposeScreensContainerActivity, captured: EamViewModel) : this(argument, captured, 2, context)
    override fun invoke(): Unit {
        return when (caseIndex) {
            0 -> {
                // The splash screen is opened first for every error code. Logout follows only for
                // CODE_ERROR_HOST, and it requires the holder's service to be a
                // SessionManager, otherwise the cast throws.
                DrawerRouter.openScreen(context as ComposeScreensContainerActivity, "Splash Screen", DrawerItemIdentifier.News, true)
                // The cast runs only after the splash screen is opened, so an argument that is not
                // a BackendErrorCode throws after that navigation has already happened.
                val errorCode = argument as BackendErrorCode
                if (errorCode == BackendErrorCode.CODE_ERROR_HOST) {
                    ((captured as SessionErrorDialogHolder).bankingSessionService as SessionManager).logout()
                }
                Unit
            }
            1 -> {
                // Builds the destination from the portfolio account in captured and the details in
                // context, then navigates with the navigator held in argument.
                val destination = InvestmentPortfolioDetailDestination(captured as InvestmentPortfolioAccount, context as PortfolioDetails)
                (argument as DestinationsNavigator).navigate(destination, true)
                Unit
            }
            2 -> {
                val ex = argument as Throwable
                val activity: ComposeScreensContainerActivity = context as ComposeScreensContainerActivity
                // Network failures only close the screen; any other error resets the state and opens the financial overview
                if ((ex is UnknownHostException || ex is SocketTimeoutException || ex is ConnectTimeoutException || ex is SSLException || ex is NetworkErrorException || ex is SocketException).not()) {
                    val eamViewModel = captured as EamViewModel
                    // Setting error to null in the state flow means the EAM state no longer
                    // carries this failure once the redirect happens.
                    eamViewModel.stateFlow.update { it.copy(error = null) }
                    val openScreenIntent = Intent(activity, FinancialOverviewActivity::class.java)
                    openScreenIntent.addFlags(131072)
                    // The target screen name and the FinancialOverview drawer item id travel to
                    // the new activity as extras under these two keys.
                    openScreenIntent.putExtra("compose_direction_bundle", "Financial Overview Screen")
                    openScreenIntent.putExtra("compose_screen_menu_item_identifier", DrawerItemIdentifier.FinancialOverview.id)
                    activity.startActivity(openScreenIntent)
                    // Finishing after startActivity removes this activity once the overview is
                    // launched, so back does not return to the failed screen.
                    activity.finish()
                } else {
                    activity.finish()
                }
                Unit
            }
            3 -> {
                // An extendable investor profile leads to the profile screen route; otherwise the
                // adviser activity is started instead.
                if ((argument as FinancialOverviewUiState).isExtendableInvestorProfile) {
                    (captured as DestinationsNavigator).navigate("Investor Profile Screen", true)
                } else {
                    val activity: ComposeScreensContainerActivity = context as ComposeScreensContainerActivity
                    val adviserIntent = Intent(activity, AdviserActivity::class.java)
                    activity.startActivity(adviserIntent)
                }
                Unit
            }
            4 -> {
                val activity: ComposeScreensContainerActivity = context as ComposeScreensContainerActivity
                val accountIntent = Intent(activity, AccountActivity::class.java)
                accountIntent.putExtra("accountNumber", (argument as Account).number)
                accountIntent.putExtra("navigateToLastScreen", true)
                // Each settlement account adds its number to the list; for example, two settlement
                // accounts give a two-element list, copied into an ArrayList so putExtra accepts
                // it.
                val accounts = (captured as InvestmentPortfolioDetailState).settlementAccounts
                accountIntent.putExtra("accountNumbersToDisplay", ArrayList<String>(accounts.map{it.number}))
                activity.startActivity(accountIntent)
                Unit
            }
            5 -> {
                // The MutableState works as a one-time guard: it is set to true before navigating,
                // so later calls do nothing, even when the account number was null and no
                // navigation took place.
                val alreadyNavigated = context as MutableState<Boolean>
                if (alreadyNavigated.value.not()) {
                    alreadyNavigated.value = true
                    (argument as String?)?.let { portfolioAccountNumber ->
                        (captured as NavHostController).navigate(
                            portfolioAccountNumber
                        ) {
                            // Pops back to the graph's start destination while saving the state of
                            // the popped entries, reuses a copy of the target already on top, and
                            // restores any state saved for it.
                            popUpTo(captured.graph.findStartDestination().id) { saveState = true }
                            launchSingleTop = true
                            restoreState = true
                        }
                    }
                }
                Unit
            }
            6 -> {
                // Needs a non-null account list with an entry at the pager's current page, and
                // that entry needs a non-null number. For example, page 1 picks the second
                // account, while a null list or number throws NullPointerException at the !!.
                val accountNumber = (((argument as OrderBookOverviewState).investmentPortfolioAccounts?.let { accounts -> accounts[(captured as PagerState).currentPage] })?.number)!!
                val destination = OrderBookSearchScreenDestination(accountNumber, argument.currentOrderBookFullQuerySetup)
                (context as DestinationsNavigator).navigate(destination)
                Unit
            }
            7 -> {
                // Taps are ignored while the profile is still progressing; otherwise the document
                // reference's type goes to the callback wrapped in OpenPdfPerform.
                if (((argument as InvestorProfileState).progressing.not())) {
                    val richText = (context as InvestorProfileDocumentReference).type
                    (captured as (Any?) -> Any?).invoke(OpenPdfPerform(richText))
                }
                Unit
            }
            8 -> {
                // Makes the same choice as case 3, decided by displayExpiryDialogExtendable, but
                // navigates to the InvestorProfileDestination object rather than a route string.
                if(((argument as SecuritiesSelectionFormUiState).displayExpiryDialogExtendable)) {
                    val destination = InvestorProfileDestination
                    (captured as DestinationsNavigator).navigate(destination, true)
                } else {
                    val activity: ComposeScreensContainerActivity = context as ComposeScreensContainerActivity
                    val adviserIntent = Intent(activity, AdviserActivity::class.java)
                    activity.startActivity(adviserIntent)
                }
                Unit
            }
            9 -> {
                // A logged-in state is reported to the callback as OnBooleanAction(true);
                // otherwise LoginActivity is started from the activity in context.
                if ((argument as SplashScreenUiState).isLoggedIn) {
                    val onAction = captured as (Any?) -> Any?
                    val onLoggedInAction = OnBooleanAction(true)
                    onAction.invoke(onLoggedInAction)
                } else {
                    val activity = context as Activity
                    val loginIntent = Intent(activity, LoginActivity::class.java)
                    activity.startActivity(loginIntent)
                }
                Unit
            }
            10 -> {
                // A null selection callback is skipped, but the callback in context is still
                // called with false on every invocation.
                val onItemSelected = argument as ((DropDownItem) -> Any?)?
                onItemSelected?.invoke(captured as DropDownItem)
                (context as (Boolean) -> Any?).invoke(false)
                Unit
            }
            else -> {
                // Any caseIndex outside 0 to 10 ends up here, negative values included; focus is
                // cleared before the string in context is handed to the callback.
                val focusManager = argument as FocusManager
                focusManager.clearFocus()
                val onChanged = captured as (String) -> Any?
                onChanged.invoke(context as String)
                Unit
            }
        }
    }
}
