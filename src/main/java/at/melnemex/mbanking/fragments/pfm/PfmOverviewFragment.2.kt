/*
 * Shows the detail entries of the finance overview for one date filter. The filter arrives in the
 * "DATE_FILTER" argument and is stored on the view model in onCreate. onCreateView starts the
 * details request with that filter and binds the layout to the view model. onViewCreated then
 * observes the view model's results for the lifetime of the view.
 */
package at.melnemex.mbanking.fragments.pfm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import at.melnemex.mbanking.activities.CallbackFunction
import at.melnemex.mbanking.activities.signing.StoreProducer
import at.melnemex.mbanking.databinding.FragmentPfmOverviewDetailBinding
import at.melnemex.mbanking.features.currencyconverter.MethodReference
import at.melnemex.mbanking.fragments.FragmentProducer
import at.melnemex.mbanking.fragments.ObserverAdapter
import at.melnemex.mbanking.models.pfm.PFMDataFilter
import at.melnemex.mbanking.viewmodel.pfm.PfmOverviewDetailViewModel
import at.melnemex.mbanking.viewmodel.pfm.RxCallback
import org.parceler.Parcels
import org.slf4j.LoggerFactory

class PfmOverviewFragment : PfmBaseFragment() {
    companion object {
        private val LOG = LoggerFactory.getLogger(PfmOverviewFragment::class.java)
    }

    private lateinit var binding: FragmentPfmOverviewDetailBinding
    private val viewModel: PfmOverviewDetailViewModel by run {
        // Owner of the view model store, resolved on first access
        val viewModelOwner = com.google.mlkit.vision.common.internal.d_2.M(
            LazyThreadSafetyMode.NONE,
            FragmentProducer(FragmentProducer(this, 25), 26),
        )
        createViewModelLazy(
            PfmOverviewDetailViewModel::class,
            StoreProducer(viewModelOwner, 26) as () -> ViewModelStore,
            OverviewCreationExtras(viewModelOwner),
            OverviewFactoryProvider(this, viewModelOwner),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments; the filter must be set here
        // because onCreateView reads it for the request.
        viewModel.pfmDataFilter = Parcels.unwrap<PFMDataFilter>(requireArguments().getParcelable("DATE_FILTER"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPfmOverviewDetailBinding.inflate(inflater)
        binding.setViewModel(viewModel)
        // Load the detail entries for the selected filter
        val detailsViewModel = viewModel
        // The request starts on every view creation, for example on a return from the back stack;
        // success goes to onDetailsSucess and errors go to onDetailsError on the view model.
        val disposable = detailsViewModel.pfmService.getDetails(false, detailsViewModel.pfmDataFilter)
            .doOnSubscribe(RxCallback(CallbackFunction(detailsViewModel, 27), 5))
            .doFinally(RxCallback(detailsViewModel, 6))
            .subscribe(
                RxCallback(MethodReference(1, detailsViewModel, PfmOverviewDetailViewModel::class.java, "onDetailsSucess", "onDetailsSucess(Ljava/util/List;)V", 0, 10), 7),
                RxCallback(MethodReference(1, detailsViewModel, PfmOverviewDetailViewModel::class.java, "onDetailsError", "onDetailsError(Ljava/lang/Throwable;)V", 0, 11), 8),
            )
        // The subscription is kept with the view model's disposables rather than with the
        // fragment.
        detailsViewModel.disposables.a(disposable)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using the view's lifecycle owner stops the observer when the view is destroyed, so a
        // recreated view does not add a second live observer.
        viewModel.results.observe(getViewLifecycleOwner(), ObserverAdapter(CallbackFunction(this, 16), 4))
    }
}
