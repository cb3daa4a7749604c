/*
 * Renders a searchable list of securities and returns the one the user picks. SearchSecurityScreen
 * hosts the content inside BaseScreen. SearchListingScreenContent keeps the query text locally and
 * reports it through onQueryChanged. It draws the categories from the state it is given as one
 * flat list. Tapping an item sends that security back through the ResultBackNavigator.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import at.melnemex.mbanking.business.models.SearchedSecurity
import at.melnemex.mbanking.ui.component.SearchToolbar
import at.melnemex.mbanking.ui.component.containers.BaseScreen
import at.melnemex.mbanking.ui.component.textfields.RowTwoTexts
import at.melnemex.mbanking.ui.theme.extendedTheme
import at.melnemex.mbanking.ui.theme.fontContentDark
import com.ramcosta.composedestinations.result.ResultBackNavigator

@Composable
internal fun SearchListingScreenContent(
    state: SearchSecurityState,
    onQueryChanged: (String) -> Unit,
    resultRecipient: ResultBackNavigator<SearchedSecurity>,
    initialQuery: String
) {

    // rememberSaveable keeps the typed text through recomposition and saved-state restoration, so
    // initialQuery only seeds the first composition.
    val query = rememberSaveable { mutableStateOf(initialQuery) }
    val safeQuery = query.value.trim()

    // restarts whenever the trimmed query changes
    LaunchedEffect(safeQuery) {
        // The effect is keyed on the trimmed text but passes the raw text. Going from "abc" to
        // "abc " keeps the key, so no new search is started. It also fires once on first
        // composition with initialQuery.
        onQueryChanged(query.value)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // onSearch calls onQueryChanged directly, so submitting starts a search even when the
        // trimmed text has not changed.
        SearchToolbar(
            searchText = query.value,
            onSearchTextChanged = { itText -> query.value = itText },
            onSearch = { text: String -> onQueryChanged(text) }
        )

        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Categories are merged into one list with no headers. A category whose securities are
            // null adds no rows.
            state.securities.forEach { category ->
                items(category.securities.orEmpty()) { security ->
                    SearchedSecurityItem(security) {
                        // Returns the tapped security as this screen's result and navigates back.
                        resultRecipient.navigateBack(security)
                    }
                }
            }
        }
    }

}

@Composable
fun SearchSecurityScreen(
    viewModel: SearchSecurityViewModel = hiltViewModel(),
    resultRecipient: ResultBackNavigator<SearchedSecurity>,
    security: SearchedSecurity?
) {

    BaseScreen("Securities Search Screen") { activity, event ->
        with(SearchSecurityScreenContent(viewModel, security, resultRecipient)) { activity.Content(event) }
    }
}


@Composable
fun SearchedSecurityItem(
    security: SearchedSecurity,
    onClick: () -> Unit = {}
) {
    // clickable comes before padding, so the padded area also responds to taps.
    val mod = Modifier
        .clickable(onClick = onClick)
        .background(MaterialTheme.extendedTheme.background)
        .padding(MaterialTheme.extendedTheme.spacing.l)
        .fillMaxWidth()

    Column(
        modifier = mod,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null ISIN is shown as blank text.
        RowTwoTexts(
            leftText = security.name,
            leftStyle = fontContentDark,
            rightText = security.isin ?: "",
            rightStyle = fontContentDark
        )
        // Shows the market name, two spaces, then the market code in parentheses.
        RowTwoTexts(
            leftText = "${security.marketName}  (${security.marketCode})",
            rightText = security.currencyName
        )
    }
}
