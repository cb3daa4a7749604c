/*
 * Holds the arguments of an item details composable so it can be called again with them: variant 0
 * calls the full screen, and any other variant calls only the details content. The change flags
 * passed to invoke are read and discarded, and the flags stored at construction are used instead.
 */
package at.melnemex.mbanking.features.aem.aemitemdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import at.melnemex.mbanking.services.aem.EShopProductsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AEMItemDetailsScreenLambda implements Function2 {
    public final int variant;
    public final EShopProductsItem $item;
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator $navigator;
    public final int $changed;

    public AEMItemDetailsScreenLambda(EShopProductsItem eShopProductsItem, com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator, int changed, int variant) {
        this.variant = variant;
        this.$item = eShopProductsItem;
        this.$navigator = navigator;
        this.$changed = changed;
    }

    // Recomposes either the screen (variant 0) or its content.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (i) {
            case 0: {
                // Setting the lowest bit of the stored flags marks the call as forced, so it
                // recomposes instead of skipping; for example, stored flags of 6 become 7 before
                // updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                EShopProductsItem eShopProductsItem = this.$item;
                AemItemDetailsScreenKt.AEMItemDetailsScreen(eShopProductsItem, this.$navigator, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                // This branch handles the flags the same way as the screen branch, so both
                // variants receive identical flags for identical stored values.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                EShopProductsItem eShopProductsItem = this.$item;
                AemItemDetailsScreenKt.AEMItemDetailsScreenContent(eShopProductsItem, this.$navigator, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
