/*
 * Prepares the transaction-limit web view each time itemId changes. It sets the app bar title,
 * routes the back button to the activity's back dispatcher, reads the portal number, country and
 * language from the session, and requests a banking link code on the io scheduler. The result
 * arrives on the main thread and is passed to WebViewUrlAction together with those values. A
 * failure is shown through errorLogger and sets navigateBack, which NavigateBackEffect turns into
 * a popBackStack.
 */
package at.melnemex.mbanking.features.transactionlimit.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.features.aem.aemitemwebview.WebViewUrlAction
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.ui.states.AppBarState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.update

/**
 * LaunchedEffect handler for loading the link code for Transaction Limit.
 *
 * Sets up the app bar state and requests a new banking link code; the
 * loading flag is set while the request is subscribed.
 */
@Composable
internal fun LoadTransactionLimitLinkCode(
  uiState: MutableState<AppBarState>,
  viewModel: TransactionLimitWebViewModel,
  itemId: String,
  mainActivity: ComposeScreensContainerActivity) {

  LaunchedEffect(itemId) {
    uiState.value = AppBarState(
      title = { stringResource(R.string.actionbar_title_transaction_limit_overview) }, overrideBackBtn = { mainActivity.onBackPressedDispatcher.onBackPressed() }
    )

    // portalId is null when there is no sub-portal; country and language come from the session
    // locale, for example "AT" and "de" for a de_AT locale.
    val sessionManager: SessionManager = viewModel.bankingSessionService as SessionManager
    val portalId = sessionManager.subPortal?.portalNumber?.toString()
    val country = sessionManager.session.locale.country
    val language = sessionManager.session.locale.language

    // The subscription is added to the view model's disposables, so it is disposed when the view
    // model is cleared rather than when this effect leaves composition.
    viewModel.authenticationService.linkCodeResourceApi.get()
      .createCurrentBankingLinkCode()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { disposable -> viewModel.mutableState.update { it.copy(loading = true) } }
      .doOnComplete { viewModel.mutableState.update { it.copy(loading = false) } }
      .subscribe(
        { WebViewUrlAction(viewModel, itemId, portalId.toString(), language, country)(it) },
        { throwable ->
          viewModel.errorLogger.showError(throwable)
          viewModel.mutableState.update { it.copy(navigateBack = true) }
        }
      )
      .let(viewModel.disposables::add)
  }
}
