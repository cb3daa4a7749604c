/*
 * Wraps one SimpleKeyValue as a composable function value that returns its value string. The
 * variant number picks one of four branches. All four do the same work, reading
 * keyValue.getValue() between a start and end replace group, and differ only in the group key and
 * trace label, so each call site gets its own group identity.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import at.melnemex.mbanking.business.models.SimpleKeyValue;

import kotlin.jvm.functions.Function2;

public final class KeyValueLabel implements Function2 {
    // Selects which composable call site this instance stands for
    public final int variant;
    /**
     * The pair whose value text every branch returns; it is read each time invoke runs, not
     * captured as a string at construction.
     */
    public final SimpleKeyValue keyValue;

    /**
     * Arguments come in the order (value, variant), the reverse of the field order, and a swapped
     * call will not compile because the types differ.
     */
    public KeyValueLabel(SimpleKeyValue value, int i) {
        variant = i;
        keyValue = value;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Only 0, 1 and 2 have their own cases; any other variant, such as 3 or -1, falls to the
        // default branch.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int intValue = ((Number) o1).intValue();
                    // The replace group opened here is closed before the return below; returning
                    // from inside it would leave the composer's group stack unbalanced.
                    composer.startReplaceGroup(1722388611);
                    // Tracing runs only while a trace is in progress, and the end call below is
                    // guarded by the same check, so start and end stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1722388611, intValue, -1,
                                "at.melnemex.mbanking.features.securitiesbook.orderbooksearch.OrderBookSearchViewModel.<anonymous>.<anonymous>.<anonymous> (OrderBookSearchViewModel.kt:45)");
                    }
                    String value = keyValue.getValue();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceGroup();
                    return value;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    int intValue = ((Number) o1).intValue();
                    composer.startReplaceGroup(-1535010975);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1535010975, intValue, -1,
                                "at.melnemex.mbanking.features.securitiesbook.orderbooksearch.OrderBookSearchViewModel.<anonymous>.<anonymous>.<anonymous> (OrderBookSearchViewModel.kt:54)");
                    }
                    String value = keyValue.getValue();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceGroup();
                    return value;
                }
            case 2:
                {
                    Composer composer = (Composer) o;
                    int intValue = ((Number) o1).intValue();
                    composer.startReplaceGroup(113661442);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(113661442, intValue, -1,
                                "at.melnemex.mbanking.features.securitiesbook.orderbooksearch.OrderBookSearchViewModel.<anonymous>.<anonymous>.<anonymous> (OrderBookSearchViewModel.kt:42)");
                    }
                    String value = keyValue.getValue();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceGroup();
                    return value;
                }
            // Reached for every variant outside 0 to 2, with its own group key so it never shares
            // a group with the other branches.
            default:
                {
                    Composer composer = (Composer) o;
                    int intValue = ((Number) o1).intValue();
                    composer.startReplaceGroup(828163770);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(828163770, intValue, -1,
                                "at.melnemex.mbanking.features.securitiesbook.orderbooksearch.OrderBookSearchViewModel.<anonymous>.<anonymous>.<anonymous> (OrderBookSearchViewModel.kt:50)");
                    }
                    String value = keyValue.getValue();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceGroup();
                    return value;
                }
        }
    }
}
