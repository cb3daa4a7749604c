/*
 * Holds one shared composable lambda for the search-security dialog content, created once at class
 * load from the SearchSecurityDialogContentLambda singleton.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SearchSecurityComposables {
    public static final ComposableLambda dialogContent = ComposableLambdaKt.composableLambdaInstance(629226964, false, SearchSecurityDialogContentLambda.INSTANCE);

    public SearchSecurityComposables() {
    }
}
