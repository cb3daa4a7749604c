package androidx.camera.core.processing

import at.melnemex.mbanking.models.Statement
import at.melnemex.mbanking.models.StatementsData
import at.melnemex.mbanking.models.Transfer
import at.melnemex.mbanking.services.session.SessionManager
import io.reactivex.functions.Function

/**
 * A mapping function the shrinker merged, chosen by [kind]. Kind 7 takes a page of transfer
 * states: with a start id ([d]) it is appended to the states cached in the session under the
 * account [b], otherwise it replaces them; a copy of the cached list is emitted. Kind 8 takes a
 * page of searched statements and puts the statements loaded so far ([d]) in front of it.
 */
class h_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val kind: Int, @JvmField val d: Any?) :
    Function<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any {
        return when (kind) {
            7 -> {
                val session = (a as SessionManager).session
                val page = value as List<Transfer>
                val cached = session.pendingByKey[b] as List<Transfer>?
                val states = ArrayList<Transfer>()
                if (d != null && cached != null) {
                    states.addAll(cached)
                }
                states.addAll(page)
                session.pendingByKey[b] = states
                ArrayList(states)
            }
            else -> {
                val data = value as StatementsData
                val loaded = d as List<Statement>?
                if (!loaded.isNullOrEmpty()) {
                    val statements = ArrayList<Statement>(loaded)
                    data.statements?.let { statements.addAll(it) }
                    data.statements = statements
                }
                data
            }
        }
    }
}
