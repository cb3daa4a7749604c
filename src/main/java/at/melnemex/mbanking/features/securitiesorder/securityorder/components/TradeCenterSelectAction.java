/*
 * Returns a chosen trade center to the screen that opened the current one. invoke passes the
 * stored trade center as the result to the ResultBackNavigator and returns Unit, so the object can
 * serve directly as a click handler.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder.components;

import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TradeCenterSelectAction implements Function0<Unit> {
    public final com.ramcosta.composedestinations.result.ResultBackNavigator resultSender;
    public final InvestmentOrderTradeCenter tradeCenter;

    public TradeCenterSelectAction(com.ramcosta.composedestinations.result.ResultBackNavigator resultSender, InvestmentOrderTradeCenter investmentOrderTradeCenter) {
        this.resultSender = resultSender;
        this.tradeCenter = investmentOrderTradeCenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // false is the onlyIfResumed argument, so the result is sent and the screen popped
        // whatever the lifecycle state.
        this.resultSender.navigateBack(this.tradeCenter, false);
        return Unit.INSTANCE;
    }
}
