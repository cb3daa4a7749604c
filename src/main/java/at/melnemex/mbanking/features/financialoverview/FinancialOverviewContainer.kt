/*
 * Builds the financial overview body inside a column: an optional info box sits above a lazy list
 * of accounts. The info box properties are remembered per state. The negative button forwards to
 * onSelect through EamDetailsActionLambda, and the positive button runs
 * ErrorResourceProviderAction with the state, navigator and activity. The list content is a
 * FinancialOverviewListContent in its grouped-accounts mode, remembered on state, navigator,
 * activity and messenger, so the LazyColumn gets a new content lambda only when one of those four
 * changes.
 */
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
import androidx.compose.ui.graphics.Color
import at.melnemex.mbanking.errors.resourceprovider.ErrorResourceProviderAction
import at.melnemex.mbanking.features.eamdetails.EamDetailsActionLambda
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.ui.component.InfoBox
import at.melnemex.mbanking.ui.component.ButtonInfoOption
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
    // Keyed on state only, so the properties and the text lambdas that capture state are rebuilt
    // whenever a new state object arrives; apply then renders with the remembered value as this.
    remember(key1 = state) {
        val firstAction = ButtonInfoOption(
            FinancialOverviewLambdas.textColorLambda as @Composable () -> String,
            EamDetailsActionLambda(onSelect, 1)
        )
        val secondAction = ButtonInfoOption(
            FinancialOverviewTextLambda(state, 0) as @Composable () -> String,
            ErrorResourceProviderAction(state, navigator, 3, activity)
        )
        // Header and description texts come from FinancialOverviewTextLambda with selectors 2 and
        // 1, while selector 0 labels the positive button; every colour comes from the shared
        // FinancialOverviewLambdas.
        InfoBoxProperties(
            backgroundColor = FinancialOverviewLambdas.primaryColorLambda as @Composable () -> Color,
            iconColor = FinancialOverviewLambdas.closeLabelLambda as @Composable () -> Color,
            headerColor = FinancialOverviewLambdas.tertiaryColorLambda as @Composable () -> Color,
            description = FinancialOverviewTextLambda(state, 1) as @Composable () -> String,
            header = FinancialOverviewTextLambda(state, 2) as @Composable () -> String,
            descriptionColor = FinancialOverviewLambdas.secondaryColorLambda as @Composable () -> Color,
            negativeBtn = firstAction,
            positiveBtn = secondAction
        )
    }.apply {
        // The box is drawn only when showInfoBox is set, but its properties are still built on
        // every state change.
        if (state.showInfoBox) {
            InfoBox(infoBoxProperties = this)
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
                // Index 0 selects the grouped-account branch, which casts the four arguments back
                // by position as state, navigator, activity and messenger, so this order must
                // match that branch.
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
