package at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] with the given [composer], for code in compiled form that holds the composer as a
 * plain parameter. A composable lambda is compiled as a function of (Composer, changed flags).
 */
@Suppress("UNCHECKED_CAST")
fun <T> invokeComposable(composer: Composer, changed: Int, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(composer, changed)
