/*
 * Holds six shared ComposableLambda wrappers, each built once when the class loads from a fixed
 * key and one of the search-security lambda objects, with tracking off. The keys match the trace
 * ids inside the wrapped bodies; for example, -845146328 belongs to
 * SearchSecurityCategoriesPreview.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SearchSecurityComposableSingletons {
    public static final ComposableLambda loadingItem = ComposableLambdaKt.composableLambdaInstance(-20644511, false, SearchSecurityLoadingItemLambda.INSTANCE);
    public static final ComposableLambda screenContent = ComposableLambdaKt.composableLambdaInstance(-1234188268, false, SearchSecurityScreenLambda.INSTANCE);
    public static final ComposableLambda categoriesPreview = ComposableLambdaKt.composableLambdaInstance(-845146328, false, SearchSecurityCategoriesPreview.INSTANCE);
    public static final ComposableLambda categoriesEmptyPreview = ComposableLambdaKt.composableLambdaInstance(-1282479790, false, SearchSecurityCategoriesEmptyPreview.INSTANCE);
    /**
     * Wraps the Preview variant of SearchSecurityPreviewLambda, which renders the listing with an
     * empty ArrayList.
     */
    public static final ComposableLambda emptyPreview = ComposableLambdaKt.composableLambdaInstance(1660861353, false, SearchSecurityPreviewLambda.Preview);
    public static final ComposableLambda resultPreview = ComposableLambdaKt.composableLambdaInstance(146165136, false, SearchSecurityResultPreview.INSTANCE);
}
