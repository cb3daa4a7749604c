/*
 * Maps each InvestmentOrderValidity ordinal to a switch label: DAY gives 1, ENDOFMONTH 2 and
 * CUSTOM 3. Any other constant keeps 0, which a switch over the table sends to its default case.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder;

import at.melnemex.mbanking.business.models.InvestmentOrderValidity;

public abstract class ValiditySwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        InvestmentOrderValidity[] values = InvestmentOrderValidity.values();
        // Sized from the values array so every ordinal is a valid index.
        int[] mapping = new int[values.length];
        // Each assignment is guarded separately, so a constant missing at runtime leaves only its
        // own slot at 0 instead of aborting class initialization.
        try {
            mapping[InvestmentOrderValidity.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InvestmentOrderValidity.ENDOFMONTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InvestmentOrderValidity.CUSTOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
