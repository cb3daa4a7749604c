/*
 * Holds six composable lambdas, each created once when the class loads. Each wraps one preview
 * body from RecipientListPreviewLambdas, FixtureMapPreviewLambda or EmptyFixturePreviewLambda
 * under its own fixed key, with tracking turned off.
 */
package at.melnemex.mbanking.features.orderrecipients.list;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {

	/**
	 * Each key equals the key that its wrapped body passes to traceEventStart, for example
	 * 952135157 here and in case 0 of RecipientListPreviewLambdas.
	 */
	public static final ComposableLambda deleteDialogTextComposable = ComposableLambdaKt.composableLambdaInstance(952135157, false, RecipientListPreviewLambdas.deleteDialogTextLambda);
	public static final ComposableLambda addRecipientComposable = ComposableLambdaKt.composableLambdaInstance(558811090, false, RecipientListPreviewLambdas.addRecipientLambda);
	public static final ComposableLambda dialogComposable = ComposableLambdaKt.composableLambdaInstance(-2112480677, false, RecipientListPreviewLambdas.dialogLambda);
	public static final ComposableLambda fixtureMapComposable = ComposableLambdaKt.composableLambdaInstance(-1549731540, false, FixtureMapPreviewLambda.INSTANCE);
	public static final ComposableLambda emptyFixtureComposable = ComposableLambdaKt.composableLambdaInstance(932196739, false, EmptyFixturePreviewLambda.INSTANCE);
	public static final ComposableLambda emptyStateComposable = ComposableLambdaKt.composableLambdaInstance(-1555769982, false, RecipientListPreviewLambdas.emptyStateLambda);
}
