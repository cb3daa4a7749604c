/*
 * Supplies the body of the item details screen as a four-argument callback that takes the
 * container activity, a lifecycle event, the composer and the change flags. On each call it
 * remembers a loader coroutine built from the shared string provider and the item. It launches
 * that loader once per entry into composition and then renders the details content with the stored
 * item and navigator. The item and navigator are fixed at construction, so showing a different
 * item takes a new instance.
 */
package at.melnemex.mbanking.features.aem.aemitemdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import at.melnemex.mbanking.features.main.ComposeLocals;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.melnemex.mbanking.services.aem.EShopProductsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class AEMItemDetailsScreenBody implements Function4 {
    public final EShopProductsItem $item;
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator $navigator;

    public AEMItemDetailsScreenBody(EShopProductsItem eShopProductsItem, com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator) {
        this.$item = eShopProductsItem;
        this.$navigator = navigator;
    }

    @Override
    public final Object invoke(Object activityArg, Object eventArg, Object composerArg, Object changedArg) {
        int changedFlags;
        ComposeScreensContainerActivity composeScreensContainerActivity = (ComposeScreensContainerActivity) activityArg;
        Lifecycle.Event event = (Lifecycle.Event) eventArg;
        Composer composer = (Composer) composerArg;
        // The event argument is not used after this point, and changedFlags feeds only the trace
        // call below.
        changedFlags = androidx.compose.ui.contentcapture.a_2.e((Number) changedArg, composeScreensContainerActivity, "activity", event, "$unused$var$");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1304151852, changedFlags, -1, "at.melnemex.mbanking.features.aem.aemitemdetails.AEMItemDetailsScreen.<anonymous> (AEMItemDetailsScreen.kt:35)");
        }
        MutableState mutableState = (MutableState) composer.consume(ComposeLocals.LocalStringProvider);
        Unit unit = Unit.INSTANCE;
        composer.startReplaceGroup(1221701949);
        // The loader is rebuilt when the string provider state or the item instance differs from
        // the previous composition. It is also built on first composition, when nothing is stored
        // yet and the Empty marker is returned.
        boolean changed = composer.changed(mutableState);
        EShopProductsItem eShopProductsItem = this.$item;
        boolean changedInstance = changed | composer.changedInstance(eShopProductsItem);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new AemItemDetailsLoader(mutableState, eShopProductsItem, null);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceGroup();
        // Because the key is Unit, the effect starts once when it enters composition, and a loader
        // rebuilt later does not restart it.
        EffectsKt.LaunchedEffect(unit, (Function2) rememberedValue, composer, 6);
        AemItemDetailsScreenKt.AEMItemDetailsScreenContent(eShopProductsItem, this.$navigator, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return unit;
    }
}
