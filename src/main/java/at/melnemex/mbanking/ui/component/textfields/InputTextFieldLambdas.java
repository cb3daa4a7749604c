/*
 * Builds six shared ComposableLambda instances once, when the class loads. Four wrap the
 * InputTextFieldLambdaFactory bodies and two wrap EuroSymbolComposable and
 * EuroSymbolComposableAlt. Each key matches the trace key its body reports, and the false argument
 * leaves the lambdas untracked, since their bodies never change.
 */
package at.melnemex.mbanking.ui.component.textfields;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class InputTextFieldLambdas {
    /**
     * The key must stay equal to the trace key used in the matching factory case, which is
     * 414029926 for index 0.
     */
    public static final ComposableLambda composableLambda1 = ComposableLambdaKt.composableLambdaInstance(414029926, false, InputTextFieldLambdaFactory.lambdaContent1);
    public static final ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambdaInstance(939983255, false, InputTextFieldLambdaFactory.lambdaContent2);
    public static final ComposableLambda composableLambda3 = ComposableLambdaKt.composableLambdaInstance(-498647573, false, InputTextFieldLambdaFactory.lambdaContent3);
    public static final ComposableLambda composableLambda4 = ComposableLambdaKt.composableLambdaInstance(102538148, false, InputTextFieldLambdaFactory.lambdaContent4);
    public static final ComposableLambda composableLambda5 = ComposableLambdaKt.composableLambdaInstance(-1962101207, false, EuroSymbolComposable.instance);

    public static final ComposableLambda composableLambda6 = ComposableLambdaKt.composableLambdaInstance(890021105, false, EuroSymbolComposableAlt.instance);

}
