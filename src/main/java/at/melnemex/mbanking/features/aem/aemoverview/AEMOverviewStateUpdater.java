/*
 * Updates the overview view model's state flow from two kinds of callback, chosen by variant.
 * Variant 0 receives a Disposable and passes true and no list to copyWithDefaults. Any other
 * variant receives a list and passes that list on. Each write replaces the whole state with a copy
 * of the current value.
 */
package at.melnemex.mbanking.features.aem.aemoverview;

import java.util.List;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AEMOverviewStateUpdater implements Function1 {
    public final int variant;
    public final AEMOverviewViewModel $viewModel;

    public AEMOverviewStateUpdater(AEMOverviewViewModel aEMOverviewViewModel, int variant) {
        this.variant = variant;
        this.$viewModel = aEMOverviewViewModel;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.variant) {
            case 0: {
                // The disposable itself is never used; its arrival alone triggers the update.
                Disposable disposable = (Disposable) input;
                MutableStateFlow mutableState = this.$viewModel.mutableState;
                Object value;
                // Retries until the updated copy replaces the current state atomically.
                while (!mutableState.compareAndSet(value = mutableState.getValue(), AEMOverviewState.copyWithDefaults((AEMOverviewState) value, true, false, null, 6))) {}
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) input;
                MutableStateFlow mutableState = this.$viewModel.mutableState;
                Object value;
                // This is the same compare-and-set loop as variant 0, so an update made between
                // the read and the write is not overwritten.
                while (!mutableState.compareAndSet(value = mutableState.getValue(), AEMOverviewState.copyWithDefaults((AEMOverviewState) value, false, false, list, 3))) {}
                return Unit.INSTANCE;
            }
        }
    }
}
