package at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity
import at.melnemex.mbanking.business.models.PortfolioSecurityIdScheme
import at.melnemex.mbanking.errors.ComposeSwitchLambda
import at.melnemex.mbanking.features.currencyconverter.CurrencyConverterListContent
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import java.util.ArrayList

// Example entries; the screen below does not read this list.
private val initialSecurities: ArrayList<InvestmentPortfolioSecurity?> = arrayListOf(
    InvestmentPortfolioSecurity().apply {
        this.securityIdentification = "AT000000STR1"
        this.securityScheme = PortfolioSecurityIdScheme.findByCode("ISIN")
        this.shortDescription = "STRABAG SE AKT. O.N."
    }, InvestmentPortfolioSecurity().apply {
        this.securityIdentification = "AT000000STfdsR1"
        this.securityScheme = PortfolioSecurityIdScheme.findByCode("ISIN")
        this.shortDescription = "STRABAG SE Add. O.N."
    }
)

fun OrderBookSecurityChooserScreen(
    items: ArrayList<InvestmentPortfolioSecurity?>?,
    selected: InvestmentPortfolioSecurity?,
    onItemSelectedListener: (InvestmentPortfolioSecurity?) -> Unit,
    composer: Composer,
    changed: Int
) {
    // Opening a restart group lets this screen recompose on its own. The group is closed at
    // endRestartGroup below.
    val groupComposer = composer.startRestartGroup(-1247595128)
    var dirty = changed
    // For each parameter, bits the caller already set are kept. Otherwise 4, 32 or 256 marks that
    // parameter changed and 2, 16 or 128 marks it unchanged. items and selected are compared by
    // identity.
    if ((changed and 6) == 0) {
        dirty =
            dirty or (if (groupComposer.changedInstance(items)) 4 else 2)
    }
    if ((changed and 48) == 0) {
        dirty =
            dirty or (if (groupComposer.changedInstance(selected)) 32 else 16)
    }
    if ((changed and 384) == 0) {
        dirty =
            dirty or (if (groupComposer.changedInstance(onItemSelectedListener)) 256 else 128)
    }
    // The screen skips only when bit 0 is clear and all three parameters read unchanged. In that
    // case 2 + 16 + 128 = 146, and 146 and 147 = 146.
    if ((dirty and 147) != 146 || !groupComposer.skipping) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1247595128,
                dirty,
                -1,
                "at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.OrderBookSecurityChooserScreen (OrderBookSecurityChooserScreen.kt:21)"
            )
        }
        val modifier = Modifier.fillMaxSize()
            .padding(getExtendedTheme(MaterialTheme, groupComposer, 0).dimensions.screenPadding)
        groupComposer.startReplaceGroup(369647047)
        // The content is rebuilt when items or selected is a different instance, or when the
        // listener bits say changed (dirty and 896 equals 256). Otherwise LazyColumn receives the
        // same content object.
        val invalid = groupComposer.changedInstance(selected) or
            ((dirty and 896) == 256) or
            groupComposer.changedInstance(items)
        var content = groupComposer.rememberedValue()
        if (invalid || content === Composer.Empty) {
            content = CurrencyConverterListContent(items, selected, 4, onItemSelectedListener)
            groupComposer.updateRememberedValue(content)
        }
        val listContent = content as Function1<LazyListScope, Unit>
        groupComposer.endReplaceGroup()
        LazyColumn(modifier, null, null, false, null, null, null, false, listContent, groupComposer, 0, 254)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        groupComposer.skipToGroupEnd()
    }
    // endRestartGroup returns null when nothing in this scope can trigger a restart. Otherwise the
    // scope re-runs the screen with the caller's original changed bits, and dirty is recomputed
    // from them.
    val endRestartGroup = groupComposer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(
            block = ComposeSwitchLambda(items, selected, onItemSelectedListener, changed, 16)
        )
    }
}
