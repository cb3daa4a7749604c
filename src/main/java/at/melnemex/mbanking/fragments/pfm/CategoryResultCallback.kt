/*
 * Handles two user events of the category detail screen and routes each into view-model work
 * tracked by the view model's composite disposable. An activity result triggers a forced category
 * reload, and a swipe on a list row deletes the matching category when it is custom.
 */
package at.melnemex.mbanking.fragments.pfm

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.adapters.OnItemSwipeListener
import at.melnemex.mbanking.models.pfm.PfmCategory
import at.melnemex.mbanking.viewmodel.pfm.PfmCategoryDetailHandler
import at.melnemex.mbanking.viewmodel.pfm.PfmCategoryDetailViewModel
import at.melnemex.mbanking.viewmodel.pfm.CallbackAdapter

class CategoryResultCallback(private val fragment: PfmCategoryDetailFragment) : ActivityResultCallback<ActivityResult>, OnItemSwipeListener {
    override fun onActivityResult(result: ActivityResult) {
        // Reload the categories after a category was created
        if (result.resultCode == 10) {
            val viewModel = fragment.viewModel as PfmCategoryDetailViewModel
            viewModel
                .categoryService
                .loadCategories(true)
                .doOnSubscribe(CallbackAdapter(PfmCategoryDetailHandler(viewModel, 1), 18))
                .doFinally(CallbackAdapter(viewModel, 19))
                .subscribe(
                    CallbackAdapter(PfmCategoryDetailHandler(viewModel, 2), 20),
                    CallbackAdapter(PfmCategoryDetailHandler(viewModel, 3), 21),
                )
                .also { viewModel.compositeDisposable.add(it) }
        }
    }

    /**
     * The position is used as an index into the adapter's categories, so it must match the
     * adapter's current list.
     */
    override fun onItemSwiped(holder: RecyclerView.ViewHolder, position: Int) {
        val viewModel = fragment.viewModel as PfmCategoryDetailViewModel
        val category = fragment.adapter.categories[position] as PfmCategory
        // Only custom categories can be deleted
        if (category.custom) {
            val deletion = viewModel.categoryService.deleteCategory(category.categoryId)
            val onComplete = androidx.camera.camera2.interop.e(22, viewModel, category)
            val onError = CallbackAdapter(PfmCategoryDetailHandler(viewModel, 0), 17)
            // This observer's constructor takes the error callback first and the completion
            // callback second.
            val observer = io.reactivex.internal.observers.CallbackCompletableObserver(onError, onComplete)
            deletion.subscribe(observer)
            // Registering the observer lets the deletion be disposed together with the view
            // model's other subscriptions.
            viewModel.compositeDisposable.add(observer)
        }
    }
}
