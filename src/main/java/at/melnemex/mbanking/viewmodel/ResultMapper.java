/*
 * Kotlin function object with no owner, whose kind selects a fixed behaviour. Kinds 0 to 6 and 8
 * cast the value to the expected type and return Unit. Kind 7 returns the value cast to
 * AsyncImagePainter.State, and kind 9 narrows a coroutine context element to a dispatcher. Any
 * other kind returns its input unchanged.
 */
package at.melnemex.mbanking.viewmodel;

import androidx.compose.ui.layout.Placeable;

import at.melnemex.mbanking.models.EboxStatistic;
import at.melnemex.mbanking.models.KycStateData;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Objects;

public final class ResultMapper implements Function1 {
    /**
     * The only state is this final field, so one instance per kind can be shared.
     */
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable error = (Throwable) obj;
                StatefulViewModel.logger.getClass();
                return Unit.INSTANCE;
            case 1:
                Objects.toString((Throwable) obj);
                StatefulViewModel.logger.getClass();
                return Unit.INSTANCE;
            case 2:
                Disposable disposable = (Disposable) obj;
                int defaultState = BlockCardViewModel.DEFAULT_STATE;
                return Unit.INSTANCE;
            case 3:
                KycStateData kycStateData = (KycStateData) obj;
                RootCheckViewModel.LOG.getClass();
                return Unit.INSTANCE;
            case 4:
                Throwable kycError = (Throwable) obj;
                RootCheckViewModel.LOG.getClass();
                return Unit.INSTANCE;
            case 5:
                EboxStatistic statistic = (EboxStatistic) obj;
                RootCheckViewModel.LOG.getClass();
                return Unit.INSTANCE;
            case 6:
                Throwable statisticError = (Throwable) obj;
                RootCheckViewModel.LOG.getClass();
                return Unit.INSTANCE;
            case 7:
                // The cast makes a value that is not a State fail with ClassCastException instead
                // of passing through.
                return (coil.compose.AsyncImagePainter.State) obj;
            case 8:
                Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
                return Unit.INSTANCE;
            case 9:
                // obj must be a CoroutineContext.Element or the cast throws; the result is obj only
                // when it is also a CoroutineDispatcher, else null.
                if (((kotlin.coroutines.CoroutineContext.Element) obj) instanceof kotlinx.coroutines.CoroutineDispatcher) {
                    obj = ((kotlinx.coroutines.CoroutineDispatcher) obj);
                } else {
                    obj = null;
                }
                return obj;
            default:
                // Unknown kinds pass obj through without any cast, so any type is accepted.
                return obj;
        }
    }
}
