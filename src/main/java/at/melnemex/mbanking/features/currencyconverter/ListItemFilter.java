/*
 * Predicate whose test depends on variant. Variant 0 delegates to a function that must return a
 * Boolean, variant 1 compares a listener with the referent of a WeakReference item, and any other
 * variant compares a string id with a Statement's id.
 */
package at.melnemex.mbanking.features.currencyconverter;

import at.melnemex.mbanking.activities.ActionDispatchFunction;
import at.melnemex.mbanking.models.Statement;
import at.melnemex.mbanking.services.backend.WebSocketService;

import java.lang.ref.WeakReference;
import java.util.function.Predicate;

public final class ListItemFilter implements Predicate {
    public final Object target;
    public final int variant;


    public ListItemFilter(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final boolean test(Object item) {
        return switch (this.variant) {
            case 0 -> ((Boolean) ((ActionDispatchFunction) this.target).invoke(item)).booleanValue();
            case 1 -> ((WebSocketService.WebSocketListener) this.target).equals(((WeakReference) item).get());
            // StringUtils.equals is null-safe: a null target and a null id give true, while
            // exactly one null gives false.
            default -> org.apache.commons.lang3.StringUtils.equals((String) this.target, ((Statement) item).getId());
        };
    }
}
