/*
 * Composable lambda that returns, rather than draws, the localized title for choosing an
 * authorization device, read with stringResource inside its own replace group.
 */
package at.melnemex.mbanking.features.sharedscreens.devicechooser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;

import kotlin.jvm.functions.Function2;

public final class DeviceChooserTitle implements Function2 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final DeviceChooserTitle INSTANCE = new DeviceChooserTitle();

    public DeviceChooserTitle() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = ((Number) obj2).intValue();
        // Trace start and end both sit inside this replace group, and the string is returned only
        // after the group is closed.
        $composer.startReplaceGroup(1747686351);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1747686351, $changed, -1, "at.melnemex.mbanking.features.sharedscreens.devicechooser.DeviceChooserScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DeviceChooserScreen.kt:27)");
        }
        String stringResource = StringResources_androidKt.stringResource(R.string.actionbar_title_select_authorization_device, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return stringResource;
    }
}
