/*
 * Holds the order recipient list screen's state and turns UI actions into state changes, messages
 * and coroutine launches. The mutable uiState is combined with searchText into the public state.
 * When that state's upstream starts, it begins collecting the repository stream and triggers a
 * load. onAction handles each action; for example, a swipe stores a recipient and opens the delete
 * dialog, and a later SaveRecipient acts on that stored recipient.
 */
package at.melnemex.mbanking.features.orderrecipients.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.melnemex.mbanking.R
import at.melnemex.mbanking.errors.ErrorHandler
import at.melnemex.mbanking.models.OrderRecipient
import at.melnemex.mbanking.repositories.orderrecipients.OrderRecipientRepository
import SevenZip.Compression.LZMA.b_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import org.slf4j.LoggerFactory

class OrderRecipientsViewModel(
    internal val repository: OrderRecipientRepository,
    private val messenger: b_2,
    val errorHandler: ErrorHandler,
) : ViewModel() {
    /**
     * Set by a swipe and consumed by the next SaveRecipient; null means nothing is pending.
     */
    private var selectedRecipient: OrderRecipient? = null

    /**
     * Base state without the search query, which is overlaid from searchText in state.
     */
    internal val uiState: MutableStateFlow<OrderRecipientListViewUiState> = MutableStateFlow(OrderRecipientListViewUiState())

    val searchText = MutableStateFlow<String>("")

    /**
     * Emits whenever either uiState or searchText changes, e.g. typing "ab" yields uiState's
     * current value with searchQuery "ab".
     */
    val state: StateFlow<OrderRecipientListViewUiState> =
        uiState
            .asStateFlow()
            .combine(searchText) { currentState, query ->
                currentState.copy(searchQuery = query)
            }
            // Starts observing and loading the recipients once the state is collected.
            .onStart {
                // Collects repository updates into recipientMap; the finally block runs only when
                // the stream ends, fails or its scope is cancelled.
                viewModelScope.launch {
                    try {
                        repository.orderRecipientsStream.collect { recipients ->
                            uiState.update {
                                // Keyed by the uuid string; if two recipients share a uuid,
                                // associateBy keeps the later one.
                                it.copy(
                                    recipientMap = recipients.associateBy { recipient -> recipient.uuid.toString() }.toMutableMap(),
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // A failure is kept in state as error until DismissError clears it.
                        LOG.error(e.message)
                        uiState.update { it.copy(error = e) }
                    } finally {
                        uiState.update {
                            it.copy(
                                loading = false,
                            )
                        }
                    }
                }
                // Separate coroutine, so loading runs alongside the stream collection above.
                viewModelScope.launch {
                    try {
                        uiState.update {
                            it.copy(
                                loading = true,
                            )
                        }
                        // Results are expected to reach the screen through the stream being
                        // collected, not through a return value here.
                        repository.loadRecipients()
                    } catch (e: Exception) {
                        LOG.error(e.message)
                        uiState.update { it.copy(error = e) }
                    } finally {
                        uiState.update {
                            it.copy(
                                loading = false,
                            )
                        }
                    }
                }
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = OrderRecipientListViewUiState(),
            )

    /**
     * Handles a single UI action per call.
     */
    fun onAction(action: OrderRecipientListViewUiAction) {
        when (action) {
            is RecipientDeleted -> {
                messenger.showMessage(R.string.orderrecipient_delete_success)
            }

            is RecipientSaved -> {
                messenger.showMessage(R.string.orderrecipient_save_success)
            }

            is OnItemSwipedToStart -> {
                selectedRecipient = action.orderRecipient
                uiState.update { it.copy(showDeleteDialog = true) }
            }

            is SaveRecipient -> {
                // The launched coroutine captures the recipient as it, so clearing the field right
                // after does not affect it.
                selectedRecipient?.let {
                    viewModelScope.launch {
                        DeleteRecipientCoroutine(this@OrderRecipientsViewModel, it)
                    }
                }
                selectedRecipient = null
            }

            // Closes the dialog but leaves any selected recipient in place.
            DismissAction -> {
                uiState.update { it.copy(showDeleteDialog = false) }
            }

            DismissError -> {
                uiState.update { it.copy(error = null) }
            }

            is OnSearchTextChanged -> searchText.value = action.query

            // Resets the query to empty and marks search as inactive.
            ClearSearch -> {
                uiState.update {
                    searchText.value = ""
                    it.copy(isSearchActive = false)
                }
            }

            ConfirmRecipientAction -> uiState.update { it.copy(isSearchActive = true) }
        }
    }

    /**
     * The logger is shared by all instances of this class.
     */
    companion object {
        internal val LOG = LoggerFactory.getLogger(OrderRecipientsViewModel::class.java)
    }
}
