/*
 * Builds four shared ComposableLambda objects once, at class load, from singleton bodies and fixed
 * group keys, so callers reuse the same lambda instead of allocating one per composition. The
 * false argument creates each one as untracked.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsDropDownItemKt {
    public static final ComposableLambda actionsLambda = ComposableLambdaKt.composableLambdaInstance(-1693723726, false, ComponentLambdaSingleton.dropDownColorLambda);
    public static final ComposableLambda arrowIconLambda = ComposableLambdaKt.composableLambdaInstance(-1680449866, false, DropDownArrowIconLambda.instance);
    public static final ComposableLambda toolbarLambda = ComposableLambdaKt.composableLambdaInstance(937915075, false, ComponentLambdaSingleton.dropDownListLambda);
    /**
     * The previewContainer body wrapped here renders toolbarLambda in turn, so these two fields
     * depend on each other.
     */
    public static final ComposableLambda itemLambda = ComposableLambdaKt.composableLambdaInstance(1094014164, false, DropDownItemLambdas.previewContainer);
}
