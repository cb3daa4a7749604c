/*
 * Builds a lookup table from InvestmentOrderType ordinals to switch labels: BUY gives 1, SELL
 * gives 2, and any other constant keeps 0, which a switch over the table treats as its default
 * case.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder;

import at.melnemex.mbanking.business.models.InvestmentOrderType;

public abstract class OrderTypeSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        InvestmentOrderType[] values = InvestmentOrderType.values();
        int[] mapping = new int[values.length];
        try {
            // NoSuchFieldError is swallowed so a constant missing at runtime leaves its slot at 0
            // instead of failing class initialization.
            mapping[InvestmentOrderType.BUY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InvestmentOrderType.SELL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
