/*
 * Shows the big-data agreement screen. onCreateView fetches the agreement from the backend using
 * the session's ids and keeps the subscription in the view model. onViewCreated connects each of
 * the view model's LiveData streams to a BigDataAgreementHandler, picked by index. Those handlers
 * render the documents, react to websocket and transaction events, and set up the accept button
 * from the device list. Listening for updates runs only between onResume, once devices are known,
 * and onPause.
 */
package at.melnemex.mbanking.features.bigdataagreement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.BigDataAgreementBinding
import at.melnemex.mbanking.features.agreement.userupdate.BackPressCallback
import at.melnemex.mbanking.models.AgreementType
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel
import at.melnemex.mbanking.viewmodel.BaseAgreementViewModel
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BigDataAgreementFragment : HiltBaseFragment() {

    lateinit var binding: BigDataAgreementBinding
    /**
     * Created as BigDataAgreementViewModel; both this fragment and the handlers cast it to that
     * class and to its base classes.
     */
    val vModel: BigDataAgreementViewModelAccess by viewModels<BigDataAgreementViewModel>()

    private val backPressedCallback = BackPressCallback(this, 1)
    /**
     * Registered in a field initializer because activity-result launchers must be registered
     * before the fragment is created; the callback does nothing with the result.
     */
    val activityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult? -> }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bigdata_agreement,
            container,
            false,
        )
        binding.setVariable(16, vModel)

        // Load the agreement and keep the subscription in the view model
        val agreementViewModel = vModel as BigDataAgreementViewModel
        // The backend call needs both the session id and the portal id from the same session
        // manager.
        val session = agreementViewModel.session as SessionManager
        val userId = session.session.sessionId
        val authToken = session.getPortalId()
        val bigDataAgreement = session.backendService.getBigDataAgreement(userId, authToken)
        val subscribeCallback = BigDataAgreementCallback(agreementViewModel, 0)
        // The onSubscribe hook runs callback index 0 when the request starts, and the view model's
        // dispatcher runs after either a success or an error has been delivered.
        val request = bigDataAgreement
            .doOnSubscribe(BigDataAgreementListener(subscribeCallback, 1))
            .doAfterTerminate(ActionDispatcher(agreementViewModel, 0))
        val successCallback = BigDataAgreementCallback(agreementViewModel, 3)
        val successListener = BigDataAgreementListener(successCallback, 2)
        val errorCallback = BigDataAgreementCallback(agreementViewModel, 4)
        // Success goes to callback index 3 and errors go to index 4. The disposable is kept in the
        // view model's disposables. Because this runs in onCreateView, every recreated view sends
        // the request again.
        val disposable = request.subscribe(successListener, BigDataAgreementListener(errorCallback, 3))
        agreementViewModel.disposables.add(disposable)

        (vModel as BaseTransactionViewModel).cancel()

        return binding.root
    }

    /**
     * Pairs with onResume, so listening stops whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        (vModel as BaseTransactionViewModel).stopListening()
    }

    override fun onResume() {
        super.onResume()
        if ((vModel as BaseTransactionViewModel).devices != null) {
            (vModel as BaseTransactionViewModel).startListening()
        }
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback,
        )
        // Index 0 renders the agreement each time agreementResult emits, and also attaches the
        // resultSignal observer.
        val agreementHandler: (Any?) -> Unit = BigDataAgreementHandler(this, 0)
        (vModel as BigDataAgreementViewModel).agreementResult.observe(
            viewLifecycleOwner,
            agreementHandler,
        )

        (vModel as BaseAgreementViewModel).agreementType =
            AgreementType.Companion.findByCode(requireArguments().getString("EXTRA_AGREEMENTTYPE"))

        // Index 1 closes the activity when a transaction event has status 1 or 2.
        val transactionResultHandler: (Any?) -> Unit = BigDataAgreementHandler(this, 1)
        (vModel as BaseTransactionViewModel).events.observe(
            viewLifecycleOwner,
            transactionResultHandler,
        )
        // Index 2 either starts the agreement transaction or shows a cancel toast, depending on
        // the websocket event.
        val websocketResponseHandler: (Any?) -> Unit = BigDataAgreementHandler(this, 2)
        (vModel as BaseTransactionViewModel).activationResult.observe(
            viewLifecycleOwner,
            websocketResponseHandler,
        )

        // Index 3 starts listening and sets up the accept button from the device list.
        val deviceResponseHandler: (Any?) -> Unit = BigDataAgreementHandler(this, 3)
        (vModel as BaseTransactionViewModel).devicesResult.observe(
            viewLifecycleOwner,
            deviceResponseHandler,
        )
    }

    /**
     * The device-list handler also calls this with the selected device, so the accept button ends
     * up showing that device's name.
     */
    fun applyDevice(authorizationDevice: AuthorizationDevice) {
        (vModel as BigDataAgreementViewModel).selectDevice(authorizationDevice)
        binding.acceptButton.setText(authorizationDevice.name)
    }

    companion object {
        val LOG: Logger =
            LoggerFactory.getLogger(BigDataAgreementFragment::class.java)

        /** The fragment for [type]; onCreate reads the type's code back from the arguments. */
        fun newInstance(type: AgreementType?): BigDataAgreementFragment = BigDataAgreementFragment().apply {
            // Stores the type's code, or null, under the key that onViewCreated reads back.
            arguments = android.os.Bundle().apply { putString("EXTRA_AGREEMENTTYPE", type?.code) }
        }
    }
}
