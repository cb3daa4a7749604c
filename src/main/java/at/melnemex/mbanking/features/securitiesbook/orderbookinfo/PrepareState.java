/*
 * Order book info action that holds one InvestmentOrderChangeType, with equals, hashCode and
 * toString all based on that field.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbookinfo;

import at.melnemex.mbanking.business.networking.models.InvestmentOrderChangeType;

public final class PrepareState extends OrderBookInfoAction {
    public final InvestmentOrderChangeType investmentOrderChangeType;

    public PrepareState(InvestmentOrderChangeType investmentOrderChangeType) {
        this.investmentOrderChangeType = investmentOrderChangeType;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrepareState)) {
            return false;
        }
        // Compares the fields with ==, so equality requires the identical instance, and two null
        // fields count as equal.
        return this.investmentOrderChangeType == ((PrepareState) other).investmentOrderChangeType;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Dereferences the field, so a null change type throws NullPointerException here.
        return this.investmentOrderChangeType.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PrepareState(investmentOrderChangeType=" + this.investmentOrderChangeType + ")";
    }
}
