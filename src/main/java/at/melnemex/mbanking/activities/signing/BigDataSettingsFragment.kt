/*
 * Hosts a settings screen inside the shared signing layout: onCreateView inflates that layout,
 * binds the view model and hides its top info box, cancel button and step widget, while
 * getContentView supplies a separate body layout. After the view exists, live data from
 * BigDataSettingsViewModel is observed with the view lifecycle, and activation results and events
 * are passed to BigDataSettingsEventHandler instances that differ only in their branch number.
 * Document links are opened through the view model's download service.
 */
package at.melnemex.mbanking.activities.signing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.AbstractBigDataBinding
import at.melnemex.mbanking.databinding.SigningFragmentBinding
import at.melnemex.mbanking.models.BigDataSettings
import at.melnemex.mbanking.viewmodel.setting.BigDataSettingsViewModel
import at.melnemex.mbanking.viewmodel.setting.SettingsSigningCallbacks
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BigDataSettingsFragment : Hilt_BigDataSettingsFragment() {

    /**
     * Scoped to this fragment by viewModels(), so getViewModel, the layout binding and the
     * observers all use this one instance.
     */
    private val bigDataViewModel: BigDataSettingsViewModel by viewModels()
    lateinit var binding: SigningFragmentBinding
    lateinit var contentBinding: AbstractBigDataBinding

    /**
     * contentBinding is assigned only here, so code that reads it depends on this method having
     * run first.
     */
    override fun getContentView(): View {
        contentBinding = AbstractBigDataBinding.inflate(layoutInflater)
        return contentBinding.root
    }

    override fun setupViews() {}

    override fun setupListeners() {
        bigDataViewModel.onSigned()
    }

    override fun getViewModel(): at.melnemex.mbanking.viewmodel.signing.SigningView = bigDataViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.signing_fragment, container, false)
        // Binds the same instance getViewModel returns to the layout variable with this id, so
        // layout expressions read from that view model.
        binding.setVariable(16, getViewModel())
        binding.topInfoBox.visibility = View.GONE
        binding.cancelButton.visibility = View.GONE
        binding.stepWidget.visibility = View.GONE

        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.settings_bigdata)

        // Each emission builds a new handler holding this fragment and a branch number, 0 for
        // activation results and 1 for events, and invokes it with the value.
        bigDataViewModel.activationResult.observe(viewLifecycleOwner) { BigDataSettingsEventHandler(this, 0)(it) }

        bigDataViewModel.events.observe(viewLifecycleOwner) { event ->
            BigDataSettingsEventHandler(this, 1)(event)
        }
        bigDataViewModel.errorLiveData.observe(viewLifecycleOwner) { error: Throwable? ->
        }
        bigDataViewModel.settingsLiveData.observe(viewLifecycleOwner) { settings: List<BigDataSettings>? ->

        }
    }

    /** Opens a settings document (its url) through the download service. */
    fun startDocumentOverview(document: at.melnemex.mbanking.models.BigDataSettingsDocument) {
        // The url is parsed into a Uri and passed with the document name to the view model's
        // download service.
        bigDataViewModel.downloadService.downloadUrl(android.net.Uri.parse(document.url), document.name)
    }

    companion object {
        val LOGGER: Logger = LoggerFactory.getLogger(BigDataSettingsFragment::class.java)
    }
}
