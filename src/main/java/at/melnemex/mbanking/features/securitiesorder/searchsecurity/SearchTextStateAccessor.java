/*
 * Wraps one MutableState as a no-argument function. Variant 0 returns the state's String with
 * surrounding whitespace trimmed; any other variant stores Boolean.TRUE and returns Unit.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchTextStateAccessor implements Function0 {
    public final MutableState state;
    public final int variant;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The value is cast to String, so a non-String value throws ClassCastException.
                // For example, "  abc " yields "abc".
                return kotlin.text.StringsKt.trim((CharSequence) (String) this.state.getValue()).toString();
            default:
                // Writing TRUE is idempotent, so repeated calls leave the state unchanged after
                // the first.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }

    public SearchTextStateAccessor(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }
}
