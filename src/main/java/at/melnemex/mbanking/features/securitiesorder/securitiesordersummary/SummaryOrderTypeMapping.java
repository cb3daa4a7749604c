/*
 * Builds a lookup table from each InvestmentOrderType ordinal to a case number (BUY 1, SELL 2,
 * SAVING 3) for switch statements in the summary screen.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesordersummary;

import at.melnemex.mbanking.business.models.InvestmentOrderType;

public abstract class SummaryOrderTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Unset ordinals stay 0, the case no branch matches, and a constant absent at run time is
        // skipped via the NoSuchFieldError handler.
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
