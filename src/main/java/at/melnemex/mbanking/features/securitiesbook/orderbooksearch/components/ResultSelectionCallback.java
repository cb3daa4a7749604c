/*
 * Turns the user's pick in a chooser into a backward navigation that carries the pick as its
 * result, so the calling screen receives it.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components;

import at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity;
import at.melnemex.mbanking.ui.component.DropDownItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Passes the chosen value back as the screen result; kind 0 handles a security, any other kind a drop-down item
public final class ResultSelectionCallback implements Function1 {
    /**
     * Set once per instance; the security chooser content creates it with 0 and the trade center
     * content with 1.
     */
    public final int kind;
    public final com.ramcosta.composedestinations.result.ResultBackNavigator resultNavigator;

    public ResultSelectionCallback(com.ramcosta.composedestinations.result.ResultBackNavigator resultNavigator, int kind) {
        this.kind = kind;
        this.resultNavigator = resultNavigator;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // A non-security argument throws ClassCastException here, before any navigation
                // happens.
                InvestmentPortfolioSecurity security = (InvestmentPortfolioSecurity) p1;
                this.resultNavigator.navigateBack(security, false);
                return Unit.INSTANCE;
            default:
                // Likewise, only a DropDownItem gets past this cast.
                DropDownItem item = (DropDownItem) p1;
                this.resultNavigator.navigateBack(item, false);
                return Unit.INSTANCE;
        }
    }
}
