/*
 * Builds a lookup table from each InvestmentOrderType ordinal to a case number (BUY 1, SELL 2,
 * SAVING 3), which switch statements over that enum index into.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo;

import at.melnemex.mbanking.business.models.InvestmentOrderType;

public abstract class InvestmentOrderTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's value count so every ordinal has a slot, and any slot left unset
        // reads 0, the case no switch branch matches; a constant absent at run time raises
        // NoSuchFieldError, which is swallowed so the remaining entries still get filled.
        int[] mapping = new int[InvestmentOrderType.values().length];
        try {
            mapping[InvestmentOrderType.BUY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InvestmentOrderType.SELL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[InvestmentOrderType.SAVING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
