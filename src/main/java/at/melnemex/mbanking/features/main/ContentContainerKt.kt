/*
 * Lays out the navigation host inside a themed, padded box, then runs a callback after placing it.
 * The callback runs every time the box content composes, not only once.
 */
package at.melnemex.mbanking.features.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import at.melnemex.mbanking.NavGraphs
import at.melnemex.mbanking.ui.theme.getExtendedTheme
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.spec.NavHostEngine

@Composable
fun ContentContainer(
    graph: NavHostEngine,
    navController: NavHostController,
    paddingValues: PaddingValues,
    onNavigate: () -> Unit
) {
    // Padding is applied in order: navigation bars first, then the caller's padding, then the
    // keyboard inset, so the content is kept above the soft keyboard.
    Box(
        modifier = Modifier
            .background(MaterialTheme.getExtendedTheme().background)
            .navigationBarsPadding()
            .padding(paddingValues)
            .imePadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // Always hosts NavGraphs.rootGraph; graph only supplies the engine.
        DestinationsNavHost(
            navGraph = NavGraphs.rootGraph,
            modifier = Modifier.fillMaxSize(),
            engine = graph,
            navController = navController
        )
        // Runs in the same composition, right after the host is emitted.
        onNavigate()
    }
}
