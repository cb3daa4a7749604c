/*
 * Re-invokes the investment portfolio detail content with the state, activity and flags captured
 * at construction; the composer comes from the call, while the call's own flags argument is
 * ignored.
 */
package at.melnemex.mbanking.features.investmentportfoliodetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PortfolioDetailContentLambda implements Function2 {
    public final int kind;
    public final ComposeScreensContainerActivity activity;
    public final int changed;
    public final InvestmentPortfolioDetailState state;

    public PortfolioDetailContentLambda(InvestmentPortfolioDetailState state, ComposeScreensContainerActivity activity, int changed, int i) {
        this.kind = i;
        this.state = state;
        this.activity = activity;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Each kind value, 0 or any other, leads to the same content call, so the kind passed to
        // the constructor does not change the result.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                // Sets the lowest bit of the stored flags and passes them through Compose's
                // updateChangedFlags before handing them to the content; for example, a stored
                // value of 6 goes in as 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                InvestmentPortfolioDetailScreenKt.InvestmentPortfolioDetailScreenContent(this.state, this.activity, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObject;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                InvestmentPortfolioDetailScreenKt.InvestmentPortfolioDetailScreenContent(this.state, this.activity, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
