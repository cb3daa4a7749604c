/*
 * Builds the device chooser body for a ComposeScreensContainerActivity. It reads the MutableState
 * provided by ComposeLocals.LocalStringProvider and launches a ResetStateLambda on it once. It
 * then remembers a MultiCaseLambda tying the result navigator to the device list and renders
 * DeviceChooserScreenContent with that callback. Remembered objects are rebuilt only when their
 * inputs change, so recompositions reuse the same instances.
 */
package at.melnemex.mbanking.features.sharedscreens.devicechooser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import at.melnemex.mbanking.activities.MultiCaseLambda;
import at.melnemex.mbanking.features.main.ComposeLocals;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;

import com.ramcosta.composedestinations.result.ResultBackNavigator;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class DeviceChooserEffects implements Function4 {
    public final ArrayList $devices;
    public final ResultBackNavigator $navigator;

    public DeviceChooserEffects(ArrayList arrayList, ResultBackNavigator resultNavigator) {
        this.$devices = arrayList;
        this.$navigator = resultNavigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposeScreensContainerActivity activity = (ComposeScreensContainerActivity) obj;
        Lifecycle.Event $noName_1 = (Lifecycle.Event) obj2;
        Composer $composer = (Composer) obj3;
        // The lifecycle event is not read by the body. The int flags come from a_2.e, which also
        // receives the activity and the event together with their parameter names.
        int $changed = androidx.compose.ui.contentcapture.a_2.e((Number) obj4, activity, "activity", $noName_1, "$unused$var$");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1007936252, $changed, -1, "at.melnemex.mbanking.features.sharedscreens.devicechooser.DeviceChooserScreen.<anonymous> (DeviceChooserScreen.kt:25)");
        }
        MutableState mutableState = (MutableState) $composer.consume(ComposeLocals.LocalStringProvider);
        Unit unit = Unit.INSTANCE;
        $composer.startReplaceGroup(-1852112100);
        // ResetStateLambda is rebuilt when the provided state instance changes, or on first
        // composition while the slot is still Empty.
        boolean invalid$iv = $composer.changed(mutableState);
        Object it$iv = $composer.rememberedValue();
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            it$iv = new ResetStateLambda(mutableState);
            $composer.updateRememberedValue(it$iv);
        }
        Function2 function2 = (Function2) it$iv;
        $composer.endReplaceGroup();
        // With Unit as the key, the effect starts when this body enters composition and is not
        // relaunched on recomposition.
        EffectsKt.LaunchedEffect(unit, function2, $composer, 6);
        $composer.startReplaceGroup(-1852105807);
        ResultBackNavigator resultNavigator = this.$navigator;
        boolean invalid$iv2 = $composer.changedInstance(resultNavigator);
        ArrayList arrayList = this.$devices;
        // The non-short-circuit | makes both changedInstance calls run every time, which keeps the
        // composer's slots in step. A new navigator or a new list instance rebuilds the callback.
        invalid$iv = invalid$iv2 | $composer.changedInstance(arrayList);
        Object it$iv2 = $composer.rememberedValue();
        if (invalid$iv || it$iv2 == Composer.Companion.getEmpty()) {
            it$iv2 = new MultiCaseLambda(7, resultNavigator, arrayList);
            $composer.updateRememberedValue(it$iv2);
        }
        Function1 function1 = (Function1) it$iv2;
        $composer.endReplaceGroup();
        // The same list instance drives both the content and the remembered callback.
        DeviceChooserScreenKt.DeviceChooserScreenContent(this.$devices, function1, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
