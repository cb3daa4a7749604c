/*
 * Renders the investment portfolio detail view. The top-level screen collects the view model's
 * state flow, runs a one-time effect with the string provider, and passes the state to the content
 * composable. The content shows a spinner until loading ends. It then maps the settlement accounts
 * to card options, totals the portfolio's market value and available amount, and hands both to
 * CurrencyConverterListContent inside a LazyColumn.
 */
package at.melnemex.mbanking.features.investmentportfoliodetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

import at.melnemex.mbanking.errors.resourceprovider.ErrorResourceProviderAction
import at.melnemex.mbanking.features.accountsettings.ActionTask
import at.melnemex.mbanking.features.currencyconverter.CurrencyConverterListContent
import at.melnemex.mbanking.features.main.ComposeLocals
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.features.sharedscreens.AccountCardOptions
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.ui.component.LoadingCircular
import at.melnemex.mbanking.ui.component.containers.BaseScreen
import at.melnemex.mbanking.ui.theme.getExtendedTheme

/**
 * This Screen is shown when for an user's investment depository account the detail
 * view is requested.
 *
 */

@Composable
fun InvestmentPortfolioDetailScreen(
    viewModel: InvestmentPortfolioDetailViewModel = hiltViewModel(),
    ) {
    BaseScreen("Investor Portfolio Detail") { activity, _ ->
        val state by viewModel.uiState.collectAsState()
        val appBarState = ComposeLocals.LocalStringProvider.current
        // A constant key means this block runs once when the composable enters composition, not on
        // each recomposition caused by state changes.
        LaunchedEffect(null) { InvestmentPortfolioDetailStateInit(appBarState) }
        InvestmentPortfolioDetailScreenContent(state, activity)
        // This is composed whenever state.error is non-null, after the content; its callback
        // builds and invokes an ActionTask for the view model.
        state.error?.let { viewModel.errorHandler.ErrorHandlerDisplay(it, activity, null) { ActionTask(viewModel, 5)() } }
    }
}

@Composable
fun InvestmentPortfolioDetailScreenContent(
    state: InvestmentPortfolioDetailState,
    activity: ComposeScreensContainerActivity
) {
    // State starts with loading set to true, so the spinner stays until the loader publishes its
    // single state update.
    if (state.loading) {
        LoadingCircular()
    } else {
        val context = MaterialTheme.getExtendedTheme().hideAccountIcons()

        // Keyed on the account list, so the cards are rebuilt only when a different list instance
        // arrives in the state.
        val categoryCards = remember(state.settlementAccounts) {
            state.settlementAccounts.map { account ->
                val categoryColor = account.categoryColor
                account.run {
                    AccountCardOptions(
                        categoryIcon = category,
                        categoryColor = categoryColor,
                        balance = balance,
                        description2 = formattedAccountNumberDisplay(),
                        headerName = accountName,
                        description1 = accountOwner,
                        amountAvailable = amountAvailable,
                        showIcon = !context,
                        showRightArrow = true,
                        onSelect = ErrorResourceProviderAction(
                            activity,
                            account,
                            state
                        ),
                        accountDisplayType = displayType ?: Account.DisplayType.DEPOT
                    )
                }
            }
        }

        // With no key, the total is computed once, when this branch first composes, and is not
        // recomputed if portfolioDetails changes later. If both sums and their amounts exist, they
        // are added in the market value's currency: 1000 and 250 give 1250. Otherwise the market
        // value sum is used when present, else the available sum, else null.
        val engine = remember {
            with(state) {
                val sum1 = portfolioDetails?.marketValueSum
                val sum2 = portfolioDetails?.amountAvailableSum

                val amount1 = sum1?.amount
                val amount2 = sum2?.amount

                if (sum1 != null && amount1 != null && amount2 != null) {
                    val sum = amount1.add(amount2);
                    Amount(sum, sum1.currencyCode)
                } else sum1 ?: sum2
            }
        }

        LazyColumn(modifier = Modifier.padding(MaterialTheme.getExtendedTheme().spacing().p), content = {
            CurrencyConverterListContent(
                primary = categoryCards,
                secondary = engine,
                caseId = 2, callback = state
            ).invoke(this)
        })
    }
}
