/*
 * Captures everything one chooser row needs so Compose can restart that row by itself. When
 * invoked with a Composer and an Integer, it forwards the stored title, selection flag and click
 * handler to the item composable that kind picks, together with adjusted change flags.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import at.melnemex.mbanking.features.sharedscreens.devicechooser.component.DeviceItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for a chooser row; kind 0 is a security item, any other kind a device item
public final class ChooserContentLambda implements Function2 {
    public final int kind;
    public final String title;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onSelect;
    /**
     * Change flags supplied at construction; each invoke derives the item's flags from these
     * rather than from the Integer argument.
     */
    public final int changedFlags;

    public ChooserContentLambda(String title, boolean selected, kotlin.jvm.functions.Function0 onSelect, int changedFlags, int kind) {
        this.kind = kind;
        this.title = title;
        this.selected = selected;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        Integer num = (Integer) p2;
        switch (kind) {
            case 0:
                num.intValue();
                // Bit 0 is set before updateChangedFlags normalizes the value, so stored flags of
                // 6 are passed on as updateChangedFlags(7).
                int securityFlags = this.changedFlags | 1;
                OrderBookSecurityChooserItemKt.OrderBookSecurityChooserItem(this.title, this.selected, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(securityFlags));
                return Unit.INSTANCE;
            default:
                num.intValue();
                int deviceFlags = this.changedFlags | 1;
                DeviceItemKt.DeviceItem(this.title, this.selected, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(deviceFlags));
                return Unit.INSTANCE;
        }
    }
}
