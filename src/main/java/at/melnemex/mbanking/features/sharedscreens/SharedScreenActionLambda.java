/*
 * Forwards a no-argument click to one of three handlers on the captured AccountCardOptions, chosen
 * by $switching_field; every path returns Unit.
 */
package at.melnemex.mbanking.features.sharedscreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SharedScreenActionLambda implements Function0<Unit> {
    // Selects which callback this instance forwards to.
    public final int $switching_field;
    public final AccountCardOptions $state;

    public SharedScreenActionLambda(AccountCardOptions accountCardOptions, int i) {
        this.$switching_field = i;
        this.$state = accountCardOptions;
    }

    @Override
    public final Unit invoke() {
        // Case 0 calls getOnSelect only when it is non-null, so a card without a select handler
        // ignores the click. Case 1 fires the left flag's listener, and any other value, such as
        // 2, fires the right flag's.
        switch (this.$switching_field) {
            case 0:
                Function0 function0 = this.$state.getOnSelect();
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                this.$state.getLeftFlag().getOnClickListenerFlag().invoke();
                return Unit.INSTANCE;
            default:
                this.$state.getRightFlag().getOnClickListenerFlag().invoke();
                return Unit.INSTANCE;
        }
    }
}
