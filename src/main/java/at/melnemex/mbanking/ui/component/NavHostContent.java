/*
 * Holds the app bar state, navigation controller and activity, and when invoked with a Composer
 * replays ToolAppbarKt.mainToolbar with them. The variant given to the constructor is stored in
 * switching_field, but both branches of invoke make the same call with the same arguments, so the
 * variant does not change what is drawn.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.ui.states.AppBarState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavHostContent implements Function2 {
    public final ComposeScreensContainerActivity activity;
    public final AppBarState uiState;
    public final NavHostController navController;
    public final int switching_field;
    public final int changedFlags;

    public NavHostContent(
            AppBarState uiState,
            NavHostController navController,
            ComposeScreensContainerActivity activity
            , int changedFlags, int variant) {
        // The variant comes from the caller, unlike the other classes here, where each constructor
        // fixes its own value.
        this.switching_field = variant;
        this.uiState = uiState;
        this.navController = navController;
        this.activity = activity;

        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        int variant = this.switching_field;
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).intValue();
        // 0 and every other value behave alike.
        switch (variant) {
            case 0: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(
                        this.changedFlags | 1);
                ToolAppbarKt.mainToolbar(this.uiState, this.navController,
                        this.activity,
                        composer, updatedFlags);
                break;
            }
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(
                        this.changedFlags | 1);
                ToolAppbarKt.mainToolbar(this.uiState, this.navController,
                        this.activity, composer,
                        updatedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
