/*
 * Opens the statement detail screen when a statement is clicked, and handles that screen's result.
 * When the detail reports a changed PFM category, it passes the flag on as the host activity's
 * result and marks the statement view model as fetching.
 */
package at.melnemex.mbanking.fragments.pfm

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import at.melnemex.mbanking.activities.StatementDetailActivity
import at.melnemex.mbanking.adapters.StatementClickListener
import at.melnemex.mbanking.models.Statement
import at.melnemex.mbanking.viewmodel.StatementListViewModel
import org.parceler.Parcels

class StatementClickHandler(private val fragment: PfmFragment) : StatementClickListener, ActivityResultCallback<ActivityResult> {

    override fun onStatementClicked(statement: Statement) {

        val intent = Intent(fragment.context, StatementDetailActivity::class.java).apply {
            putExtra("accountNumber", fragment.accountNumber)
            putExtra("statement", Parcels.wrap(statement))
        }
        // The !! throws if the fragment has not set resultLauncher. The result comes back to
        // onActivityResult below.
        fragment.resultLauncher!!.launch(intent)
    }

    override fun onActivityResult(activityResult: ActivityResult) {

        val data = activityResult.data

        // Only RESULT_OK with data is handled. A cancelled result, or one without an intent, is
        // ignored.
        if (activityResult.resultCode == Activity.RESULT_OK && data != null) {

            if (data.getBooleanExtra("pfm_category_changed", false)) {

                val resultIntent = Intent()
                resultIntent.putExtra("pfm_category_changed", true)
                // Re-sends "pfm_category_changed" as the host activity's own OK result, so
                // whatever started that activity sees the change.
                fragment.requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                (fragment.viewModel as StatementListViewModel).isFetching = true
            }
        }
    }

}
