/*
 * Extends MutableLiveData so that each set value reaches at most one observer: observe wraps every
 * observer in SingleEventObserver, and setValue raises the pending flag those wrappers consume.
 */
package at.melnemex.mbanking.viewmodel.common;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        hasActiveObservers();

        // Wrap the observer so that each value set is delivered only once
        super.observe(owner, new SingleEventObserver<T>(this, observer));
    }

    @Override
    public final void setValue(T t) {
        // The flag must be raised before super.setValue, which dispatches to active observers at
        // once, and they test it.
        pending.set(true);
        super.setValue(t);
    }
}
