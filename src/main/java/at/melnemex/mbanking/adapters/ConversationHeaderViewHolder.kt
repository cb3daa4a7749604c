package at.melnemex.mbanking.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the header row above an e-box conversation; the row shows no data of its own.
 */
class ConversationHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
