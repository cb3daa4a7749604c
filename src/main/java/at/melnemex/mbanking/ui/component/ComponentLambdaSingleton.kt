/*
 * Provides seven shared composable bodies, each a companion instance of one Function3 class: a
 * loading indicator, a preview of four dropdowns, snackbar content, and four snackbar button
 * labels. Every branch follows the same path: it merges change information into the flags, and
 * skips when they say nothing changed and the composer allows skipping. Otherwise it opens a trace
 * section if tracing is on, emits the content, and closes the section.
 */
package at.melnemex.mbanking.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import at.melnemex.mbanking.adapters.compose
import at.melnemex.mbanking.features.orderrecipients.detail.DetailCallbackDispatcher
import at.melnemex.mbanking.utils.LoremIpsumText

// Hilfs-Klasse für Lambdas, die Composables aufrufen; id wählt den Inhalt

@Suppress("UNCHECKED_CAST")
class ComponentLambdaSingleton(val id: Int) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Arguments arrive in this order: the content parameter or receiver scope, then the Composer,
     * then the changed flags. They are cast without checks, so a mismatched caller fails with
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Ids 0 to 5 have their own branch; id 6 and any other value reach else.
        when (id) {
            0 -> {
                val color = p1 as Color
                val composer = p2 as Composer
                // The flags arrive boxed as the third argument, so they are read through Number
                // before any bit test.
                var changed = (p3 as Number).toInt()
                // If both bits under mask 6 are clear, the caller gave no verdict on the color.
                // The composer then compares its value as a Long and adds 4 when it differs or 2
                // when it matches.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(color.value.toLong())) 4 else 2
                }
                // Skipping needs the masked flags to equal exactly 18. Incoming 16 with an
                // unchanged color becomes 18 and is skipped while the composer is skipping; 16
                // with a changed color becomes 20, masks to 16 and runs the body.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Start and end are each guarded by the tracing check, so no trace section is
                    // opened or closed while tracing is off.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1693723726, changed, -1,
                            "at.melnemex.mbanking.ui.component.ComposableSingletons\$DropDownItemKt.lambda-1.<anonymous> (DropDownItem.kt:206)"
                        )
                    }
                    // modifier and size keep their defaults.
                    composer.compose { LoadingIndicators.Indicator(color = color) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            1 -> {
                // No argument besides the flags is compared here, so the skip test looks only at
                // the incoming flags: 16 skips while the composer is skipping, while 17 always
                // runs the body.
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            937915075, changed, -1,
                            "at.melnemex.mbanking.ui.component.ComposableSingletons\$DropDownItemKt.lambda-3.<anonymous> (DropDownItem.kt:379)"
                        )
                    }
                    // The first dropdown shows the long placeholder text as its value; the other
                    // three show the fixed string ValueToSelect.
                    val text = LoremIpsumText.TEXT

                    // Option lists are rebuilt on every run of this branch, unlike the callbacks
                    // below, which are remembered.
                    val firstOptions = arrayListOf(
                        DropDownOption("id1", DropDownItemLambdas.firstListFirstOption),
                        DropDownOption("id1", DropDownItemLambdas.firstListSecondOption),
                        DropDownOption("id1", DropDownItemLambdas.firstListThirdOption),
                    )
                    // Each callback sits in its own replace group with a distinct key, so its
                    // remembered slot stays separate. On first composition rememberedValue returns
                    // Composer.Empty and a new DetailCallbackDispatcher(20) is stored; later
                    // passes get that same instance back, so DropDownItem receives an identical
                    // onSelect each time.
                    composer.startReplaceGroup(1977078723)
                    var firstCallback = composer.rememberedValue()
                    if (firstCallback === Composer.Empty) {
                        firstCallback = DetailCallbackDispatcher(20)
                        composer.updateRememberedValue(firstCallback)
                    }
                    val firstOnSelect = firstCallback as Function1<Any?, Any?>
                    // endReplaceGroup must pair with the start above; leaving it out or reordering
                    // the groups would misalign every slot read after it.
                    composer.endReplaceGroup()
                    DropDownItem(
                        null, text, "selectedText", null, firstOptions, false, false, false,
                        firstOnSelect, composer, 100666800, 225
                    )

                    val secondOptions = arrayListOf(
                        DropDownOption("id1", DropDownItemLambdas.secondListOption),
                    )
                    composer.startReplaceGroup(1977086531)
                    var secondCallback = composer.rememberedValue()
                    if (secondCallback === Composer.Empty) {
                        secondCallback = DetailCallbackDispatcher(20)
                        composer.updateRememberedValue(secondCallback)
                    }
                    val secondOnSelect = secondCallback as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    DropDownItem(
                        null, "ValueToSelect", "selectedText", null, secondOptions, false, false, false,
                        secondOnSelect, composer, 100666800, 225
                    )

                    val thirdOptions = arrayListOf(
                        DropDownOption("id1", DropDownItemLambdas.thirdListOption),
                    )
                    composer.startReplaceGroup(1977095395)
                    var thirdCallback = composer.rememberedValue()
                    if (thirdCallback === Composer.Empty) {
                        thirdCallback = DetailCallbackDispatcher(20)
                        composer.updateRememberedValue(thirdCallback)
                    }
                    val thirdOnSelect = thirdCallback as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    // From this call on, the trailing integer pair passed with the composer
                    // differs from the pair used by the first two dropdowns.
                    DropDownItem(
                        null, "ValueToSelect", "selectedText", null, thirdOptions, false, false, false,
                        thirdOnSelect, composer, 102239664, 161
                    )

                    val fourthOptions = arrayListOf(
                        DropDownOption("id1", DropDownItemLambdas.fourthListFirstOption),
                        DropDownOption("id1", DropDownItemLambdas.fourthListSecondOption),
                    )
                    composer.startReplaceGroup(1977108195)
                    var fourthCallback = composer.rememberedValue()
                    if (fourthCallback === Composer.Empty) {
                        fourthCallback = DetailCallbackDispatcher(20)
                        composer.updateRememberedValue(fourthCallback)
                    }
                    val fourthOnSelect = fourthCallback as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    DropDownItem(
                        null, "ValueToSelect", "selectedText", null, fourthOptions, false, false, false,
                        fourthOnSelect, composer, 102239664, 161
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            2 -> {
                // The snackbar data is compared with composer.changed, which uses equals, so an
                // equal but distinct instance still counts as unchanged and can be skipped.
                val snackbarData = p1 as BaseSnackbarData
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(snackbarData)) 4 else 2
                }
                // Same exactly-18 rule as branch 0, here driven by whether the snackbar data
                // changed.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1187681269, changed, -1,
                            "at.melnemex.mbanking.ui.component.ComposableSingletons\$SnackbarsKt.lambda-1.<anonymous> (Snackbars.kt:177)"
                        )
                    }
                    composer.compose { Snackbar(snackbarData = snackbarData) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // Branches 3 to 6 share one shape and differ only in trace key and the label shown.
            3 -> {
                // As in branch 1, skipping depends only on the incoming flags.
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -946627096, changed, -1,
                            "at.melnemex.mbanking.ui.component.ComposableSingletons\$SnackbarsKt.lambda-4.<anonymous> (Snackbars.kt:411)"
                        )
                    }
                    composer.compose { Text(text = "info") }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            4 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1903104543, changed, -1,
                            "at.melnemex.mbanking.ui.component.ComposableSingletons\$SnackbarsKt.lambda-5.<anonymous> (Snackbars.kt:426)"
                        )
                    }
                    composer.compose { Text(text = "Error") }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            5 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1813096608, changed, -1,
                            "at.melnemex.mbanking.ui.component.ComposableSingletons\$SnackbarsKt.lambda-6.<anonymous> (Snackbars.kt:440)"
                        )
                    }
                    composer.compose { Text(text = "WARNING") }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            else -> {
                // Id 6, the successButtonText instance, lands here, as would any id not matched
                // above.
                p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1234330463, changed, -1,
                            "at.melnemex.mbanking.ui.component.ComposableSingletons\$SnackbarsKt.lambda-7.<anonymous> (Snackbars.kt:454)"
                        )
                    }
                    composer.compose { Text(text = "SUCCESS") }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }

    /**
     * One instance per id is created with the companion, so each named field is a single object
     * reused by every caller; ids 0 to 6 map to the branches in declaration order.
     */
    companion object {
        /**
         * JvmField exposes each as a static field with no getter for Java callers.
         */
        @JvmField
        val dropDownIndicator: Function3<Any?, Any?, Any?, Unit> = ComponentLambdaSingleton(0)
        @JvmField
        val dropDownPreview: Function3<Any?, Any?, Any?, Unit> = ComponentLambdaSingleton(1)
        @JvmField
        val snackbarContent: Function3<Any?, Any?, Any?, Unit> = ComponentLambdaSingleton(2)
        @JvmField
        val infoButtonText: Function3<Any?, Any?, Any?, Unit> = ComponentLambdaSingleton(3)
        @JvmField
        val errorButtonText: Function3<Any?, Any?, Any?, Unit> = ComponentLambdaSingleton(4)
        @JvmField
        val warningButtonText: Function3<Any?, Any?, Any?, Unit> = ComponentLambdaSingleton(5)
        @JvmField
        val successButtonText: Function3<Any?, Any?, Any?, Unit> = ComponentLambdaSingleton(6)
    }
}
