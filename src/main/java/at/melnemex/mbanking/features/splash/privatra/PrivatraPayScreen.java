/*
 * Composable functions for the Privatra pay screen. PrivatraPayScreen wraps a titled BaseScreen
 * whose body is the shared payScreenLambda, and that body calls PrivatraContent, which hosts a
 * classic Android view through AndroidView. Both functions follow the same restart-group protocol.
 * They either run or skip, then register a restart callback that re-invokes the same function.
 */
package at.melnemex.mbanking.features.splash.privatra;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import at.melnemex.mbanking.features.impressum.ImprintPreviewUpdateLambda;
import at.melnemex.mbanking.features.orderrecipients.detail.DetailCallbackDispatcher;
import at.melnemex.mbanking.ui.component.containers.BaseScreenKt;

import kotlin.jvm.functions.Function1;

public abstract class PrivatraPayScreen {
    public static final void PrivatraContent(Composer composer, int i) {
        Composer composer2;
        Composer startRestartGroup = composer.startRestartGroup(-1084115798);
        // Any non-zero mask forces a run; only mask 0 combined with a skipping composer reuses the
        // previous output.
        if (i != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1084115798, i, -1, "at.melnemex.mbanking.features.splash.privatra.PrivatraContent (PrivatraPayScreen.kt:33)");
            }
            Modifier modifier = Modifier.Companion;
            startRestartGroup.startReplaceGroup(-2020494587);
            Object rememberedValue = startRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The factory is cached with no keys, so it is created once each time this function
            // enters composition and AndroidView sees the same factory on every recomposition.
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new DetailCallbackDispatcher(14);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            Function1 viewFactory = (Function1) rememberedValue;
            startRestartGroup.endReplaceGroup();
            composer2 = startRestartGroup;
            AndroidView_androidKt.AndroidView(viewFactory, modifier, null, startRestartGroup, 54, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2 = startRestartGroup;
            composer2.skipToGroupEnd();
        }
        // Null when nothing read here can invalidate the scope. Otherwise the restart re-runs
        // PrivatraContent with the same mask.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ImprintPreviewUpdateLambda(i, 2));
        }
    }

    public static final void PrivatraPayScreen(com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator, Composer composer, int i) {
        Composer composer2;
        Composer startRestartGroup = composer.startRestartGroup(19184965);
        // Bit 1 forces a run; PrivatraRoutingLambda sets it on restart, so a restarted call never
        // skips.
        if ((i & 1) != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(19184965, i, -1, "at.melnemex.mbanking.features.splash.privatra.PrivatraPayScreen (PrivatraPayScreen.kt:22)");
            }
            composer2 = startRestartGroup;
            // The body is the shared singleton lambda, so BaseScreen receives the same instance on
            // every call.
            BaseScreenKt.BaseScreen("Privatra Pay Screen", (kotlin.jvm.functions.Function4) PrivatraPayScreenLambdas.payScreenLambda, startRestartGroup, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2 = startRestartGroup;
            // skipToGroupEnd keeps the group's previous output in place without running its body.
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Kind 0 routes the restart back to PrivatraPayScreen with the same navigator and
            // flags.
            endRestartGroup.updateScope(new PrivatraRoutingLambda(navigator, i, 0));
        }
    }

}
