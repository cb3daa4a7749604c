/*
 * Captures the app bar state, drawer layout, navigation controller, hosting activity and two
 * Compose State holders, and on invocation with a Composer replays
 * ToolAppbarKt.defaultToolbarLayout with exactly those values. The State holders are passed on
 * unread, so any reading of their values happens inside the toolbar call rather than here.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavHostController;

import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.ui.states.AppBarState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawerNavContent implements Function2 {
    public final State drawerState;
    public final DrawerLayout drawerLayout;
    public final int changedFlags;
    public final AppBarState uiState;
    public final NavHostController navController;
    public final State screenState;
    public final ComposeScreensContainerActivity activity;

    public DrawerNavContent(
            AppBarState uiState,
            DrawerLayout drawerLayout,
            NavHostController navController,
            ComposeScreensContainerActivity activity,
            State drawerState, State screenState,
            int changedFlags) {

        this.uiState = uiState;
        this.drawerLayout = drawerLayout;
        this.navController = navController;
        this.activity = activity;
        this.drawerState = drawerState;
        this.screenState = screenState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).intValue();
        // Only the stored flags, with the low force bit set, reach the toolbar.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ToolAppbarKt.defaultToolbarLayout(uiState, drawerLayout, navController, activity, drawerState, screenState,
                composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
