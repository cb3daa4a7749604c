/*
 * Preview body that renders SearchListingScreenContent with a state containing one fixture
 * category, an a_2(18) callback, a remembered DetailCallbackDispatcher(7) and an empty string. It
 * differs from the empty-categories preview only in the dispatcher argument and group keys.
 * SearchSecurityComposableSingletons exposes it as categoriesPreview with the same key used in its
 * trace call, -845146328.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import at.melnemex.mbanking.business.models.SearchSecuritiesCategory;
import at.melnemex.mbanking.features.orderrecipients.detail.DetailCallbackDispatcher;
import at.melnemex.mbanking.fixtures.SearchSecuritiesCategoryFixturesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchSecurityCategoriesPreview implements Function2 {
    public static final SearchSecurityCategoriesPreview INSTANCE = new SearchSecurityCategoriesPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips when the low two change bits equal 2 and the composer is skipping. For example, 2
        // & 3 = 2 permits a skip, while 3 forces the body to run.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-845146328, intValue, -1, "at.melnemex.mbanking.features.securitiesorder.searchsecurity.ComposableSingletons$SearchSecurityScreenKt.lambda-3.<anonymous> (SearchSecurityScreen.kt:166)");
            }
            // Built anew on every execution of the body, so the list content is recreated on
            // recomposition.
            SearchSecurityState searchSecurityState = new SearchSecurityState(14, kotlin.collections.w.g0(new SearchSecuritiesCategory[]{SearchSecuritiesCategoryFixturesKt.createSearchSecuritiesCategory(SearchSecuritiesCategory.Companion)}));
            // Not remembered, so recomposition passes a new instance each time.
            com.google.mlkit.common.internal.model.a_2 callback = new com.google.mlkit.common.internal.model.a_2(18);
            composer.startReplaceGroup(-1064344432);
            // Remembered once, so every recomposition passes the same callback instance to
            // SearchListingScreenContent.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new DetailCallbackDispatcher(7);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            // The empty string is passed as the fourth argument, and the remembered dispatcher is
            // cast to a one-argument function.
            SearchSecurityScreenKt.SearchListingScreenContent(searchSecurityState, (kotlin.jvm.functions.Function1) rememberedValue, callback, "", composer, 3120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
