/*
 * Hosts the statement detail screen's compose content. It collects the detail fragment's view
 * model flow as lifecycle-aware state and renders the kind-0 StatementComposeLambda inside the
 * resolved app theme. The localized "no category" string serves as the fallback label.
 */
package at.melnemex.mbanking.fragments

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.melnemex.mbanking.R
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver.resolveTheme
import at.melnemex.mbanking.ui.theme.BankingAppTheme
import at.melnemex.mbanking.viewmodel.StatementDetailViewModel

class StatementDetailComposable(val fragment: StatementDetailFragment) {

    @Composable
    operator fun invoke() {
        val strStringResource = stringResource(R.string.statement_category_selection_none)
        val statementDetailFragment = this.fragment
        val viewModel = statementDetailFragment.viewModel as StatementDetailViewModel
        // Collection is tied to the fragment's view lifecycle owner, and each new state value
        // recomposes the category row.
        val state: StatementDetailUiState = viewModel.flow
            .collectAsStateWithLifecycle(statementDetailFragment.viewLifecycleOwner)
            .value
        BankingAppTheme(resolveTheme(LocalContext.current)) {
            StatementComposeLambda(0, strStringResource, statementDetailFragment, state)()
        }
    }
}
