/*
 * Backs the order-recipient detail form. The recipient is read from the saved-state handle under
 * "orderRecipient", copied into a UI state flow, and edited through actions passed to onAction.
 * Typing actions enforce a length limit per field and drop any input that is too long.
 * SaveRequested checks the name and then either the IBAN or the account-number fields, depending
 * on the toggle index, and writes the error texts to the state. Only when nothing failed does it
 * save through the repository in a coroutine; the recipient returned replaces the held one and is
 * synced back into the form.
 */
package at.melnemex.mbanking.features.orderrecipients.detail

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.melnemex.mbanking.R
import at.melnemex.mbanking.errors.ErrorHandler
import at.melnemex.mbanking.models.OrderRecipient
import at.melnemex.mbanking.repositories.orderrecipients.OrderRecipientRepository
import at.melnemex.mbanking.services.account.AccountServiceMarker
import java.util.regex.Pattern
import kotlin.reflect.isValidIban
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils
import org.slf4j.LoggerFactory

/**
 * ViewModel for [OrderRecipientDetailScreen].
 *
 * The ViewModel holds the recipient loaded from the OrderRecipientRepository. It exposes a
 * UI state flow to the view and updates the repository when the user presses save.
 */
class OrderRecipientDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val context: Context,
    internal val orderRecipientRepository: OrderRecipientRepository,
    internal val accountService: AccountServiceMarker,
    val errorHandler: ErrorHandler,
) : ViewModel() {
    /**
     * Private mutable state; every change goes through update, which applies the copy atomically
     * against the current value.
     */
    private val _uiState = MutableStateFlow(OrderRecipientDetailViewUiState())
    /**
     * The read-only flow the screen collects for inputs, errors, loading, saved and error flags.
     */
    val readOnlyUiState = _uiState.asStateFlow()
    /**
     * The !! throws a NullPointerException when the saved state has no "orderRecipient" entry.
     * This is replaced by the repository's result after each successful save.
     */
    internal var recipient =
        savedStateHandle.get<OrderRecipient>("orderRecipient")!!

    init {
        viewModelScope.launch {
        }
        // Fills the inputs from the recipient as soon as the ViewModel is built, so the first
        // collected state already shows its data.
        syncStateFromRecipient()
    }

    /**
     * Initialize state from the state of the underlying data.
     */
    private fun syncStateFromRecipient() {
        // Null fields become empty strings. Index 1 (account-number mode) is chosen only when an
        // account number is present and the IBAN is null or blank. A null IBAN with account
        // "123" gives index 1.
        _uiState.update {
            // The avatar initial is the first character of the address, or "?" when the address is
            // null or empty.
            it.copy(
                recipientNameInput = recipient.recipientAddress ?: "",
                recipientFormHeadline = recipient.recipientAddress ?: "",
                recipientIbanInput = recipient.recipientIBAN ?: "",
                recipientAccountNumberInput = recipient.recipientAccountNumber ?: "",
                recipientAccountPrefixInput = recipient.recipientAccountPrefix ?: "",
                recipientBankCodeInput = recipient.recipientBankCodeNumber ?: "",
                selectedToggleButtonIndex =
                    if (!recipient.recipientAccountNumber.isNullOrBlank() &&
                        recipient.recipientIBAN.isNullOrBlank()
                    )
                        1
                    else
                        0,
                contactAvatarInitial = recipient.recipientAddress?.firstOrNull()?.toString() ?: "?",
            )
        }
    }

    /**
     * Single entry point for view events. Input actions only update the state; SaveRequested is
     * the only branch that reaches the repository.
     */
    fun onAction(action: OrderRecipientDetailViewUiAction) {
        when (action) {
            is RecipientNameChanged -> {
                // Input over 70 characters is ignored rather than truncated, so the field keeps
                // its previous value.
                if (action.name.length <= 70) {
                    _uiState.update {
                        it.copy(recipientNameInput = action.name)
                    }
                }
            }

            is IbanChanged -> {
                // The input is upper-cased but not stripped, so "at61" is stored as "AT61". "AT61
                // 1904" is rejected entirely because the space fails the pattern.
                val trimmedIban = action.iban.uppercase()
                // Accepts only ASCII letters and digits. The empty string matches, so clearing the
                // field is allowed.
                val pattern = Pattern.compile("[A-Za-z0-9]*")
                val matcher = pattern.matcher(trimmedIban)
                if (!matcher.matches()) return
                // Upper-cased IBAN input longer than 38 characters is ignored.
                if (trimmedIban.length <= 38) {
                    _uiState.update {
                        it.copy(recipientIbanInput = trimmedIban)
                    }
                }
            }

            is AccountNumberChanged -> {
                // No digit check happens while typing; non-numeric account numbers are rejected
                // only at save. Input over 16 characters is ignored.
                if (action.accountNumber.length <= 16) {
                    _uiState.update {
                        it.copy(recipientAccountNumberInput = action.accountNumber)
                    }
                }
            }

            is AccountPrefixChanged -> {
                // Prefix input over 6 characters is ignored, which keeps the stored prefix within
                // the limit checked at save.
                if (action.accountPrefix.length <= 6) {
                    _uiState.update {
                        it.copy(recipientAccountPrefixInput = action.accountPrefix)
                    }
                }
            }

            is BankCodeChanged -> {
                // Input over 11 characters is ignored; the minimum length of 3 is enforced only at
                // save.
                if (action.bankCode.length <= 11) {
                    _uiState.update {
                        it.copy(recipientBankCodeInput = action.bankCode)
                    }
                }
            }

            is SaveRequested -> {
                // Error texts are gathered in these locals and written to the state together in
                // one update after validation. An empty string means no error.
                var recipientNameInputError = ""
                var recipientIbanInputError = ""
                var recipientAccountNumberInputError = ""
                var recipientBankCodeError = ""
                var recipientAccountPrefixError = ""
                // The context is used only to resolve localized error strings.
                val appResources = context

                //Reset the error states
                _uiState.update {
                    it.copy(
                        recipientNameInputError = "",
                        recipientIbanInputError = "",
                        recipientAccountNumberInputError = "",
                    )
                }
                //Validate the form data
                var errorFound = false
                // Check for empty Name
                if (readOnlyUiState.value.recipientNameInput.isBlank()) {
                    recipientNameInputError =
                        appResources.getString(R.string.sepa_error_empty_recipientname)
                    errorFound = true
                }
                when {
                    // Check for empty IBAN
                    _uiState.value.selectedToggleButtonIndex == 0 -> {
                        // The first failing check sets the IBAN error; isValidIban runs only on
                        // non-blank input.
                        when {
                            _uiState.value.recipientIbanInput.isBlank() -> {
                                recipientIbanInputError =
                                    appResources.getString(R.string.sepa_error_empty_iban)
                                errorFound = true
                            }
                            else -> {
                                //check if IBAN is valid
                                val isIBANValid =
                                    isValidIban(_uiState.value.recipientIbanInput)
                                if (!isIBANValid) {
                                    recipientIbanInputError =
                                        appResources.getString(R.string.sepa_error_invalid_iban)
                                    errorFound = true
                                }
                            }
                        }
                    }
                    // Check for empty Accountnumber/Bankcode
                    _uiState.value.selectedToggleButtonIndex == 1 -> {
                        // Checks run in order and stop at the first failure, so at most one
                        // account-mode error is shown. For example, account "12a" with a blank
                        // bank code reports only the invalid-account-number error.
                        when {
                            _uiState.value.recipientAccountNumberInput.isBlank() -> {
                                recipientAccountNumberInputError =
                                    appResources.getString(R.string.sepa_error_empty_kntnr)
                                errorFound = true
                            }
                            // StringUtils.isNumeric is true only for a non-empty run of Unicode
                            // digits, so signs, spaces and separators fail.
                            !StringUtils.isNumeric(_uiState.value.recipientAccountNumberInput) -> {
                                recipientAccountNumberInputError =
                                    appResources.getString(R.string.sepa_error_invalid_kntnr)
                                errorFound = true
                            }
                            _uiState.value.recipientBankCodeInput.isBlank() -> {
                                recipientBankCodeError =
                                    appResources.getString(R.string.sepa_error_empty_blz)
                                errorFound = true
                            }
                            // The bank code must be 3 to 11 characters long. "12" fails here,
                            // while "12345" passes.
                            !(_uiState.value.recipientBankCodeInput.length in 3..11) -> {
                                recipientBankCodeError =
                                    appResources.getString(R.string.sepa_error_invalid_blz)
                                errorFound = true
                            }
                            // Reached only when the account number and bank code both passed.
                            _uiState.value.recipientAccountPrefixInput.length > 6 -> {
                                recipientAccountPrefixError =
                                    appResources.getString(R.string.sepa_error_invalid_preaccount)
                                errorFound = true
                            }
                        }
                    }
                }
                //Show ErrorMessages
                _uiState.update {
                    it.copy(
                        recipientNameInputError = recipientNameInputError,
                        recipientIbanInputError = recipientIbanInputError,
                        recipientAccountNumberInputError = recipientAccountNumberInputError,
                        recipientAccountPrefixError = recipientAccountPrefixError,
                        recipientBankCodeError = recipientBankCodeError,
                    )
                }
                // Saving starts only when no check failed; otherwise the errors written above are
                // all the user sees.
                if (!errorFound) {
                    viewModelScope.launch {
                        //Save the recipient
                        _uiState.update {
                            // Sets loading before the repository call; both exits below reset it.
                            it.copy(
                                loading = true
                            )
                        }
                        try {
                            // The toggle index is read again inside the coroutine. Account mode
                            // sends name, bank code, account number and prefix; IBAN mode sends
                            // only name and IBAN.
                            val formData =
                                if (_uiState.value.selectedToggleButtonIndex == 1)
                                // Kontonummer Hinzufügen
                                    OrderRecipientFormData(
                                        recipientAddress = _uiState.value.recipientNameInput,
                                        recipientBankCode = _uiState.value.recipientBankCodeInput,
                                        recipientAccountNumber = _uiState.value.recipientAccountNumberInput,
                                        recipientAccountPrefix = _uiState.value.recipientAccountPrefixInput,
                                    )
                                else
                                // IBAN Hinzufügen
                                    OrderRecipientFormData(
                                        recipientAddress = _uiState.value.recipientNameInput,
                                        recipientIban = _uiState.value.recipientIbanInput,
                                    )
                            // The repository receives the current recipient plus the form data.
                            // Its return value becomes the held recipient for later saves.
                            recipient = orderRecipientRepository.saveRecipient(
                                recipient,
                                formData,
                            )
                            // Re-syncing overwrites the inputs, headline, avatar and toggle index
                            // with the saved recipient's values.
                            syncStateFromRecipient()
                            // recipientSaved tells the view that the save completed.
                            _uiState.update {
                                it.copy(recipientSaved = true, loading = false,)
                            }
                        } catch (e: Exception) {
                            _uiState.update {
                                // Any exception from building or saving is stored for the view;
                                // DismissError clears it.
                                it.copy(error = e, loading = false, )
                            }
                        }
                    }
                }
            }

            // Matched by equality with the INSTANCE object; this branch only opens the delete
            // dialog.
            OnDeleteButtonClicked.INSTANCE -> {
                _uiState.update {
                    it.copy(showDeleteDialog = true)
                }
            }

            // Closes the delete dialog without touching any inputs.
            ClearFields -> {
                _uiState.update {
                    it.copy(showDeleteDialog = false)
                }
            }

            SaveRecipientRequested -> {
                viewModelScope.launch {
                }
            }

            // Clears the stored error and resets the loading flag, so the form can be used again.
            DismissError -> {
                _uiState.update {
                    it.copy(loading = false, error = null)
                }
            }

            RecipientTypeOne -> {
                // Switch Button auf IbanEingabe
                _uiState.update {
                    // Inputs of the account mode are kept when switching; they are simply not
                    // validated or saved while index 0 is active.
                    it.copy(selectedToggleButtonIndex = 0)
                }
            }

            RecipientTypeTwo -> {
                // Switch Button auf AccountNumberEingabe
                _uiState.update {
                    // The IBAN input is kept when switching; index 1 makes save validate and send
                    // the account fields instead.
                    it.copy(selectedToggleButtonIndex = 1)
                }
            }
        }
    }

    companion object {
        private val logger = LoggerFactory.getLogger(OrderRecipientDetailViewModel::class.java)
    }
}
