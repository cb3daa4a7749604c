/*
 * Runs a strong-authentication screen for a login or a session upgrade, chosen by the ORIGIN
 * argument. For LOGIN, onCreateView fetches the authorization devices from the backend and hands
 * them to the view model. For UPGRADE, it calls cancel on the view model instead. After showDevice
 * records a device, the secondary button either upgrades the session or starts the login through
 * loginLauncher. The view model listens only while the fragment is resumed. The observers set up
 * in onViewCreated pass its events and results to handleStateUpdate. A result without error
 * finishes the activity with result 1.
 */
package at.melnemex.mbanking.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.library.baseAdapters.BR
import androidx.fragment.app.viewModels
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.SummaryBindingBase
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementListener
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.AuthorizationDevicesUsageType
import at.melnemex.mbanking.models.StrongAuthenticationType
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel
import at.melnemex.mbanking.viewmodel.SecureLoginViewModel
import at.melnemex.mbanking.viewmodel.TransferDetailContract
import at.melnemex.mbanking.viewmodel.common.Result2
import io.github.muddz.styleabletoast.StyleableToast
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SecureLoginFragment : HiltSecureLoginFragment() {

    /**
     * Set in onCreateView; showDevice writes to it, so it must not be called before the view
     * exists.
     */
    lateinit var binding: SummaryBindingBase

    /**
     * One view model instance. Each call site casts it to TransferDetailContract,
     * BaseTransactionViewModel or SecureLoginViewModel as needed.
     */
    val viewModelLazy = viewModels<SecureLoginViewModel>()

    /**
     * Registered as a field initializer, because the activity result API requires registration
     * before the fragment is created. Each result is handed to a new BigDataAgreementListener.
     */
    val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            BigDataAgreementListener(this, 28).onActivityResult(it)
        }

    /**
     * Returns null without arguments or for any ORIGIN other than exactly LOGIN or UPGRADE. For
     * example, ORIGIN "login" yields null: onCreateView then neither fetches devices nor cancels,
     * and the button takes the login path.
     */
    fun getAuthType(): StrongAuthenticationType? {
        arguments ?: return null

        val origin = requireArguments().getString("ORIGIN", null)
        return if ("LOGIN" == origin) {
            StrongAuthenticationType.LOGIN
        } else if ("UPGRADE" == origin) {
            StrongAuthenticationType.UPGRADE
        } else {
            null
        }
    }

    fun getViewModel(): TransferDetailContract {
        return viewModelLazy.value
    }

    /**
     * Stores the choice on the view model, shows the device name on the action button and enables
     * the secondary button that starts the signing.
     */
    fun showDevice(device: AuthorizationDevice) {
        (getViewModel() as BaseTransactionViewModel).selectedDevice = device
        binding.actionButton.text = device.name
        binding.secondaryActionButton.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding =
            DataBindingUtil.inflate<SummaryBindingBase>(
                inflater,
                R.layout.secure_login_fragment,
                container,
                false
            )
        this.binding = binding
        binding.setVariable(BR.viewModel, getViewModel())
        // The action button starts disabled here.
        binding.actionButton.isEnabled = false

        if (StrongAuthenticationType.UPGRADE == getAuthType()) {
            (getViewModel() as SecureLoginViewModel).cancel()
        } else if (StrongAuthenticationType.LOGIN == getAuthType()) {
            val loginViewModel = getViewModel() as SecureLoginViewModel
            // The device request needs this SessionManager's session id and portal id, so the view
            // model's session is cast to it.
            val sessionManager = loginViewModel.session as SessionManager

            // The subscription is kept in the view model's disposables, not in anything tied to
            // this view.
            loginViewModel.disposables.add(
                sessionManager.backendService
                    .getAuthorizationDevices(
                        sessionManager.session.sessionId,
                        AuthorizationDevicesUsageType.ScaLogin,
                        sessionManager.getPortalId()
                    )
                    .subscribe(
                        {
                            // Devices reach the view model tagged as LOGIN; errors go to the view
                            // model's handleError.
                            loginViewModel.handleDevicesResponse(
                                it,
                                StrongAuthenticationType.LOGIN
                            )
                        }
                    ) {
                        loginViewModel.handleError(it)
                    }
            )
        }

        binding.secondaryActionButton.setOnClickListener {
            // Nothing to sign with before the device list has loaded or a device was chosen.
            if ((getViewModel() as BaseTransactionViewModel).selectedDevice == null) return@setOnClickListener
            // UPGRADE upgrades the session in place. Any other type, null included, starts the
            // login through loginLauncher.
            if (StrongAuthenticationType.UPGRADE == getAuthType()) {
                (getViewModel() as SecureLoginViewModel).upgradeSession(
                    (getViewModel() as BaseTransactionViewModel).selectedDevice!!
                )
            } else {
                (getViewModel() as BaseTransactionViewModel).startLogin(
                    activity,
                    (getViewModel() as BaseTransactionViewModel).selectedDevice!!,
                    StrongAuthenticationType.LOGIN,
                    loginLauncher
                )
            }
            // Runs once either path has been started; the guard above skips it when no device is
            // chosen.
            getViewModel().setNextButtonEnabled(false)
        }
        binding.infoBox.visibility = View.VISIBLE
        return binding.root
    }

    override fun onPause() {
        // Listening stops here and starts again in onResume, so it spans only the resumed state.
        super.onPause()
        (getViewModel() as BaseTransactionViewModel).stopListening()
    }

    /**
     * Listens on the bank's socket while shown, whether or not the device list has arrived yet: the
     * approval of the login or upgrade comes there.
     */
    override fun onResume() {
        super.onResume()
        (getViewModel() as BaseTransactionViewModel).startListening()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each non-null event goes to handleStateUpdate with the device-use error text. Any error
        // it reports is shown by this fragment's handleError, with cancellationFailed as the
        // fallback.
        super.onViewCreated(view, savedInstanceState)
        (getViewModel() as BaseTransactionViewModel).events.observe(
            viewLifecycleOwner,
            { t ->
                t?.let { v: Any ->
                    (getViewModel() as BaseTransactionViewModel).handleStateUpdate(
                        v,
                        getString(
                            R.string.device_use_error
                        )
                    ) { errorMessage -> handleError(R.string.cancellationFailed, errorMessage) }
                }
            })

        (getViewModel() as BaseTransactionViewModel).activationResult.observe(
            viewLifecycleOwner,
            { signingState -> getViewModel().handleStateUpdate(signingState) {} })

        (getViewModel() as BaseTransactionViewModel).stateResult.observe(
            viewLifecycleOwner,
            { signingState -> getViewModel().handleStateUpdate(signingState) {}
                // The bank's confirmed login or upgrade ends the screen with result 1, which the
                // login and the screens that asked for the upgrade go on with.
                if (signingState is Result2<*> && signingState.error == null) {
                    requireActivity().setResult(1)
                    requireActivity().finish()
                }
            })
    }

    /**
     * Shows the error text as a toast, or the fallback text when there is none (as the signing
     * screens do).
     */
    fun handleError(fallbackText: Int, errorText: String?) {
        // For example, a null errorText shows the fallback resource string; the 1 passed to
        // makeText is the toast duration.
        val text = errorText ?: getString(fallbackText)
        StyleableToast.makeText(requireContext(), text, 1, R.style.stylabletoast_error).show()
    }

    companion object {
        @JvmField
        val logger: Logger = LoggerFactory.getLogger(SecureLoginFragment::class.java)
    }
}
