/*
 * Emits the settlement-account section header for a lazy list: a spacer of the theme's header top
 * spacing, then a HeaderSeparator18SP titled from the settlement-account string resource and
 * padded by the theme's header padding.
 */
package at.melnemex.mbanking.features.investmentportfoliodetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.component.HeaderSeparator18SP
import at.melnemex.mbanking.ui.theme.getExtendedTheme

/**
 * An object because it holds no state, so one shared instance can be passed wherever a
 * LazyItemScope item lambda is expected.
 */
object SettlementAccountItem : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) = with(scope) {
        Spacer(Modifier.height(MaterialTheme.getExtendedTheme().spacing().headerTopSpacing))
        HeaderSeparator18SP(
            modifier = Modifier
                .padding(MaterialTheme.getExtendedTheme().spacing().headerPadding),
            title = stringResource(R.string.account_settlementaccount),
        )
    }
}
