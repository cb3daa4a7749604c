/*
 * Gives each InvestmentOrderType ordinal a fixed case number for switches: BUY 1, SELL 2, SAVING
 * 3. Any other ordinal stays 0.
 */
package at.melnemex.mbanking.features.securitiesorder.lawinfo;

import at.melnemex.mbanking.business.models.InvestmentOrderType;

public abstract class OrderTypeSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[InvestmentOrderType.values().length];
        // A missing constant raises NoSuchFieldError here; catching it leaves that slot 0 instead
        // of failing class initialisation.
        try {
            iArr[InvestmentOrderType.BUY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[InvestmentOrderType.SELL.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[InvestmentOrderType.SAVING.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
