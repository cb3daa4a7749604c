/*
 * Replays b_2.h for Compose. The constructor stores a navigator, a trade center, a trade center
 * list, three flags, a list of existing positions and the caller's changed mask. invoke passes all
 * of them to b_2.h in that order, then the Composer and the mask with bit 0 set. The Integer given
 * as invoke's second argument is cast and otherwise ignored.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TradeCenterSelectionLambda implements Function2 {
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator;
    public final InvestmentOrderTradeCenter tradeCenter;
    public final ArrayList tradeCenters;
    public final boolean isSelected;
    public final boolean isFavorite;
    public final boolean isEditable;
    /**
     * Second list, kept apart from tradeCenters and passed to b_2.h as its last data argument
     * before the Composer.
     */
    public final ArrayList existingPositions;
    public final int changed;

    /**
     * Positional booleans: z becomes isSelected, z2 isFavorite and z3 isEditable, and b_2.h
     * receives them in that same order.
     */
    public TradeCenterSelectionLambda(com.ramcosta.composedestinations.navigation.DestinationsNavigator destinationsNavigator, InvestmentOrderTradeCenter investmentOrderTradeCenter, ArrayList arrayList, boolean z, boolean z2, boolean z3, ArrayList arrayList2, int i) {
        this.navigator = destinationsNavigator;
        this.tradeCenter = investmentOrderTradeCenter;
        this.tradeCenters = arrayList;
        this.isSelected = z;
        this.isFavorite = z2;
        this.isEditable = z3;
        this.existingPositions = arrayList2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 forces the replayed call to recompose instead of skipping on equal inputs.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        com.ramcosta.composedestinations.navigation.DestinationsNavigator destinationsNavigator = this.navigator;
        boolean z = this.isEditable;
        ArrayList arrayList = this.existingPositions;
        org.chromium.support_lib_boundary.util.b_2.h(destinationsNavigator, this.tradeCenter, this.tradeCenters, this.isSelected, this.isFavorite, z, arrayList, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
