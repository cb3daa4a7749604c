// Library internals the shrinker merged into b_2 (kotlin-reflect type mapping and metadata
// loading, RxJava queue drain, stdlib list builder and enum entries, Hilt flag check, the
// materialdrawer setters NameableKt.setNameText and the badge colour). Nothing in
// the app calls them; this file stays out of the build (see README).
package org.chromium.support_lib_boundary.util

import android.content.Context
import java.util.Collections
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.impl.builtins.i_2
import kotlin.reflect.jvm.internal.impl.builtins.n_2
import kotlin.reflect.jvm.internal.impl.builtins.o_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.b0
import kotlin.reflect.jvm.internal.impl.descriptors.impl.t0
import kotlin.reflect.jvm.internal.impl.descriptors.impl.u0
import kotlin.reflect.jvm.internal.impl.descriptors.t_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.j_2
import kotlin.reflect.jvm.internal.impl.metadata.g0
import kotlin.reflect.jvm.internal.impl.metadata.q0
import kotlin.reflect.jvm.internal.impl.metadata.y0
import kotlin.reflect.jvm.internal.impl.types.a1
import kotlin.reflect.jvm.internal.impl.types.c0
import kotlin.reflect.jvm.internal.impl.types.r0
import kotlin.reflect.jvm.internal.impl.types.y
import kotlin.reflect.jvm.internal.q1
import org.parceler.s_2

internal class KotlinReflectInternals {
    companion object {
        // Returns the first arity entries of type.l0(); with no n_2.q annotation the arity is 0
        // and the list is empty.
        @JvmStatic
        fun getFunctionParameterTypes(type: y): List<*> {
            isFunctionType(type)
            val arity = getArityFromAnnotation(type)
            return if (arity == 0) {
                kotlin.collections.e0.a
            } else {
                type.l0().subList(0, arity).map { (it as r0).b() }
            }
        }

        @JvmStatic
        fun getFunctionKind(
            classifier: kotlin.reflect.jvm.internal.impl.descriptors.g_2?,
        ): kotlin.reflect.jvm.internal.impl.builtins.functions.e? {
            if (classifier !is kotlin.reflect.jvm.internal.impl.descriptors.e) return null
            if (!i_2.H(classifier)) return null

            var kind: kotlin.reflect.jvm.internal.impl.builtins.functions.e? = null
            val fqName = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.h(classifier)
            if (fqName.d() && !fqName.a.isEmpty()) {
                val shortName = fqName.f().b()
                val parentName = fqName.g().e()
                val functionalClassKind = com.google.mlkit.common.sdkinternal.b_2.g(shortName, parentName)
                if (functionalClassKind != null) {
                    kind = functionalClassKind.a
                }
            }
            return kind
        }

        @JvmStatic
        fun getJvmErasure(classifier: KClassifier): KClass<*> {
            if (classifier !is KClass<*>) {
                if (classifier !is KTypeParameter) {
                    // Only KClass and KTypeParameter classifiers have an erasure here; anything
                    // else throws.
                    throw q1("Cannot calculate JVM erasure for type: $classifier")
                }
                val upperBounds = classifier.upperBounds
                // Prefer a bound whose class is neither an interface nor an annotation class
                var bound = upperBounds.firstOrNull {
                    val descriptor = (it as KTypeImpl).a.s0().a()
                    descriptor is kotlin.reflect.jvm.internal.impl.descriptors.e && descriptor.d0() != 2 && descriptor.d0() != 5
                }
                if (bound == null) {
                    bound = kotlin.collections.v_2.R0(upperBounds) as KType?
                }
                // A type parameter with no upper bounds erases to Any.
                return if (bound != null) getJvmErasureOfType(bound) else Any::class
            }
            return classifier
        }

        @JvmStatic
        fun getJvmErasureOfType(type: KType): KClass<*> {
            val classifier = type.classifier ?: throw q1("Cannot calculate JVM erasure for type: $type")
            return getJvmErasure(classifier)
        }

        @JvmStatic
        fun getUnderlyingTypeOrNull(type: y): y? {
            isFunctionType(type)
            val hasExtensionAnnotation: Boolean = type.annotations.j(n_2.p) != null

            return if (hasExtensionAnnotation) {
                // The receiver sits right after the leading entries, so its index equals the
                // arity.
                val arity = getArityFromAnnotation(type)
                (type.l0()[arity] as r0).b()
            } else {
                null
            }
        }

        // Skips the leading arity entries and the receiver slot when n_2.p is present, and drops
        // the last entry. Example: arity 2 with a receiver over [A, B, R, P1, P2, Ret] gives [P1,
        // P2].
        @JvmStatic
        fun getValueArgumentTypes(type: y): List<*> {
            isFunctionType(type)
            val arguments = type.l0()
            val firstValueParameterIndex = getArityFromAnnotation(type)
            return arguments.subList(
                firstValueParameterIndex + (if (isFunctionType(type) && type.annotations.j(n_2.p) != null) 1 else 0),
                arguments.size - 1,
            )
        }

        @JvmStatic
        fun isFunctionType(type: y): Boolean {
            val classifier = type.s0().a()
            var result = false
            if (classifier != null) {
                val kind = getFunctionKind(classifier)
                // Only Function and SuspendFunction count; any other kind gives false.
                if (kind == kotlin.reflect.jvm.internal.impl.builtins.functions.e.Function ||
                    kind == kotlin.reflect.jvm.internal.impl.builtins.functions.e.SuspendFunction
                ) {
                    result = true
                }
            }
            return result
        }

        @JvmStatic
        fun isDisableFragmentGetContextFix(context: Context): Boolean {
            kotlin.reflect.h0.r(
                dagger.hilt.android.flags.a_2::class.java,
                kotlin.collections.m0.v(context.applicationContext),
            ) as dagger.hilt.android.flags.a_2
            val flagValues = Collections.emptySet<Boolean>()
            com.google.mlkit.vision.common.internal.d_2.r(
                flagValues.size <= 1,
                "Cannot bind the flag @DisableFragmentGetContextFix more than once.",
            )
            // With no binding the result is true. More than one binding fails the check above.
            if (flagValues.isEmpty()) {
                return true
            }
            return flagValues.iterator().next()
        }

        @JvmStatic
        fun isSuspendFunctionType(type: y): Boolean {
            val classifier = type.s0().a()
            return (if (classifier != null) getFunctionKind(classifier) else null) ==
                kotlin.reflect.jvm.internal.impl.builtins.functions.e.SuspendFunction
        }

        @JvmStatic
        fun getArityFromAnnotation(type: y): Int {
            // A missing n_2.q annotation means an arity of 0.
            val annotation = type.annotations.j(n_2.q) ?: return 0

            val value = kotlin.collections.m0.E(annotation.a(), o_2.d) as kotlin.reflect.jvm.internal.impl.resolve.constants.g_2
            return ((value as kotlin.reflect.jvm.internal.impl.resolve.constants.k_2).a as Number).toInt()
        }

        // Returns null when the class annotations yield no kind or version array. It also returns
        // null for a CLASS, FILE_FACADE or MULTIFILE_CLASS_PART whose headerVisitor.d is missing
        // after the version check.
        @JvmStatic
        fun loadKotlinClass(klass: Class<*>): kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.b_2? {
            // Every header field is reset before the annotations are visited, so anything left
            // unset reads as null or 0 below.
            val headerVisitor = kotlin.reflect.jvm.internal.impl.load.kotlin.header.f_2()
            headerVisitor.a = null
            headerVisitor.b = null
            headerVisitor.c = 0
            headerVisitor.d = null
            headerVisitor.e = null
            headerVisitor.f = null
            headerVisitor.g = null
            headerVisitor.h = null
            // Collect the Kotlin metadata annotations of the class into the header visitor
            for (annotation in klass.declaredAnnotations) {
                val annotationClass = com.huawei.secure.android.common.ssl.util.c_2.G(
                    com.huawei.secure.android.common.ssl.util.c_2.A(annotation),
                )
                val classId = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.d_2.a(annotationClass)
                val fqName = classId.b()
                val argumentVisitor: kotlin.reflect.jvm.internal.impl.load.kotlin.k_2? =
                    if (fqName == kotlin.reflect.jvm.internal.impl.load.java.x_2.a) {
                        kotlin.reflect.jvm.internal.impl.load.kotlin.header.d_2(headerVisitor, 0)
                    } else if (fqName == kotlin.reflect.jvm.internal.impl.load.java.x_2.o) {
                        com.huawei.agconnect.config.impl.e(headerVisitor, 15)
                    } else if (!kotlin.reflect.jvm.internal.impl.load.kotlin.header.f_2.i && headerVisitor.g == null) {
                        val kind = kotlin.reflect.jvm.internal.impl.load.kotlin.header.f_2.j.get(classId)
                            as kotlin.reflect.jvm.internal.impl.load.kotlin.header.a_2?
                        if (kind != null) {
                            headerVisitor.g = kind
                            kotlin.reflect.jvm.internal.impl.load.kotlin.header.d_2(headerVisitor, 1)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                if (argumentVisitor != null) {
                    kotlin.math.a_2.T(argumentVisitor, annotation, annotationClass)
                }
            }
            val currentVersion = kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.g_2.g
            val classHeader = run {
                val versionArray = headerVisitor.a
                if (headerVisitor.g == null || versionArray == null) return@run null
                val metadataVersion = kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.g_2(
                    versionArray,
                    (headerVisitor.c and 8) != 0,
                )
                // For a metadata version that fails the check against currentVersion,
                // headerVisitor.d is moved into headerVisitor.f and cleared. A CLASS, FILE_FACADE
                // or MULTIFILE_CLASS_PART is then still returned, with d null.
                if (!metadataVersion.b(currentVersion)) {
                    headerVisitor.f = headerVisitor.d
                    headerVisitor.d = null
                } else {
                    val kind = headerVisitor.g
                    if ((kind == kotlin.reflect.jvm.internal.impl.load.kotlin.header.a_2.CLASS ||
                            kind == kotlin.reflect.jvm.internal.impl.load.kotlin.header.a_2.FILE_FACADE ||
                            kind == kotlin.reflect.jvm.internal.impl.load.kotlin.header.a_2.MULTIFILE_CLASS_PART) &&
                        headerVisitor.d == null
                    ) {
                        return@run null
                    }
                }
                val strings = headerVisitor.h
                if (strings != null) {
                    kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.a_2.a(strings)
                }
                kotlin.reflect.jvm.internal.impl.load.kotlin.header.b_2(
                    headerVisitor.g,
                    metadataVersion,
                    headerVisitor.d,
                    headerVisitor.f,
                    headerVisitor.e,
                    headerVisitor.b,
                    headerVisitor.c,
                )
            } ?: return null
            return kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.b_2(klass, classHeader)
        }

        // Argument order is leading types, then the receiver if present, then the parameters, then
        // the return type. getUnderlyingTypeOrNull and getValueArgumentTypes read the arguments
        // back in that order. Example: 1 leading type, a receiver and 2 parameters give arity 4,
        // class Function4 and 5 arguments.
        @JvmStatic
        fun createFunctionClassType(
            builtIns: i_2,
            annotations: kotlin.reflect.jvm.internal.impl.descriptors.annotations.h_2,
            receiverType: y?,
            leadingTypes: List<*>,
            parameterTypes: ArrayList<*>,
            returnType: y,
            suspendFunction: Boolean,
        ): c0 {
            val arguments = ArrayList<Any?>(leadingTypes.size + parameterTypes.size + (if (receiverType != null) 1 else 0) + 1)
            arguments.addAll(leadingTypes.map { s_2.d(it as y) })
            kotlin.reflect.jvm.internal.impl.utils.k_2.a(arguments, if (receiverType != null) s_2.d(receiverType) else null)
            for (parameterType in parameterTypes) {
                arguments.add(s_2.d(parameterType as y))
            }
            arguments.add(s_2.d(returnType))

            // The arity counts every argument except the return type.
            val arity = leadingTypes.size + parameterTypes.size + (if (receiverType == null) 0 else 1)
            val classDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.e
            if (suspendFunction) {
                classDescriptor = builtIns.v(arity)
            } else {
                o_2.a
                classDescriptor = builtIns.j("Function$arity")
            }

            var typeAnnotations = annotations
            if (receiverType != null) {
                val extensionFqName = n_2.p
                // The n_2.p annotation is added only when it is not already present, so it is
                // never listed twice.
                if (!typeAnnotations.m(extensionFqName)) {
                    val merged = kotlin.collections.v_2.f1(
                        typeAnnotations,
                        kotlin.reflect.jvm.internal.impl.descriptors.annotations.j_2(builtIns, extensionFqName, kotlin.collections.f0.a),
                    )
                    typeAnnotations = if (merged.isEmpty()) {
                        kotlin.reflect.jvm.internal.impl.descriptors.annotations.g_2.a
                    } else {
                        kotlin.reflect.jvm.internal.impl.descriptors.annotations.i_2(merged, 0)
                    }
                }
            }
            // The n_2.q annotation records leadingTypes.size, which getArityFromAnnotation reads
            // back as the offset of the receiver and parameters.
            if (!leadingTypes.isEmpty()) {
                val count = leadingTypes.size
                val countFqName = n_2.q
                if (!typeAnnotations.m(countFqName)) {
                    val countValue = kotlin.reflect.jvm.internal.impl.resolve.constants.k_2(count)
                    val valueArguments = kotlin.collections.m0.J(kotlin.k_2(o_2.d, countValue))
                    val merged = kotlin.collections.v_2.f1(
                        typeAnnotations,
                        kotlin.reflect.jvm.internal.impl.descriptors.annotations.j_2(builtIns, countFqName, valueArguments),
                    )
                    typeAnnotations = if (!merged.isEmpty()) {
                        kotlin.reflect.jvm.internal.impl.descriptors.annotations.i_2(merged, 0)
                    } else {
                        kotlin.reflect.jvm.internal.impl.descriptors.annotations.g_2.a
                    }
                }
            }
            return kotlin.reflect.jvm.internal.impl.types.f_2.q(
                kotlin.reflect.jvm.internal.impl.types.c_2.w(typeAnnotations),
                classDescriptor,
                arguments,
            )
        }

        // A single-parameter "remove" maps its parameter through a1.g(..., true), but only when
        // that parameter maps to INT and it overrides a member of n_2.J whose parameter maps to
        // java/lang/Object. Other single-parameter functions in a class take the same path when
        // i_2.t(container) is non-null and the container and parameter class give the same e.g
        // value.
        @JvmStatic
        fun getMappedRemoveParameterType(
            f: t_2,
            valueParameterDescriptor: t0?,
        ): j_2? {
            val isRemove = (f as kotlin.reflect.jvm.internal.impl.descriptors.impl.n_2).name.b() == "remove"
            val typeMapping = kotlin.reflect.jvm.internal.impl.utils.c_2.a
            if (isRemove && f.x().size == 1 &&
                kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.k(f).e_3() !is kotlin.reflect.jvm.internal.impl.load.java.descriptors.c_2 &&
                !i_2.z(f)
            ) {
                val valueParameters = f.a_6().x()
                val type = (valueParameters.single() as u0).type
                val typeFactory = kotlin.reflect.jvm.internal.impl.load.kotlin.p_2.k
                val jvmType = kotlin.reflect.h0.C(type, typeFactory, typeMapping) as j_2?
                val primitiveType = jvmType as? kotlin.reflect.jvm.internal.impl.load.kotlin.i_2
                if (primitiveType?.i == kotlin.reflect.jvm.internal.impl.resolve.jvm.d_2.INT) {
                    val overridden = kotlin.reflect.jvm.internal.impl.load.java.f_2.a(f)
                    if (overridden != null) {
                        val overriddenParameters = overridden.a_6().x()
                        val overriddenType = (overriddenParameters.single() as u0).type
                        val overriddenJvmType = kotlin.reflect.h0.C(overriddenType, typeFactory, typeMapping) as j_2?
                        val container = overridden.e_3()
                        if (kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.h(container) == n_2.J.i() &&
                            overriddenJvmType is kotlin.reflect.jvm.internal.impl.load.kotlin.h_2 &&
                            overriddenJvmType.i == "java/lang/Object"
                        ) {
                            val parameterType = (valueParameterDescriptor as u0).type
                            return kotlin.reflect.h0.C(
                                a1.g(parameterType, true),
                                kotlin.reflect.jvm.internal.impl.load.kotlin.p_2.k,
                                typeMapping,
                            ) as j_2?
                        }
                    }
                }
            }
            // Functions with any other number of parameters map the parameter type as is.
            if (f.x().size != 1) {
                val type = (valueParameterDescriptor as u0).type
                return kotlin.reflect.h0.C(type, kotlin.reflect.jvm.internal.impl.load.kotlin.p_2.k, typeMapping) as j_2?
            }
            val container = f.e_3() as? kotlin.reflect.jvm.internal.impl.descriptors.e
            if (container == null) {
                val type = (valueParameterDescriptor as u0).type
                return kotlin.reflect.h0.C(type, kotlin.reflect.jvm.internal.impl.load.kotlin.p_2.k, typeMapping) as j_2?
            }
            val parameterClassifier = (f.x().single() as u0).type.s0().a()
            val parameterClass = parameterClassifier as? kotlin.reflect.jvm.internal.impl.descriptors.e
            if (parameterClass == null || i_2.t(container) == null ||
                kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.g(container) !=
                kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.g(parameterClass)
            ) {
                val type = (valueParameterDescriptor as u0).type
                return kotlin.reflect.h0.C(type, kotlin.reflect.jvm.internal.impl.load.kotlin.p_2.k, typeMapping) as j_2?
            }
            val type = (valueParameterDescriptor as u0).type
            return kotlin.reflect.h0.C(a1.g(type, true), kotlin.reflect.jvm.internal.impl.load.kotlin.p_2.k, typeMapping) as j_2?
        }

        // The inline type is checked before the table index, so it wins when both flag bits are
        // set. With neither bit set the result is null.
        @JvmStatic
        fun getTypeFromTable(
            type: q0,
            typeTable: b0,
        ): q0? {
            val flags = type.c
            return if ((flags and 0x100) == 256) {
                type.m
            } else if ((flags and 0x200) == 512) {
                typeTable.a(type.n)
            } else {
                null
            }
        }

        @JvmStatic
        fun getReceiverTypeFromProto(
            proto: kotlin.reflect.jvm.internal.impl.metadata.y,
            typeTable: b0,
        ): q0? =
            if (proto.o()) {
                proto.j
            } else if ((proto.c and 0x40) == 64) {
                typeTable.a(proto.k)
            } else {
                null
            }

        @JvmStatic
        fun createLazyJavaAnnotations(
            c: coil.b_2,
            annotationsOwner: kotlin.reflect.jvm.internal.impl.load.java.structure.b_2,
        ): kotlin.reflect.jvm.internal.impl.load.java.lazy.c_2 =
            kotlin.reflect.jvm.internal.impl.load.java.lazy.c_2(c, annotationsOwner, false)

        // Unlike getTypeFromTable, a missing return type throws rather than yielding null.
        @JvmStatic
        fun getFunctionReturnType(
            proto: kotlin.reflect.jvm.internal.impl.metadata.y,
            typeTable: b0,
        ): q0 {
            val flags = proto.c
            return when {
                (flags and 8) == 8 -> proto.g
                (flags and 0x10) == 16 -> typeTable.a(proto.h)
                else -> throw IllegalStateException("No returnType in ProtoBuf.Function")
            }
        }

        @JvmStatic
        fun getPropertyReturnType(
            proto: g0,
            typeTable: b0,
        ): q0 {
            val flags = proto.c
            return when {
                (flags and 8) == 8 -> proto.g
                (flags and 0x10) == 16 -> typeTable.a(proto.h)
                else -> throw IllegalStateException("No returnType in ProtoBuf.Property")
            }
        }

        @JvmStatic
        fun getValueParameterType(
            proto: y0,
            typeTable: b0,
        ): q0 {
            val flags = proto.c
            return when {
                (flags and 4) == 4 -> proto.f
                (flags and 8) == 8 -> typeTable.a(proto.g)
                else -> throw IllegalStateException("No type in ProtoBuf.ValueParameter")
            }
        }

        @JvmStatic
        fun buildReadOnlyList(builder: kotlin.collections.builders.c_2<*>): kotlin.collections.builders.c_2<*> {
            builder.f()
            builder.c = true
            return if (builder.b <= 0) kotlin.collections.builders.c_2.d else builder
        }

        // Returns true once the drain must stop. When drain.e is set, the queue is dropped without
        // any signal. An error is delivered as soon as done is seen, even with items still queued.
        // Completion waits until the queue is empty.
        @JvmStatic
        fun checkTerminated(
            done: Boolean,
            empty: Boolean,
            observer: io.reactivex.observers.c_2,
            queue: io.reactivex.internal.fuseable.e,
            disposable: io.reactivex.disposables.b_2?,
            drain: io.reactivex.internal.observers.n_2,
        ): Boolean {
            if (drain.e) {
                queue.clear()
                disposable!!.dispose()
                return true
            }
            if (done) {
                val error = drain.g
                if (error != null) {
                    // Pending items are discarded, so onError is never preceded by more onNext
                    // calls from this drain.
                    queue.clear()
                    disposable?.dispose()
                    observer.onError(error)
                    return true
                }
                if (empty) {
                    disposable?.dispose()
                    observer.onComplete()
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun newListBuilder(): kotlin.collections.builders.c_2<*> = kotlin.collections.builders.c_2<Any?>(10)

        // Returns true at the first parameter position where exactly one side maps to i_2. It is
        // false when the descriptors are not of the f_2 and t_2 kinds.
        @JvmStatic
        fun hasIncompatibleParameterBoxing(
            superDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.b_2,
            subDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.b_2,
        ): Boolean {
            if (subDescriptor is kotlin.reflect.jvm.internal.impl.load.java.descriptors.f_2 && superDescriptor is t_2) {
                subDescriptor.x().size
                superDescriptor.x().size
                val subValueParameters = subDescriptor.a_6().x()
                val superValueParameters = superDescriptor.a_6().x()
                for (pair in kotlin.collections.v_2.B1(subValueParameters, superValueParameters) as ArrayList<*>) {
                    val parameters = pair as kotlin.k_2
                    val subParameter = parameters.a as t0
                    val superParameter = parameters.b as t0
                    val subIsPrimitive = getMappedRemoveParameterType(subDescriptor as t_2, subParameter) is
                        kotlin.reflect.jvm.internal.impl.load.kotlin.i_2
                    if (subIsPrimitive != (getMappedRemoveParameterType(superDescriptor, superParameter) is
                            kotlin.reflect.jvm.internal.impl.load.kotlin.i_2)
                    ) {
                        return true
                    }
                }
            }
            return false
        }

        // Queue-drain loop: missed counts the drain requests signalled through drain.b. The loop
        // exits only once it has subtracted everything it has handled and the counter reaches 0.
        // If more work arrived in the meantime, it loops again and does not drop it.
        @JvmStatic
        fun drainLoop(
            queue: io.reactivex.internal.functions.g_2,
            observer: io.reactivex.observers.c_2,
            disposable: io.reactivex.disposables.b_2?,
            drain: io.reactivex.internal.observers.n_2,
        ) {
            var missed = 1
            while (!checkTerminated(drain.f, queue.isEmpty(), observer, queue, disposable, drain)) {
                while (true) {
                    // done has to be read before poll. A done flag seen together with an empty
                    // poll then means no item can still arrive.
                    val done = drain.f
                    val value = queue.poll()
                    val empty = value == null
                    if (checkTerminated(done, empty, observer, queue, disposable, drain)) return

                    if (empty) {
                        // An empty poll does not end the drain by itself. If another request came
                        // in after the last check, addAndGet leaves a non-zero count and the queue
                        // is polled again.
                        missed = drain.b.addAndGet(-missed)
                        if (missed == 0) return
                        break
                    }
                    drain.g0(observer, value)
                }
            }
        }

        @JvmStatic
        fun <E : Enum<E>> enumEntries(entries: Array<E>): kotlin.enums.b_2<E> = kotlin.enums.b_2(entries)

        // Returns null when the n_2.r annotation is missing, its first value is not a v_2, or the
        // string fails the f_2.f check.
        @JvmStatic
        fun getJvmNameFromAnnotation(type: y): kotlin.reflect.jvm.internal.impl.name.f_2? {
            val jvmNameAnnotation = type.annotations.j(n_2.r) ?: return null
            val value = kotlin.collections.v_2.l1(jvmNameAnnotation.a().values)
            val stringValue = value as? kotlin.reflect.jvm.internal.impl.resolve.constants.v_2
            if (stringValue != null) {
                var nameString = stringValue.a as String?
                if (nameString != null) {
                    if (!kotlin.reflect.jvm.internal.impl.name.f_2.f(nameString)) {
                        nameString = null
                    }
                    if (nameString != null) {
                        return kotlin.reflect.jvm.internal.impl.name.f_2.e(nameString)
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun loadClassMetadata(
            finder: com.huawei.agconnect.config.impl.e,
            classId: kotlin.reflect.jvm.internal.impl.name.b_2,
            jvmMetadataVersion: kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.g_2,
        ): kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.b_2? {
            // Null when the finder has no result for classId.
            val result = finder.L(classId, jvmMetadataVersion)
            return if (result != null) {
                result.b as kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.b_2?
            } else {
                null
            }
        }

        @JvmStatic
        fun setBadgeColor(
            thisBadgeColor: com.mikepenz.materialdrawer.model.b_2,
            value: Int,
        ) {
            val holder = SevenZip.Compression.RangeCoder.a_2()
            holder.a = value
            thisBadgeColor.h = holder
        }

        @JvmStatic
        fun setNameText(
            thisName: com.mikepenz.materialdrawer.model.interfaces.c_2,
            value: String,
        ) {
            thisName.a(SevenZip.Compression.RangeCoder.a_2(value))
        }
    }
}
