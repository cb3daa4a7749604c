/*
 * Reruns one of six composables with the flags it was first called with. Modes 0 and 1 rerun
 * LicenseScreen and LicenseScreenContent, modes 2 to 4 rerun three other screen composables, and
 * any other mode draws the separator. LicenseScreenKt registers instances with modes 0 and 1 as
 * restart callbacks.
 */
package at.melnemex.mbanking.features.impressum;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import at.melnemex.mbanking.features.splash.privatra.PrivatraPayScreen;
import at.melnemex.mbanking.ui.component.SeparatorUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.MiscUtilsKt;

public final class ImprintPreviewUpdateLambda implements Function2 {
    /**
     * The change flags of the original call being restarted, kept so the rerun sees the same
     * inputs.
     */
    public final int updateChangedFlags;

    public ImprintPreviewUpdateLambda(int i, int i2) {
        mode = i2;
        this.updateChangedFlags = i;
    }

    public final int mode;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // In every case the composer's own change value is unboxed but ignored; a non-Integer
        // there would throw ClassCastException.
        switch (mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR with 1 sets the lowest bit, which forces the restarted call to recompose
                // rather than skip, before updateChangedFlags processes the flags.
                LicenseScreenKt.LicenseScreen(composer, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1));
                break;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LicenseScreenKt.LicenseScreenContent(composer2, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1));
                break;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PrivatraPayScreen.PrivatraContent(composer3, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1));
                break;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                com.google.mlkit.vision.common.internal.CommonUtilsKt.PfmSettingsScreen(composer4, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1));
                break;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MiscUtilsKt.EmptyScreen(composer5, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1));
                break;
            default:
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SeparatorUi.INSTANCE.drawSeparator(composer6, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
