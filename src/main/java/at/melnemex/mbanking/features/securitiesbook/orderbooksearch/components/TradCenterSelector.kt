/*
 * Lays out the trade-center chooser as a full-screen lazy list and drives the Composer directly
 * through an explicit composer and changed-flags pair. It works out for each of the three
 * parameters whether it changed and skips the whole body when none did. Otherwise it builds the
 * list content and caches it in the composer until selected, the listener or the items instance
 * changes. A restart scope is registered at the end so the runtime can call the function again
 * with the same arguments.
 */
@file:JvmName("TradCenterSelector")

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
import at.melnemex.mbanking.features.currencyconverter.CurrencyConverterListContent
import at.melnemex.mbanking.ui.component.DropDownItem
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import java.util.ArrayList

// Example entries; the screen below does not read this list.
private val initialItems: ArrayList<DropDownItem?> = arrayListOf(
    DropDownItem("XSTU", { "Stuttgart" }),
    DropDownItem("TGAT", { "Tradegate Exchange GmbH" })
)

fun TradCenterSelectorScreen(
    items: ArrayList<DropDownItem?>?,
    selected: DropDownItem?,
    onItemSelectedListener: (DropDownItem?) -> Unit,
    composer: Composer,
    changed: Int
) {
    // Everything up to endRestartGroup sits in a restart group with this key; the start and end
    // calls must stay paired.
    val groupComposer = composer.startRestartGroup(-1444048045)
    var dirty = changed
    // Where the caller supplied no change information for a parameter, it is compared here. Items
    // and the listener are compared by instance and selected by equality, each setting a changed
    // bit (4, 32, 256) or an unchanged bit (2, 16, 128).
    if ((changed and 6) == 0) {
        dirty =
            dirty or (if (groupComposer.changedInstance(items)) 4 else 2)
    }
    if ((changed and 48) == 0) {
        dirty =
            dirty or (if (groupComposer.changed(selected)) 32 else 16)
    }
    if ((changed and 384) == 0) {
        dirty =
            dirty or (if (groupComposer.changedInstance(onItemSelectedListener)) 256 else 128)
    }
    // Trace: if no parameter changed, dirty holds 2, 16 and 128, which is 146, and masking gives
    // 146, so a skipping composer jumps over the body. Any changed bit, or bit 1, makes the body
    // run.
    if ((dirty and 147) != 146 || !groupComposer.skipping) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1444048045,
                dirty,
                -1,
                "at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.TradCenterSelectorScreen (TradCenterSelectorScreen.kt:19)"
            )
        }
        val modifier = Modifier.fillMaxSize()
            .padding(invokeComposable(groupComposer, 0) { getExtendedTheme(MaterialTheme) }.dimensions.screenPadding)
        groupComposer.startReplaceGroup(-1623236487)
        // The cached content is rebuilt when dirty marks selected or the listener as changed, or
        // when items is a different instance, which is checked directly here.
        val invalid = ((dirty and 112) == 32) or
            ((dirty and 896) == 256) or
            groupComposer.changedInstance(items)
        var content = groupComposer.rememberedValue()
        if (invalid || content === Composer.Empty) {
            // Built from items, selected and the listener with variant 5, then stored so later
            // recompositions reuse the same object.
            content = CurrencyConverterListContent(items, selected, 5, onItemSelectedListener)
            groupComposer.updateRememberedValue(content)
        }
        val listContent = content as Function1<LazyListScope, Unit>
        groupComposer.endReplaceGroup()
        invokeComposable(groupComposer, 0) { LazyColumn(modifier, content = listContent) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        groupComposer.skipToGroupEnd()
    }
    val endRestartGroup = groupComposer.endRestartGroup()
    // The restart passes changed or 1; bit 1 keeps the masked value away from 146, so a restarted
    // call always runs the body.
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(
            block = { c, _ -> TradCenterSelectorScreen(items, selected, onItemSelectedListener, c, changed or 1) }
        )
    }
}
