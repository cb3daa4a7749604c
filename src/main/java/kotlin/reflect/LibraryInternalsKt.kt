// Library internals the shrinker merged into MiscUtilsKt: kotlin-reflect (type mapping, JVM
// types, accessibility, protobuf extensions), stdlib coroutine intrinsics, RxJava half
// serializer, Gson Streams.parse, materialdrawer, compose-destinations CallComposable, Hilt
// component lookup and Huawei secure-library key derivation and URI host. Nothing in the app calls
// them; this file stays out of the build (see README).
@file:JvmName("LibraryInternalsKt")

package kotlin.reflect

import android.text.TextUtils
import android.webkit.URLUtil
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import java.net.MalformedURLException
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import at.melnemex.mbanking.activities.EnumSupport
import kotlin.reflect.jvm.internal.impl.descriptors.p0
import kotlin.reflect.jvm.internal.impl.types.a1
import kotlin.reflect.jvm.internal.impl.types.j0
import kotlin.reflect.jvm.internal.impl.types.n0
import kotlin.reflect.jvm.internal.impl.types.r0
import kotlin.reflect.jvm.internal.k1
import kotlin.reflect.jvm.internal.z1

public fun isKnownBuiltinClass(
    classDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.e,
): Boolean {
    if (kotlin.reflect.jvm.internal.impl.resolve.d_2.l(classDescriptor)) {
        val classIds = kotlin.reflect.jvm.internal.impl.builtins.d_2.a
        val classId = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.f(classDescriptor)
        if (classIds.contains(classId?.f())) {
            return true
        }
    }
    return false
}

fun mapType(
    kotlinType: kotlin.reflect.jvm.internal.impl.types.y,
    mode: kotlin.reflect.jvm.internal.impl.load.kotlin.p_2,
    writeGenericType: Function3<kotlin.reflect.jvm.internal.impl.types.y, Any, kotlin.reflect.jvm.internal.impl.load.kotlin.p_2, Unit>,
): Any {
    val typeMappingConfiguration = kotlin.reflect.jvm.internal.impl.load.kotlin.e.d
    // Suspend function types are mapped as plain function types with an extra continuation parameter
    if (org.chromium.support_lib_boundary.util.b_2.Q(kotlinType)) {
        org.chromium.support_lib_boundary.util.b_2.Q(kotlinType)
        val builtIns = org.parceler.s_2.l(kotlinType)
        val annotations = kotlinType.annotations
        val receiverType = org.chromium.support_lib_boundary.util.b_2.J(kotlinType)
        val contextReceiverTypes = org.chromium.support_lib_boundary.util.b_2.E(kotlinType)
        val parameterTypes = (org.chromium.support_lib_boundary.util.b_2.L(kotlinType) as Iterable<r0>).map { it.b() }
        val attributes = j0.c
        val continuationConstructor = kotlin.reflect.jvm.internal.impl.builtins.p_2.a.m()
        org.chromium.support_lib_boundary.util.b_2.N(kotlinType)
        val returnType = kotlinType.l0().last().b()
        val allParameterTypes = kotlin.collections.v_2.h1(
            kotlin.reflect.jvm.internal.impl.types.f_2.r(
                org.chromium.support_lib_boundary.util.b_2.R(org.parceler.s_2.d(returnType)),
                attributes,
                continuationConstructor,
                false,
            ),
            parameterTypes,
        )
        val nullableAnyType = org.parceler.s_2.l(kotlinType).o()
        return mapType(
            org.chromium.support_lib_boundary.util.b_2.s(
                builtIns,
                annotations,
                receiverType,
                contextReceiverTypes,
                allParameterTypes,
                nullableAnyType,
                false,
            ).z0_2(kotlinType.t0()),
            mode,
            writeGenericType,
        )
    }

    // Primitives, primitive arrays and Kotlin types that have a direct Java counterpart
    val constructor = kotlin.reflect.jvm.internal.impl.types.checker.m.a.U(kotlinType)
    var mappedType: Any? = null
    if (kotlin.reflect.jvm.internal.impl.types.checker.g_2.y(constructor)) {
        if (constructor !is n0) {
            throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}")
        }
        val primitiveType = kotlin.reflect.jvm.internal.impl.builtins.i_2.t(
            constructor.a() as kotlin.reflect.jvm.internal.impl.descriptors.e,
        )
        if (primitiveType != null) {
            val jvmType = when (primitiveType.ordinal) {
                0 -> kotlin.reflect.jvm.internal.impl.load.kotlin.j_2.a
                1 -> kotlin.reflect.jvm.internal.impl.load.kotlin.j_2.b
                2 -> kotlin.reflect.jvm.internal.impl.load.kotlin.j_2.c
                3 -> kotlin.reflect.jvm.internal.impl.load.kotlin.j_2.d
                4 -> kotlin.reflect.jvm.internal.impl.load.kotlin.j_2.e_2
                5 -> kotlin.reflect.jvm.internal.impl.load.kotlin.j_2.f
                6 -> kotlin.reflect.jvm.internal.impl.load.kotlin.j_2.g
                7 -> kotlin.reflect.jvm.internal.impl.load.kotlin.j_2.h
                else -> throw coil.network.f_2(0)
            }
            val nullable = kotlin.reflect.jvm.internal.impl.types.checker.g_2.H(kotlinType) ||
                kotlin.reflect.jvm.internal.impl.types.checker.g_2.u(
                    kotlinType,
                    kotlin.reflect.jvm.internal.impl.load.java.x_2.p,
                )
            mappedType = com.huawei.secure.android.common.ssl.util.c_2.n(jvmType, nullable)
        } else {
            if (constructor !is n0) {
                throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}")
            }
            val arrayPrimitiveType = kotlin.reflect.jvm.internal.impl.builtins.i_2.r(
                constructor.a() as kotlin.reflect.jvm.internal.impl.descriptors.e,
            )
            if (arrayPrimitiveType != null) {
                val jvmPrimitiveType = kotlin.reflect.jvm.internal.impl.resolve.jvm.d_2.o[arrayPrimitiveType]
                    as kotlin.reflect.jvm.internal.impl.resolve.jvm.d_2?
                if (jvmPrimitiveType == null) {
                    kotlin.reflect.jvm.internal.impl.resolve.jvm.d_2.d(4)
                    throw NullPointerException()
                }
                mappedType = kotlin.reflect.jvm.internal.impl.load.kotlin.e.b("[" + jvmPrimitiveType.f())
            } else {
                if (constructor !is n0) {
                    throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}")
                }
                val classifier = constructor.a()
                if (classifier != null && kotlin.reflect.jvm.internal.impl.builtins.i_2.H(classifier)) {
                    if (constructor !is n0) {
                        throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}")
                    }
                    val fqName = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.h(
                        constructor.a() as kotlin.reflect.jvm.internal.impl.descriptors.e,
                    )
                    val classId = kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.f(fqName)
                    if (classId != null) {
                        val skipped = !mode.g &&
                            (kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.n as List<kotlin.reflect.jvm.internal.impl.builtins.jvm.c_2>)
                                .any { it.a == classId }
                        if (!skipped) {
                            val internalName = kotlin.reflect.jvm.internal.impl.resolve.jvm.c_2.b(classId).e()
                            mappedType = kotlin.reflect.jvm.internal.impl.load.kotlin.e.d(internalName)
                        }
                    }
                }
            }
        }
    }
    // A type resolved by the primitive, primitive-array or counterpart lookups ends here.
    // writeGenericType still receives it.
    if (mappedType != null) {
        val boxed = com.huawei.secure.android.common.ssl.util.c_2.n(mappedType, mode.a)
        writeGenericType.invoke(kotlinType, boxed, mode)
        return boxed
    }

    val typeConstructor = kotlinType.s0()
    // An intersection type is mapped through its alternative. Without one, mapping cannot
    // continue.
    if (typeConstructor is kotlin.reflect.jvm.internal.impl.types.x_2) {
        val alternative = typeConstructor.a
        if (alternative == null) {
            throw AssertionError(
                "There should be no intersection type in existing descriptors, but found: " +
                    typeConstructor.b.joinToString(),
            )
        }
        return mapType(org.parceler.s_2.s(alternative), mode, writeGenericType)
    }
    val descriptor = typeConstructor.a()
        ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")
    // Error types all map to the fixed name "error/NonExistentClass".
    if (kotlin.reflect.jvm.internal.impl.types.error.i_2.f(descriptor)) {
        val errorType = kotlin.reflect.jvm.internal.impl.load.kotlin.e.d("error/NonExistentClass")
        descriptor as kotlin.reflect.jvm.internal.impl.descriptors.e
        return errorType
    }
    val isClass = descriptor is kotlin.reflect.jvm.internal.impl.descriptors.e
    if (isClass && kotlin.reflect.jvm.internal.impl.builtins.i_2.y(kotlinType)) {
        if (kotlinType.l0().size != 1) {
            throw UnsupportedOperationException("arrays must have one type argument")
        }
        val memberProjection = kotlinType.l0()[0]
        val memberType = memberProjection.b()
        val arrayElementType: Any
        if (memberProjection.a() == 2) {
            arrayElementType = kotlin.reflect.jvm.internal.impl.load.kotlin.e.d("java/lang/Object")
        } else {
            val projectionKind = memberProjection.a()
            // Unless mode.c is set, the element's projection kind decides which nested mode is
            // used. A missing nested mode falls back to mode itself.
            val memberMode = if (!mode.c) {
                when (EnumSupport.ordinalOf(projectionKind)) {
                    0 -> mode.i ?: mode
                    1 -> mode.h ?: mode
                    else -> mode.f ?: mode
                }
            } else {
                mode
            }
            arrayElementType = mapType(memberType, memberMode, writeGenericType)
        }
        return kotlin.reflect.jvm.internal.impl.load.kotlin.e.b(
            "[" + kotlin.reflect.jvm.internal.impl.load.kotlin.e.h(
                arrayElementType as kotlin.reflect.jvm.internal.impl.load.kotlin.j_2,
            ),
        )
    }
    if (isClass) {
        // Inline classes are mapped to their underlying type unless boxing is required
        if (kotlin.reflect.jvm.internal.impl.resolve.h_2.b(descriptor) && !mode.b) {
            val expandedType = kotlin.reflect.jvm.internal.impl.types.c_2.d(kotlinType, HashSet())
                as kotlin.reflect.jvm.internal.impl.types.y?
            if (expandedType != null) {
                // The copied mode differs only in its second argument, which is set to true. The
                // expanded type is therefore not unwrapped a second time through this branch.
                return mapType(
                    expandedType,
                    kotlin.reflect.jvm.internal.impl.load.kotlin.p_2(
                        mode.a,
                        true,
                        mode.c,
                        mode.d,
                        mode.e,
                        mode.f,
                        mode.g,
                        mode.h,
                        mode.i,
                    ),
                    writeGenericType,
                )
            }
        }
        val classType = if (mode.c && kotlin.reflect.jvm.internal.impl.builtins.i_2.b(
                descriptor as kotlin.reflect.jvm.internal.impl.descriptors.e,
                kotlin.reflect.jvm.internal.impl.builtins.n_2.P,
            )
        ) {
            kotlin.reflect.jvm.internal.impl.load.kotlin.e.d("java/lang/Class")
        } else {
            var enumClassIfEnumEntry = descriptor as kotlin.reflect.jvm.internal.impl.descriptors.e
            enumClassIfEnumEntry.a()
            // An enum entry is mapped to its enum class
            if (enumClassIfEnumEntry.d0() == 4) {
                enumClassIfEnumEntry = enumClassIfEnumEntry.e_3() as kotlin.reflect.jvm.internal.impl.descriptors.e
            }
            val original = enumClassIfEnumEntry.a()
            kotlin.reflect.jvm.internal.impl.load.kotlin.e.d(computeInternalName(original, typeMappingConfiguration))
        }
        writeGenericType.invoke(kotlinType, classType, mode)
        return classType
    }
    // A type parameter is mapped through its upper bound, made nullable when the use is nullable.
    // writeGenericType is not passed down for it.
    if (descriptor is p0) {
        val upperBound = org.parceler.s_2.o(descriptor)
        return mapType(
            if (kotlinType.t0()) a1.g(upperBound, true) else upperBound,
            mode,
            kotlin.reflect.jvm.internal.impl.utils.c_2.a,
        )
    }
    // Apart from the cases above, only an r_2 descriptor with mode.j set is mapped further,
    // through x0. Every other type throws.
    if (descriptor !is kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.r_2 || !mode.j) {
        throw UnsupportedOperationException("Unknown type $kotlinType")
    }
    return mapType(descriptor.x0(), mode, writeGenericType)
}

fun serializedOnComplete(
    observer: io.reactivex.r_2<*>,
    wip: AtomicInteger,
    errors: io.reactivex.internal.util.b_2,
) {
    // Only the caller that moves the counter off 0 sends the terminal signal. Otherwise an
    // emission in progress sends it once onNext returns. A recorded error takes precedence over
    // completion.
    if (wip.getAndIncrement() == 0) {
        val error = io.reactivex.internal.util.f_2.b(errors)
        if (error != null) {
            observer.onError(error)
        } else {
            observer.onComplete()
        }
    }
}

fun serializedOnError(
    observer: io.reactivex.r_2<*>,
    error: Throwable,
    wip: AtomicInteger,
    errors: io.reactivex.internal.util.b_2,
) {
    // The observer gets an error only if it could be recorded in errors. Otherwise it goes to the
    // handler below, so the observer never sees two terminal signals.
    if (io.reactivex.internal.util.f_2.a(errors, error)) {
        if (wip.getAndIncrement() == 0) {
            observer.onError(io.reactivex.internal.util.f_2.b(errors))
        }
    } else {
        kotlin.collections.m0.M(error)
    }
}

fun <T> serializedOnNext(
    observer: io.reactivex.r_2<in T>,
    value: T,
    wip: AtomicInteger,
    errors: io.reactivex.internal.util.b_2,
) {
    if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
        observer.onNext(value)
        // A terminal event arrived while emitting
        if (wip.decrementAndGet() != 0) {
            val error = io.reactivex.internal.util.f_2.b(errors)
            if (error != null) {
                observer.onError(error)
            } else {
                observer.onComplete()
            }
        }
    }
}

fun parseReader(reader: com.google.gson.stream.b_2): com.google.gson.r_2 {
    val lenient = reader.b
    // Parsing always runs in lenient mode. The caller's setting is restored in finally, even when
    // parsing fails.
    reader.b = true
    try {
        return com.google.gson.internal.d_2.i(reader)
    } catch (e: StackOverflowError) {
        throw com.google.gson.v_2("Failed parsing JSON source: $reader to Json", e)
    } catch (e: OutOfMemoryError) {
        throw com.google.gson.v_2("Failed parsing JSON source: $reader to Json", e)
    } finally {
        reader.b = lenient
    }
}

/**
 * Every Java member that exists behind the callable is made accessible. Missing members are
 * skipped.
 */
fun makeAccessible(callable: KCallable<*>) {
    if (callable is KMutableProperty<*>) {
        kotlin.collections.m0.y(callable)?.isAccessible = true
        kotlin.collections.m0.z(callable.getter)?.isAccessible = true
        kotlin.collections.m0.z(callable.setter)?.isAccessible = true
    } else if (callable is KProperty<*>) {
        kotlin.collections.m0.y(callable)?.isAccessible = true
        kotlin.collections.m0.z(callable.getter)?.isAccessible = true
    } else if (callable is q_2<*>) {
        kotlin.collections.m0.y(callable.a())?.isAccessible = true
        kotlin.collections.m0.z(callable as KFunction<*>)?.isAccessible = true
    } else if (callable is h_2<*>) {
        kotlin.collections.m0.y(callable.a())?.isAccessible = true
        kotlin.collections.m0.z(callable as KFunction<*>)?.isAccessible = true
    } else {
        if (callable !is KFunction<*>) {
            throw UnsupportedOperationException("Unknown callable: $callable (${callable.javaClass})")
        }
        kotlin.collections.m0.z(callable)?.isAccessible = true
        val callerMember = z1.a(callable)?.i()?.b()
        (callerMember as? AccessibleObject)?.isAccessible = true
        val defaultCallerMember = z1.a(callable)?.g()?.b()
        (defaultCallerMember as? Constructor<*>)?.isAccessible = true
    }
}

public fun com.mikepenz.materialdrawer.model.d_2.setDrawerItemResId(resId: Int) {
    val holder = com.mikepenz.materialdrawer.holder.d_2()
    holder.a = resId
    g = holder
}

/**
 * The wrapper chosen depends on whether the completion's context is EmptyCoroutineContext. The
 * block's own return value is passed straight back.
 */
fun Function2<*, *, *>.startUninterceptedOrReturn(receiver: Any?, completion: Continuation<Any?>): Any? {
    val context = completion.context
    val continuation: kotlin.coroutines.jvm.internal.a_2 = if (context === EmptyCoroutineContext) {
        kotlin.coroutines.intrinsics.d_2(completion)
    } else {
        kotlin.coroutines.intrinsics.e(context, completion)
    }
    @Suppress("UNCHECKED_CAST")
    return (this as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, continuation)
}

@Composable
fun CallComposable(
    scope: ColumnScope,
    destination: com.ramcosta.composedestinations.spec.a_2,
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry,
    dependenciesContainerBuilder: Function3<*, *, *, *>,
) {
    // The scope is rebuilt only when navBackStackEntry changes. A new destination or controller
    // alone keeps the remembered scope.
    val destinationScope = remember(navBackStackEntry) {
        com.ramcosta.composedestinations.animations.scope.a_2(
            destination,
            navBackStackEntry,
            navController,
            scope,
            dependenciesContainerBuilder,
        )
    }
    destination.a(destinationScope)
}

fun coil.b_2.childContext(
    containingDeclaration: kotlin.reflect.jvm.internal.impl.descriptors.f_2,
    typeParameterOwner: kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.o_2? = null,
): coil.b_2 {
    val defaultTypeQualifiers = lazy(
        LazyThreadSafetyMode.NONE,
        at.privatra.sdk.bluecodesdk.features.webview.common.a_2(12, this, containingDeclaration),
    )
    val components = a as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2
    // Without a typeParameterOwner the parent's resolver is reused.
    val typeParameterResolver = if (typeParameterOwner != null) {
        SevenZip.Compression.LZMA.a_2(this, containingDeclaration, typeParameterOwner, 0)
    } else {
        b as kotlin.reflect.jvm.internal.impl.load.java.lazy.e
    }
    return coil.b_2(components, typeParameterResolver, defaultTypeQualifiers)
}

/**
 * Packages use '/' separators and nested classes use '$'. For example, Inner inside Outer in
 * package a.b gives "a/b/Outer$Inner". A class in the root package gets only its simple name.
 */
fun computeInternalName(
    klass: kotlin.reflect.jvm.internal.impl.descriptors.e,
    typeMappingConfiguration: kotlin.reflect.jvm.internal.impl.load.kotlin.e,
): String {
    val container = klass.e_3()
    var name = klass.name
    if (name != null) {
        if (name.b) {
            name = kotlin.reflect.jvm.internal.impl.name.h_2.c
        }
    } else {
        name = kotlin.reflect.jvm.internal.impl.name.h_2.c
    }
    val simpleName = name.c()
    if (container is kotlin.reflect.jvm.internal.impl.descriptors.c0) {
        val fqName = (container as kotlin.reflect.jvm.internal.impl.descriptors.impl.e0).e_2
        return if (!fqName.d()) fqName.b().replace('.', '/') + "/" + simpleName else simpleName
    }
    val containerClass = container as? kotlin.reflect.jvm.internal.impl.descriptors.e
        ?: throw IllegalArgumentException("Unexpected container: $container for $klass")
    return computeInternalName(containerClass, typeMappingConfiguration) + "\$" + simpleName
}

fun computeJavaType(type: KType, forceWrapper: Boolean): Type {
    val classifier = type.classifier
    if (classifier is KTypeParameter) {
        return e0(classifier)
    }
    if (classifier !is KClass<*>) {
        throw UnsupportedOperationException("Unsupported type classifier: $type")
    }
    // forceWrapper chooses which of the two lookups produces the class. Type arguments always pass
    // true.
    val jClass: Class<*> = if (forceWrapper) {
        com.huawei.secure.android.common.ssl.util.c_2.H(classifier)
    } else {
        com.huawei.secure.android.common.ssl.util.c_2.G(classifier)
    }
    val arguments = type.arguments
    if (arguments.isEmpty()) {
        return jClass
    }
    // Primitive arrays, and arrays whose element is projected with IN or a star, are returned as
    // the plain array class. A generic element type goes through a_2 instead.
    if (jClass.isArray) {
        if (jClass.componentType.isPrimitive) {
            return jClass
        }
        val projection = arguments.singleOrNull()
            ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $type")
        return when (projection.variance) {
            null, KVariance.IN -> jClass
            KVariance.INVARIANT, KVariance.OUT -> {
                val elementType = computeJavaType(projection.type!!, false)
                if (elementType is Class<*>) jClass else a_2(elementType)
            }
        }
    }
    return createPossiblyInnerType(jClass, arguments)
}

fun coil.b_2.withAdditionalAnnotations(
    additionalAnnotations: kotlin.reflect.jvm.internal.impl.descriptors.annotations.h_2,
): coil.b_2 {
    // With no annotations the same context is returned. Otherwise components and resolver are
    // shared, and the qualifiers are computed lazily on first use without synchronization.
    if (additionalAnnotations.isEmpty()) {
        return this
    }
    val defaultTypeQualifiers = lazy(
        LazyThreadSafetyMode.NONE,
        at.privatra.sdk.bluecodesdk.features.webview.common.a_2(13, this, additionalAnnotations),
    )
    val components = a as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2
    val typeParameterResolver = b as kotlin.reflect.jvm.internal.impl.load.java.lazy.e
    return coil.b_2(components, typeParameterResolver, defaultTypeQualifiers)
}

fun createCoroutineUnintercepted(
    receiver: Continuation<*>,
    completion: Continuation<*>,
    block: Function2<*, *, *>,
): Continuation<*> {
    // A block of the a_2 kind builds its own continuation through create. Other blocks are wrapped
    // according to the completion's context.
    return if (block is kotlin.coroutines.jvm.internal.a_2) {
        block.create(receiver, completion)
    } else {
        val context = completion.context
        if (context === EmptyCoroutineContext) {
            kotlin.coroutines.intrinsics.b_2(completion, receiver, block)
        } else {
            kotlin.coroutines.intrinsics.c_2(completion, context, block, receiver)
        }
    }
}

fun createPossiblyInnerType(jClass: Class<*>, arguments: List<KTypeProjection>): d0 {
    val ownerClass = jClass.declaringClass
        ?: return d0(jClass, null, arguments.map { computeWildcardType(it) })
    if (Modifier.isStatic(jClass.modifiers)) {
        return d0(jClass, ownerClass, arguments.map { computeWildcardType(it) })
    }
    // Arguments of an inner class come first, followed by those of its outer class
    val typeParameterCount = jClass.typeParameters.size
    return d0(
        jClass,
        createPossiblyInnerType(ownerClass, arguments.subList(typeParameterCount, arguments.size)),
        arguments.subList(0, typeParameterCount).map { computeWildcardType(it) },
    )
}

fun deriveKey(
    part1: String,
    part2: String,
    part3: String,
    salt: ByteArray,
    keyLength: Int,
    useSha256: Boolean,
): ByteArray {
    val bytes1 = org.chromium.support_lib_boundary.util.b_2.M(part1)
    val bytes2 = org.chromium.support_lib_boundary.util.b_2.M(part2)
    val bytes3 = org.chromium.support_lib_boundary.util.b_2.M(part3)
    var length = bytes1.size
    val length2 = bytes2.size
    var length3 = bytes3.size
    if (length2 < length) {
        length = length2
    }
    if (length3 >= length) {
        length3 = length
    }
    // Both the salt and the combined password must be at least 16 bytes. The password length is
    // the shortest of the three byte arrays.
    if (!((salt.size >= 16) and (length3 >= 16))) {
        throw IllegalArgumentException("key length must be more than 128bit.")
    }
    // The password is the XOR of the three parts
    val password = CharArray(length3)
    for (i in 0 until length3) {
        // The bytes are sign-extended before the XOR, so a negative result becomes a char in the
        // 0xFF80 to 0xFFFF range. For example, 0x80 xor 0x00 xor 0x00 gives -128, which becomes
        // 0xFF80.
        password[i] = (bytes1[i].toInt() xor bytes2[i].toInt() xor bytes3[i].toInt()).toChar()
    }
    // keyLength is in bytes and is passed on in bits, so 32 becomes 256.
    return if (!useSha256) {
        com.huawei.secure.android.common.encrypt.hash.a_2.a(password, salt, keyLength * 8, false)
    } else {
        com.huawei.secure.android.common.encrypt.hash.a_2.a(password, salt, keyLength * 8, true)
    }
}

/**
 * Holders may nest. Each level is unwrapped until a holder of the first kind is reached, and
 * componentType.cast throws if that holder is not of the requested type.
 */
fun <T> getComponent(componentType: Class<T>, holder: Any): T {
    if (holder is dagger.hilt.internal.a_2) {
        return componentType.cast(holder)
    }
    if (holder !is dagger.hilt.internal.b_2) {
        throw IllegalStateException(
            "Given component holder ${holder.javaClass} does not implement " +
                "${dagger.hilt.internal.a_2::class.java} or ${dagger.hilt.internal.b_2::class.java}",
        )
    }
    return getComponent(componentType, holder.l())
}

fun kotlin.reflect.jvm.internal.impl.protobuf.l.getExtensionOrNull(
    extension: kotlin.reflect.jvm.internal.impl.protobuf.n_2,
): Any? {
    return if (k(extension)) j(extension) else null
}

/**
 * An index at or beyond the current element count gives null instead of throwing.
 */
fun kotlin.reflect.jvm.internal.impl.protobuf.l.getExtensionOrNull(
    extension: kotlin.reflect.jvm.internal.impl.protobuf.n_2,
    index: Int,
): Any? {
    n(extension)
    val extensions = a
    val descriptor = extension.d
    if (!descriptor.c) {
        throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
    }
    val fields = extensions.a
    val value = fields.get(descriptor)
    return if (index < (if (value == null) 0 else (value as List<*>).size)) {
        n(extension)
        if (!descriptor.c) {
            throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
        }
        val repeated = fields.get(descriptor) ?: throw IndexOutOfBoundsException()
        extension.a((repeated as List<*>)[index])
    } else {
        null
    }
}

fun getHostByURI(url: String?): String? {
    // A null or empty input is returned as it is, so null stays null. A URL that is not http or
    // https, or that cannot be parsed, gives "".
    if (TextUtils.isEmpty(url)) {
        if (!TextUtils.isEmpty("url is null")) {
            TextUtils.isEmpty("url is null")
        }
        return url
    }
    try {
        if (!URLUtil.isNetworkUrl(url)) {
            com.huawei.secure.android.common.util.a_2.a("url don't starts with http or https")
            return ""
        }
        // Every backslash and '#' is turned into '/' before parsing. This makes either character
        // end the host the same way a slash does.
        val normalized = url!!.replace("[\\\\#]".toRegex(), "/")
        return URL(normalized).host
    } catch (e: MalformedURLException) {
        com.huawei.secure.android.common.util.a_2.a("getHostByURI error  MalformedURLException : " + e.message)
        return ""
    }
}

/**
 * A star projection has null variance and maps to i0.c. IN places the type in the second slot of
 * i0, OUT places it in the first, and INVARIANT returns the type unwrapped.
 */
fun computeWildcardType(projection: KTypeProjection): Type {
    val variance = projection.variance ?: return i0.c
    val type = projection.type!!
    return when (variance) {
        KVariance.IN -> i0(null, computeJavaType(type, true))
        KVariance.INVARIANT -> computeJavaType(type, true)
        KVariance.OUT -> i0(computeJavaType(type, true), null)
    }
}

/**
 * When there is no interceptor result, the continuation itself is returned.
 */
fun Continuation<Any?>.intercepted(): Continuation<Any?> {
    val continuationImpl = this as? kotlin.coroutines.jvm.internal.c_2
    if (continuationImpl != null) {
        val intercepted = continuationImpl.intercepted()
        if (intercepted != null) {
            return intercepted
        }
    }
    return this
}

/**
 * A member that does not exist does not count. The result is false only when an existing member
 * reports that it is not accessible.
 */
fun isAccessible(property: k1<*>): Boolean {
    if (property is KMutableProperty<*>) {
        if (kotlin.collections.m0.y(property)?.isAccessible == false) {
            return false
        }
        if (kotlin.collections.m0.z(property.getter)?.isAccessible == false) {
            return false
        }
        if (kotlin.collections.m0.z(property.setter)?.isAccessible == false) {
            return false
        }
    } else {
        if (kotlin.collections.m0.y(property)?.isAccessible == false) {
            return false
        }
        if (kotlin.collections.m0.z(property.getter)?.isAccessible == false) {
            return false
        }
    }
    return true
}
