/*
 * Shows a dialog screen built from a BCUiDialogModel passed in through the fragment arguments. The
 * factory puts the model in the argument bundle. onViewCreated reads it back, hands it to the view
 * model, then fills the icon, title, message and buttons from the view model's getters, which all
 * need the model set first.
 */
package at.privatra.sdk.bluecodesdk.features.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.business.models.BCUiDialogModel
import at.privatra.sdk.bluecodesdk.databinding.BcuiFragmentDialogBinding
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.presentation.binding.viewLifecycleLazy
import at.privatra.sdk.bluecodesdk.presentation.extensions.dpToPx
import at.privatra.sdk.bluecodesdk.presentation.views.Button
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationService

internal class BCUiDialogFragmentImpl : BCUiDialogFragment(), KoinComponent {

  private var binding: BcuiFragmentDialogBinding by viewLifecycleLazy {
    BcuiFragmentDialogBinding.inflate(layoutInflater, null, false)
  }

  private val viewModel: BCUiDialogViewModel by viewModel()

  private val navigationService: NavigationService by inject { parametersOf(this) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs in onCreate, ahead of onCreateView, so the theme is set on the host activity before
    // this fragment's layout is inflated.
    activity?.setTheme(R.style.BCUi_Theme)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = BcuiFragmentDialogBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    arguments?.apply {
      // A bundle that lacks the model makes this throw at once instead of leaving dialogModel
      // unset.
      viewModel.dialogModel = getParcelable(EXTRA_MODEL) ?: throw Exception("Dialog model no set!")
    }

    binding.icon.setImageDrawable(viewModel.icon)
    if (viewModel.limitIconSize) {
      // Caps the icon at 72 dp, converted to pixels by dpToPx, only when the model asks for it;
      // otherwise the icon keeps its natural height.
      binding.icon.maxHeight = requireContext().dpToPx(72)
    }
    binding.title.text = viewModel.title
    binding.message.text = viewModel.message

    // Adds one button per action model in list order; an empty list leaves the container empty.
    viewModel.buttons.forEach { model ->
      binding.buttonContainer.addView(
        Button.createInstance(requireContext(), model)
      )
    }
  }

  companion object {
    private const val EXTRA_MODEL = "EXTRA_MODEL"

    fun createInstance(dialogModel: BCUiDialogModel): BCUiDialogFragment {
      return BCUiDialogFragmentImpl().apply {
        // Arguments are restored when the fragment is recreated, so the model travels in the
        // bundle rather than in a field.
        arguments = bundleOf(
          EXTRA_MODEL to dialogModel
        )
      }
    }
  }
}
