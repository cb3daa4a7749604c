/*
 * Adapts a one-argument function into a LiveData observer, casting it to ActionDispatchFunction
 * when kind is 0 to 4 and to PfmEventHandler otherwise. equals and hashCode delegate to that
 * function, so two observers that wrap equal functions compare as equal, which matters when
 * LiveData looks up an observer to add or remove.
 */
package at.melnemex.mbanking.fragments

import androidx.lifecycle.Observer
import at.melnemex.mbanking.activities.ActionDispatchFunction
import at.melnemex.mbanking.fragments.pfm.PfmEventHandler
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveData observer of a bound function reference
 *
 */
class FunctionObserver<T>(
    val function : Function1<*, *>,
    val kind : Int
) : Observer<T>, FunctionAdapter {
    /**
     * kind must match the function's actual type, or the cast throws ClassCastException.
     */
    override fun onChanged(value: T) {
        when (kind) {0, 1, 2, 3, 4 -> (function as ActionDispatchFunction).invoke(value)
            else -> (function as PfmEventHandler).invoke(value)
        }
    }
    override fun equals(other: Any?) = when (kind) {
        0, 1, 2, 3, 4 -> {
            other is Observer<*> && other is FunctionAdapter
                    && (function as ActionDispatchFunction).equals(other.getFunctionDelegate())
        }
        else -> {
             other is Observer<*> && other is FunctionAdapter
                    && (function as PfmEventHandler).equals(other.getFunctionDelegate())
         }
    }

    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0, 1, 2, 3, 4 -> function as ActionDispatchFunction
        else -> function as PfmEventHandler
    }

    override fun hashCode() = when (kind) {
        0, 1, 2, 3, 4 -> (function as ActionDispatchFunction).hashCode()
        else -> (function as PfmEventHandler).hashCode()
    }
}
