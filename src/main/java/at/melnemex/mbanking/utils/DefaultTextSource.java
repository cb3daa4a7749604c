package at.melnemex.mbanking.utils;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Final implementation of TextSource: the IO and default dispatchers of kotlinx.coroutines.
 */
public final class DefaultTextSource implements TextSource {
    @Override
    public CoroutineDispatcher getIO() {
        return Dispatchers.getIO();
    }

    @Override
    public CoroutineDispatcher getComputation() {
        return Dispatchers.getDefault();
    }
}
