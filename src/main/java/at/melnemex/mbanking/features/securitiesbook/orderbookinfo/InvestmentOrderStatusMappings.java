/*
 * Fills a table, indexed by InvestmentOrderStatus ordinal, so a switch can branch on small
 * numbers: ACCEPTED 1, COMPLETED 2, CANCELED 3, EXPIRED 4, PARTLYCOMPLETED 5, VALID 6; any status
 * not listed stays 0.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookinfo;

import at.melnemex.mbanking.business.models.InvestmentOrderStatus;

public abstract class InvestmentOrderStatusMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values().length so every ordinal has a slot; a missing constant's
        // NoSuchFieldError is swallowed and its slot keeps 0.
        int[] iArr = new int[InvestmentOrderStatus.values().length];
        try {
            iArr[InvestmentOrderStatus.ACCEPTED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[InvestmentOrderStatus.COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[InvestmentOrderStatus.CANCELED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[InvestmentOrderStatus.EXPIRED.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[InvestmentOrderStatus.PARTLYCOMPLETED.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[InvestmentOrderStatus.VALID.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
