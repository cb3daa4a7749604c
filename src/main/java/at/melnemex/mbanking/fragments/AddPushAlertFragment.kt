/*
 * Hosts a Compose screen for adding a push alert inside a fragment. onCreate gets a
 * StatefulViewModel and subscribes to the session manager's push notification configuration. Each
 * emitted value is stored through saveLoadedData, and the subscription is kept in the view model's
 * composite disposable. onCreateView returns a ComposeView that renders the view model's state
 * through AddPushNotificationContent inside the resolved theme. The view model must be assigned in
 * onCreate before the view is composed, because both the subscription and the screen cast it back
 * to StatefulViewModel.
 */
package at.melnemex.mbanking.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.ui.theme.BankingAppTheme
import at.melnemex.mbanking.viewmodel.PushNotificationListener
import at.melnemex.mbanking.viewmodel.StatefulViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddPushAlertFragment : BaseFragment() {

    /**
     * Declared as PushNotificationListener but assigned a StatefulViewModel in onCreate, so the
     * casts elsewhere in this class rely on that assignment.
     */
    private lateinit var viewModel: PushNotificationListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A provider scoped to this fragment hands back the same instance after recreation, so
        // state saved by the subscription outlives a configuration change.
        viewModel = ViewModelProvider(this).get(StatefulViewModel::class.java)
        val viewModel = this.viewModel as StatefulViewModel

        // The empty error handler drops stream errors, so a failed configuration load saves
        // nothing.
        viewModel.statefulCompositeDisposable.add(
            (viewModel.bankingSessionService as SessionManager).pushNotificationConfiguration.subscribe(
                viewModel::saveLoadedData,
                { }
            )
        )
    }

    @Composable
    fun AddPushNotificationScreen() {
        val viewModel = this.viewModel as StatefulViewModel

        // Use collectAsStateWithLifecycle to safely collect state from Flow
        val uiState = viewModel.state.collectAsStateWithLifecycle(lifecycleOwner = viewLifecycleOwner)

        val context = LocalContext.current
        val theme = ThemeAndFlavorResolver.resolveTheme(context)

        BankingAppTheme(theme) {
            // AddPushNotificationContent returns a composable function, which the trailing
            // parentheses invoke at once.
            AddPushNotificationContent(
                alertState = uiState,
                fragment = this@AddPushAlertFragment
            )()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent { AddPushNotificationScreen() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1 forwards its result code to the activity and closes it; any other
        // code goes to the base handling.
        if (requestCode == 1) {
            requireActivity().setResult(resultCode)
            requireActivity().finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
