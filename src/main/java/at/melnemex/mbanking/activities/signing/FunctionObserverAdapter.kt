/*
 * Wraps a plain function so that it can serve as a lifecycle Observer; BaseSigningFragment uses it
 * this way with BaseSigningEventHandler instances and an arity of 0. In every method, each branch
 * of the when does the same thing, so `$arity` never changes behaviour, and any value, including
 * ones above 19, is handled alike. Equality and hash code both come from the wrapped function
 * alone. That lets an adapter match another adapter around the same function, as when LiveData
 * looks an observer up to add or remove it.
 */
package at.melnemex.mbanking.activities.signing

// Observer that forwards every change to the wrapped function; equal to any adapter wrapping an equal function.
class FunctionObserverAdapter(
  val function: Function1<Any?, *>,
  val `$arity`: Int) : androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
  /**
   * Every branch passes the value straight on, so one change leads to exactly one function call,
   * and a null value is passed through as is.
   */
  override fun onChanged(p0: Any?) {
    when (`$arity`) {
      0 -> function.invoke(p0)
      1 -> function.invoke(p0)
      2 -> function.invoke(p0)
      3 -> function.invoke(p0)
      4 -> function.invoke(p0)
      5 -> function.invoke(p0)
      6 -> function.invoke(p0)
      7 -> function.invoke(p0)
      8 -> function.invoke(p0)
      9 -> function.invoke(p0)
      10 -> function.invoke(p0)
      11 -> function.invoke(p0)
      12 -> function.invoke(p0)
      13 -> function.invoke(p0)
      14 -> function.invoke(p0)
      15 -> function.invoke(p0)
      16 -> function.invoke(p0)
      17 -> function.invoke(p0)
      18 -> function.invoke(p0)
      19 -> function.invoke(p0)
      else -> function.invoke(p0)
    }
  }

  /**
   * Exposes the wrapped function so that another adapter's equals can compare against it; every
   * arity returns the same function.
   */
  override fun getFunctionDelegate(): kotlin.Function<*>
    {
      when (`$arity`) {
        0 -> return function
        1 -> return function
        2 -> return function
        3 -> return function
        4 -> return function
        5 -> return function
        6 -> return function
        7 -> return function
        8 -> return function
        9 -> return function
        10 -> return function
        11 -> return function
        12 -> return function
        13 -> return function
        14 -> return function
        15 -> return function
        16 -> return function
        17 -> return function
        18 -> return function
        19 -> return function
        else -> return function
      }
    }

  /**
   * True only for objects that are both an Observer and a FunctionAdapter whose delegate equals
   * function; null, a bare function or a plain Observer is unequal. For example, two adapters
   * wrapping one handler instance with arities 0 and 5 are equal. Adapters around two separately
   * built handlers depend on the handler's own equals.
   */
  override fun equals(p0: Any?): Boolean {
    when (`$arity`) {
      // The comparison reads the other adapter's functionDelegate, so that adapter's arity plays
      // no part in the result.
      0 -> return p0 is androidx.lifecycle.Observer<*> &&  p0 is kotlin.jvm.internal.FunctionAdapter && function == p0.functionDelegate
      1 -> return p0 is androidx.lifecycle.Observer<*> &&  p0 is kotlin.jvm.internal.FunctionAdapter && function == p0.functionDelegate
      2 -> return p0 is androidx.lifecycle.Observer<*> &&  p0 is kotlin.jvm.internal.FunctionAdapter && function == p0.functionDelegate
      3 -> return p0 is androidx.lifecycle.Observer<*> &&  p0 is kotlin.jvm.internal.FunctionAdapter && function == p0.functionDelegate
      4 -> return p0 is androidx.lifecycle.Observer<*> &&  p0 is kotlin.jvm.internal.FunctionAdapter && function == p0.functionDelegate
      5 -> return p0 is androidx.lifecycle.Observer<*> &&  p0 is kotlin.jvm.internal.FunctionAdapter && function == p0.functionDelegate
      6 -> return p0 is androidx.lifecycle.Observer<*> &&  p0 is kotlin.jvm.internal.FunctionAdapter && function == p0.functionDelegate
      7 -> return p0 is androidx.lifecycle.Observer<*> &&  p0 is kotlin.jvm.internal.FunctionAdapter && function == p0.functionDelegate
      8 -> return p0 is androidx.lifecycle.Observer<*> &&  p0 is kotlin.jvm.internal.FunctionAdapter && function == p0.functionDelegate
      9 -> return p0 is androidx.lifecycle.Observer<*> &&  p0 is kotlin.jvm.internal.FunctionAdapter && function == p0.functionDelegate
      10 -> return p0 is androidx.lifecycle.Observer<*> &&  p0 is kotlin.jvm.internal.FunctionAdapter && function == p0.functionDelegate
      11 -> return p0 is androidx.lifecycle.Observer<*> &&  p0 is kotlin.jvm.internal.FunctionAdapter && function == p0.functionDelegate
      12 -> return p0 is androidx.lifecycle.Observer<*> &&  p0 is kotlin.jvm.internal.FunctionAdapter && function == p0.functionDelegate
      13 -> return p0 is androidx.lifecycle.Observer<*> &&  p0 is kotlin.jvm.internal.FunctionAdapter && function == p0.functionDelegate
      14 -> return p0 is androidx.lifecycle.Observer<*> &&  p0 is kotlin.jvm.internal.FunctionAdapter && function == p0.functionDelegate
      15 -> return p0 is androidx.lifecycle.Observer<*> &&  p0 is kotlin.jvm.internal.FunctionAdapter && function == p0.functionDelegate
      16 -> return p0 is androidx.lifecycle.Observer<*> &&  p0 is kotlin.jvm.internal.FunctionAdapter && function == p0.functionDelegate
      17 -> return p0 is androidx.lifecycle.Observer<*> &&  p0 is kotlin.jvm.internal.FunctionAdapter && function == p0.functionDelegate
      18 -> return p0 is androidx.lifecycle.Observer<*> &&  p0 is kotlin.jvm.internal.FunctionAdapter && function == p0.functionDelegate
      19 -> return p0 is androidx.lifecycle.Observer<*> &&  p0 is kotlin.jvm.internal.FunctionAdapter && function == p0.functionDelegate
      else -> return p0 is androidx.lifecycle.Observer<*> &&  p0 is kotlin.jvm.internal.FunctionAdapter && function == p0.functionDelegate
    }
  }

  /**
   * Uses only the function's hash, so adapters that equals treats alike also hash alike, as
   * hash-based collections require.
   */
  override fun hashCode(): Int {
    when (`$arity`) {
      0 -> return function.hashCode()
      1 -> return function.hashCode()
      2 -> return function.hashCode()
      3 -> return function.hashCode()
      4 -> return function.hashCode()
      5 -> return function.hashCode()
      6 -> return function.hashCode()
      7 -> return function.hashCode()
      8 -> return function.hashCode()
      9 -> return function.hashCode()
      10 -> return function.hashCode()
      11 -> return function.hashCode()
      12 -> return function.hashCode()
      13 -> return function.hashCode()
      14 -> return function.hashCode()
      15 -> return function.hashCode()
      16 -> return function.hashCode()
      17 -> return function.hashCode()
      18 -> return function.hashCode()
      19 -> return function.hashCode()
      else -> return function.hashCode()
    }
  }
}
