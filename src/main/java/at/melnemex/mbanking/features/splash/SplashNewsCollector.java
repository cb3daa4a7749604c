/*
 * Flow collector that writes into SplashViewModel's uiStateFlow. A $switching_field of 0 treats
 * each emitted value as a news list, and any other value treats it as a Throwable. Either way the
 * value is stored through a copy of the current SplashScreenUiState.
 */
package at.melnemex.mbanking.features.splash;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SplashNewsCollector implements FlowCollector {
    // Selects whether news or an error is collected.
    public final int $switching_field;
    public final SplashViewModel this$0;

    public SplashNewsCollector(SplashViewModel splashViewModel, int i) {
        this.$switching_field = i;
        this.this$0 = splashViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation $completion) {
        MutableStateFlow stateFlow;
        Object value_;
        switch (this.$switching_field) {
            case 0:
                List from = (List) obj;
                // A null or empty list leaves the state untouched, so previously loaded news is
                // kept.
                if (from != null && !from.isEmpty()) {
                    stateFlow = this.this$0.uiStateFlow;
                    // The read and compareAndSet repeat until no other writer changed the value in
                    // between, so concurrent updates to other fields are not lost.
                    do {
                        value_ = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value_, SplashScreenUiState.copy$default((SplashScreenUiState) value_, false, false, false, false, false, false, false, false, from, null, false, false, false, 258047)));
                }
                return Unit.INSTANCE;
            // The error copy passes null in the news slot and the throwable in the slot after it,
            // the reverse of case 0.
            default:
                Throwable from2 = (Throwable) obj;
                stateFlow = this.this$0.uiStateFlow;
                do {
                    value_ = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value_, SplashScreenUiState.copy$default((SplashScreenUiState) value_, false, false, false, false, false, false, false, false, null, from2, false, false, false, 253951)));
                return Unit.INSTANCE;
        }
    }
}
