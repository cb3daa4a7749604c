package at.melnemex.mbanking.fragments.pfm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.databinding.DataBindingUtil
import at.melnemex.mbanking.R
import at.melnemex.mbanking.adapters.PfmPagerAdapter
import at.melnemex.mbanking.databinding.ViewPagerDotsBinding
import at.melnemex.mbanking.fragments.ArgumentSupplierLambda
import at.melnemex.mbanking.models.pfm.PFMDataFilter
import at.melnemex.mbanking.viewmodel.pfm.PfmViewModel as PfmOverviewDetailViewModel
import at.melnemex.mbanking.viewmodel.pfm.CallbackAdapter
import org.parceler.Parcels
import org.slf4j.LoggerFactory

class PfmOverviewFragment : PfmOverviewPageFragmentBase() {
    companion object {
        private val LOG = LoggerFactory.getLogger(PfmOverviewFragment::class.java)
    }

    lateinit var binding: ViewPagerDotsBinding
    private val viewModel: PfmOverviewDetailViewModel by run {
        // Owner of the view model store, resolved on first access
        val viewModelOwner = lazy(
            LazyThreadSafetyMode.NONE,
            ArgumentSupplierLambda(ArgumentSupplierLambda(this, 25), 26),
        )
        // Store, extras and factory all read the same owner Lazy, so all three resolve against one
        // owner.
        createViewModelLazy(
            PfmOverviewDetailViewModel::class,
            ViewModelStoreProvider(viewModelOwner, 0) as () -> ViewModelStore,
            OverviewCreationExtras(viewModelOwner),
            OverviewFactoryProvider(this, viewModelOwner),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in onCreate so the filter is ready before onCreateView starts the load.
        // requireArguments throws if the fragment was created without arguments.
        viewModel.pfmDataFilter = Parcels.unwrap<PFMDataFilter>(requireArguments().getParcelable("DATE_FILTER"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pfm_overview_detail, container, false)
        binding.setViewModel(viewModel)
        // Load the detail entries for the selected filter
        val detailsViewModel = viewModel
        // The request runs every time the view is created, so a view recreated from the back stack
        // fetches again.
        val disposable = detailsViewModel.pfmService.loadCategorySums(false, detailsViewModel.pfmDataFilter)
            .doOnSubscribe { detailsViewModel.loading.set(true) }
            .doFinally(CallbackAdapter(detailsViewModel, 6))
            .subscribe(detailsViewModel::onDetailsSucess, detailsViewModel::onDetailsError)
        // The subscription goes to the view model's disposables, and the fragment keeps no
        // reference to it.
        detailsViewModel.disposables.add(disposable)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view lifecycle stops updates once the view is destroyed, even while
        // the fragment stays on the back stack.
        viewModel.results.observe(getViewLifecycleOwner()) { result ->
            // The loaded sums fill the cache that the two pages (expenses, income) read.
            binding.pager.adapter = PfmPagerAdapter(this, viewModel.pfmDataFilter)
            binding.dotsIndicator.setViewPager2(binding.pager)
        }
    }
}
