/*
 * Builds one shared ComposableLambda around ErrorHandlerContentLambda.INSTANCE at class load, with
 * tracking turned off, under the key its trace event also uses.
 */
package at.melnemex.mbanking.errors;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/* compiled from: ErrorHandler.kt */
public abstract class ErrorHandlerSingletons {
    public static final ComposableLambda lambda_1 = ComposableLambdaKt.composableLambdaInstance(970749283, false, ErrorHandlerContentLambda.INSTANCE);
}
