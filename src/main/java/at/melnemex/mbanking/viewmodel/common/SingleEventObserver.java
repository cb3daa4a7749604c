package at.melnemex.mbanking.viewmodel.common;

import androidx.lifecycle.Observer;

public final class SingleEventObserver implements Observer {
    public final SingleLiveEvent event;
    public final Observer observer;

    public SingleEventObserver(SingleLiveEvent event, Observer observer) {
        this.event = event;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object o) {
        // compareAndSet lets only one wrapped observer consume each pending value. Other
        // observers, and later redeliveries of the same value, are skipped.
        if (event.pending.compareAndSet(true, false))
            observer.onChanged(o);
    }
}
