/*
 * Dispatches list item clicks for three screens according to mode: selecting a transfer recipient,
 * opening a point of interest from the finder list, or returning a chosen account to the calling
 * activity. The source fragment is cast per branch, so mode and fragment type must match. Click
 * positions are used directly as indices, so they must refer to the same list, in the same order,
 * that the AdapterView shows.
 */
package at.melnemex.mbanking.activities.transfer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.ListAdapter

import androidx.fragment.app.Fragment

import at.melnemex.mbanking.activities.FinderActivity
import at.melnemex.mbanking.activities.FinderListActivity
import at.melnemex.mbanking.activities.transfers.shared.AccountSelectionActivity
import at.melnemex.mbanking.fragments.FinderListFragment
import at.melnemex.mbanking.fragments.transfers.shared.AccountSelectionFragment
import at.melnemex.mbanking.interfaces.FinderCom
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.OrderRecipient

import org.parceler.Parcels

class ItemClickHandler(val source: Fragment, val mode: Int) : AdapterView.OnItemClickListener {

    override fun onItemClick(parentView: AdapterView<*>, clickedView: View, position: Int, id: Long) {
        when (mode) {
            0 -> {
                val fragment = source as TransferNewFragment
                // The position indexes the fragment adapter's allRecipients list, not the
                // AdapterView's adapter, so it relies on the view showing that list unchanged.
                val recipient: OrderRecipient = fragment.adapter.allRecipients[position]
                fragment.viewModel.onRecipientSelected(recipient)
            }
            1 -> {
                val fragment = source as FinderListFragment
                // Indexes filteredItems, so the position must be within the currently filtered
                // list or an IndexOutOfBoundsException is thrown.
                val item = fragment.adapter.filteredItems[position]
                // Every registered listener opens the finder for the selected point of interest
                for (listener in listOf(fragment.requireActivity())) {
                    val poiId = FinderCom.PoIId(item.uid, item.poIType)
                    val context = listener as FinderListActivity
                    val intent = Intent(context, FinderActivity::class.java)
                    // FinderActivity reads the point of interest from this extra key, so the key
                    // string must match on both sides.
                    intent.putExtra("intentParamPoI", poiId)
                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing FinderActivity in the task and
                    // closes the activities above it instead of stacking another copy.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    context.startActivity(intent)
                }
            }
            else -> {
                // The account is read from the view's own adapter; the cast to Account throws if
                // the adapter holds any other item type.
                val adapter = parentView.adapter as ListAdapter
                val item: Account = adapter.getItem(position) as Account
                val f = source as AccountSelectionFragment
                val host = f.requireActivity()
                val activity = host as AccountSelectionActivity
                // Both the display number and the whole parcelled Account are returned, so the
                // caller can show the number without unwrapping; finish() then delivers the
                // result.
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent()
                        .putExtra("accountNumberSelection", item.accountNumberDisplay)
                        .putExtra("accountSelection", Parcels.wrap(item))
                )
                activity.finish()
            }
        }
    }
}
