/*
 * Builds a request-running object whose constructor extends the given component registry and then
 * runs requests through an interceptor chain. The constructor registers entries from coil.map,
 * coil.key, coil.fetch and coil.decode, each paired with a data class, then stores the five
 * builder lists in f. The list of coil.fetch entries, with a coil.intercept.h_2 bound to this
 * object added to it, becomes g. Method a copies a request with this object's b applied and
 * registers a lifecycle observer. It shows any placeholder, runs the work on the request's
 * dispatcher and turns every non-cancellation failure into an error result. The observer is
 * removed in all cases.
 */
package coil

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import at.melnemex.mbanking.features.accountsettings.ScreenExceptionHandler
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.collections.m0
import kotlin.collections.v_2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl

/**
 * The three Lazy parameters are held unread until a request needs them: c is read in a, while
 * callFactory and diskCache only go to the Uri fetcher.
 */
class k_2(
    @JvmField val a: Context,
    @JvmField val b: coil.request.c_2,
    @JvmField val c: Lazy<coil.memory.b_2?>,
    callFactory: Lazy<*>,
    diskCache: Lazy<*>,
    componentRegistry: c_2,
    @JvmField val d: coil.util.i_2
) : g_2 {

    @JvmField
    val e_2: SevenZip.Compression.LZMA.b_2

    @JvmField
    val f: c_2

    @JvmField
    val g: ArrayList<*>

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + ScreenExceptionHandler(this))

        // The same callbacks object goes to both e_2 and the first entry of g, so both share it.
        val callbacks = coil.util.k_2(this)
        e_2 = SevenZip.Compression.LZMA.b_2(this, callbacks)

        // Entries are appended to a builder seeded from componentRegistry, so the given entries
        // stay ahead of the ones added here.
        val registryBuilder = b_2(componentRegistry)
        registryBuilder.b(coil.map.a_2(2), HttpUrl::class.java)
        registryBuilder.b(coil.map.a_2(5), String::class.java)
        registryBuilder.b(coil.map.a_2(1), Uri::class.java)
        // Uri is registered twice, with arguments 1 and 4; both stay in the list in this order.
        registryBuilder.b(coil.map.a_2(4), Uri::class.java)
        registryBuilder.b(coil.map.a_2(3), Int::class.javaObjectType)
        registryBuilder.b(coil.map.a_2(0), ByteArray::class.java)

        // Key entries bypass the builder methods and go straight into list c.
        registryBuilder.c.add(Pair(coil.key.c_2(), Uri::class.java))
        registryBuilder.c.add(Pair(coil.key.a_2(d.a), File::class.java))

        // Only this Uri fetcher receives the disk cache, the call factory and d.c, and it is added
        // before the other three Uri fetchers.
        registryBuilder.a(coil.fetch.i_2(diskCache, callFactory, d.c), Uri::class.java)
        registryBuilder.a(coil.fetch.a_2(5), File::class.java)
        registryBuilder.a(coil.fetch.a_2(0), Uri::class.java)
        registryBuilder.a(coil.fetch.a_2(3), Uri::class.java)
        registryBuilder.a(coil.fetch.a_2(6), Uri::class.java)
        registryBuilder.a(coil.fetch.a_2(4), Drawable::class.java)
        registryBuilder.a(coil.fetch.a_2(1), Bitmap::class.java)
        registryBuilder.a(coil.fetch.a_2(2), ByteBuffer::class.java)

        registryBuilder.e.add(coil.decode.c_2(d.d, d.e))

        val interceptorList = m0.W(registryBuilder.a)
        // The five builder lists a to e fill the constructor slots in that order; the first list
        // is kept in interceptorList so that g can be built from it.
        f = c_2(
            interceptorList,
            m0.W(registryBuilder.b),
            m0.W(registryBuilder.c),
            m0.W(registryBuilder.d),
            m0.W(registryBuilder.e)
        )

        // Build the list of interceptors.
        g = v_2.h1(coil.intercept.h_2(this, callbacks, e_2), interceptorList)

        AtomicBoolean(false)
    }

    suspend fun a(request: coil.request.i_2, type: Int): coil.request.j_2 {
        // The caller's job is tied to the lifecycle in requestDelegate.
        val job = coroutineContext.job
        val lifecycle = request.u
        val requestDelegate = coil.request.a_2(lifecycle, job)
        val builder = coil.request.i_2.a(request)
        builder.b = b
        builder.t = null
        val requestStrategy = builder.a()
        val listener = d_2.a
        return try {
            // The check is by identity against the single coil.request.k_2.a value. The throw
            // lands in the catch below, so the caller gets an error result, not an exception.
            if (requestStrategy.b === coil.request.k_2.a) {
                throw coil.request.l("The request's data is null.")
            }

            // Added before anything else can fail, so the finally block always has an observer to
            // remove.
            lifecycle.addObserver(requestDelegate)

            // 在执行前等待生命周期到达开始。
            if (type == 0) coil.util.c_2.a(requestStrategy.u)

            // Reading the lazy value creates the memory cache.
            c.value

            // Shows the placeholder on the painter target before loading.
            val placeholder = requestStrategy.z.j
            val target = requestStrategy.c
            if (target != null) {
                // If target.b is not a coil.compose.l, the cast throws and the catch turns that
                // into an error result.
                val painterTarget = target.b as coil.compose.l
                val paint = placeholder?.let { painterTarget.a(it) }
                // With no placeholder, b still gets a coil.compose.c_2 wrapping null.
                painterTarget.b(coil.compose.c_2(paint))
            }
            val size = requestStrategy.v.b()

            // Runs the interceptor chain on the request's dispatcher.
            @Suppress("UNCHECKED_CAST")
            val result = withContext(
                requestStrategy.q,
                j_2(requestStrategy, this, size, listener, null, null) as suspend CoroutineScope.() -> coil.request.j_2
            )
            // A result of any other type throws coil.network.f_2(0), which the catch below also
            // turns into an error result.
            when (result) {
                // Nothing is delivered for a successful result.
                is coil.request.p_2 -> Unit
                is coil.request.e -> b(result, requestStrategy.c, listener)
                else -> throw coil.network.f_2(0)
            }
            result
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine ends as cancelled; the finally block still
            // removes the observer.
            if (throwable is CancellationException) {
                throw throwable
            } else {
                val result = SevenZip.Compression.LZMA.b_2.d(requestStrategy, throwable)
                b(result, requestStrategy.c, listener)
                result
            }
        } finally {
            // Runs on success, error and cancellation alike, through the lifecycle kept in
            // requestDelegate.a.
            requestDelegate.a.removeObserver(requestDelegate)
        }
    }

    companion object {

        // The error result is not passed on to the target or the listener.
        @JvmStatic
        fun b(result: coil.request.e, target: SevenZip.Compression.LZMA.b_2?, listener: d_2) {
        }
    }
}
