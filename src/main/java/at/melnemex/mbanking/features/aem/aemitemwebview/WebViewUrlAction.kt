/*
 * One callback class serves four roles chosen by kind, and each role reads the untyped captured
 * fields as different types through casts. Kind 0 builds the item URL from a link code into
 * AEMItemWebViewModel state, kind 1 starts a pager observer and returns a PagerPageEffect, and
 * kind 2 fills a lazy list with depot rows. Every other kind builds a transaction-limit URL. If a
 * kind is paired with fields of the wrong types, invoke fails with ClassCastException.
 */
package at.melnemex.mbanking.features.aem.aemitemwebview

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import at.garlenia.eos2.android.client.core.authmobileapp.rest.model.AuthMobileAppLinkCode
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.Security
import at.melnemex.mbanking.business.models.PortfolioDetails
import at.melnemex.mbanking.features.depot.DepotDetailsButtonItem
import at.melnemex.mbanking.features.depot.DepotFooterItem
import at.melnemex.mbanking.features.depot.DepotLazyListItems
import at.melnemex.mbanking.features.depot.DepotLoadingItem
import at.melnemex.mbanking.features.depot.DepotSecurityItem
import at.melnemex.mbanking.features.depot.DepotState
import at.melnemex.mbanking.features.depot.PageChanged
import at.melnemex.mbanking.features.depot.PagerPageEffect
import at.melnemex.mbanking.features.depot.PagerStateObserver
import at.melnemex.mbanking.features.transactionlimit.webview.TransactionLimitWebViewModel
import at.melnemex.mbanking.services.aem.EShopProductsItem
import at.melnemex.mbanking.ui.component.addStickyHeader
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// Shared callback; [kind] selects which captured values are used and how.
class WebViewUrlAction(
  val kind: Int,
  val owner: Any?,
  val item: Any?,
  val portalId: Any?,
  val language: Any?,
  val country: Serializable?
) : (Any?) -> Any? {

  /**
   * Fixes kind 3 and moves the arguments: region into item, limit into portalId, portalId into
   * language and language into country, which the last branch reads back in that order.
   */
  constructor(
    viewModel: TransactionLimitWebViewModel,
    limit: String,
    portalId: String,
    language: String,
    region: String
  ) : this(3, viewModel, region, limit, portalId, language)

  override fun invoke(arg: Any?): Any? {
    when(kind) {
      0 -> {
        val code = arg as AuthMobileAppLinkCode
        val viewModel = owner as AEMItemWebViewModel
        val aemService = item as EShopProductsItem
        // A null capture becomes the text "null" in the query. With portalId "12", language "de"
        // and country "AT", this gives "?portalId=12&afAcceptLang=de&region=AT&code=<code>&mode=",
        // with mode left empty.
        val url = "${viewModel.disposerService.aemUrl}${aemService.link}?portalId=${portalId as String?}" +
          "&afAcceptLang=${language as String?}&region=${country as String?}&code=${code.code}&mode="
        // Only the URL changes; loading is turned off separately by the request's completion
        // callback.
        viewModel.state.update {
          it.copy(aemUrl = url)
        }
        return Unit
      }
      // Reads owner as the coroutine scope, item as the pager state, portalId as the depot state,
      // language as the page-change callback and country as an int holder.
      1 -> {
        val pagerState = item as PagerState
        (owner as CoroutineScope).launch(
          block = { PagerStateObserver(pagerState, portalId as DepotState, language as (PageChanged) -> Unit).observe() }
        )
        return PagerPageEffect(country as Ref.IntRef, pagerState, 0)
      }
      // Reads arg as the list scope, owner as portfolio details, item as the securities, portalId
      // as the header text, language as the navigator and country as the account.
      2 -> {
        val `this$LazyColumn`: LazyListScope = arg as LazyListScope
        val navigator: DestinationsNavigator = language as DestinationsNavigator
        val accountInvestments: PortfolioDetails? = owner as PortfolioDetails?
        val depotAccount: InvestmentPortfolioAccount = country as InvestmentPortfolioAccount
        // The details button is added only when details exist and have at least one settlement
        // account.
        if (accountInvestments != null && accountInvestments.portfolioSettlementAccounts.isNotEmpty()) {
          `this$LazyColumn`.item {
            with(DepotDetailsButtonItem(navigator, depotAccount, accountInvestments)) { invoke() }
          }
        }
        // A null list means the positions are still loading and shows a loading row, while an
        // empty list adds nothing.
        val depotPositions: List<Security>? = item as List<Security>?
        if (depotPositions == null) {
          `this$LazyColumn`.item(content = { with(DepotLoadingItem) { invoke() } })
        } else {
          if (depotPositions.isNotEmpty()) {
            // With three securities, the list gets this header, three rows keyed through
            // DepotLazyListItems, and then the footer.
            `this$LazyColumn`.addStickyHeader(portalId as String, true)
            `this$LazyColumn`.items(count = depotPositions.size, key = DepotLazyListItems(depotPositions, 0)) { index: Int ->
              with(DepotSecurityItem(depotPositions, depotAccount, navigator)) { invoke(index) }
              return@items
            }
            `this$LazyColumn`.item(content = { with(DepotFooterItem) { invoke() } })
          }
        }
        return Unit
      }
      else -> {
        // Reached for every kind other than 0 to 2, including kind 3 from the secondary
        // constructor.
        val code = arg as AuthMobileAppLinkCode
        val viewModel = owner as TransactionLimitWebViewModel
        // With limit "L", portalId "12", language "de" and region "AT", the query is
        // "?limit=L&portalId=12&afAcceptLang=de&region=AT&code=<code>&mode=".
        val url = "${viewModel.disposerService.aemUrl}limits/limit-app.html?limit=${portalId as String?}" +
          "&portalId=${language as String?}&afAcceptLang=${country as String?}&region=${item as String?}" +
          "&code=${code.code}&mode="
        // Writes into the transaction-limit view model's state rather than this screen's.
        viewModel.mutableState.update {
          it.copy(transactionLimitUrl = url)
        }
        return Unit
      }
    }
  }
}
