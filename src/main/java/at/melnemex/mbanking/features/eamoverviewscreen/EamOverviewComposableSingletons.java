/*
 * Exposes one shared composable lambda for a lazy list item that draws the empty-list content by
 * passing its scope, composer and change flags straight to EmptyListComposable.
 */
package at.melnemex.mbanking.features.eamoverviewscreen;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Instances are created once at class load and shared.
 */
public abstract class EamOverviewComposableSingletons {

    /**
     * The integer key identifies this lambda's group to the composer.
     */
    public static final ComposableLambda contentComposable = ComposableLambdaKt.composableLambdaInstance(-1381053124, false, (Function3<LazyItemScope, Composer, Integer, Unit>) (scope, composer, changed) -> { EmptyListComposableKt.EmptyListComposable(scope, composer, changed); return Unit.INSTANCE; });
}
