package at.melnemex.mbanking.utils

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The coroutine dispatchers that repositories switch to for blocking and CPU-bound work.
 */
interface DispatcherProvider {
    val IO: CoroutineDispatcher
    val computation: CoroutineDispatcher
}
