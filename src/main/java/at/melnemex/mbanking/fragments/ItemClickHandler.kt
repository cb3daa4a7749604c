/*
 * Serves as one click listener for two cases picked by constructor: an address row in
 * AddressDialogFragment, or an item view of a FastAdapter list. For an address it shows that
 * address in the finder fragment of the dialog's FinderActivity and closes the dialog. For a list
 * item it reads the adapter and item from tags on the view holder's item view.
 */
package at.melnemex.mbanking.fragments

import android.location.Address
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.activities.FinderActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.R
import com.mikepenz.fastadapter.listeners.ClickEventHook

class ItemClickHandler : View.OnClickListener {
    /**
     * 0 for the address dialog, 1 for a list item; fixed at construction and selects the branch in
     * onClick.
     */
    private val mode: Int
    private val target : Any
    /**
     * Holds the Address in mode 0 and the hook in mode 1.
     */
    private val data : Any?

    constructor(dialog: AddressDialogFragment, address: Address) {
        this.mode = 0
        this.data = address
        this.target = dialog

    }
    constructor(hook: ClickEventHook<*>, viewHolder: RecyclerView.ViewHolder) {
        this.mode = 1
        this.data = hook
        this.target = viewHolder
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val dialog = target as AddressDialogFragment
                val activity: FinderActivity? = dialog.finder
                // Without a FinderActivity the address is not shown, yet the dialog is still
                // dismissed.
                if (activity != null) {
                    activity.finderFragment.showAddress(data as Address)
                }
                dialog.dismiss()
            }
            else -> {
                // forwards the click on an enabled item to the adapter's extensions and click listener
                val viewHolder = target as RecyclerView.ViewHolder
                val tag = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter)
                @Suppress("UNCHECKED_CAST")
                val fastAdapter = tag as? FastAdapter<com.mikepenz.fastadapter.IItem<*>>
                if (fastAdapter != null) {
                    val position = viewHolder.adapterPosition
                    // NO_POSITION means the holder has no current adapter position, e.g. during a
                    // list update, so the click is dropped.
                    if (position != RecyclerView.NO_POSITION) {
                        val item = viewHolder.itemView?.getTag(R.id.fastadapter_item) as? com.mikepenz.fastadapter.IItem<*>
                        if (item != null) {
                            // Disabled items get no callbacks.
                            if (item.isEnabled) {
                                val adapter = fastAdapter.getAdapter(position)
                                if (adapter != null) {
                                    // Extensions are called first, in the order
                                    // fastAdapter.extensions yields them; the listener's return
                                    // value is ignored.
                                    for (extension in fastAdapter.extensions) {
                                        extension.onClick(view, position, fastAdapter, item)
                                    }

                                    fastAdapter.onClickListener?.invoke(view, adapter, item, position)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
