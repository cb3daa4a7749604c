/*
 * When invoked, opens the account selector for the captured ui state, passing the portfolio
 * account, the account list, the selected id and an editability flag.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesselectionform;

import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount;
import at.melnemex.mbanking.destinations.AccountSelectorScreenDestination;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionNavigationAction implements Function0<Unit> {
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator;
    /**
     * Inverted before it reaches buildRoute, so true here yields false in that argument.
     */
    public final boolean readOnly;
    public final InvestmentPortfolioAccount portfolioAccount;
    public final SecuritiesSelectionFormUiState uiState;
    public final String selectedId;

    public SelectionNavigationAction(SecuritiesSelectionFormUiState securitiesSelectionFormUiState, com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator, boolean z, InvestmentPortfolioAccount investmentPortfolioAccount, String str) {
        this.uiState = securitiesSelectionFormUiState;
        this.navigator = navigator;
        this.readOnly = z;
        this.portfolioAccount = investmentPortfolioAccount;
        this.selectedId = str;
    }

    @Override
    public final Unit invoke() {
        // Only the state captured at construction is consulted, so a later change to the list
        // needs a new instance.
        SecuritiesSelectionFormUiState securitiesSelectionFormUiState = this.uiState;
        ArrayList arrayList = securitiesSelectionFormUiState.accounts;
        // The account selector is only opened when there is more than one account to choose from
        if ((arrayList != null ? arrayList.size() : 0) > 1) {
            // Reads the list again and null-checks it before use; with two accounts the route is
            // built and navigated to, while with one or none invoke just returns Unit.
            ArrayList arrayList2 = securitiesSelectionFormUiState.accounts;
            if (arrayList2 != null) {
                AccountSelectorScreenDestination destination = AccountSelectorScreenDestination.INSTANCE;
                com.ramcosta.composedestinations.spec.Direction direction = AccountSelectorScreenDestination.buildRoute(this.portfolioAccount, arrayList2, this.selectedId, !this.readOnly, false);
                // The builder passed to navigate does nothing and returns Unit, so no extra
                // navigation options are set.
                this.navigator.navigate(direction, true, b -> kotlin.Unit.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
