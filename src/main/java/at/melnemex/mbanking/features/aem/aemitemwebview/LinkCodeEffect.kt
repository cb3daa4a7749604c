/*
 * Sets the app bar title for the item, then requests a banking link code whose result becomes the
 * web view URL. Subscribing turns loading on, success passes the code to WebViewUrlAction kind 0
 * together with portal, language and country, and failure goes to StateUpdateAction kind 1.
 * Completion turns loading off. The disposable is kept in the view model so clearing it ends the
 * request.
 */
package at.melnemex.mbanking.features.aem.aemitemwebview

import at.melnemex.mbanking.features.main.composedTitle

import androidx.compose.runtime.MutableState
import at.garlenia.eos2.android.client.core.authmobileapp.rest.LinkCodeResourceApi
import at.melnemex.mbanking.features.aem.aemitemdetails.AEMItemTextLambda
import at.melnemex.mbanking.services.aem.EShopProductsItem
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.ui.states.AppBarState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LinkCodeEffect(
  val `$mutableState`: MutableState<AppBarState>,
  val `$viewModel`: AEMItemWebViewModel,
  val `$aemService`: EShopProductsItem
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(`this$LaunchedEffect`: CoroutineScope) {
    `$mutableState`.value = AppBarState(composedTitle(AEMItemTextLambda(`$aemService`, 1)))
    val viewModel = `$viewModel`
    // The cast fails with ClassCastException if the injected entry point is not a SessionManager.
    val sessionManager: SessionManager = viewModel.bankingSessionService as SessionManager
    // Null when there is no sub-portal or no number; the URL then carries the text "null".
    val portalId: String? = sessionManager.getSubPortal()?.portalNumber?.toString()
    val session = sessionManager.session
    val countryId: String = session.locale.country
    // Any language other than "de" maps to "en"; for example "fr" gives "en".
    val languageCode: String = if (session.locale.language != "de") "en" else "de"
    val onSubscribe = StateUpdateAction(0, viewModel)
    val onLinkCode = WebViewUrlAction(0, viewModel, `$aemService`, portalId, languageCode, countryId)
    val onError = StateUpdateAction(1, viewModel)
    // The request runs on the io scheduler and its callbacks on the main thread, so all state
    // updates happen there.
    val disposable = (viewModel.authService.linkCodeResourceApi.get() as LinkCodeResourceApi)
      .createCurrentBankingLinkCode()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { onSubscribe(it) }
      .doOnComplete {
        viewModel.state.update {
          it.copy(loading = false)
        }
      }
      .subscribe({ onLinkCode(it) }, { onError(it) })
    viewModel.disposables.add(disposable)
  }
}
