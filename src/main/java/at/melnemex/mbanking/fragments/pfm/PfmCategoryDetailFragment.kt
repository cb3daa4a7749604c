/*
 * Shows one PFM category together with its child categories. The category arrives through the
 * fragment arguments in onCreate, and onCreateView copies its name, icon, colour and children into
 * the detail view model. onCreateView also wires the list, touch helper and add button. Adapter
 * clicks are subscribed in onResume and disposed in onPause, while live-data results are observed
 * from onViewCreated. All three streams go to PfmCategoryActionHandler, each with its own code: 0,
 * 1 and 2. The view model is scoped to this fragment, because its store owner resolves to the
 * fragment itself.
 */
package at.melnemex.mbanking.fragments.pfm

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.signing.FunctionObserverAdapter
import at.melnemex.mbanking.adapters.pfm.PfmChildCategoryAdapter
import at.melnemex.mbanking.databinding.FragmentPfmTopCategoryDetailBinding
import at.melnemex.mbanking.fragments.CallbackDispatcher
import at.melnemex.mbanking.helpers.SectionDividerItemDecoration
import at.melnemex.mbanking.models.pfm.PfmCategory
import at.melnemex.mbanking.viewmodel.common.Result2
import at.melnemex.mbanking.viewmodel.pfm.PfmCategoryDetailViewModel
import at.melnemex.mbanking.viewmodel.pfm.PfmFilterable
import io.reactivex.disposables.Disposable
import org.parceler.Parcels
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PfmCategoryDetailFragment : PfmCategoryListFragmentBase() {

    companion object {
        @JvmField
        val log: Logger = LoggerFactory.getLogger(PfmCategoryDetailFragment::class.java)
    }

    /**
     * Resolves to this fragment, so the view model's store, factory and extras all come from it.
     * NONE mode does no locking, so the first read must happen on a single thread.
     */
    private var viewModelLazy: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) {
        initializeViewModelOwner()
    }

    private fun initializeViewModelOwner(): ViewModelStoreOwner {
        return this
    }

    /**
     * A Fragment implements HasDefaultViewModelProviderFactory, so the first branch is taken here.
     * Either branch ends in this fragment's default factory.
     */
    private var viewModelFactoryProvider: () -> ViewModelProvider.Factory = {
        val viewModelStoreOwner = viewModelLazy.value
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelProviderFactory
        } else {
            defaultViewModelProviderFactory
        }
    }

    /**
     * Reads the extras from the same owner as the store and the factory, so all three refer to one
     * scope.
     */
    private var extrasProvider: () -> CreationExtras = {
        val viewModelStoreOwner = viewModelLazy.value
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }


    /**
     * The property is typed as PfmFilterable but the object created is a
     * PfmCategoryDetailViewModel, which is why the code below casts it back. The view model is
     * created on first access, in onCreateView, and reading the store needs the fragment to be
     * attached.
     */
    val viewModel: PfmFilterable by createViewModelLazy(
        PfmCategoryDetailViewModel::class,
        { viewModelLazy.value.viewModelStore },
        extrasProvider,
        viewModelFactoryProvider
    )

    private lateinit var binding: FragmentPfmTopCategoryDetailBinding

    /**
     * Set in onCreate from the arguments. Reading it earlier throws, because it is lateinit.
     */
    private lateinit var category: PfmCategory

    val adapter = PfmChildCategoryAdapter()

    /**
     * Assigned in onResume and disposed in onPause, so each resume makes a new subscription.
     */
    private lateinit var itemClickSubscription: Disposable

    /**
     * Registered in onCreate because a result launcher has to be registered before the fragment is
     * started. Results come back to CategoryResultCallback.
     */
    lateinit var activityLauncher: ActivityResultLauncher<Intent>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CategoryResultCallback(this)
        )

        // The caller must pass the category under "category" as a Parceler-wrapped parcelable.
        category = Parcels.unwrap(arguments?.getParcelable("category"))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pfm_top_category_detail, container, false
        )
        // The binding receives the view model before it is filled. The set calls below then update
        // the bound views through the view model's observable fields.
        binding.setViewModel(viewModel)

        (viewModel as PfmCategoryDetailViewModel).let { categoryDetailViewModel ->

            categoryDetailViewModel.category = category

            categoryDetailViewModel.name.set(category.categoryName)
            // Looks up a drawable whose resource name is the category's icon string, inside the
            // app package. getIdentifier returns 0 when no drawable has that name.
            categoryDetailViewModel.icon.set(
                categoryDetailViewModel.context.resources
                    .getIdentifier(
                        categoryDetailViewModel.category.categoryIcon,
                        "drawable",
                        categoryDetailViewModel.context.packageName
                    )
            )
            categoryDetailViewModel.color.set(category.categoryColor)
            // postValue delivers the value later on the main thread, and LiveData keeps the latest
            // value. The observer that onViewCreated registers after this method therefore still
            // receives the children.
            categoryDetailViewModel.childrenResult.postValue(
                Result2.success(category.children)
            )
        }

        // The touch callback gets its own CategoryResultCallback instance, separate from the one
        // registered with the launcher in onCreate.
        val callbackTouch = PfmCategoryTouchCallback(this, CategoryResultCallback(this))

        // Reads the view model at click time and creates a subcategory of the category held there.
        val clickAddListener = View.OnClickListener {
            val categoryDetailViewModel = viewModel as PfmCategoryDetailViewModel
            // The category's id is sent as "parent_id". The editor's result returns through the
            // launcher to the callback registered in onCreate.
            activityLauncher.launch(
                Intent(requireContext(), at.melnemex.mbanking.activities.pfm.PfmCategoryEditActivity::class.java)
                    .putExtra("parent_id", categoryDetailViewModel.category.categoryId)
            )
        }

        binding.addButton.setOnClickListener(clickAddListener)

        val itemTouchHelper = ItemTouchHelper(callbackTouch)
        // Swipe and drag gestures on the child-category list are handed to
        // PfmCategoryTouchCallback.
        itemTouchHelper.attachToRecyclerView(binding.transactionList)

        val itemAnimator = DefaultItemAnimator()

        binding.transactionList.itemAnimator = itemAnimator
        binding.transactionList.layoutManager = LinearLayoutManager(context)

        val divider = SectionDividerItemDecoration(requireContext())
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.listitem_divider)
        // If the drawable lookup returns null, the divider keeps its default drawing.
        if (null != drawable) divider.divider = drawable

        binding.transactionList.addItemDecoration(divider)
        binding.transactionList.adapter = adapter

        return binding.root
    }


    override fun onPause() {
        super.onPause()

        // Stops adapter clicks from reaching the handler while the fragment is paused.
        itemClickSubscription.dispose()
    }


    override fun onResume() {
        super.onResume()

        val activity = requireActivity() as AppCompatActivity
        val actionBar = activity.supportActionBar

        // The title is set again on every resume.
        actionBar?.title = this.getString(R.string.actionbar_title_pfm_category_detail_overview)

        // Clicks go through CallbackDispatcher to the action handler with code 0. This
        // subscription lives until the next onPause.
        itemClickSubscription = adapter.itemClicks.subscribe(
            CallbackDispatcher(PfmCategoryActionHandler(this, 0), 8)
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModel as PfmCategoryDetailViewModel).let {
            // Both observers are tied to viewLifecycleOwner, so they are removed when the view is
            // destroyed. Children results use handler code 1 and category results use code 2.
            it.childrenResult.observe(
                viewLifecycleOwner,
                FunctionObserverAdapter(PfmCategoryActionHandler(this, 1), 19)
            )

            it.categoryResult.observe(
                viewLifecycleOwner,
                FunctionObserverAdapter(PfmCategoryActionHandler(this, 2), 19)
            )
        }
    }

}
