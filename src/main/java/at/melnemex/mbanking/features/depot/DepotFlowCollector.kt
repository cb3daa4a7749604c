/*
 * Implements one FlowCollector whose behaviour is chosen by kind, with owner and collector holding
 * per-kind objects that are cast on each emit. Kind 0 reports a page change when that page's
 * account has no depot information yet. Kind 1 groups order recipients, kind 2 drops the first
 * value, and kind 3 forwards values while a predicate holds. Kinds 4 and 5 keep the first match,
 * and any other kind passes counts to emitStart. Stopping is done by throwing AbortFlowException
 * carrying this collector, which the surrounding flow operator catches to end upstream collection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package at.melnemex.mbanking.features.depot

import at.rise.libfinder.MultiKeyComparator
import at.melnemex.mbanking.models.OrderRecipient
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * The types of owner and collector must match what the chosen kind casts them to, or emit throws
 * ClassCastException.
 */
internal class DepotFlowCollector(private val kind: Int, private val owner: Any?, private val collector: Any?) :
    FlowCollector<Any?> {

    // kind = 3: owner=predicate, collector=FlowCollector; emits values while the predicate holds, then aborts the flow
    constructor(predicate: suspend (Any?) -> Boolean, flowCollector: FlowCollector<Any?>) : this(
        kind = 3,
        owner = predicate,
        collector = flowCollector
    )

    // kind = 4: owner=predicate, collector=Ref.ObjectRef; stores the first matching value, then aborts the flow
    constructor(predicate: suspend (Any?) -> Boolean, resultRef: Ref.ObjectRef<Any?>) : this(
        kind = 4,
        owner = predicate,
        collector = resultRef
    )

    // Emits START once, as soon as the given count becomes positive
    suspend fun emitStart(i: Int) {
        if (i > 0) {
            val bRef = owner as Ref.BooleanRef
            // The flag lives in a shared BooleanRef, so counts 0, 1, 0, 2 emit START only once, at
            // 1.
            if (!bRef.element) {
                bRef.element = true
                (collector as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val page = (value as Number).toInt()
                val depotState = owner as DepotState
                // A page missing from the map yields null for both lookups and nothing is
                // reported, while a null uiSetup throws.
                val info = depotState.uiSetup!![page]?.second
                // Only pages whose depot information is still missing trigger PageChanged, so
                // returning to a loaded page does not request it again.
                if (info == null) {
                    val account = depotState.uiSetup!![page]?.first
                    if (account != null) {
                        (collector as (PageChanged) -> Unit).invoke(
                            PageChanged(page)
                        )
                    }
                }
            }
            1 -> {
                // Groups the sorted recipients by the first character of their address
                val recipients = value as List<OrderRecipient>
                val sorted = recipients.sortedWith(MultiKeyComparator(3))
                // The LinkedHashMap keeps the groups in the order they first appear in the sorted
                // list.
                val result = LinkedHashMap<String, MutableList<OrderRecipient>>()
                for (recipient in sorted) {
                    val dacAddress = recipient.recipientAddress
                    // Locale.ROOT makes the uppercase result the same on every device locale. An
                    // empty address has no first character and goes to "?".
                    val char = if (dacAddress != null) dacAddress.uppercase(Locale.ROOT).firstOrNull() else null
                    // For example "berlin" goes to "B", "1 Main" to "#", and "-x" or a null
                    // address to "?".
                    val key = when {
                        char != null && char.isDigit() -> "#"
                        char != null && char.isLetter() -> char.toString()
                        else -> "?"
                    }
                    result.getOrPut(key) { ArrayList() }.add(recipient)
                }
                (owner as FlowCollector<Any?>).emit(result)
            }
            2 -> {
                // Skips the first value, forwards all later ones
                val dropRef = owner as Ref.IntRef
                // The counter lives in a shared IntRef. The first value only raises it from 0 to
                // 1, and every later value is forwarded.
                if (dropRef.element >= 1) {
                    (collector as FlowCollector<Any?>).emit(value)
                } else {
                    dropRef.element++
                }
            }
            3 -> {
                val predicate = owner as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (collector as FlowCollector<Any?>).emit(value)
                } else {
                    // The first value that fails the predicate is not emitted, and upstream
                    // collection stops.
                    throw AbortFlowException(this)
                }
            }
            4 -> {
                val predicate = owner as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (collector as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            5 -> {
                val predicate = owner as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (collector as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            else -> {
                // This branch handles every kind outside 0 to 5, and each value must be a Number.
                val i = (value as Number).toInt()
                emitStart(i)
            }
        }
    }
}
