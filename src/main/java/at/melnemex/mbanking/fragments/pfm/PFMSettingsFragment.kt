/*
 * Hosts the Compose PfmSettingsScreen in a fragment: onCreateView returns a new ComposeView whose
 * content is that screen, so every view creation builds a fresh composition.
 */
package at.melnemex.mbanking.fragments.pfm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.google.mlkit.vision.common.internal.PfmSettingsScreen

class PFMSettingsFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PfmSettingsScreen()
            }
        }
    }
}
