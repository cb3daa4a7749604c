/*
 * Renders the security-selection part of a search dialog. It shows a header whose title comes from
 * a string resource and whose body is a remembered composable built from the searched security and
 * the dismiss callback, then a fixed spacer. The function works out change bits for each argument,
 * skips its body when both arguments are unchanged and the composer allows skipping, and registers
 * itself to rerun with the same arguments.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.business.models.SearchedSecurity;
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.OrderBookChooserLambda;

public abstract class SearchSecurityItemDialogKt {
    public static final void WertPaperSearchDialog(SearchedSecurity searchedSecurity, kotlin.jvm.functions.Function0<kotlin.Unit> dismissDialog, Composer $composer, int i) {
        Composer $composer2 = $composer.startRestartGroup(1715176404);
        int $dirty;
        // Bits 1–2 of i describe searchedSecurity; when the caller left them unset,
        // changedInstance fills in 4 for a different instance or 2 for the same one.
        if ((i & 6) == 0) {
            $dirty = ($composer2.changedInstance(searchedSecurity) ? 4 : 2) | i;
        } else {
            $dirty = i;
        }
        if ((i & 0x30) == 0) {
            $dirty |= $composer2.changedInstance(dismissDialog) ? 32 : 16;
        }
        // Mask 0x13 keeps the low bit plus one bit per argument. Both arguments unchanged gives
        // 2|16 = 18, so the body can be skipped. A new searchedSecurity gives 4|16 = 20, which
        // masks to 16, so the body runs.
        if (($dirty & 0x13) == 18 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1715176404, $dirty, -1, "at.melnemex.mbanking.features.securitiesorder.searchsecurity.component.WertPaperSearchDialog (SearchSecurityItemDialog.kt:38)");
            }
            at.melnemex.mbanking.features.securitiesorder.SecuritiesShims.headerSubContainer(StringResources_androidKt.stringResource(R.string.security_selection_security_header, $composer2, 0), (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(6845126, true, new OrderBookChooserLambda(searchedSecurity, dismissDialog, 2), $composer2, 54), $composer2, 0);
            SpacerKt.Spacer(at.melnemex.mbanking.features.securitiesorder.SecuritiesShims.heightDp(Modifier.Companion, 16), $composer2, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endReplaceGroup's counterpart here returns null when no restart scope is needed, and
        // then no rerun lambda is registered.
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope((composer, changed) -> {
                // The rerun passes i with the low bit set; since that bit is inside the 0x13 mask,
                // the rerun's dirty value cannot equal 18 and its body is not skipped.
                WertPaperSearchDialog(searchedSecurity, dismissDialog, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
