/*
 * Holds three composable bodies for the main container, selected by kind. Kind 0 builds the
 * activity's root content: it launches a session check keyed on login state and then composes
 * NavigationContainer. Kind 1 shows the main toolbar unless the app bar state hides it. Any other
 * kind wraps its target in a snackbar host. Each body skips itself when Compose reports no changes
 * and the composer is skipping.
 */
package at.melnemex.mbanking.features.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;

import at.melnemex.mbanking.adapters.ComposeContentLambda;
import at.melnemex.mbanking.errors.resourceprovider.ResourceSupplier;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.ui.component.MutableStateHolder;
import at.melnemex.mbanking.ui.component.SnackbarsKt;
import at.melnemex.mbanking.ui.component.ToolAppbarKt;
import at.melnemex.mbanking.ui.states.AppBarState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContainerLambda implements Function2 {
    /**
     * The declared types of activity and navigationTarget are Object because their runtime types
     * depend on kind; each switch branch casts them.
     */
    public final Object activity;
    public final int kind;
    public final Object navigationTarget;

    /**
     * For kind 0, owner must be a ComposeScreensContainerActivity and target a String. For other
     * kinds above 1, owner must be a MutableStateHolder and target a kotlin.jvm.functions.a_2. A
     * mismatch fails with a ClassCastException when invoked.
     */
    public ContainerLambda(int i, Object owner, Object target) {
        this.kind = i;
        this.activity = owner;
        this.navigationTarget = target;
    }

    /**
     * Always builds kind 1, which draws the toolbar with this navigation controller and activity.
     */
    public ContainerLambda(NavHostController navController, ComposeScreensContainerActivity composeScreensContainerActivity) {
        this.kind = 1;
        this.navigationTarget = navController;
        this.activity = composeScreensContainerActivity;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        Object owner = this.activity;
        Object target = this.navigationTarget;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                int intValue = ((Number) changedObject).intValue();
                // The body is skipped only when the low two flag bits equal 2 and the composer
                // allows skipping: flags 2 while skipping jump to the group end, while flags 0 or
                // 3 run the body.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-701026863, intValue, -1, "at.melnemex.mbanking.features.main.ComposeScreensContainerActivity.onCreate.<anonymous> (ComposeScreensContainerActivity.kt:159)");
                    }
                    int state = ComposeScreensContainerActivity.initialState;
                    ComposeScreensContainerActivity composeScreensContainerActivity = (ComposeScreensContainerActivity) owner;
                    // Passing the login flag as the effect key restarts the session check each
                    // time isLoggedIn returns a different value.
                    Boolean loggedIn = ((SessionManager) composeScreensContainerActivity.sessionManager).isLoggedIn();
                    composer.startReplaceGroup(2080244031);
                    // The effect block is rebuilt only on first composition or when a different
                    // activity instance is passed in.
                    boolean changedInstance = composer.changedInstance(composeScreensContainerActivity);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new SessionCheckContinuation(composeScreensContainerActivity, null);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    EffectsKt.LaunchedEffect(loggedIn, (Function2) rememberedValue, composer, 0);
                    MutableState appBarState = (MutableState) composeScreensContainerActivity.lazyResources.getValue();
                    boolean navigatedFirstTime = composeScreensContainerActivity.didNavigateFirstTime;
                    composer.startReplaceGroup(2080259627);
                    Object rememberedValue2 = composer.rememberedValue();
                    // With no key, the ResourceSupplier is created on first composition and then
                    // reused for as long as this group stays in composition.
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new ResourceSupplier(0);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    composer.endReplaceGroup();
                    // 24576 is 3 << 13, so flag bits are set only in the three-bit slot of the
                    // fifth argument, the remembered ResourceSupplier.
                    NavigationContainerKt.NavigationContainer(appBarState, composeScreensContainerActivity, navigatedFirstTime, (String) target, (kotlin.jvm.functions.a_2) rememberedValue2, composer, 24576);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
                break;
            case 1:
                Composer composer2 = (Composer) composerObject;
                int intValue2 = ((Number) changedObject).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1899246457, intValue2, -1, "at.melnemex.mbanking.features.main.NavigationContainer.<anonymous>.<anonymous>.<anonymous> (NavigationContainer.kt:80)");
                    }
                    // The value under this local is read as a MutableState holding an AppBarState;
                    // NavigationContainerLambda2 provides it for the subtree.
                    ProvidableCompositionLocal appBarLocal = ComposeLocals.LocalStringProvider;
                    // The local is consumed twice, once for the hideToolbar check and once for the
                    // toolbar, so both reads see the value current in this composition.
                    if (!((AppBarState) ((MutableState) composer2.consume(appBarLocal)).getValue()).hideToolbar) {
                        ToolAppbarKt.mainToolbar((AppBarState) ((MutableState) composer2.consume(appBarLocal)).getValue(), (NavHostController) target, (ComposeScreensContainerActivity) owner, composer2, 0);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
                break;
            default:
                Composer composer3 = (Composer) composerObject;
                int intValue3 = ((Number) changedObject).intValue();
                if ((intValue3 & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2128547017, intValue3, -1, "at.melnemex.mbanking.features.main.NavigationContainer.<anonymous>.<anonymous>.<anonymous> (NavigationContainer.kt:85)");
                    }
                    // The target function is wrapped in a ComposeContentLambda of kind 3 and
                    // remembered as a composable lambda, so recompositions reuse it instead of
                    // allocating a new one.
                    ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(-274367824, true, new ComposeContentLambda((kotlin.jvm.functions.a_2) target, 3), composer3, 54);
                    // 48 is 3 << 4 and falls only in the slot of the second argument, the content
                    // lambda.
                    SnackbarsKt.mySnackbarHost((MutableStateHolder) owner, lambda, composer3, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
                break;
        }
        return unit;
    }
}
