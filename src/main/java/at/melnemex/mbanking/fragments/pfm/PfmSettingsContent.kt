/*
 * Builds the PFM settings screen as a vertically scrolling column of two tappable items. The
 * category management item navigates with code 0, and the deactivation item navigates with code 1.
 */
package at.melnemex.mbanking.fragments.pfm

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.component.textfields.TitleDetailItem

@Composable
fun PfmSettingsContent(context: Context) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .verticalScroll(
                rememberScrollState()
            )
    ) {
        TitleDetailItem(
            Modifier,
            title = stringResource(id = R.string.pfm_settings_categories_title),
            detail = stringResource(id = R.string.pfm_settings_categories_description),
            iconRes = R.drawable.ic_pfm_category_management,
            true,
            true,
            onClick = remember(context) { PfmNavigationAction(context, 0) }

        )
        TitleDetailItem(
            Modifier,
            title = stringResource(id = R.string.pfm_settings_deactivation_title),
            detail = stringResource(id = R.string.pfm_settings_deactivation_description),
            iconRes = R.drawable.ic_pfm_deactivate,
            true,
            false,
            onClick = remember(context) { PfmNavigationAction(context, 1) }

        )
    }
}
