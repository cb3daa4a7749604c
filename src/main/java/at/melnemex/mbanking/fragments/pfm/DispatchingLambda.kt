/*
 * Wraps a target object and an integer kind, and on each invoke runs the branch for that kind
 * against the target, returning that branch's result or Unit. Every branch first casts target to
 * the type it needs, so a kind paired with the wrong target fails with ClassCastException when
 * called, not when constructed. Kinds 1, 3, 5 and 7 return the target itself. Kinds 2, 4, 6 and 8
 * call another DispatchingLambda and require an owner back, so instances can be nested. Branch 19
 * is the only branch that writes to its target.
 */
package at.melnemex.mbanking.fragments.pfm

import androidx.lifecycle.ViewModelStoreOwner
import at.melnemex.mbanking.fragments.ArgumentSupplierLambda
import at.melnemex.mbanking.fragments.transfers.shared.SharedTransferFragment
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import java.lang.reflect.Field
import java.util.ArrayList
import java.util.Arrays
import kotlin.reflect.jvm.internal.n1
import kotlin.reflect.jvm.internal.o1
import kotlin.reflect.jvm.internal.r1

// Bodies of several merged lambdas; kind selects the one that runs on the captured target
@Suppress("UNCHECKED_CAST")
class DispatchingLambda(val target: Any, val kind: Int) : () -> Any? {
    /**
     * kind is fixed at construction, so one instance always takes the same branch; nothing is
     * cached, so every call repeats the work.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as ArgumentSupplierLambda).invoke() as ViewModelStoreOwner
        1 -> target as PfmOverviewFragment
        // The nested instance's branch must yield a ViewModelStoreOwner, or this cast throws
        // ClassCastException.
        2 -> (target as DispatchingLambda).invoke() as ViewModelStoreOwner
        3 -> target as PfmCategoriesFragment
        4 -> (target as DispatchingLambda).invoke() as ViewModelStoreOwner
        5 -> target as PfmTransactionsFragment
        6 -> (target as DispatchingLambda).invoke() as ViewModelStoreOwner
        7 -> target as SharedTransferFragment
        8 -> (target as DispatchingLambda).invoke() as ViewModelStoreOwner
        9 -> com.google.accompanist.drawablepainter.b_2(target as com.google.accompanist.drawablepainter.c_2)
        10 -> {
            val scope: com.ramcosta.composedestinations.scope.c_2 = target as com.ramcosta.composedestinations.scope.b_2
            scope.b().b(scope.a().arguments)
        }
        11 -> {
            val indicator = target as BaseDotsIndicator
            // post queues the a_2 runnable on the view instead of running it during this call, and
            // the branch then returns Unit.
            indicator.post(com.tbuonomo.viewpagerdotsindicator.a_2(indicator, 3))
            Unit
        }
        12 -> kotlin.jvm.internal.p_2.l(target as Array<Any?>)
        13 -> r1.a((target as kotlin.reflect.jvm.internal.e0).a())
        14 -> kotlin.reflect.jvm.internal.h0(target as kotlin.reflect.jvm.internal.i0)
        15 -> kotlin.reflect.jvm.internal.j0(target as kotlin.reflect.jvm.internal.k0)
        16 -> kotlin.reflect.jvm.internal.l0(target as kotlin.reflect.jvm.internal.m0)
        // Produces one n1 for each entry of upperBounds, in the same order, with null as the
        // second argument every time.
        17 -> (target as o1).a.upperBounds.map { n1(it, null) }
        18 -> {
            var hash = 0
            // Entries are combined by addition, so the result does not depend on the map's
            // iteration order. An empty map yields 0, and Int overflow wraps silently.
            for ((key, value) in target as Map<String, Any>) {
                // Arrays are hashed by content through Arrays.hashCode, so maps holding equal
                // arrays under the same keys give equal results, which value.hashCode() alone
                // would not.
                val valueHash = when (value) {
                    is BooleanArray -> Arrays.hashCode(value)
                    is CharArray -> Arrays.hashCode(value)
                    is ByteArray -> Arrays.hashCode(value)
                    is ShortArray -> Arrays.hashCode(value)
                    is IntArray -> Arrays.hashCode(value)
                    is FloatArray -> Arrays.hashCode(value)
                    is LongArray -> Arrays.hashCode(value)
                    is DoubleArray -> Arrays.hashCode(value)
                    is Array<*> -> Arrays.hashCode(value)
                    else -> value.hashCode()
                }
                // Example: a key whose hashCode is 1 and a value hashing to 5 contribute 5 xor 127
                // = 122.
                hash += valueHash xor (key.hashCode() * 127)
            }
            hash
        }
        19 -> {
            val builtIns = target as kotlin.reflect.jvm.internal.impl.builtins.jvm.i_2
            val settingsComputation = builtIns.f
                ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
            val settings = settingsComputation.invoke() as kotlin.reflect.jvm.internal.impl.builtins.jvm.h_2
            // Clearing f means a second invoke on the same target hits the AssertionError above,
            // so this branch can succeed only once per target.
            builtIns.f = null
            settings
        }
        20 -> ((target as kotlin.reflect.jvm.internal.impl.descriptors.l0).b as (Any?) -> Any?)
            .invoke(kotlin.reflect.jvm.internal.impl.types.checker.f_2.a) as kotlin.reflect.jvm.internal.impl.resolve.scopes.p_2
        21 -> {
            val annotated = target as kotlin.reflect.jvm.internal.impl.descriptors.annotations.j_2
            annotated.a.i(annotated.b).g()
        }
        22 -> (target as kotlin.reflect.jvm.internal.impl.descriptors.impl.s0).l.value as List<*>
        23 -> {
            // The list gets state.a.a first, then an under-migration entry only when state.b is
            // non-null, then one @key:value string per entry of state.c, in that map's iteration
            // order.
            val descriptions = org.chromium.support_lib_boundary.util.b_2.t()
            val state = target as kotlin.reflect.jvm.internal.impl.load.java.v_2
            descriptions.add(state.a.a)
            val migrationLevel = state.b
            if (migrationLevel != null) {
                descriptions.add("under-migration:${migrationLevel.a}")
            }
            for (entry in state.c.entries) {
                descriptions.add("@${entry.key}:${(entry.value as kotlin.reflect.jvm.internal.impl.load.java.b0).a}")
            }
            org.chromium.support_lib_boundary.util.b_2.l(descriptions).toTypedArray()
        }
        24 -> {
            val argument = (target as kotlin.reflect.jvm.internal.impl.load.java.components.i_2).d
            val enumArgument = argument as? kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.t_2
            // Only a t_2 argument is looked up. Any other argument type, or a name absent from
            // e.b, leaves kotlinTarget null.
            val kotlinTarget = if (enumArgument != null) {
                (kotlin.reflect.jvm.internal.impl.load.java.components.e.b as Map<*, *>)[
                    kotlin.reflect.jvm.internal.impl.name.f_2.e(enumArgument.b.name).b()
                ] as kotlin.reflect.jvm.internal.impl.descriptors.annotations.m?
            } else {
                null
            }
            val enumValue = if (kotlinTarget != null) {
                kotlin.reflect.jvm.internal.impl.resolve.constants.i_2(
                    kotlin.reflect.jvm.internal.impl.name.b_2.j(kotlin.reflect.jvm.internal.impl.builtins.n_2.v),
                    kotlin.reflect.jvm.internal.impl.name.f_2.e(kotlinTarget.name)
                )
            } else {
                null
            }
            val arguments = if (enumValue != null) {
                mapOf(Pair(kotlin.reflect.jvm.internal.impl.load.java.components.c_2.c, enumValue))
            } else {
                null
            }
            // A null at any earlier step collapses to an empty map, so this branch never returns
            // null; otherwise the map has the single key c_2.c.
            arguments ?: emptyMap<Any?, Any?>()
        }
        25 -> {
            val argument = (target as kotlin.reflect.jvm.internal.impl.load.java.components.j_2).d
            // An h_2 argument goes to e.a directly, and a t_2 argument goes there after conversion
            // by b_2.R. Any other type gives no entry.
            val arrayValue = when (argument) {
                is kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.h_2 ->
                    kotlin.reflect.jvm.internal.impl.load.java.components.e.a(argument.a())
                is kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.t_2 ->
                    kotlin.reflect.jvm.internal.impl.load.java.components.e.a(org.chromium.support_lib_boundary.util.b_2.R(argument))
                else -> null
            }
            val arguments = if (arrayValue != null) {
                mapOf(Pair(kotlin.reflect.jvm.internal.impl.load.java.components.c_2.b, arrayValue))
            } else {
                null
            }
            // As in branch 24, failure yields an empty map rather than null, and success yields a
            // one-entry map keyed by c_2.b.
            arguments ?: emptyMap<Any?, Any?>()
        }
        26 -> {
            val scope = target as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.d_2
            val partClasses = (kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.g(
                scope.c.i,
                kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.r_2.m[0]
            ) as Map<*, *>).values
            val list = ArrayList<kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.o_2>()
            // Each value is passed with the same package fragment to components.d.a. Null results
            // are dropped, so the array can be shorter than the map, or empty.
            for (partClass in partClasses as Iterable<kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.b_2>) {
                val components = scope.b.a as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2
                val packageFragment = scope.c
                val memberScope = components.d.a(packageFragment, partClass)
                if (memberScope != null) {
                    list.add(memberScope)
                }
            }
            kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2.h(list).toTypedArray()
        }
        27 -> {
            val renderer = target as kotlin.reflect.jvm.internal.impl.renderer.h_2
            val options = renderer.a
            val copy = kotlin.reflect.jvm.internal.impl.renderer.l()
            // Copies the options by reflection over every declared field of l, so fields added to
            // l are picked up without changing this branch.
            val declaredFields: Array<Field> = kotlin.reflect.jvm.internal.impl.renderer.l::class.java.declaredFields
            for (field in declaredFields) {
                // 8 is the static modifier: only instance fields are copied
                if ((field.modifiers and 8) == 0) {
                    // Lets get and set reach non-public fields, which would otherwise throw
                    // IllegalAccessException.
                    field.isAccessible = true
                    val property = field.get(options) as? kotlin.reflect.jvm.internal.impl.renderer.k_2
                    if (property != null) {
                        val fieldName = field.name
                        kotlin.text.r_2.B(fieldName, "is", false)
                        val ownerClass = kotlin.jvm.internal.h0.a.b(kotlin.reflect.jvm.internal.impl.renderer.l::class.java)
                        val propertyName = field.name
                        var capitalized = field.name
                        if (capitalized.length > 0) {
                            capitalized = Character.toUpperCase(capitalized[0]) + capitalized.substring(1)
                        }
                        val getterName = "get$capitalized"
                        kotlin.jvm.internal.a0(ownerClass, propertyName, getterName)
                        val value = property.a
                        // Each new k_2 keeps the original value but is bound to copy, so later
                        // writes through copy leave renderer.a unchanged. Fields not holding a k_2
                        // keep what the new l was constructed with.
                        field.set(copy, kotlin.reflect.jvm.internal.impl.renderer.k_2(value, copy))
                    }
                }
            }
            val excludedAnnotations = kotlin.collections.s0.R(
                copy.m(),
                kotlin.collections.w.k0(
                    arrayOf(
                        kotlin.reflect.jvm.internal.impl.builtins.n_2.p,
                        kotlin.reflect.jvm.internal.impl.builtins.n_2.q
                    )
                )
            )
            val excludedProperty = kotlin.reflect.jvm.internal.impl.renderer.l.W[35]
            // Done after the field loop, because that loop replaces every k_2 field of copy with
            // one holding the original's value.
            copy.K.setValue(copy, excludedProperty, excludedAnnotations)
            copy.a = true
            // Returns a new h_2 over the copy. The loop only reads from renderer.a, so the
            // target's options are left as they were.
            kotlin.reflect.jvm.internal.impl.renderer.h_2(copy)
        }
        28 -> (target as kotlin.reflect.jvm.internal.impl.types.r0).b()
        else -> {
            target as kotlin.reflect.jvm.internal.impl.resolve.constants.m
            throw NullPointerException()
        }
    }
}
