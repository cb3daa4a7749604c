package at.melnemex.mbanking.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentManager
import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.Statement
import at.melnemex.mbanking.models.pfm.PfmCategory
import at.melnemex.mbanking.models.pfm.StatementCategory
import at.melnemex.mbanking.viewmodel.StatementDetailViewModel
import kotlinx.coroutines.flow.update
import org.parceler.Parcels

/**
 * Activity result callback of [StatementDetailFragment].
 *
 * When [_kind] == 0: reads the "SIGNABLE" extra, updates the statement's canceled state from the
 * result code and replaces the fragment container with the signable statement screen.
 *
 * Otherwise: reads the "selected_category" extra and updates the view model if the category changed.
 */
class StatementDetailResultCallback(val _fragment: StatementDetailFragment, val _kind: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (_kind) {
            0 -> {
                val data = result.data
                // Without the "SIGNABLE" extra nothing happens, whatever the result code.
                if (data != null && data.hasExtra("SIGNABLE")) {
                    val statement: Statement = Parcels.unwrap(result.data!!.getParcelableExtra<Parcelable>("SIGNABLE"))
                    // Code 2 clears the canceled flag and 1 sets it. Any other code keeps the flag
                    // as it came back.
                    when (result.resultCode) {
                        2 -> {
                            statement.isCanceled = false
                        }
                        1 -> {
                            statement.isCanceled = true
                        }
                        else -> {}
                    }
                    // The current content of fragmentContainerView is replaced with this package's
                    // DirectDebitReturnFragment, the signed statement's screen. The statement and the
                    // fragment's account go in as Parcels-wrapped arguments. commit() only schedules
                    // the transaction.
                    val fm: FragmentManager = _fragment.requireActivity().supportFragmentManager
                    val transaction = fm.beginTransaction()
                    val containerId = R.id.fragmentContainerView
                    val account = _fragment.account
                    val args = Bundle()
                    args.putParcelable("ARG_SIGNABLE", Parcels.wrap(statement))
                    args.putParcelable("ARG_ACCOUNT", Parcels.wrap(account))
                    val newFragment = DirectDebitReturnFragment().apply { arguments = args }
                    transaction.replace(containerId, newFragment).commit()
                }
            }
            else -> {
                // Only result code 1 is a selection; any other code leaves the view model
                // unchanged.
                if (result.resultCode == 1) {
                    val data = result.data
                    val category: PfmCategory = Parcels.unwrap(data?.getParcelableExtra<Parcelable>("selected_category"))
                    val viewModel = _fragment.viewModel
                    val transactionVM = viewModel as StatementDetailViewModel
                    val categoryId = category.categoryId
                    val statement = transactionVM.statement
                    // Picking the current category again does nothing. A statement without a
                    // category counts as changed unless the picked id is also null.
                    if (categoryId != statement?.category?.categoryId) {
                        // The save button and its "always use" box show for the new category.
                        transactionVM.second.set(0)
                        transactionVM.limit.set(0)
                        transactionVM.flow.update { it.copy(statementCategory = StatementCategory(
                                category.categoryId,
                                category.categoryName,
                                category.categoryColor,
                                category.categoryIcon
                            ))
                        }
                        transactionVM.category = category
                    }
                }
            }
        }
    }
}
