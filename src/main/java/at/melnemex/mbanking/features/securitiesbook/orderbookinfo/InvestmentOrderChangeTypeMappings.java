/*
 * Fills a table, indexed by InvestmentOrderChangeType ordinal, with switch case numbers: EDIT 1,
 * DELETE 2, REACTIVATE 3, and 0 for any other constant.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookinfo;

import at.melnemex.mbanking.business.networking.models.InvestmentOrderChangeType;

public abstract class InvestmentOrderChangeTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[InvestmentOrderChangeType.values().length];
        // If a constant is absent at run time, the caught NoSuchFieldError leaves its slot at 0
        // instead of failing class initialization.
        try {
            iArr[InvestmentOrderChangeType.EDIT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[InvestmentOrderChangeType.DELETE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[InvestmentOrderChangeType.REACTIVATE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
