/*
 * Draws one lazy-list row from four arguments: the item scope, the row index, the Composer and the
 * caller's change bits. Case 0 draws a currency row, marked as selected when its currency code
 * appears in the selected list. Every other case draws a security row, marked as selected when its
 * securityIdentification equals the selected security's. Both paths first decide whether the row
 * may be skipped, then open a replace group holding a remembered click action
 * (CurrencyConverterLazyAction with the matching case) and call the row composable inside it.
 */
package at.melnemex.mbanking.features.currencyconverter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.OrderBookSecurityChooserItem
import at.melnemex.mbanking.models.ConverterExchangeRateCurrency

import kotlin.jvm.internal.Lambda

/**
 * items and selectedSecurity must hold the types the chosen case casts them to: a list of
 * currencies for case 0, a single nullable security otherwise.
 */
class CurrencyItemContent(
    @JvmField val items: List<*>,
    @JvmField val onSelect: Function1<*, *>?,
    @JvmField val caseId: Int,
    @JvmField val selectedSecurity: Any?,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (caseId) {
            0 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // The row body is skipped only when the recorded bits show no change and the
                // composer is currently skipping. Otherwise the whole body runs again.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
                    }
                    val item = items[index] as ConverterExchangeRateCurrency
                    composer.startReplaceGroup(-1537189300)
                    // Selection is a membership test by currency code, so two entries with the
                    // same code are marked the same way.
                    val isSelect = (selectedSecurity as List<ConverterExchangeRateCurrency>)
                        .map { it.currency.currencyCode }
                        .contains(item.currency.currencyCode)
                    composer.startReplaceGroup(-1435054414)
                    val onSelect = this.onSelect
                    // The remembered click action is rebuilt when onSelect or the item changes,
                    // and on first composition, when the slot is still empty. Otherwise the
                    // earlier instance is reused.
                    val invalid = composer.changed(onSelect) or composer.changedInstance(item)
                    var rememberedValue = composer.rememberedValue()
                    if (invalid || rememberedValue === Composer.Empty) {
                        rememberedValue = CurrencyConverterLazyAction(onSelect, item, 0)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onClick = rememberedValue as Function0<*>
                    // Start and end calls must stay paired and nested, inner remember group first,
                    // or the composer's group structure breaks.
                    composer.endReplaceGroup()
                    (@Composable { CurrencyItem(isSelect, item, onClick as () -> Unit) } as (Composer, Int) -> Unit)(composer, 0)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            else -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
                    }
                    val item = items[index] as InvestmentPortfolioSecurity
                    composer.startReplaceGroup(-518009311)
                    // The label joins identification and short description with one space.
                    val label = "${item.securityIdentification} ${item.shortDescription}"
                    val selected = selectedSecurity as InvestmentPortfolioSecurity?
                    val isSelected = selected?.securityIdentification == item.securityIdentification
                    composer.startReplaceGroup(-155246385)
                    val onSelect = this.onSelect
                    val invalid = composer.changed(onSelect) or composer.changedInstance(item)
                    var rememberedValue = composer.rememberedValue()
                    if (invalid || rememberedValue === Composer.Empty) {
                        rememberedValue = CurrencyConverterLazyAction(onSelect, item, 1)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val onClick = rememberedValue as Function0<*>
                    composer.endReplaceGroup()
                    (@Composable { OrderBookSecurityChooserItem(label, isSelected, onClick as () -> Unit) } as (Composer, Int) -> Unit)(composer, 0)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
        }
    }
}
