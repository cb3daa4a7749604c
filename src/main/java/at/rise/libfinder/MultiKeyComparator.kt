/*
 * Compares two objects by a rule picked from the integer kind fixed at construction, casting both
 * arguments to the type that kind expects. A mismatched type throws ClassCastException and an
 * unsupported kind throws IllegalArgumentException. Callers must therefore pair each kind with
 * matching elements.
 */
package at.rise.libfinder

import at.melnemex.mbanking.interfaces.PointOfInterest
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.OrderRecipient
import java.lang.reflect.Method
import java.util.Comparator
import java.util.Locale
import kotlin.reflect.KCallable

// Each kind selects a different ordering for a different element type.
class MultiKeyComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (kind) {
            0 -> {
                val c1 = o1 as ClusterItem
                val c2 = o2 as ClusterItem
                if (c1.nodeId < c2.nodeId) -1 else if (c1.nodeId > c2.nodeId) 1 else 0
            }
            1 -> {
                val nd1 = o1 as NodeDistance
                val nd2 = o2 as NodeDistance
                if (nd1.distance < nd2.distance) -1 else if (nd1.distance > nd2.distance) 1 else 0
            }
            // The distance difference is truncated to Int, so distances 3.0 and 3.7 give -0.7,
            // then 0, and compare as equal.
            2 -> {
                val p1 = o1 as PointOfInterest
                val p2 = o2 as PointOfInterest
                (p1.distance - p2.distance).toInt()
            }
            // Null addresses count as empty and both sides are lowercased, so null sorts before
            // "Abc", and "abc" equals "ABC".
            3 -> {
                val r1 = (o1 as OrderRecipient)
                val r2 = o2 as OrderRecipient
                val recipientAddress1 = r1.recipientAddress ?: ""
                val recipientAddressCanonical = recipientAddress1.lowercase(Locale.ROOT)
                val recipientAddress2 = r2.recipientAddress ?: ""
                val recipientAddress2Canonical = recipientAddress2.lowercase(Locale.ROOT)
                compareValues(recipientAddressCanonical, recipientAddress2Canonical)
            }
            // o2 is passed before o1, so default accounts come first.
            4 -> compareValues((o2 as Account).isDefaulAccount, (o1 as Account).isDefaulAccount)
            // Kinds 5 and 6 order exactly as kind 4 does.
            5 -> compareValues((o2 as Account).isDefaulAccount, (o1 as Account).isDefaulAccount)
            6 -> compareValues((o2 as Account).isDefaulAccount, (o1 as Account).isDefaulAccount)
            // Kinds 7, 9 and 10 use the elements' natural ordering.
            7 -> (o1 as Comparable<Any>).compareTo(o2 as Comparable<*>)
            // Entries are ordered by their Int values, ascending; a value that is not an Int
            // throws.
            8 -> {
                val e1 = o1 as Map.Entry<*, *>
                val e2 = o2 as Map.Entry<*, *>
                (e1.value as Int).compareTo(e2.value as Int)
            }
            9 -> (o1 as Comparable<Any>).compareTo(o2 as Comparable<*>)
            10 -> (o1 as Comparable<Any?>).compareTo(o2)
            // Kinds 11 and 12 order reflected members by name, in plain string order.
            11 -> compareValues((o1 as Method).name, (o2 as Method).name)
            12 -> compareValues((o1 as KCallable<*>).name, (o2 as KCallable<*>).name)
            else -> throw IllegalArgumentException("Unknown comparator kind $kind")
        }
    }
}
