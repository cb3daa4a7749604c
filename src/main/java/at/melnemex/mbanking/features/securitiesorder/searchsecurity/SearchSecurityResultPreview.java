/*
 * Preview body that renders one SearchedSecurityItem built from the createSearchedSecurity fixture
 * with argument 1. It is exposed as resultPreview in SearchSecurityComposableSingletons under key
 * 146165136.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import at.melnemex.mbanking.business.models.SearchedSecurity;
import at.melnemex.mbanking.fixtures.SearchedSecurityFixturesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchSecurityResultPreview implements Function2 {
    public static final SearchSecurityResultPreview INSTANCE = new SearchSecurityResultPreview();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the low two change bits equal 2 and the composer allows
        // skipping; otherwise the item is built and rendered.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(146165136, intValue, -1, "at.melnemex.mbanking.features.securitiesorder.searchsecurity.ComposableSingletons$SearchSecurityScreenKt.lambda-6.<anonymous> (SearchSecurityScreen.kt:205)");
            }
            // The trailing 2 is the defaults mask with bit 1 set, so the second parameter uses its
            // default value instead of the null passed here.
            SearchSecurityScreenKt.SearchedSecurityItem(SearchedSecurityFixturesKt.createSearchedSecurity(SearchedSecurity.Companion, 1), null, composer, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
