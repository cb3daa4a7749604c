/*
 * Produces the headline text of a shop item inside composition, as a two-argument callback that
 * takes the composer and the change flags. Both variants return the same text and differ only in
 * the replace-group key and the trace label, so a caller can pick either variant without changing
 * the output. Each call opens and closes its own replace group around the lookup.
 */
package at.melnemex.mbanking.features.aem.aemitemdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import at.melnemex.mbanking.services.aem.EShopProductsItem;

import kotlin.jvm.functions.Function2;

public final class AEMItemTextLambda implements Function2 {
    public final int variant;
    public final EShopProductsItem $item;

    public AEMItemTextLambda(EShopProductsItem eShopProductsItem, int variant) {
        this.variant = variant;
        this.$item = eShopProductsItem;
    }

    // Returns the item's headline, or an empty string when it has none.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // The endReplaceGroup below must close this group on every path, because an early
                // return between the two calls would leave the composer's group stack unbalanced.
                composer.startReplaceGroup(1738885673);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1738885673, intValue, -1, "at.melnemex.mbanking.features.aem.aemitemdetails.AEMItemDetailsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AEMItemDetailsScreen.kt:38)");
                }
                String headline = this.$item.getHeadline();
                String text = headline == null ? "" : headline;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return text;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // These are the same steps as variant 0 under a different group key, so the two
                // uses are kept apart as separate groups in the composition.
                composer.startReplaceGroup(-50797550);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-50797550, intValue, -1, "at.melnemex.mbanking.features.aem.aemitemwebview.AEMItemWebViewScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AEMItemWebviewScreen.kt:41)");
                }
                String headline = this.$item.getHeadline();
                String text = headline == null ? "" : headline;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return text;
            }
        }
    }
}
