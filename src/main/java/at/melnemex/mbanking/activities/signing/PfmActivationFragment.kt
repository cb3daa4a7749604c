/*
 * Switches the personal finance manager on or off, with the "activation" argument choosing the
 * direction. onViewCreated either closes at once, posts an availability error, or fills the view
 * model's document texts and, when activating, fetches initialization data. setupListeners then
 * sends the activation request with the accepted document types. All state lives in pfmViewModel:
 * the fragment attaches LiveData observers that forward to PfmStateCallback instances keyed by an
 * integer, and it adds each Rx subscription to the view model's disposables.
 */
package at.melnemex.mbanking.activities.signing

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.SigningBinding
import at.melnemex.mbanking.databinding.SigningDialogBinding
import at.melnemex.mbanking.models.AppFeature
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.viewmodel.signing.BaseSigningViewModel
import at.melnemex.mbanking.viewmodel.signing.PfmSigningViewModel
import at.melnemex.mbanking.viewmodel.signing.ResetFlagAction
import at.melnemex.mbanking.viewmodel.signing.SigningCallback
import at.melnemex.mbanking.viewmodel.signing.SigningDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.slf4j.LoggerFactory

@SuppressLint("SupportAnnotationUsage")
class PfmActivationFragment : Hilt_PfmActivationFragment() {
    companion object {
        val LOG = LoggerFactory.getLogger(PfmActivationFragment::class.java)
    }

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SigningBinding
    /**
     * Assigned only in getContentView, so it stays uninitialized until that method runs.
     */
    lateinit var signingContentBinding: SigningDialogBinding

    /**
     * Overwritten in onCreate from the arguments; false selects the deactivation flow.
     */
    var activation: Boolean = false
    private val pfmViewModel: PfmSigningViewModel by viewModels()

    override fun getViewModel(): at.melnemex.mbanking.viewmodel.signing.SigningView = pfmViewModel

    /**
     * Uses viewLifecycleOwner, so it may only be called while the fragment's view exists, and the
     * documentsEvents observer stops when that view is destroyed.
     */
    override fun getContentView(): View {
        signingContentBinding = SigningDialogBinding.inflate(layoutInflater).apply {
            viewModel = this@PfmActivationFragment.getViewModel()
        }
        pfmViewModel.documentsEvents.observe(viewLifecycleOwner, FunctionObserverAdapter(PfmStateCallback(this, 5), 5))
        return signingContentBinding.root
    }

    override fun setupViews() {
        // No specific view setup in this fragment
    }

    /**
     * Only checked documents are sent, and only when activating. For example, documents A
     * (checked) and B (unchecked) give [A.type], while deactivation or missing initialization data
     * sends an empty list.
     */
    override fun setupListeners() {
        val documentTypesToBeAccepted = pfmViewModel.initialization?.let {
            if (activation) {
                it.documents.filter { doc -> doc.checked }.map { document -> document.type }
            } else {
                emptyList()
            }
        } ?: emptyList()
        val session = pfmViewModel.session as SessionManager
        // The session cast throws if the session is not a SessionManager, and selectedDevice.id
        // must be non-null or !! throws before any request is built.
        val pfmStateDisposable = session.backendService.activatePersonalFinanceManager(
            activation,
            session.session.sessionId,
            session.portalId,
            pfmViewModel.selectedDevice.id!!,
            documentTypesToBeAccepted
        )
            .doOnSubscribe(SigningDispatcher(SigningCallback(pfmViewModel, 7), 0))
            .doFinally(ResetFlagAction(pfmViewModel, 0))
            .subscribe(
                SigningDispatcher(SigningCallback(pfmViewModel, 1), 1),
                SigningDispatcher(SigningCallback(pfmViewModel, 2), 2)
            )
        // The view model holds the subscription, so its lifetime follows the view model's
        // disposables rather than this fragment's view.
        pfmViewModel.disposables.add(pfmStateDisposable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the key are missing, activation stays false.
        arguments?.let {
            activation = it.getBoolean(
                "activation",
                false
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireActivity().setTitle(R.string.actionbar_title_pfm_state_change)
        binding = SigningBinding.inflate(inflater).apply {
            viewModel = this@PfmActivationFragment.getViewModel()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These two observers are attached before the when below, because that block may post to
        // closeEvents or pfmErrorEvents straight away.
        pfmViewModel.closeEvents.observe(viewLifecycleOwner, FunctionObserverAdapter(PfmStateCallback(this, 0), 0))
        pfmViewModel.pfmErrorEvents.observe(viewLifecycleOwner, FunctionObserverAdapter(PfmStateCallback(this, 1), 1))
        // Copied before the when because the branch below checks pfmViewModel.activation, not the
        // fragment field.
        pfmViewModel.activation = activation
        when {
            // Branch order matters. Activating while the feature is already enabled closes at
            // once. Otherwise, a missing availability feature posts an error for either direction,
            // and only after that is the document screen prepared.
            activation && (pfmViewModel.session as SessionManager).hasFeature(AppFeature.PERSONAL_FINANCE_MANAGER_ENABLED) -> {
                pfmViewModel.closeEvents.postValue(true)
            }

            !(pfmViewModel.session as SessionManager).hasFeature(AppFeature.PERSONAL_FINANCE_MANAGER_AVAILABLE) -> {
                pfmViewModel.pfmErrorEvents.postValue(true)
            }

            else -> {
                // The documents section is visible only for activation, while the checkbox stays
                // hidden and unchecked in both directions.
                pfmViewModel.documentsState.set(if (activation) View.VISIBLE else View.GONE)
                pfmViewModel.defaultChecked.set(false)
                pfmViewModel.checkboxVisibility.set(View.GONE)
                pfmViewModel.documentsTitle.set(
                    if (activation) {
                        pfmViewModel.context.getString(R.string.pfm_state_change_activation_headline)
                    } else {
                        pfmViewModel.context.getString(R.string.pfm_state_change_deactivation_headline)
                    }
                )
                pfmViewModel.documentsDescription.set(
                    if (activation) {
                        pfmViewModel.context.getString(R.string.pfm_state_change_activation_description)
                    } else {
                        pfmViewModel.context.getString(R.string.pfm_state_change_deactivation_description)
                    }
                )
                // Initialization data is fetched only when activating, with the request on the io
                // scheduler and the results delivered on the main thread.
                if (pfmViewModel.activation) {
                    // If disposables is null, the fetch is skipped entirely.
                    pfmViewModel.disposables?.let {
                        val repository = pfmViewModel.pfmRepository
                        val repositorySession = repository.bankingSessionService as SessionManager
                        val getInitDataDisposable =
                            repositorySession.backendService.getPfmInitializationData(
                                repositorySession.session.sessionId,
                                repositorySession.portalId
                            )
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(SigningDispatcher(SigningCallback(pfmViewModel, 3), 3))
                                .doFinally(ResetFlagAction(pfmViewModel, 1))
                                .subscribe(
                                    SigningDispatcher(SigningCallback(pfmViewModel, 4), 5),
                                    SigningDispatcher(SigningCallback(pfmViewModel, 5), 6)
                                )
                        it.add(getInitDataDisposable)
                    }
                }
            }
        }
        // These observers are bound to viewLifecycleOwner, so their callbacks stop once the view
        // is destroyed.
        pfmViewModel.activationResult.observe(viewLifecycleOwner, FunctionObserverAdapter(PfmStateCallback(this, 2), 2))
        pfmViewModel.events.observe(viewLifecycleOwner, FunctionObserverAdapter(PfmStateCallback(this, 3), 3))
        pfmViewModel.resultLiveData.observe(viewLifecycleOwner, FunctionObserverAdapter(PfmStateCallback(this, 4), 4))
        pfmViewModel.errorLiveData.observe(viewLifecycleOwner, FunctionObserverAdapter(PfmStateCallback(this, 6), 6))
        pfmViewModel.openUrlEvent.observe(viewLifecycleOwner, FunctionObserverAdapter(PfmStateCallback(this, 7), 7))
    }
}
