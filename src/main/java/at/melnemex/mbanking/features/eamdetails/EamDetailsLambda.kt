/*
 * Keeps a composable body whose captured values and receiver are all untyped and are cast on each
 * call according to kind. The caller must therefore supply values that match the kind, or
 * composition fails with a ClassCastException. The button branch reads the details UI state and a
 * delete callback. The image branch reads up to three optional composable slots and dispatches on
 * the painter's current load state, so it recomposes as loading progresses.
 */
package at.melnemex.mbanking.features.eamdetails

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import at.melnemex.mbanking.errors.resourceprovider.NavigationAction
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.ui.component.butons.PrimaryButton
import at.melnemex.mbanking.ui.component.butons.SecondaryButton
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

// kind 0: action buttons of the details sub-container; any other kind: image content chosen by painter state
class EamDetailsLambda(private val first: Any?, private val second: Any?, private val third: Function<*>?, private val kind: Int) {
    @Composable
    operator fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val columnScope = receiver as ColumnScope
                val activity = first as ComposeScreensContainerActivity
                val uiState = second as EamDetailsUiState
                val deleteCallback = third as (at.melnemex.mbanking.business.models.Eam) -> Unit
                // The transfer button stays disabled until the details state holds transfer data.
                PrimaryButton(
                    label = stringResource(id = R.string.eam_detail_transfer_btn),
                    enabled = uiState.transferData != null,
                    onClick = remember(activity, uiState) { NavigationAction(7, activity, uiState) }
                )
                // Each click handler is remembered against its keys: this one is rebuilt only when
                // the delete callback changes, and the transfer action only when the activity or
                // state changes.
                SecondaryButton(
                    label = stringResource(id = R.string.eam_detail_delete_button),
                    onClick = remember(deleteCallback) { EamDetailsClickAction(deleteCallback, 0) })
            }
            else -> {
                val scope = receiver as SubcomposeAsyncImageScope
                val state = scope.painter.state.value
                // Success, Loading and Error select the first, second and third slot respectively.
                // Empty selects nothing.
                val res = when (state) {
                    is AsyncImagePainter.State.Success -> first as (@Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State) -> Unit)?
                    is AsyncImagePainter.State.Loading -> second as (@Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State) -> Unit)?
                    is AsyncImagePainter.State.Error -> third as (@Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State) -> Unit)?
                    is AsyncImagePainter.State.Empty -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                // When no slot applies, either because of the Empty state or because the slot is
                // null, the scope's default image content is drawn with every optional argument
                // left null, zero or false.
                if (res != null) res(scope, state) else SubcomposeAsyncImageContent(scope, null, null, null, null, null, 0f, null, false)
            }
        }
    }
}
