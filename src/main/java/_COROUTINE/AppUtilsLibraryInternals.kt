// Library internals the shrinker merged into AppUtils: kotlin-reflect (built-in special names,
// annotation instances, type substitution, sealed-subclass names), stdlib (addSuppressed,
// buildList, File.deleteRecursively), RxJava blocking subscribe, accompanist
// rememberPermissionState, materialdrawer sticky-footer selection, the monitoring agent lifecycle
// action field, and an AES key derivation no caller uses (its key-parts holder is a merged
// class). Nothing in the app calls them; this file stays out of the build (see README).
package _COROUTINE

import android.app.Activity
import android.content.ContextWrapper
import android.widget.LinearLayout
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.mikepenz.materialdrawer.R
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.j0
import kotlin.reflect.jvm.internal.impl.descriptors.k0
import kotlin.reflect.jvm.internal.impl.load.java.f0
import kotlin.reflect.jvm.internal.impl.types.a1
import kotlin.reflect.jvm.internal.impl.types.c0
import kotlin.reflect.jvm.internal.impl.types.c1
import kotlin.reflect.jvm.internal.impl.types.checker.n_2
import kotlin.reflect.jvm.internal.impl.types.n0
import kotlin.reflect.jvm.internal.impl.types.o0
import kotlin.reflect.jvm.internal.impl.types.r0
import kotlin.reflect.jvm.internal.impl.types.v0
import kotlin.reflect.jvm.internal.impl.types.y
import kotlin.reflect.jvm.internal.impl.types.y0

internal object AppUtilsLibraryInternals {

    var lifecycleAction: com.dynatrace.android.lifecycle.action.a_2? = null

    /**
     * Walks the superclasses of this class, skipping Java classes. For the first one that has the class
     * declaring [specialCallableDescriptor] as a supertype, returns whether it is not a built-in class.
     *
     * @param specialCallableDescriptor The callable whose declaring class is looked for.
     * @return `false` if no such superclass exists.
     */
    fun ClassDescriptor.findCorrespondingSupertype(specialCallableDescriptor: c_2): Boolean {
        val builtinContainerType: y = (specialCallableDescriptor.e_3() as ClassDescriptor).defaultType

        var superClass: ClassDescriptor? = kotlin.reflect.jvm.internal.impl.resolve.d_2.j(this)
        while (superClass != null) {
            // Java classes are skipped for the check, but the walk still continues past them.
            if (superClass !is kotlin.reflect.jvm.internal.impl.load.java.descriptors.c_2) {
                val subtype: c0 = superClass.defaultType
                    ?: throw IllegalArgumentException(
                        String.format(
                            "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                            "subtype",
                            "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure",
                            "findCorrespondingSupertype",
                        ),
                    )

                // Breadth-first search through the supertypes of the superclass
                val queue = ArrayDeque<n_2>()
                var correspondingSupertype: c1? = null
                // Each node keeps its parent node, so once the target constructor is found, the
                // path back to the start type can be replayed.
                queue.add(n_2(subtype, null))
                val supertypeConstructor: n0? = builtinContainerType.s0()
                while (!queue.isEmpty()) {
                    val node = queue.poll()
                    var currentType: y = node.a
                    val constructor: n0 = currentType.s0()
                        ?: run {
                            kotlin.reflect.jvm.internal.impl.types.checker.g_2.a(3)
                            throw NullPointerException()
                        }
                    if (supertypeConstructor == null) {
                        kotlin.reflect.jvm.internal.impl.types.checker.g_2.a(4)
                        throw NullPointerException()
                    }
                    if (constructor != supertypeConstructor) {
                        for (immediateSupertype in constructor.b() as Collection<y>) {
                            queue.add(n_2(immediateSupertype, node))
                        }
                        continue
                    }

                    // Substitute the found type back along the path to the start type
                    var isNullable = currentType.t0()
                    var parent = node.b
                    // This walks from the found type back toward the start, substituting each
                    // parent's type arguments. The result is nullable if any type on the path is
                    // nullable.
                    while (parent != null) {
                        val parentType: y = parent.a
                        val arguments = parentType.l0() as List<*>
                        val substitutionFactory: kotlin.reflect.jvm.internal.impl.types.f_2 =
                            kotlin.reflect.jvm.internal.impl.types.p0.b
                        currentType = if (arguments.any { (it as r0).a() != 1 }) {
                            val substitution: v0 = kotlin.reflect.jvm.internal.impl.resolve.calls.inference.e.n(
                                substitutionFactory.f(parentType.s0(), parentType.l0()),
                            )
                            kotlin.reflect.jvm.internal.impl.renderer.e.d(y0(substitution).g(1, currentType)).b as y
                        } else {
                            y0(substitutionFactory.f(parentType.s0(), parentType.l0())).g(1, currentType)
                        }
                        isNullable = isNullable || parentType.t0()
                        parent = parent.b
                    }

                    val substitutedConstructor: n0 = currentType.s0()
                        ?: run {
                            kotlin.reflect.jvm.internal.impl.types.checker.g_2.a(3)
                            throw NullPointerException()
                        }
                    if (substitutedConstructor != supertypeConstructor) {
                        throw AssertionError(
                            "Type constructors should be equals!\nsubstitutedSuperType: " +
                                kotlin.reflect.jvm.internal.impl.types.checker.g_2.n(substitutedConstructor) +
                                ", \n\nsupertype: " +
                                kotlin.reflect.jvm.internal.impl.types.checker.g_2.n(supertypeConstructor) +
                                " \n" + (substitutedConstructor == supertypeConstructor),
                        )
                    }
                    correspondingSupertype = a1.g(currentType, isNullable)
                    break
                }
                // This returns for the first superclass that reaches the target; further
                // superclasses are not checked.
                if (correspondingSupertype != null) {
                    return !kotlin.reflect.jvm.internal.impl.builtins.i_2.z(superClass)
                }
            }
            superClass = kotlin.reflect.jvm.internal.impl.resolve.d_2.j(superClass)
        }

        return false
    }

    /**
     * Checks if the given drawer item is currently selected.
     *
     * @param item The drawer item to check. Nullable.
     * @return `true` if the item is not null and its selected flag is set,
     * `false` otherwise.
     */
    fun isSelectedDrawerItem(item: com.mikepenz.materialdrawer.model.c_2?): Boolean {
        return item?.f ?: false
    }

    @Composable
    fun rememberPermissionState(
        permission: String,
        onPermissionResult: (Boolean) -> Unit = {}
    ): com.google.accompanist.permissions.a_2 {
        val context = LocalContext.current
        val permissionState = remember(permission) {
            // This unwraps ContextWrapper layers until an Activity is found, since LocalContext
            // can be a wrapper around it. A chain with no Activity throws.
            var ctx = context
            while (ctx is ContextWrapper) {
                if (ctx is Activity) {
                    return@remember com.google.accompanist.permissions.a_2(permission, context, ctx)
                }
                ctx = ctx.baseContext
            }
            throw IllegalStateException(
                "Permissions should be called in the context of an Activity",
            )
        }
        com.google.accompanist.permissions.h_2.a(permissionState, null)
        // The callback is part of the key, so a new onPermissionResult lambda gives a new result
        // handler.
        val onResult = remember(permissionState, onPermissionResult) {
            at.privatra.sdk.bluecodesdk.features.bottomsheet.g_2(5, permissionState, onPermissionResult) as (Boolean) -> Unit
        }
        val launcher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
            onResult,
        )
        DisposableEffect(
            permissionState,
            launcher,
            at.privatra.sdk.bluecodesdk.features.bottomsheet.g_2(4, permissionState, launcher)
                as DisposableEffectScope.() -> DisposableEffectResult,
        )
        return permissionState
    }

    /**
     * Select sticky footer item
     *
     * @param position
     * @param fireOnClick
     */
    fun MaterialDrawerSliderView.setStickyFooterSelection(
        position: Int,
        fireOnClick: Boolean?,
    ) {
        var position = position

        if (position > -1 && stickyFooterView != null && stickyFooterView is LinearLayout) {
            val linearLayout = stickyFooterView as LinearLayout

            // The divider takes child 0, so the item index shifts by one: position 0 selects child
            // 1.
            if (stickyFooterDivider) {
                position++
            }

            // Indexes at or past childCount are ignored without error.
            if (linearLayout.childCount > position && position >= 0) {
                val drawerItem = linearLayout.getChildAt(position)
                    .getTag(R.id.material_drawer_item) as com.mikepenz.materialdrawer.model.c_2
                val v = linearLayout.getChildAt(position)
                kotlin.collections.m0.N(this, drawerItem, v, fireOnClick)
            }
        }
    }

    /**
     * Returns the JVM internal name of the given class, followed by '.' and [sealedSubClassName].
     *
     * @param classDescriptor The class whose internal name is used
     * @param sealedSubClassName - the name appended after the internal name
     * @return the internal name and the appended name, separated by '.'
     */
    fun getQualifiedInternalName(
        classDescriptor: ClassDescriptor,
        sealedSubClassName: String,
    ): String {
        val mapKotlinToJava = kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.f(
            kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.g(classDescriptor).i(),
        )

        val internalName = if (mapKotlinToJava != null) {
            kotlin.reflect.jvm.internal.impl.resolve.jvm.c_2.b(mapKotlinToJava).e()
        } else {
            kotlin.reflect.h0.i(classDescriptor, kotlin.reflect.jvm.internal.impl.load.kotlin.e.d)
        }

        return "$internalName.$sealedSubClassName"
    }

    fun <T> io.reactivex.l<T>.subscribeSafely(
        onNext: io.reactivex.functions.g_2<in T>,
        onError: io.reactivex.functions.g_2<in Throwable>,
        onComplete: io.reactivex.functions.a_2,
    ) {
        // Null handlers fail here with the given message before anything is subscribed.
        io.reactivex.internal.functions.h_2.b(onNext, "onNext is null")
        io.reactivex.internal.functions.h_2.b(onError, "onError is null")
        io.reactivex.internal.functions.h_2.b(onComplete, "onComplete is null")
        subscribeBlocking(
            io.reactivex.internal.observers.m(onNext, onError, onComplete, io.reactivex.internal.functions.h_2.d),
        )
    }

    fun <T> io.reactivex.l<T>.subscribeBlocking(observer: io.reactivex.r_2<in T>) {
        // Set up standard object and make it available to downstream
        val q: BlockingQueue<Any> = LinkedBlockingQueue()

        val bo = io.reactivex.internal.observers.f_2<T>(q)
        // onSubscribe runs before subscribe so the observer holds the disposable before any item
        // can arrive.
        observer.onSubscribe(bo)

        subscribe(bo)

        // This blocks the calling thread until the stream ends, the observer disposes, or the
        // thread is interrupted. Items reach observer on this thread, not on the upstream one.
        while (!bo.b()) {
            // poll comes first so an already queued item is handled without blocking; take waits
            // only when the queue is empty.
            var item: Any? = q.poll()
            if (item == null) {
                try {
                    item = q.take()
                } catch (ie: InterruptedException) {
                    // This disposes first, then reports the InterruptedException as an error and
                    // returns without waiting for a terminal event.
                    bo.dispose()
                    observer.onError(ie)
                    return
                }
            }
            // The loop stops when disposed, when the queued item is the marker f_2.b, or when
            // j_2.a returns true for the delivered item.
            if (bo.b() || item === io.reactivex.internal.observers.f_2.b || io.reactivex.internal.util.j_2.a(
                    observer,
                    item,
                )
            ) {
                break
            }
        }
    }

    fun deriveAesKey(keyComponents: com.google.zxing.common.e): SecretKeySpec {
        // Validate that all components are present
        if (keyComponents.a.isNullOrEmpty() ||
            keyComponents.b.isNullOrEmpty() ||
            (keyComponents.e as String?).isNullOrEmpty() ||
            (keyComponents.f as String?).isNullOrEmpty() ||
            keyComponents.a.length != keyComponents.b.length ||
            keyComponents.b.length != (keyComponents.e as String).length ||
            (keyComponents.e as String).length != keyComponents.d * 2 ||
            keyComponents.c < 0 ||
            (keyComponents.g as String?).isNullOrEmpty()
        ) {
            // Reached when any string is null or empty, when a, b and e differ in string length,
            // when e is not exactly d * 2 characters long, or when c is negative. xorBytes still
            // throws if the decoded arrays differ in length.
            throw IllegalArgumentException("invalid data for generating the key.")
        }

        // Decode components to byte arrays
        val byteArrayC: ByteArray = com.huawei.agconnect.config.impl.a_2.a(keyComponents.a)!!
        val byteArrayD: ByteArray = com.huawei.agconnect.config.impl.a_2.a(keyComponents.b)!!
        // The steps below run in a fixed order: shift c, XOR with b, shift again, XOR with e. The
        // shifts drop bits that a later XOR cannot restore, so reordering yields a different key.
        // For example, 0x3C shifted by -4 becomes 0xC0, and 0x80 shifted by 6 becomes 0xFE because
        // the right shift works on the sign-extended int.
        val byteArrayF: ByteArray = com.huawei.agconnect.config.impl.a_2.a(keyComponents.e as String)!!

        // Shift bytes by -4 (left shift by 4)
        shiftBytes(byteArrayC, -4)

        // XOR bytes of byteArrayC and byteArrayD
        val byteArrayE: ByteArray = xorBytes(byteArrayC, byteArrayD)

        // Shift bytes by 6 (right shift by 6)
        shiftBytes(byteArrayE, 6)

        // XOR the result with byteArrayF
        val xorResultBytes: ByteArray = xorBytes(byteArrayE, byteArrayF)

        // Encode the XOR result back to a String
        val xorResultString: String = com.huawei.agconnect.config.impl.a_2.b(xorResultBytes)

        // Get an instance of the SecretKeyFactory for the algorithm named in keyComponents.g
        val skf = SecretKeyFactory.getInstance(keyComponents.g as String)

        // Convert the components for PBEKeySpec
        val password: CharArray = xorResultString.toCharArray()
        // The password is the re-encoded XOR result, since PBEKeySpec takes a char array, and the
        // salt is decoded from f.
        val salt: ByteArray = com.huawei.agconnect.config.impl.a_2.a(keyComponents.f as String)!! // Decoded bytes from f
        // A c of 0 passes the validation above, but PBEKeySpec needs a positive iteration count
        // and throws IllegalArgumentException for 0.
        val iterationCount: Int = keyComponents.c
        // d is a byte count, so d = 32 gives a 256-bit key, which is then labelled as AES.
        val derivedKeyLengthInBits: Int =
            keyComponents.d * 8 // Convert byte count to bit count

        // Create the key specifications
        val keySpec = PBEKeySpec(password, salt, iterationCount, derivedKeyLengthInBits)

        // Derive the SecretKey
        val secretKey: Key = skf.generateSecret(keySpec)

        // Wrap the derived key material as an AES key
        return SecretKeySpec(secretKey.encoded, "AES")
    }

    /**
     * Adapts Kotlin's addSuppressed approach to a method accessible pre-API 19.
     */
    fun Throwable.addSuppressedException(exception: Throwable) {
        // Substituted check instead of 'addSuppressed' call to support
        // pre-API 19.
        // Also checks for identity to conform to specification of Throwable.
        if (this === exception) return

        val javaLangThrowableSuppressedVersion = kotlin.internal.jdk7.a_2.a
        // Below 19 the reflective method is used. If it was not found, the exception is dropped
        // without error.
        if (javaLangThrowableSuppressedVersion != null && javaLangThrowableSuppressedVersion < 19) {
            val suppressedMethod = kotlin.internal.a_2.a
            suppressedMethod?.invoke(this, exception)
            return
        }
        // Throwable.addSuppressed throws IllegalArgumentException for self-suppression, which the
        // identity check above avoids.
        addSuppressed(exception)
    }

    /**
     * Finishes the builder and returns it, or the shared empty instance if it holds no elements.
     */
    fun buildList(builder: kotlin.collections.builders.k_2<*>): kotlin.collections.builders.k_2<*> {
      builder.a.b()
        // An empty builder yields the shared empty instance, so the result is not always the
        // builder passed in.
        return if (builder.size > 0) builder else kotlin.collections.builders.k_2.b
    }

    fun <T : Annotation> createAnnotationInstance(
        annotationClass: Class<T>,
        annotationData: Map<String, Any?>,
        methods: List<Method>,
    ): T {
        // Being lazy, the hash and the string are each computed at most once per proxy, and only
        // when asked for.
        val hashCode = lazy {
            annotationData.entries.sumOf { (key, value) ->
                val hash = when (value) {
                    is Array<*> -> Arrays.hashCode(value)
                    is BooleanArray -> Arrays.hashCode(value)
                    is ByteArray -> Arrays.hashCode(value)
                    is CharArray -> Arrays.hashCode(value)
                    is DoubleArray -> Arrays.hashCode(value)
                    is FloatArray -> Arrays.hashCode(value)
                    is IntArray -> Arrays.hashCode(value)
                    is LongArray -> Arrays.hashCode(value)
                    is ShortArray -> Arrays.hashCode(value)
                    else -> value.hashCode()
                }

                // This follows the java.lang.annotation.Annotation hashCode rule: the sum over
                // members of (127 * name hash) xor value hash. xor binds looser than *, so the
                // product is taken first. Arrays hash by content, so equal arrays give equal
                // hashes.
                127 * key.hashCode() xor hash
            }
        }

        val toStringResult = lazy {
            buildString {
                append("@")
                append(annotationClass.canonicalName)
                append("(")
                // Example output: @com.example.Tag(name=x, ids=[1, 2]). Arrays print their
                // elements, not their identity.
                annotationData.entries.joinTo(this, ", ") { (key, value) ->
                    val valueInString = when (value) {
                        is Array<*> -> Arrays.toString(value)
                        is BooleanArray -> Arrays.toString(value)
                        is ByteArray -> Arrays.toString(value)
                        is CharArray -> Arrays.toString(value)
                        is DoubleArray -> Arrays.toString(value)
                        is FloatArray -> Arrays.toString(value)
                        is IntArray -> Arrays.toString(value)
                        is LongArray -> Arrays.toString(value)
                        is ShortArray -> Arrays.toString(value)
                        else -> value.toString()
                    }
                    "$key=$valueInString"
                }
                append(")")
            }
        }
        val proxy =
            Proxy.newProxyInstance(
                annotationClass.classLoader,
                arrayOf(annotationClass),
                kotlin.reflect.jvm.internal.calls.b_2(
                    annotationClass,
                    annotationData,
                    toStringResult,
                    hashCode,
                    methods,
                ),
            )
        // The proxy implements annotationClass, so the cast to T holds.
        return proxy as T
    }

    /**
     * Creates a substitution that maps type parameters of [from] to type parameters of [to].
     *
     * ```
     *        from
     *   ____________
     *  <T, E: Int>      <A, B>
     *  ___________    ___________
     *      to             to
     * ```
     *
     * In this example substitution maps T to A, E to B.
     *
     */
    fun createTypeSubstitution(from: ClassDescriptor, to: ClassDescriptor): o0 {
        // assert runs only with JVM assertions enabled. Without them, unequal counts pass and zip
        // pairs parameters only up to the shorter list.
        assert(from.declaredTypeParameters.size == to.declaredTypeParameters.size) { from to to }
        val substitutionMap = from.declaredTypeParameters.map { it.m() }
            .zip(to.declaredTypeParameters.map { org.parceler.s_2.d(it.defaultType) })
            .toMap()
        return o0(substitutionMap, false)
    }

    /**
     * Recursively deletes the entries of a directory.
     * Carries on after a failed deletion and throws the first exception at the end.
     */
    fun okio.s_2.deleteRecursively(path: okio.g0) {
        val entries = try {
            list(path)
        } catch (e: FileNotFoundException) {
            return // No entries, as this path doesn't exist.
        }

        var firstException: IOException? = null
        for (entry in entries) {
            try {
                if (metadata(entry).b) {
                    // Contents go first so delete(entry) runs on an emptied entry. Only the
                    // entries are removed; path itself stays.
                    deleteRecursively(entry)
                }
                delete(entry)
            } catch (ioe: IOException) {
                // Save the first thrown exception and continue.
                if (firstException == null) {
                    firstException = ioe
                }
            }
        }
        // Entries that could be deleted are already gone when this throws.
        if (firstException != null) throw firstException
    }

    /**
     * For a built-in callable with a special counterpart, returns the special name looked up for it,
     * otherwise returns `null`.
     */
    fun kotlin.reflect.jvm.internal.impl.descriptors.t_2.getBuiltinSpecialName(): String? {
        val builtinCallable =
            if (kotlin.reflect.jvm.internal.impl.builtins.i_2.z(this)) getBuiltinSpecialCallable() else null
        var specialName: String? = null

        if (builtinCallable != null) {
            val descriptor = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.k(builtinCallable)
            if (descriptor is k0) {
                kotlin.reflect.jvm.internal.impl.builtins.i_2.z(descriptor)
                val overridden = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.b(
                    kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.k(descriptor),
                    kotlin.reflect.jvm.internal.impl.load.java.e.d,
                )
                if (overridden != null) {
                    val jvmName = (kotlin.reflect.jvm.internal.impl.load.java.g_2.a as Map<Any?, Any?>)
                        .get(kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.g(overridden))
                        as kotlin.reflect.jvm.internal.impl.name.f_2?
                    if (jvmName != null) {
                        specialName = jvmName.b()
                    }
                }
            } else if (descriptor is kotlin.reflect.jvm.internal.impl.descriptors.impl.n0) {
                val signatures = f0.i
                val signature = com.google.mlkit.vision.common.internal.d_2.t(descriptor)
                val jvmName = if (signature == null) {
                    null
                } else {
                    signatures.get(signature) as kotlin.reflect.jvm.internal.impl.name.f_2?
                }
                if (jvmName != null) {
                    specialName = jvmName.b()
                }
            }
        }

        return specialName
    }

    fun c_2.getBuiltinSpecialCallable(): c_2? {
        val contains = f0.j.contains(name)
        // The name checks come first; only names found in either set reach the descriptor lookups.
        if (!contains &&
            !kotlin.reflect.jvm.internal.impl.load.java.g_2.d.contains(
                kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.k(this).name,
            )
        ) {
            return null
        }
        // k0, j0 and impl.n0 descriptors each use their own predicate; any other kind gives null.
        return when (this) {
            is k0, is j0 -> kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.b(
                this,
                kotlin.reflect.jvm.internal.impl.load.java.e.f,
            )
            is kotlin.reflect.jvm.internal.impl.descriptors.impl.n0 -> kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.b(
                this,
                kotlin.reflect.jvm.internal.impl.load.java.e.g,
            )
            else -> null
        }
    }

    /**
     * Like [getBuiltinSpecialCallable], but when that finds nothing, falls back to a second lookup
     * for callables whose name passes the name check.
     */
    fun c_2.getJvmSpecialCallable(): c_2? =
        getBuiltinSpecialCallable()
            ?: takeIf { kotlin.reflect.jvm.internal.impl.load.java.f_2.b(name) }
                ?.let {
                    kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.b(
                        it,
                        kotlin.reflect.jvm.internal.impl.load.java.e.h,
                    )
                }
}
