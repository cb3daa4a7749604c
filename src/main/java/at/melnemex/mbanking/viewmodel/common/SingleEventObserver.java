/*
 * Forwards a value to the wrapped observer only if it atomically flips its SingleLiveEvent's
 * pending flag from true to false, so among several wrappers only the first to see the value gets
 * it.
 */
package at.melnemex.mbanking.viewmodel.common;

import androidx.lifecycle.Observer;

public final class SingleEventObserver<T> implements Observer<T> {
    public final SingleLiveEvent<T> event;
    public final Observer<? super T> observer;

    public SingleEventObserver(SingleLiveEvent<T> event, Observer<? super T> observer) {
        this.event = event;
        this.observer = observer;
    }

    @Override
    public final void onChanged(T o) {
        if (event.pending.compareAndSet(true, false))
            observer.onChanged(o);
    }
}
