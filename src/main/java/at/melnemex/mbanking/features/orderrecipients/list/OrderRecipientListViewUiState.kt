/*
 * Screen state for the recipient list, changed by copying: recipients keyed by string, flags for
 * startup, loading, delete dialog and search, the query text and the last error.
 */
package at.melnemex.mbanking.features.orderrecipients.list

import at.melnemex.mbanking.models.OrderRecipient
import java.io.Serializable

/**
 * recipientGroups is recomputed on each read; recipients with a null name sort first and fall
 * under the "" header, and groups keep sorted order.
 */
data class OrderRecipientListViewUiState(
  val initializing: Boolean = true,
  val loading: Boolean = false,
  val recipientMap: MutableMap<String, OrderRecipient> = mutableMapOf(),
  val showDeleteDialog: Boolean = false,
  val isSearchActive: Boolean = false,
  val searchQuery: String = "",
  val error: Throwable? = null) : Serializable {
  /** The recipients under their sticky headers: the name's first letter, in name order. */
  val recipientGroups: Map<String, List<OrderRecipient>>
    get() = recipientMap.values.sortedBy { it.recipientName?.uppercase() }
      .groupBy { it.recipientName?.take(1)?.uppercase().orEmpty() }
}
