/*
 * Serves two roles selected by variant. Preview (0) renders SearchListingScreenContent with an
 * empty-list state, an a_2(18) callback, a remembered DetailCallbackDispatcher(9) and an empty
 * string. TitleProvider (1), or any non-zero variant, returns the localized
 * actionbar_title_security_search string. The first role returns Unit and the second returns a
 * String, so each caller must treat the result to match the instance it uses.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.features.orderrecipients.detail.DetailCallbackDispatcher;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchSecurityPreviewLambda implements Function2 {
    public static final SearchSecurityPreviewLambda Preview = new SearchSecurityPreviewLambda(0);
    /**
     * Unlike Preview, this instance returns a String from invoke, so callers must not expect Unit
     * from it.
     */
    public static final SearchSecurityPreviewLambda TitleProvider = new SearchSecurityPreviewLambda(1);
    public final int variant;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Skipping happens only when the low two change bits equal 2 and the composer is
                // skipping. For example, 10 & 3 = 2 can skip.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1660861353, intValue, -1, "at.melnemex.mbanking.features.securitiesorder.searchsecurity.ComposableSingletons$SearchSecurityScreenKt.lambda-5.<anonymous> (SearchSecurityScreen.kt:192)");
                    }
                    // The empty ArrayList gives the listing no entries to show.
                    SearchSecurityState searchSecurityState = new SearchSecurityState(10, new ArrayList());
                    com.google.mlkit.common.internal.model.a_2 callback = new com.google.mlkit.common.internal.model.a_2(18);
                    composer.startReplaceGroup(1950785618);
                    // Created once on first composition; later runs reuse the stored dispatcher.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new DetailCallbackDispatcher(9);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    SearchSecurityScreenKt.SearchListingScreenContent(searchSecurityState, (kotlin.jvm.functions.Function1) rememberedValue, callback, "", composer, 3120);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // This branch has no skip check, because it must produce the string on every call;
                // the replace group wraps the string lookup.
                composer2.startReplaceGroup(-1103587476);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1103587476, intValue2, -1, "at.melnemex.mbanking.features.securitiesorder.searchsecurity.SearchSecurityScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SearchSecurityScreen.kt:68)");
                }
                // Resolved through the composer, so the returned string follows the current
                // resources.
                String stringResource = StringResources_androidKt.stringResource(R.string.actionbar_title_security_search, composer2, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer2.endReplaceGroup();
                return stringResource;
        }
    }

    public SearchSecurityPreviewLambda(int i) {
        this.variant = i;
    }
}
