/*
 * Adapts an index-taking callback to a no-argument action: invoke boxes the captured index and
 * passes it to onSelect, so an action built with index 2 calls onSelect(2).
 */
package at.melnemex.mbanking.features.sharedscreens.devicechooser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeviceChooserSelectAction implements Function0<Unit> {
    public final int $index;
    public final Function1 $onSelect;

    public DeviceChooserSelectAction(Function1 onSelect, int i) {
        this.$onSelect = onSelect;
        this.$index = i;
    }

    @Override
    public final Unit invoke() {
        this.$onSelect.invoke(Integer.valueOf(this.$index));
        return Unit.INSTANCE;
    }
}
