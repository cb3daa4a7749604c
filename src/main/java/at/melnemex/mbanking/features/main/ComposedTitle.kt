package at.melnemex.mbanking.features.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * An app bar title read from a title lambda in compiled form (a Function2 of the composer and its
 * change flags that returns the text), for the screens that build AppBarState from one.
 */
@Suppress("UNCHECKED_CAST")
fun composedTitle(lambda: Function2<*, *, *>): @Composable () -> String =
    { (lambda as Function2<Composer, Int, Any?>).invoke(currentComposer, 0) as String }

/** Content drawn by a lambda in compiled form (a Function2 of the composer and its change flags). */
@Suppress("UNCHECKED_CAST")
fun composedContent(lambda: Function2<*, *, *>): @Composable () -> Unit =
    { (lambda as Function2<Composer, Int, Any?>).invoke(currentComposer, 0) }

/**
 * A lambda in compiled form (a ComposableLambda, which takes every arity) as the composable function type that the
 * caller names. An `as` cast to a function type checks the arity that the object reports first, two here, and fails.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composedAs(lambda: Any): T = lambda as T
