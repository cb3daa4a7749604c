/*
 * Preview body that renders SearchListingScreenContent with a state holding one fixture category,
 * an a_2(18) callback, a remembered DetailCallbackDispatcher(8) and an empty string. It is exposed
 * as categoriesEmptyPreview in SearchSecurityComposableSingletons under the same key, -1282479790.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import at.melnemex.mbanking.business.models.SearchSecuritiesCategory;
import at.melnemex.mbanking.features.orderrecipients.detail.DetailCallbackDispatcher;
import at.melnemex.mbanking.fixtures.SearchSecuritiesCategoryFixturesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchSecurityCategoriesEmptyPreview implements Function2 {
    public static final SearchSecurityCategoriesEmptyPreview INSTANCE = new SearchSecurityCategoriesEmptyPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the low two change bits equal 2 and the composer allows
        // skipping. For example, 6 & 3 = 2 can skip, while 7 & 3 = 3 always runs the body.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1282479790, intValue, -1, "at.melnemex.mbanking.features.securitiesorder.searchsecurity.ComposableSingletons$SearchSecurityScreenKt.lambda-4.<anonymous> (SearchSecurityScreen.kt:179)");
            }
            // The state and its single-element category array are rebuilt on every run of the
            // body; only the dispatcher below survives recomposition.
            SearchSecurityState searchSecurityState = new SearchSecurityState(14, kotlin.collections.w.g0(new SearchSecuritiesCategory[]{SearchSecuritiesCategoryFixturesKt.createSearchSecuritiesCategory(SearchSecuritiesCategory.Companion)}));
            // A fresh instance is made on every execution, unlike the remembered dispatcher.
            com.google.mlkit.common.internal.model.a_2 callback = new com.google.mlkit.common.internal.model.a_2(18);
            composer.startReplaceGroup(443221072);
            Object rememberedValue = composer.rememberedValue();
            // An empty slot means first composition, so the dispatcher is created and stored once.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new DetailCallbackDispatcher(8);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            SearchSecurityScreenKt.SearchListingScreenContent(searchSecurityState, (kotlin.jvm.functions.Function1) rememberedValue, callback, "", composer, 3120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
