/*
 * Adapts a Function0 into a Function0 that returns Unit: it runs the wrapped callback and then
 * returns Unit.INSTANCE. Every variant runs the callback the same way, except that variant 1 first
 * checks it for null.
 */
package at.melnemex.mbanking.features.currencyconverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallbackWrapper implements Function0<Unit> {
    public final Function0 callback;

    public final int variant;

    public UnitCallbackWrapper(Function0 callback, int i) {
        this.variant = i;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        // For every variant except 1, a null callback throws NullPointerException at the invoke
        // call.
        switch (this.variant) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                Function0 callback = this.callback;
                // Only variant 1 accepts a null callback; it then runs nothing and still returns
                // Unit.INSTANCE.
                if (callback != null) {
                    callback.invoke();
                    break;
                }
                break;
            case 2:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
