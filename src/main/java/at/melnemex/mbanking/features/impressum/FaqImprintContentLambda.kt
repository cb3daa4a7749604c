/*
 * Draws the FAQ and imprint part of a column. The FAQ block has a header, an information text and
 * one button for each help-and-feedback entry. The imprint block has a header and one button for
 * each imprint entry. Each button's click handler is built from onAction and its entry. When a
 * list holds more than one entry, each button label is looked up at runtime by a country-specific
 * string resource name through the activity's resources. The class is itself a composable
 * ColumnScope content lambda, so an instance can be passed wherever such a content block is
 * expected.
 */
package at.melnemex.mbanking.features.impressum

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.ui.component.HeaderSeparator18SP
import at.melnemex.mbanking.ui.component.butons.SecondaryButton
import at.melnemex.mbanking.ui.theme.AppTypography
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import java.util.Locale

/**
 * The activity is needed only to resolve label resources by name at runtime; state must already
 * hold the lists to show.
 */
class FaqImprintContentLambda(
    private val state: FaqImprintUiState,
    private val onAction: (ImprintLinkData) -> Unit,
    private val activity: ComposeScreensContainerActivity,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        HeaderSeparator18SP(
            title = stringResource(R.string.faq_imprint_faq_headline),
            separator = true
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.getExtendedTheme().dimens().itemSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                stringResource(R.string.faq_imprint_faq_information_text),
                style = AppTypography.getFontContentDarkInverted()
            )
            state.helpAndFeedback.forEach {
                // The label choice follows the FAQ count: with at most one FAQ entry, the
                // button gets the generic label.
                if (state.helpAndFeedback.size <= 1) {
                    // The handler is remembered with onAction and the entry as keys, so it is
                    // rebuilt only when one of them changes.
                    SecondaryButton(label = stringResource(R.string.faq_imprint_faq), onClick = remember(onAction, it) { FaqUrlClickAction(onAction, it) })
                } else {
                    // Country-specific label, falling back to the generic one
                    val name = "faq_imprint_faq_${it.country.lowercase(Locale.ROOT)}"
                    // getIdentifier returns 0 when no string with that name exists in the package.
                    var resId = activity.resources.getIdentifier(name, "string", activity.packageName)
                    if (resId == 0) {
                        resId = R.string.faq_imprint_faq
                    }

                    SecondaryButton(label = stringResource(resId)
                     , onClick = remember(onAction, it) { FaqUrlClickAction(onAction, it) })
                }
            }
        }

        HeaderSeparator18SP(
            title = stringResource(R.string.faq_imprint_imprint_headline),
            separator = true
        )

        state.imprints.forEach {
            // The same one-or-many label rule as the FAQ buttons applies here.
            if (state.imprints.size <= 1) {
                SecondaryButton(label = stringResource(R.string.faq_imprint_imprint), onClick = remember(onAction, it) { ImprintContentClickAction(onAction, it) })
            } else {
                // Country-specific label, falling back to the generic one
                val name = "faq_imprint_imprint_${it.country.lowercase(Locale.ROOT)}"
                // For example, country "DE" looks up faq_imprint_imprint_de, and the generic
                // imprint label is used if it is missing.
                var resId = activity.resources.getIdentifier(name, "string", activity.packageName)
                if (resId == 0) {
                    resId = R.string.faq_imprint_imprint
                }
                SecondaryButton(label = stringResource(resId), onClick = remember(onAction, it) { ImprintContentClickAction(onAction, it) })
            }
        }
    }
}
