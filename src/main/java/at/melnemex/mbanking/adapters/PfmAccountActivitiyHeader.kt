/*
 * A view backed by Compose whose Content wraps its body in BankingAppTheme. The theme is chosen by
 * ThemeAndFlavorResolver from the current composition context.
 */
package at.melnemex.mbanking.adapters

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalContext
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.ui.theme.BankingAppTheme

class PfmAccountActivitiyHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var title: String? = null
    var subtitle: String? = null

    @Composable
    override fun Content() {
        BankingAppTheme(ThemeAndFlavorResolver.resolveTheme(LocalContext.current)) {
        }
    }

}
