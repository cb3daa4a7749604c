/*
 * Packs many unrelated zero-argument actions into one Function0. The constructor stores a numeric
 * kind and two untyped slots, target and value. invoke switches on kind, casts both slots to the
 * types that branch expects, and either runs side effects and returns Unit or returns a computed
 * object. The three fields are set once and are the only state. A caller must therefore pair each
 * kind with a target and a value of matching types, because a mismatch only fails with
 * ClassCastException when invoke runs. Every kind outside 0 to 21 takes the final branch.
 */
package at.privatra.sdk.bluecodesdk.features.webview.common

import android.webkit.GeolocationPermissions
import at.privatra.sdk.bluecodesdk.presentation.views.MessageDialog
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiLocationProviderImpl
import at.privatra.sdk.token.CardCache
import at.melnemex.mbanking.activities.MonthHelpers
import kotlin.jvm.internal.Lambda

class CommonWebViewDispatcher(
    val kind: Int,
    val target: Any?,
    val value: Any?
) : Lambda<Any?>(0), kotlin.jvm.functions.Function0<Any?> {

    /**
     * Builds a kind-0 action. The callback goes into target and the origin into value, so invoke
     * later answers that origin's geolocation request.
     */
    constructor(origin: String, callback: GeolocationPermissions.Callback) : this(
        0,
        callback,
        origin
    )

    /**
     * Kinds 0, 1, 2 and the final branch return Unit, kind 15 returns null, and every other kind
     * returns the object it builds or finds.
     */
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                var callback = this.target as GeolocationPermissions.Callback?
                callback?.invoke(this.value as String, true, false)
                return kotlin.Unit
            }
            1 -> {
                // A null action is skipped but the dialog is still dismissed. The dialog cast is
                // non-null, so a null value throws after the action has already run.
                var action = this.target as (() -> kotlin.Unit)?
                action?.invoke()
                (this.value as MessageDialog).dismiss()
                return kotlin.Unit
            }
            2 -> {
                var provider = this.target as BCUiLocationProviderImpl
                // The location service is checked at invoke time, not when the action is built.
                // When it is off, the stored function is skipped entirely and the provider's
                // disabled handler runs instead.
                if (provider.locationService.isLocationServiceEnabled()) {
                    (this.value as () -> Any?).invoke()
                } else {
                    provider.onLocationServiceDisabled()
                }
                return kotlin.Unit
            }
            3 -> {
                var function = this.target as kotlin.reflect.jvm.internal.g0
                val container = function.f
                val name = this.value as String
                val signature = function.g
                // The name "<init>" selects the container's h() member list, and any other name is
                // looked up through i(). The candidate list is built once and iterated twice, for
                // matching here and again for the error text below.
                val members = (if (name == "<init>") kotlin.collections.v_2.u1(
                    container.h()
                ) else container.i(
                    kotlin.reflect.jvm.internal.impl.name.f_2.e(
                        name
                    )
                )) as Iterable<*>
                val matching = kotlin.collections.ArrayList<Any?>()
                // A member is kept when the value derived from it through x1.c(...).c() equals the
                // target's g field. Several members can share a name, so this comparison is what
                // selects one.
                for (member in members) {
                    if (kotlin.reflect.jvm.internal.x1
                            .c(member as kotlin.reflect.jvm.internal.impl.descriptors.t_2)
                            .c() == signature
                    ) {
                        matching.add(member)
                    }
                }
                // The lookup must resolve to exactly one member. Zero or several matches both
                // throw.
                if (matching.size != 1) {
                    // The error text lists every candidate that was searched, one per line, not
                    // only the matches. That makes a duplicate visible next to the member that was
                    // expected.
                    val joined = kotlin.collections.v_2.W0(
                        members,
                        "\n",
                        null,
                        null,
                        kotlin.reflect.jvm.internal.b_2.f,
                        30
                    )
                    val message = android.support.v4.media.a_2.A(
                        "Function '",
                        name,
                        "' (JVM signature: ",
                        signature,
                        ") not resolved in "
                    ).append(container).append(':')
                        .append(if (joined.length == 0) " no members found" else "\n".plus(joined)).toString()
                    throw kotlin.reflect.jvm.internal.q1(message)
                }
                // At this point matching holds exactly one element.
                return kotlin.collections.v_2.k1(matching)
            }
            4 -> {
                var type = this.target as kotlin.reflect.jvm.internal.n1
                val args = type.a.l0()
                // When there are no arguments, the lazy object and the result list are never
                // created.
                if (args.isEmpty()) {
                    return kotlin.collections.e0.a
                }
                // The lazily computed object is shared by every l1 built in the loop below. It is
                // created before the loop but stays unused when value is null.
                val lazyTypes = com.google.mlkit.vision.common.internal.d_2.M(
                    kotlin.LazyThreadSafetyMode.PUBLICATION,
                    kotlin.reflect.jvm.internal.m1(
                        type,
                        0
                    )
                )
                val size = kotlin.collections.x_2.q0(args, 10)
                val projections = kotlin.collections.ArrayList<Any?>(size)
                var index = 0
                for (arg in args) {
                    val nextIndex = index + 1
                    var argumentType: kotlin.reflect.jvm.internal.l1? = null
                    // index only grows by one per argument, starting at 0.
                    if (index < 0) {
                        kotlin.collections.w.p0()
                    }
                    val typeProjection = arg as kotlin.reflect.jvm.internal.impl.types.r0
                    val projection: Any
                    // When c() is true, the argument becomes the shared z.c object, and no type or
                    // variance is read for it.
                    if (typeProjection.c()) {
                        projection = kotlin.reflect.z.c
                    } else {
                        val projectedType = typeProjection.b()
                        // value is used only for this null test. When it is null, each argument is
                        // built with a null second component and lazyTypes is never handed out.
                        if (this.value as (() -> kotlin.Unit)? != null) {
                            argumentType = kotlin.reflect.jvm.internal.l1(
                                type,
                                index,
                                lazyTypes
                            )
                        }
                        val argument = kotlin.reflect.jvm.internal.n1(projectedType, argumentType)
                        // The number returned for the projection's a() selects the variance: 0 is
                        // INVARIANT, 1 is IN and 2 is OUT, and any other number throws. For
                        // example, the argument at index 1 with number 2 becomes an OUT projection
                        // whose l1 carries index 1.
                        val variance = MonthHelpers.ordinalOf(
                            typeProjection.a()
                        )
                        projection = when (variance) {
                            0 -> kotlin.reflect.z(kotlin.reflect.a0.INVARIANT, argument)
                            1 -> kotlin.reflect.z(kotlin.reflect.a0.IN, argument)
                            2 -> kotlin.reflect.z(kotlin.reflect.a0.OUT, argument)
                            else -> throw coil.network.f_2(0)
                        }
                    }
                    // Every argument adds exactly one entry, so the result keeps the input order
                    // and size.
                    projections.add(projection)
                    index = nextIndex
                }
                return projections
            }
            5 -> {
                // The result is "@", the class's canonical name, then the map entries joined with
                // ", " inside parentheses. For a class named a.b.Ann with two entries it reads
                // "@a.b.Ann(" + first + ", " + second + ")".
                val builder = StringBuilder()
                builder.append('@')
                // canonicalName is null for anonymous and local classes, and appending a null
                // String writes the text "null".
                builder.append(
                    (this.target as Class<*>).canonicalName
                )
                kotlin.collections.v_2.V0(
                    (this.value as Map<*, *>).entries,
                    builder,
                    ", ",
                    "(",
                    ")",
                    kotlin.reflect.jvm.internal.calls.c_2.a,
                    48
                )
                return builder.toString()
            }
            6 -> {
                val factory = this.target as kotlin.reflect.jvm.internal.impl.builtins.jvm.g_2
                val compute = factory.b
                val module = factory.a
                // The containing declaration comes from running the factory's stored function on
                // its module, so that function runs once per invoke.
                val containingDeclaration = compute.invoke(
                    module
                ) as kotlin.reflect.jvm.internal.impl.descriptors.j_2
                val name = kotlin.reflect.jvm.internal.impl.builtins.jvm.g_2.g
                val supertypes = org.chromium.support_lib_boundary.util.b_2.R(
                    module.d.e()
                )
                val storage = this.value as kotlin.reflect.jvm.internal.impl.storage.l
                // The descriptor must exist before l0 is called, because the a_2 object passed to
                // l0 is built from this same descriptor.
                val classDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.impl.l(
                    containingDeclaration,
                    name,
                    4,
                    2,
                    supertypes,
                    storage
                )
                classDescriptor.l0(
                    kotlin.reflect.jvm.internal.impl.builtins.jvm.a_2(
                        storage,
                        classDescriptor
                    ),
                    kotlin.collections.g0.a,
                    null
                )
                return classDescriptor
            }
            7 -> {
                var builtIns = this.target as kotlin.reflect.jvm.internal.impl.builtins.jvm.i_2
                val module = builtIns.k()
                // The DispatchingLambda with selector 19 over the same builtIns is passed to o_2
                // without being run here.
                val settingsComputation = at.melnemex.mbanking.fragments.pfm.DispatchingLambda(
                    builtIns,
                    19
                )
                val storage = this.value as kotlin.reflect.jvm.internal.impl.storage.l
                return kotlin.reflect.jvm.internal.impl.builtins.jvm.o_2(module, storage, settingsComputation)
            }
            8 -> {
                var builtIns = this.target as kotlin.reflect.jvm.internal.impl.builtins.jvm.o_2
                // builtIns.g() is called twice, and both module and lambdaModule read its a field.
                val module = builtIns.g().a
                val classId = kotlin.reflect.jvm.internal.impl.builtins.jvm.g_2.h
                val lambdaModule = builtIns.g().a
                val storage = this.value as kotlin.reflect.jvm.internal.impl.storage.l
                // The result is whatever g() returns on the object found by f for the fixed class
                // id h.
                return kotlin.reflect.jvm.internal.impl.descriptors.v_2
                    .f(
                        module,
                        classId,
                        com.dynatrace.android.lifecycle.action.a_2(
                            storage,
                            lambdaModule
                        )
                    )
                    .g()
            }
            9 -> {
                var descriptor = this.target as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.j_2
                val context = descriptor.j
                val components = context.a as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2
                val storage = components.a
                val typeChecker = components.u
                val javaSettings = components.v
                val classFinder = components.b
                val finderConfig = components.c
                val kotlinLoader = components.d
                val javaComponent = components.e_2
                val runtimeComponent = components.f
                val secondJavaComponent = components.h
                val modelComponent = components.i
                val secondRuntimeComponent = components.j
                val secondClassFinder = components.k
                val kotlinComponent = components.l
                val descriptorComponent = components.m
                val incrementalComponent = components.n
                val module = components.o
                val builtInsComponent = components.p
                val qualifierResolver = components.q
                val typeEnhancement = components.r
                val javaLoadComponent = components.s
                val lazyComponent = components.t
                val secondKotlinComponent = components.w
                // Every field of the source components is passed through unchanged, but not in
                // field-letter order: u and v come after t, and w comes last. Any change here must
                // follow the a_2 constructor order, not the field names.
                val copiedComponents = kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2(
                    storage,
                    classFinder,
                    finderConfig,
                    kotlinLoader,
                    javaComponent,
                    runtimeComponent,
                    secondJavaComponent,
                    modelComponent,
                    secondRuntimeComponent,
                    secondClassFinder,
                    kotlinComponent,
                    descriptorComponent,
                    incrementalComponent,
                    module,
                    builtInsComponent,
                    qualifierResolver,
                    typeEnhancement,
                    javaLoadComponent,
                    lazyComponent,
                    typeChecker,
                    javaSettings,
                    secondKotlinComponent
                )
                val lazyQualifiers = context.c
                val parameterResolver = context.b as kotlin.reflect.jvm.internal.impl.load.java.lazy.e
                // The child context reuses the parent's parameter resolver and the same Lazy
                // qualifiers object. Because the Lazy object is passed rather than its value,
                // nothing is computed here.
                val childContext = coil.b_2(
                    copiedComponents,
                    parameterResolver,
                    lazyQualifiers as kotlin.Lazy<*>
                )
                val containingDeclaration = descriptor.e_3()
                val classDescriptor = this.value as kotlin.reflect.jvm.internal.impl.descriptors.e
                val jClass = descriptor.h
                // The new j_2 keeps the original containing declaration and jClass. It takes its
                // class descriptor from value and its context from the child built above.
                return kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.j_2(
                    childContext,
                    containingDeclaration,
                    jClass,
                    classDescriptor
                )
            }
            10 -> {
                var descriptor = this.target as kotlin.reflect.jvm.internal.impl.descriptors.impl.q0
                val storage = descriptor.D
                val underlyingConstructor = this.value as kotlin.reflect.jvm.internal.impl.descriptors.impl.j_2
                val annotations = (underlyingConstructor as com.github.mikephil.charting.renderer.o_2).getAnnotations()
                val underlyingFunction =
                    underlyingConstructor as kotlin.reflect.jvm.internal.impl.descriptors.impl.v_2
                val kind = underlyingFunction.getKind()
                val typeAlias = descriptor.E
                val source = typeAlias.getSource()
                val typeAliasDescriptor = descriptor.E
                // The copy is created first with the storage, alias, annotations, kind and source
                // taken from the target and the underlying constructor. It is then completed below
                // or discarded.
                var result: kotlin.reflect.jvm.internal.impl.descriptors.impl.v_2? =
                    kotlin.reflect.jvm.internal.impl.descriptors.impl.q0(
                        storage,
                        typeAliasDescriptor,
                        underlyingConstructor,
                        descriptor,
                        annotations,
                        kind,
                        source
                    )
                val classDescriptor = typeAlias.w0()
                var noReceiver: kotlin.reflect.jvm.internal.impl.descriptors.impl.w? =
                    null
                // Without a class from w0() there is no substitutor and the result becomes null. A
                // null from y0.d has the same effect.
                val substitutor = if (classDescriptor == null) {
                    null
                } else {
                    kotlin.reflect.jvm.internal.impl.types.y0.d(
                        typeAlias.x0()
                    )
                }
                if (substitutor == null) {
                    result = null
                } else {
                    val dispatchReceiver = underlyingFunction.j
                    // The dispatch receiver is substituted only when present. Otherwise the copy
                    // gets no receiver.
                    val substitutedReceiver = if (dispatchReceiver != null) dispatchReceiver.b(
                        substitutor
                    ) else noReceiver
                    val contextReceivers = underlyingFunction.h0()
                    val size = kotlin.collections.x_2.q0(contextReceivers, 10)
                    // Each context receiver is substituted in order, so the copy has as many as
                    // the underlying function.
                    val substitutedContextReceivers = kotlin.collections.ArrayList<Any?>(size)
                    for (receiver in contextReceivers) {
                        substitutedContextReceivers.add(
                            (receiver as kotlin.reflect.jvm.internal.impl.descriptors.impl.w).b(
                                substitutor
                            )
                        )
                    }
                    val typeParameters = typeAlias.h()
                    val valueParameters = descriptor.x()
                    // The target must already have its g field set, or the non-null assertion
                    // throws here.
                    val returnType = descriptor.g!!
                    result.B0(
                        null,
                        substitutedReceiver,
                        substitutedContextReceivers,
                        typeParameters,
                        valueParameters,
                        returnType,
                        1,
                        typeAlias.e
                    )
                }
                // Null whenever substitution was not possible, so callers must handle a missing
                // result.
                return result
            }
            11 -> {
                // Looks up value's a through the components' o.d, then returns g() of what i
                // returns.
                val defaultType = (
                    (this.target as coil.b_2).a as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2
                ).o.d.i(
                    (this.value as kotlin.reflect.jvm.internal.impl.load.java.components.b_2)
                        .a
                )
                    .g()
                return defaultType
            }
            12 -> {
                // Kinds 12 and 13 run the same q.b call. Kind 12 first takes the annotations from
                // a descriptor, while kind 13 receives them directly.
                val annotations = (this.value as kotlin.reflect.jvm.internal.impl.descriptors.f_2).getAnnotations()
                var context = this.target as coil.b_2
                val components = context.a as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2
                // Reading the Lazy value computes it on first access and reuses it afterwards.
                val qualifiers =
                    (context.d as kotlin.Lazy<*>).value as kotlin.reflect.jvm.internal.impl.load.java.u_2
                return components.q.b(qualifiers, annotations)
            }
            13 -> {
                var context = this.target as coil.b_2
                val annotations = this.value as kotlin.reflect.jvm.internal.impl.descriptors.annotations.h_2
                val components = context.a as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2
                val qualifiers =
                    (context.d as kotlin.Lazy<*>).value as kotlin.reflect.jvm.internal.impl.load.java.u_2
                return components.q.b(qualifiers, annotations)
            }
            14 -> {
                val context =
                    (this.target as kotlin.reflect.jvm.internal.impl.load.java.lazy.d_2).a
                val javaClass = this.value
                        as kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.y
                // Builds an r_2 from the target's context and the Java class held in value.
                return kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.r_2(
                    context,
                    javaClass
                )
            }
            15 -> {
                val classFinder = (
                    (this.target as coil.b_2).a as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2
                ).b
                val packageFqName = (
                    this.value as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.w
                ).o.e_2
                // Always returns null. The casts above still run, so a target or value of the
                // wrong type throws here.
                return null
            }
            16 -> {
                val context = (this.target as kotlin.reflect.jvm.internal.impl.serialization.deserialization.c0).a
                // Passes value and the context's b to j on the context's a.e.
                return context.a.e.j(
                    this.value as kotlin.reflect.jvm.internal.impl.metadata.q0,
                    context.b
                )
            }
            17 -> {
                var classDescriptor = this.target as kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.h_2
                val deserializer = classDescriptor.l.a.e
                val proto =
                    this.value as kotlin.reflect.jvm.internal.impl.metadata.t_2
                // The single call to r uses the class descriptor's v and the proto from value, and
                // its result is passed to u1.
                return kotlin.collections.v_2.u1(
                    deserializer.r(
                        classDescriptor.v,
                        proto
                    )
                )
            }
            18 -> {
                // target is unused. The function stored in value's c runs on every invoke, and its
                // result must be castable both to c_2 and to y.
                val computedType = (
                    (this.value as kotlin.reflect.jvm.internal.impl.types.a0).c as () -> Any?
                ).invoke() as kotlin.reflect.jvm.internal.impl.types.model.c_2
                return computedType as kotlin.reflect.jvm.internal.impl.types.y
            }
            19 -> {
                // A null list from the Lazy becomes e0.a, so the loop then adds nothing.
                val types = (
                    (this.target as kotlin.reflect.jvm.internal.impl.types.checker.i_2).e as kotlin.Lazy<*>
                )
                    .value as List<*>? ?: kotlin.collections.e0.a
                val size = kotlin.collections.x_2.q0(types, 10)
                val refined = kotlin.collections.ArrayList<Any?>(size)
                // Every type is passed through x0 with the same value, so the result matches the
                // input in length and order.
                for (type in types) {
                    refined.add(
                        (
                            type as kotlin.reflect.jvm.internal.impl.types.c1
                        ).x0(
                            this.value
                                as kotlin.reflect.jvm.internal.impl.types.checker.f_2
                        )
                    )
                }
                return refined
            }
            20 -> {
                // The target's a is called with the class in value. The serializer it returns is
                // wrapped in j_2, so each invoke makes a new wrapper.
                val serializer =
                    (
                        (
                            (this.target as kotlinx.serialization.internal.p_2).a
                            )
                            as kotlin.jvm.functions.Function1<kotlin.reflect.d_2, kotlinx.serialization.b_2<*>>
                        )
                        .invoke(
                            this.value as kotlin.reflect.d_2
                        ) as kotlinx.serialization.b_2<*>
                return kotlinx.serialization.internal.j_2(
                    serializer
                )
            }
            21 -> {
                var enumSerializer = this.target as kotlinx.serialization.internal.x_2
                val values = enumSerializer.a
                val length = values.size
                val serialName = this.value as String
                // The descriptor is sized to the number of enum values and named from value.
                val descriptor = kotlinx.serialization.internal.w(
                    serialName,
                    length
                )
                for (entry in values) {
                    val entryName = entry.name
                    // Each entry takes the slot after the current d and advances d, with its g
                    // flag set to false and its f entry set to null. For example, if d is 1, the
                    // entry goes to slot 2 and d becomes 2.
                    val index = descriptor.d + 1
                    descriptor.d = index
                    val names = descriptor.e
                    names[index] = entryName
                    descriptor.g[index] = false
                    descriptor.f[index] = null
                    // The name-to-position map is built only when the slot just filled is c - 1.
                    // With c equal to 3, that happens on the entry stored at slot 2, and the map
                    // then covers every slot.
                    if (index == descriptor.c - 1) {
                        val indices = kotlin.collections.HashMap<String, Int>()
                        val count = names.size
                        for (position in 0 until count) {
                            // With duplicate names, put keeps the later position.
                            indices.put(names[position], position)
                        }
                        descriptor.h = indices
                    }
                }
                return descriptor
            }
            else -> {
                var instance = this.target as org.koin.core.instance.c_2
                // Runs instance.a at most once while b stays non-null. Later calls leave the first
                // stored result in place.
                if (instance.b == null) {
                    instance.b = instance.a(this.value as CardCache)
                }
                return kotlin.Unit
            }
        }
    }
}
