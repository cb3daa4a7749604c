package at.melnemex.mbanking.features.financialoverview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import at.melnemex.mbanking.errors.resourceprovider.ErrorResourceProviderAction
import at.melnemex.mbanking.features.eamdetails.CallbackLambda
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.ui.component.InfoBox
import at.melnemex.mbanking.ui.component.InfoBoxAction
import at.melnemex.mbanking.ui.component.InfoBoxProperties
import at.melnemex.mbanking.ui.theme.getExtendedTheme

@Composable
fun ColumnScope.FinancialOverviewContainer(
    state: FinancialOverviewUiState,
    navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
    activity: ComposeScreensContainerActivity,
    messenger: SevenZip.Compression.LZMA.b_2,
    onSelect: (FinancialOverviewPlaceholder) -> Unit
) {
    // Info box properties are rebuilt only when state changes. The onSelect, navigator and
    // activity captured in the actions date from that rebuild.
    remember(key1 = state) {
        val firstAction = InfoBoxAction(
            FinancialOverviewLambdas.infoBoxButtonLabel,
            CallbackLambda(onSelect, 1)
        )
        val secondAction = InfoBoxAction(
            FinancialOverviewInfoBoxLambda(state, 0),
            ErrorResourceProviderAction(state, navigator, 3, activity)
        )
        InfoBoxProperties(
            FinancialOverviewLambdas.infoBoxHeader,
            0,
            FinancialOverviewLambdas.infoBoxTitle,
            FinancialOverviewLambdas.infoBoxSubtitle,
            FinancialOverviewInfoBoxLambda(state, 1),
            FinancialOverviewInfoBoxLambda(state, 2),
            FinancialOverviewLambdas.infoBoxFooter,
            firstAction,
            secondAction
        )
    }.apply {
        // The info box sits above the list in the column and is hidden when showInfoBox is false,
        // but its properties are built either way.
        if (state.showInfoBox) {
            InfoBox(properties = this)
        }
        LazyColumn(
            Modifier
                .fillMaxSize()
                .padding(getExtendedTheme(MaterialTheme).spacing().screenPadding),
            verticalArrangement = Arrangement.spacedBy(
                getExtendedTheme(MaterialTheme)
                    .spacing().itemSpacing
            ),
            content = remember(state, navigator, activity, messenger) {
                // Index 0 selects the grouped-accounts branch. The content is remembered, so it is
                // rebuilt only when one of its four inputs changes.
                FinancialOverviewListContent(
                    state,
                    navigator,
                    activity,
                    messenger,
                    0
                )
            }
        )
    }

}
