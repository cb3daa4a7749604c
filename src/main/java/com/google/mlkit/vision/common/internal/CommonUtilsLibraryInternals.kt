// Library internals the shrinker merged into CommonUtils: kotlin-reflect (annotation lookup, type
// attributes, JVM descriptors and signatures, argument count check), RxJava scalar-map subscribe,
// stdlib AbstractCollection.toString range, fastadapter event-hook attach, and the Huawei AGConnect
// hashed string resource lookup. Nothing in the app calls them; this file stays out of the build
// (see README).
@file:JvmName("CommonUtilsLibraryInternalsKt")

package com.google.mlkit.vision.common.internal

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.fragments.EventHookClickListener
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.classId

/**
 * Returns the first annotation whose class id matches fqName, or null.
 */
fun Array<Annotation>.findAnnotation(fqName: FqName): ReflectJavaAnnotation? {
    val annotation = firstOrNull { it.annotationClass.java.classId.asSingleFqName() == fqName }
    return if (annotation != null) ReflectJavaAnnotation(annotation) else null
}

fun createTypeAttributes(
    usage: Int,
    isForAnnotationParameter: Boolean = false,
    isRaw: Boolean = false,
    upperBoundOfTypeParameter: kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.f0? = null
): kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a_2 {
    // With no upper bound this is null; otherwise it is a set holding only that bound.
    val visitedTypeParameters = if (upperBoundOfTypeParameter != null) setOf(upperBoundOfTypeParameter) else null
    return kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a_2(
        usage,
        isRaw,
        isForAnnotationParameter,
        visitedTypeParameters,
        34
    )
}

// Looks the value up in the known mapping and converts it when no entry exists.
fun kotlin.reflect.jvm.internal.impl.descriptors.d1.lookupOrConvert(): kotlin.reflect.jvm.internal.impl.descriptors.n_2 {
    val mapped = kotlin.reflect.jvm.internal.impl.load.java.o_2.d.get(this)
        as kotlin.reflect.jvm.internal.impl.descriptors.n_2?
    return mapped ?: kotlin.reflect.jvm.internal.impl.descriptors.o_2.f(this)
}

// Subscribes directly when the source is a scalar Callable; returns false otherwise.
@Suppress("UNCHECKED_CAST")
fun tryScalarMapSubscribe(
    source: ObservableSource<*>,
    observer: Observer<Any>,
    mapper: Function<Any, *>
): Boolean {
    // Once the source is a Callable, true is returned even on errors, because the observer has
    // then already received a terminal event.
    if (source is Callable<*>) {
        val value: Any? = try {
            source.call()
        } catch (e: Throwable) {
            // Fatal errors are rethrown by throwIfFatal instead of being delivered to the
            // observer.
            Exceptions.throwIfFatal(e)
            EmptyDisposable.error(e, observer)
            return true
        }
        // A null scalar counts as empty and completes the observer without calling the mapper.
        if (value == null) {
            EmptyDisposable.complete(observer)
            return true
        }
        val mapped: ObservableSource<Any> = try {
            val result = mapper.apply(value)
            // A null mapper result reaches the observer as an error through the catch below.
            ObjectHelper.requireNonNull(result, "The mapper returned a null ObservableSource")
            result as ObservableSource<Any>
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            EmptyDisposable.error(e, observer)
            return true
        }
        // A scalar mapped source has its value emitted directly. onSubscribe is called before run,
        // so the observer holds the disposable before any value arrives.
        if (mapped is Callable<*>) {
            val mappedValue: Any? = try {
                mapped.call()
            } catch (e: Throwable) {
                Exceptions.throwIfFatal(e)
                EmptyDisposable.error(e, observer)
                return true
            }
            // A null mapped value also completes the observer instead of emitting.
            if (mappedValue == null) {
                EmptyDisposable.complete(observer)
                return true
            }
            val disposable = io.reactivex.internal.operators.observable.x5(observer, mappedValue)
            observer.onSubscribe(disposable)
            disposable.run()
        } else {
            mapped.subscribe(observer)
        }
        return true
    }
    return false
}

/**
 * Looks up a string resource named valuePrefix plus a_2.b applied to the SHA-256 digest of key's
 * UTF-8 bytes. Returns null when no such resource exists, or when the digest or encoding is
 * unavailable.
 */
fun getHashedStringResource(
    context: Context,
    packageName: String,
    valuePrefix: String,
    key: String
): String? {
    try {
        var str: String? = null
        val bytes = key.toByteArray(charset("utf-8"))
        val prefixedKey = valuePrefix +
            com.huawei.agconnect.config.impl.a_2.b(MessageDigest.getInstance("SHA-256").digest(bytes))
        if (!TextUtils.isEmpty(prefixedKey)) {
            val resId = context.resources.getIdentifier(prefixedKey, "string", packageName)
            // getIdentifier returns 0 when no resource of that name exists.
            if (resId != 0) {
                try {
                    str = context.resources.getString(resId)
                } catch (e: Resources.NotFoundException) {
                    e.message
                }
            }
        }
        return str
    } catch (e2: NoSuchAlgorithmException) {
        e2.message
        return null
    } catch (e3: UnsupportedEncodingException) {
        e3.message
        return null
    }
}

/**
 * An element that is thisCollection itself prints as "(this Collection)", so the output cannot
 * recurse into itself.
 */
fun Array<*>.arrayRangeToString(offset: Int, length: Int, thisCollection: kotlin.collections.j_2): String {
    val sb = StringBuilder(length * 3 + 2)
    sb.append("[")
    for (i in 0 until length) {
        if (i > 0) sb.append(", ")
        val e = this[offset + i]
        if (e === thisCollection) {
            sb.append("(this Collection)")
        } else {
            sb.append(e)
        }
    }
    sb.append("]")
    return sb.toString()
}

/**
 * Attaches a click, long-click or touch listener depending on this hook's type. Any other type
 * attaches nothing.
 */
fun com.mikepenz.fastadapter.listeners.a_2.attachToView(viewHolder: RecyclerView.ViewHolder, view: View) {
    when (this) {
        is com.mikepenz.fastadapter.b_2 ->
            view.setOnClickListener(EventHookClickListener(this, viewHolder))
        is com.mikepenz.fastadapter.c_2 ->
            view.setOnLongClickListener(com.mikepenz.fastadapter.utils.d_2(this, viewHolder))
        is com.mikepenz.fastadapter.d_2 ->
            view.setOnTouchListener(com.mikepenz.fastadapter.utils.e(this, viewHolder))
    }
}

/**
 * Throws IllegalArgumentException when args.size differs from the count c_2.C gives for caller.
 */
fun checkArguments(caller: kotlin.reflect.jvm.internal.calls.e, args: Array<*>) {
    if (com.huawei.secure.android.common.ssl.util.c_2.C(caller) != args.size) {
        throw IllegalArgumentException(
            "Callable expects ${com.huawei.secure.android.common.ssl.util.c_2.C(caller)} arguments, but ${args.size} were provided."
        )
    }
}

// Builds the JVM descriptor of the function, optionally prefixed with its name and followed by its return type.
@Suppress("UNCHECKED_CAST")
fun computeJvmDescriptor(
    function: kotlin.reflect.jvm.internal.impl.descriptors.t_2,
    withReturnType: Boolean = true,
    withName: Boolean = true
): String {
    // The result has the form name(parameters)return. When function is i_2, the name is "<init>"
    // and the return type is V.
    val builder = StringBuilder()
    if (withName) {
        val name = if (function is kotlin.reflect.jvm.internal.impl.descriptors.i_2) {
            "<init>"
        } else {
            (function as kotlin.reflect.jvm.internal.impl.descriptors.impl.n_2).name.b()
        }
        builder.append(name)
    }
    builder.append("(")
    val receiverParameter = function.E()
    val mappingConfiguration = kotlin.reflect.jvm.internal.impl.utils.c_2.a
    // The receiver parameter, if any, is written before the value parameters.
    if (receiverParameter != null) {
        builder.append(
            kotlin.reflect.h0.C(
                receiverParameter.type,
                kotlin.reflect.jvm.internal.impl.load.kotlin.p_2.k,
                mappingConfiguration
            ) as kotlin.reflect.jvm.internal.impl.load.kotlin.j_2
        )
    }
    for (parameter in function.x() as List<kotlin.reflect.jvm.internal.impl.descriptors.impl.t0>) {
        val type = (parameter as kotlin.reflect.jvm.internal.impl.descriptors.impl.u0).type
        builder.append(
            kotlin.reflect.h0.C(
                type,
                kotlin.reflect.jvm.internal.impl.load.kotlin.p_2.k,
                mappingConfiguration
            ) as kotlin.reflect.jvm.internal.impl.load.kotlin.j_2
        )
    }
    builder.append(")")
    if (withReturnType) {
        if (function is kotlin.reflect.jvm.internal.impl.descriptors.i_2) {
            builder.append("V")
        } else if (kotlin.reflect.jvm.internal.impl.builtins.i_2.D(
                function.returnType!!,
                kotlin.reflect.jvm.internal.impl.builtins.n_2.d
            ) &&
            !kotlin.reflect.jvm.internal.impl.types.a1.e(function.returnType!!) &&
            function !is kotlin.reflect.jvm.internal.impl.descriptors.impl.l0
        ) {
            builder.append("V")
        } else {
            builder.append(
                kotlin.reflect.h0.C(
                    function.returnType!!,
                    kotlin.reflect.jvm.internal.impl.load.kotlin.p_2.k,
                    mappingConfiguration
                ) as kotlin.reflect.jvm.internal.impl.load.kotlin.j_2
            )
        }
    }
    return builder.toString()
}

/**
 * Returns null when d_2.o(member) holds, when the container is not e or its name's b flag is set,
 * or when a() is not n0.
 */
fun computeJvmSignature(member: kotlin.reflect.jvm.internal.impl.descriptors.b_2): String? {
    if (kotlin.reflect.jvm.internal.impl.resolve.d_2.o(member)) {
        return null
    }
    val container = member.e_3() as? kotlin.reflect.jvm.internal.impl.descriptors.e ?: return null
    if (container.name.b) {
        return null
    }
    val original = member.a() as? kotlin.reflect.jvm.internal.impl.descriptors.impl.n0 ?: return null
    return _COROUTINE.a_2.I(container, computeJvmDescriptor(original))
}
