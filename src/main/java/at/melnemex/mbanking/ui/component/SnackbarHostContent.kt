package at.melnemex.mbanking.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Neither content nor the snackbar data is read.
 */
fun SnackbarHostContent(content: ComposableLambda?): @Composable (BaseSnackbarData) -> Unit = { data ->
    // Composing the host content always fails.
    throw NullPointerException()
}
