/*
 * invoke casts its first argument to Composer, checks that the second is an Integer and ignores
 * its value, then calls MiscUtilsKt.TradeCenterItem with the stored fields in constructor order,
 * followed by the Composer and an updated mask.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.MiscUtilsKt;

/**
 * Restart block that replays TradeCenterItem with the trade center, the three flags and the click handler it
 * was first given.
 */
public final class TradeCenterItemLambda implements Function2 {
    public final InvestmentOrderTradeCenter tradeCenter;
    public final boolean isSelected;
    public final boolean isFavorite;
    public final boolean isEditable;
    public final Function0 onClick;
    /**
     * Mask from the first call; each replay ORs in 1 so TradeCenterItem recomposes instead of
     * skipping, then passes the result through updateChangedFlags.
     */
    public final int changed;

    /**
     * The booleans map by position: z to isSelected, z2 to isFavorite, z3 to isEditable. Swapping
     * them at a call site would swap the item's flags without any compile error.
     */
    public TradeCenterItemLambda(InvestmentOrderTradeCenter investmentOrderTradeCenter, boolean z, boolean z2, boolean z3, Function0 function0, int i) {
        this.tradeCenter = investmentOrderTradeCenter;
        this.isSelected = z;
        this.isFavorite = z2;
        this.isEditable = z3;
        this.onClick = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        InvestmentOrderTradeCenter investmentOrderTradeCenter = this.tradeCenter;
        boolean z = this.isSelected;
        boolean z2 = this.isFavorite;
        boolean z3 = this.isEditable;
        Function0 function0 = this.onClick;
        MiscUtilsKt.TradeCenterItem(investmentOrderTradeCenter, z, z2, z3, function0, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
