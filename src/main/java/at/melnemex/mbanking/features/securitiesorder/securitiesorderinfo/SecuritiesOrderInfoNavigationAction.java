/*
 * A no-argument callback that performs one navigation step chosen by $r8$classId, and does nothing
 * at all while the held state reports getProgressing() as true. Ids 0 and 1 both open the device
 * chooser route built from the state's devices, id 2 navigates up, and any other id pops the back
 * stack. Every branch returns Unit.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo;

import at.melnemex.mbanking.destinations.DeviceChooserScreenDestination;

import com.ramcosta.composedestinations.navigation.DestinationsNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecuritiesOrderInfoNavigationAction implements Function0<Unit> {
    public final DestinationsNavigator $navigator;
    public final int $r8$classId;
    public final SecuritiesOrderInfoState $uiState;

    public SecuritiesOrderInfoNavigationAction(SecuritiesOrderInfoState securitiesOrderInfoState, DestinationsNavigator destinationsNavigator, int classId) {
        this.$r8$classId = classId;
        this.$uiState = securitiesOrderInfoState;
        this.$navigator = destinationsNavigator;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        DestinationsNavigator navigator = this.$navigator;
        SecuritiesOrderInfoState state = this.$uiState;
        switch (this.$r8$classId) {
            case 0:
                // While progressing is true the call is ignored, e.g. a tap during that time
                // leaves the navigator untouched.
                if (!state.getProgressing()) {
                    DeviceChooserScreenDestination deviceChooserScreen = DeviceChooserScreenDestination.INSTANCE;
                    // The route is built from the state's device list as it is at the moment of
                    // the call, and the builder lambda sets no options.
                    navigator.navigate(deviceChooserScreen.buildRoute(state.getDevices()), true, b -> kotlin.Unit.INSTANCE);
                }
                return unit;
            case 1:
                if (!state.getProgressing()) {
                    DeviceChooserScreenDestination deviceChooserScreen2 = DeviceChooserScreenDestination.INSTANCE;
                    navigator.navigate(deviceChooserScreen2.buildRoute(state.getDevices()), true, b -> kotlin.Unit.INSTANCE);
                }
                return unit;
            case 2:
                if (!state.getProgressing()) {
                    navigator.navigateUp();
                }
                return unit;
            // Covers every id other than 0, 1 and 2, such as 3 or a negative value.
            default:
                if (!state.getProgressing()) {
                    navigator.popBackStack();
                }
                return unit;
        }
    }
}
