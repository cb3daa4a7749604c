/*
 * Builds a table once, at class load, that maps each InvestmentOrderStatus ordinal to a fixed
 * branch number from 1 to 6, so code can switch on small integers.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookoverview.components;

import at.melnemex.mbanking.business.models.InvestmentOrderStatus;

// Maps each InvestmentOrderStatus ordinal to its branch index in a when-expression
public abstract class InvestmentOrderStatusMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array has one slot per enum constant, so each ordinal has a place; any status not
        // assigned below keeps 0, which matches none of the numbered branches.
        int[] mapping = new int[InvestmentOrderStatus.values().length];
        try {
            mapping[InvestmentOrderStatus.EXPIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InvestmentOrderStatus.CANCELED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InvestmentOrderStatus.VALID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InvestmentOrderStatus.ACCEPTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InvestmentOrderStatus.PARTLYCOMPLETED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InvestmentOrderStatus.COMPLETED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
