/*
 * Turns a nullable string into a Compose function that takes (composer, changed), with caseIndex
 * choosing one of ten branches and defaulting to 0. Branches 0 and 1 return the string and require
 * it to be non-null. Branches 2 to 6 return it as it is. Case 7, case 8 and the else branch draw
 * it as a Material3 Text and may skip redrawing when the composer allows it. Case 7 and case 8
 * apply AppTypography.fontContentLight, while the else branch uses the default style. Only the
 * returning branches open a replace group of their own.
 */
package at.melnemex.mbanking.errors.resourceprovider

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import at.melnemex.mbanking.ui.theme.AppTypography

class ErrorResourceTextComposable(
    val context: String?,
    val caseIndex: Int = 0
) : (Any?, Any?) -> Any? {

    /**
     * composer and changed arrive untyped to fit the (Any?, Any?) function type, and every branch
     * casts them, so anything other than a Composer and an Int throws ClassCastException.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                composer as Composer
                changed as Int
                // Each of branches 0 to 6 opens a replace group under its own key and closes it
                // before returning, which keeps the groups balanced even though no UI is emitted.
                composer.startReplaceGroup(-328605176)
                /* compiler-injected */ if (isTraceInProgress()) { traceEventStart(-328605176, changed, -1, "at.melnemex.mbanking.errors.resourceprovider.ErrorResourceProviderImpl.onBackendException.<anonymous> (ErrorResourceProviderImpl.kt:91)") /* end compiler-injected */ }
                // A null context throws NullPointerException here, so branches 0 and 1 need a
                // non-null string.
                val result = context!!
                /* compiler-injected */ if (isTraceInProgress()) { traceEventEnd() } /* end compiler-injected */
                composer.endReplaceGroup()
                result
            }

            1 -> {
                composer as Composer
                changed as Int
                composer.startReplaceGroup(853627559)
                /* compiler-injected */ if (isTraceInProgress()) { traceEventStart(853627559, changed, -1, "at.melnemex.mbanking.errors.resourceprovider.ErrorResourceProviderImpl.onBackendException.<anonymous> (ErrorResourceProviderImpl.kt:107)") /* end compiler-injected */ }
                val result = context!!
                /* compiler-injected */ if (isTraceInProgress()) { traceEventEnd() } /* end compiler-injected */
                composer.endReplaceGroup()
                result
            }

            // Branches 2 to 6 skip the !!, so a null string is returned as null.
            2 -> {
                composer as Composer
                changed as Int
                composer.startReplaceGroup(965010111)
                /* compiler-injected */ if (isTraceInProgress()) { traceEventStart(965010111, changed, -1, "at.melnemex.mbanking.errors.resourceprovider.ErrorResourceProviderImpl.onHeliosException.<anonymous> (ErrorResourceProviderImpl.kt:261)") /* end compiler-injected */ }
                /* compiler-injected */ if (isTraceInProgress()) { traceEventEnd() } /* end compiler-injected */
                composer.endReplaceGroup()
                context
            }


            3 -> {
                composer as Composer
                changed as Int
                composer.startReplaceGroup(-1622817830)
                /* compiler-injected */ if (isTraceInProgress()) { traceEventStart(-1622817830, changed, -1, "at.melnemex.mbanking.features.securitiesbook.orderbookinfo.BoxState.<anonymous> (OrderBookInfoScreen.kt:501)") /* end compiler-injected */ }
                /* compiler-injected */ if (isTraceInProgress()) { traceEventEnd() } /* end compiler-injected */
                composer.endReplaceGroup()
                context
            }

            4 -> {
                composer as Composer
                changed as Int
                composer.startReplaceGroup(1760250734)
                /* compiler-injected */ if (isTraceInProgress()) { traceEventStart(1760250734, changed, -1, "at.melnemex.mbanking.features.securitiesbook.orderbooksearch.OrderBookSearchScreenContent.<anonymous>.<anonymous>.<anonymous> (OrderBookSearchScreen.kt:197)") /* end compiler-injected */ }
                /* compiler-injected */ if (isTraceInProgress()) { traceEventEnd() } /* end compiler-injected */
                composer.endReplaceGroup()
                context
            }

            5 -> {
                composer as Composer
                changed as Int
                composer.startReplaceGroup(792289805)
                /* compiler-injected */ if (isTraceInProgress()) { traceEventStart(792289805, changed, -1, "at.melnemex.mbanking.features.securitiesbook.orderbooksearch.OrderBookSearchScreenContent.<anonymous>.<anonymous>.<anonymous> (OrderBookSearchScreen.kt:217)") /* end compiler-injected */ }
                /* compiler-injected */ if (isTraceInProgress()) { traceEventEnd() } /* end compiler-injected */
                composer.endReplaceGroup()
                context
            }

            6 -> {
                composer as Composer
                changed as Int
                composer.startReplaceGroup(309724587)
                /* compiler-injected */ if (isTraceInProgress()) { traceEventStart(309724587, changed, -1, "at.melnemex.mbanking.features.sharedscreens.accountselect.AccountSelectorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AccountSelectorScreen.kt:39)") /* end compiler-injected */ }
                /* compiler-injected */ if (isTraceInProgress()) { traceEventEnd() } /* end compiler-injected */
                composer.endReplaceGroup()
                context
            }

            7 -> {
                composer as Composer
                changed as Int
                /* compiler-injected */ if (changed and 0b0011 == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    /* compiler-injected */ if (isTraceInProgress()) { traceEventStart(-1494491730, changed, -1, "at.melnemex.mbanking.ui.component.textfields.BaseTextField.<anonymous>.<anonymous>.<anonymous> (InputTextField.kt:582)") /* end compiler-injected */ }
                    // The !! inside this lambda throws on a null string only when the branch
                    // actually draws, not when it skips.
                    val content: @Composable () -> Unit = { Text(
                        text = context!!,
                        style = AppTypography.fontContentLight
                    ) }
                    (content as (Composer, Int) -> Unit)(composer, 0)
                    /* compiler-injected */ if (isTraceInProgress()) { traceEventEnd() } /* end compiler-injected */
                }
                Unit
            }

            8 -> {
                composer as Composer
                changed as Int
                /* compiler-injected */ if (changed and 0b0011 == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    /* compiler-injected */ if (isTraceInProgress()) { traceEventStart(1331663650, changed, -1, "at.melnemex.mbanking.ui.component.textfields.COutlinedTextField.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (InputTextField.kt:720)") /* end compiler-injected */ }
                    // Draws the same way as case 7, with the light content style and the same skip
                    // rule.
                    val content: @Composable () -> Unit = { Text(
                        text = context!!,
                        style = AppTypography.fontContentLight
                    ) }
                    (content as (Composer, Int) -> Unit)(composer, 0)
                    /* compiler-injected */ if (isTraceInProgress()) { traceEventEnd() } /* end compiler-injected */
                }
                Unit
            }

            else -> {

                composer as Composer
                changed as Int
                /* compiler-injected */ if (changed and 0b0011 == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    /* compiler-injected */ if (isTraceInProgress()) { traceEventStart(282743460, changed, -1, "at.melnemex.mbanking.ui.component.textfields.COutlinedTextField.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (InputTextField.kt:727)") /* end compiler-injected */ }
                    // Unlike cases 7 and 8, this Text gets no style, so Text's default style
                    // applies.
                    val content: @Composable () -> Unit = { Text(text = context!!) }
                    (content as (Composer, Int) -> Unit)(composer, 0)
                    /* compiler-injected */ if (isTraceInProgress()) { traceEventEnd() } /* end compiler-injected */
                }
                Unit
            }

        }
    }
}
