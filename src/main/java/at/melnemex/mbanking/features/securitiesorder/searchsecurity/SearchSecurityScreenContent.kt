/*
 * Shows the security search screen. It collects the view model's UI state, resets the app bar
 * once, and seeds the search text from the given security. It also sends that security's name to
 * the view model as a query. The listing receives a callback that turns typed queries into
 * QueryChangedAction calls on the view model. A non-null error in the state shows the error
 * display until it is dismissed.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.melnemex.mbanking.business.models.SearchedSecurity
import at.melnemex.mbanking.features.accountsettings.ActionTask
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.features.main.ComposeLocals.LocalStringProvider
import com.ramcosta.composedestinations.result.ResultBackNavigator

class SearchSecurityScreenContent(
    private val viewModel: SearchSecurityViewModel,
    private val security: SearchedSecurity?,
    private val resultRecipient: ResultBackNavigator<SearchedSecurity>,
) {
    @Composable
    fun ComposeScreensContainerActivity.Content(event: Lifecycle.Event) {
        val stateStore = LocalStringProvider.current
        // Until the first emission, a default SearchSecurityState is used, and collection follows
        // the lifecycle.
        val state = viewModel.uiState.collectAsStateWithLifecycle(SearchSecurityState())

        // Keyed on Unit, so it runs once each time this content enters composition.
        LaunchedEffect(Unit) { ResetSearchStateEffect(stateStore) }
        // Without keys, a later change of security does not update this initial query.
        val searchText = remember { mutableStateOf(security?.name ?: "") }

        // Reruns whenever security changes; a null security sends nothing.
        LaunchedEffect(security) { ShowSecurityNameEffect(security, viewModel) }
        // The query callback is remembered per view model, so the listing keeps the same lambda
        // across recompositions.
        SearchListingScreenContent(
            state = state.value,
            onQueryChanged = remember(viewModel) { { query: String -> OnActionFunctionReference(viewModel)(QueryChangedAction(query)) } },
            resultRecipient = resultRecipient,
            initialQuery = searchText.value,
        )

        // Shows the current error; the third argument is passed as null on purpose
        state.value.error?.let {
            // Shown only while error is non-null; the remembered dismiss callback runs
            // ActionTask(viewModel, 13).
            viewModel.errorHandler.ErrorHandlerDisplay(
                it,
                this,
                null,
                onDismiss = remember(viewModel) { { ActionTask(viewModel, 13)(); Unit } },
            )
        }
    }
}
