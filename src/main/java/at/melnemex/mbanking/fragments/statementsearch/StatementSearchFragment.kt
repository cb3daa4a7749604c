/*
 * Drives the statement search form: default date range, amount bounds, charge or credit toggle,
 * free text and an optional category. The host activity must implement SearchFormListener, and its
 * intent must carry the account currency. Date pickers write into calendarFrom and calendarTo, and
 * the Compose category area renders from uiState. Search packs every field into a SearchForm for
 * the listener, while reset restores the defaults set in onCreateView. accountNumber must be
 * assigned from outside before a search or onResume can match the account.
 */
package at.melnemex.mbanking.fragments.statementsearch

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.signing.ClickActionListener
import at.melnemex.mbanking.databinding.PostingFormBaseBinding
import at.melnemex.mbanking.fragments.CallbackDispatcher
import at.melnemex.mbanking.fragments.StatementComposeLambda
import at.melnemex.mbanking.fragments.StatementDetailUiState
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.models.AppFeature
import at.melnemex.mbanking.models.SearchForm
import at.melnemex.mbanking.models.pfm.PfmCategory
import at.melnemex.mbanking.services.account.AccountServiceMarker
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.ui.theme.BankingAppTheme
import at.melnemex.mbanking.validators.inputfilters.AmountInputFilter
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class StatementSearchFragment : StatementSearchHiltFragment() {

    @Inject
    lateinit var bankingSessionService: SessionEntryPoint

    @Inject
    lateinit var accountService: AccountServiceMarker

    /**
     * Registered in onCreate, since the Activity Result API requires registration before the
     * fragment reaches STARTED.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<*>

    lateinit var binding: PostingFormBaseBinding

    /**
     * Read from the activity's intent extras in onCreateView; it feeds both the currency labels
     * and every Amount built on search.
     */
    var accountCurrency: String? = null
    /**
     * Not assigned here; onResume matches it against the account cache, and a search click throws
     * if it is still null.
     */
    @JvmField var accountNumber: String? = null
    var listener: SearchFormListener? = null
    /**
     * Null means no category filter; reset clears it, and its categoryId is what a search sends.
     */
    var selectedCategory: PfmCategory? = null

    val calendarTo = Calendar.getInstance()
    val calendarFrom = Calendar.getInstance()
    /**
     * Starts with no category and is reset to that state; the Compose content collects it to show
     * the current selection.
     */
    val uiState = MutableStateFlow(StatementDetailUiState(null))

    /**
     * Only these four codes get a label; any other or null code yields null, so the currency
     * labels stay empty.
     */
    fun currencySymbol(code: String?): String? {
        return when (code) {
            "CZK" -> "CZK"
            "EUR" -> "€"
            "HUF" -> "HUF"
            "USD" -> "$"
            else -> null
        }
    }

    /**
     * Called when the view is created and on reset. Calendar.add clamps the day, so 31 May minus
     * 15 months becomes the last day of February one year earlier.
     */
    fun updateDateFields() {
        // Default search range starts 15 months or two years back, depending on the app variant
        val cal = Calendar.getInstance()
        if (ThemeAndFlavorResolver.usesShortStatementHistory(requireContext()))
            cal.add(Calendar.MONTH, -15)
        else
            cal.add(Calendar.YEAR, -2)
        val today = Calendar.getInstance()
        binding.dateFrom.text = SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault()).format(cal.time)
        // Copies the time into the existing calendars, since the date listeners and the search
        // read these same instances.
        calendarFrom.time = cal.time
        binding.dateTo.text = SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault()).format(today.time)
        calendarTo.time = today.time
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement SearchFormListener.
        listener = context as SearchFormListener?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance and its fields across configuration changes, though its view is
        // still recreated.
        retainInstance = true
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CallbackDispatcher(this, 9)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.statement_search_fragment,
            container,
            false
        )

        binding.chargeToggleGroup.setSingleSelection(true)
        // Single selection keeps one of the toggle buttons checked at a time; charge is the
        // default that reset also restores.
        binding.chargeToggleGroup.check(R.id.checkCharge)

        binding.resetButton.text = getString(R.string.statement_search_reset_btn)
        binding.searchButton.text = getString(R.string.statement_search_btn)

        // Throws if the launching intent has no extras.
        accountCurrency = requireActivity().intent.extras!!.getString("accountCurrency")

        binding.amountFromInput.filters = arrayOf<InputFilter>(AmountInputFilter())
        binding.currencyFrom.text = currencySymbol(accountCurrency)
        binding.amountToInput.filters = arrayOf<InputFilter>(AmountInputFilter())
        binding.currencyTo.text = currencySymbol(accountCurrency)
        // Must run after the binding is inflated, because it writes to the date text views.
        updateDateFields()

        // Type 0 resets the form and type 1 submits it, as handled in SearchClickListener.
        binding.resetButton.setOnClickListener(this.SearchClickListener(0))
        binding.searchButton.setOnClickListener(this.SearchClickListener(1))

        // DatePickerListener mode 0 edits the start date and mode 1 the end date.
        binding.dateFrom.setOnClickListener(ClickActionListener(13, this, DatePickerListener(0)))
        binding.dateTo.setOnClickListener(ClickActionListener(14, this, DatePickerListener(1)))

        // Disposes the composition with the view tree's lifecycle, since the retained fragment
        // outlives its views.
        binding.categoryCompose.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.categoryCompose.setContent {
            val labelNoCategory = androidx.compose.ui.res.stringResource(R.string.statement_category_selection_none)
            // Tied to the view lifecycle so collection stops while the view is not started.
            val s = uiState.collectAsStateWithLifecycle(this.viewLifecycleOwner)
            BankingAppTheme(ThemeAndFlavorResolver.resolveTheme(LocalContext.current)) {
                StatementComposeLambda(s.value, labelNoCategory, this@StatementSearchFragment)()
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val currentAccount = (accountService as AccountService).accountCache
            .find { it.number == accountNumber }
        when {
            // Category controls are hidden unless the feature is on and the cached account with
            // this number exists and is categorizable.
            !(bankingSessionService as SessionManager).hasFeature(AppFeature.PERSONAL_FINANCE_MANAGER_AVAILABLE) ||
                    currentAccount == null || !currentAccount.categorizable ->
                View.GONE
            else -> View.VISIBLE
        }.also {
            binding.categoryLabel.visibility = it
            binding.categoryCompose.visibility = it
        }
    }

    private inner class DatePickerListener internal constructor(val mode: Int) :
        DatePickerDialog.OnDateSetListener {
        /**
         * DatePicker months are zero-based like Calendar.MONTH, so they pass through unchanged;
         * the time of day is left as it was.
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            when (mode) {
                0 -> {
                    calendarFrom.set(Calendar.YEAR, year)
                    calendarFrom.set(Calendar.MONTH, month)
                    calendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    binding.dateFrom.text =
                        SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault()).format(calendarFrom.time)
                }

                1 -> {
                    calendarTo.set(Calendar.YEAR, year)
                    calendarTo.set(Calendar.MONTH, month)
                    calendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    binding.dateTo.text =
                        SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault()).format(calendarTo.time)
                }
            }
        }
    }

    private inner class SearchClickListener internal constructor(val type: Int) :
        View.OnClickListener {
        override fun onClick(view: View) {
            when (type) {
                0 -> {
                    binding.searchTextInput.setText("")
                    updateDateFields()
                    binding.chargeToggleGroup.check(R.id.checkCharge)
                    binding.amountFromInput.setText("")
                    binding.amountToInput.setText("")
                    // Clears both the displayed category and the one a search would send.
                    uiState.update { StatementDetailUiState(null) }
                    selectedCategory = null
                }

                1 -> {
                    val fromText = binding.amountFromInput.text.toString()
                    // A blank lower bound becomes 0 and a blank upper bound 999000000.
                    var amountFrom =
                        Amount(fromText.ifBlank { "0" }, accountCurrency)
                    val toText = binding.amountToInput.text.toString()
                    var amountTo =
                        Amount(toText.ifBlank { "999000000" }, accountCurrency)
                    val checked = binding.chargeToggleGroup.checkedButtonId
                    // Charges are searched as negative amounts
                    if (checked == R.id.checkCharge) {
                        amountFrom = Amount(
                            amountFrom.amount!!.negate(),
                            accountCurrency
                        )
                        amountTo =
                            Amount(amountTo.amount!!.negate(), accountCurrency)
                    }
                    // compareTo returning 1 means the lower bound exceeds the upper, so the bounds
                    // are exchanged to keep min at or below max.
                    if (amountFrom.amount!!.compareTo(amountTo.amount) == 1) {
                        val swap = amountFrom
                        amountFrom = amountTo
                        amountTo = swap
                    }
                    val number = accountNumber!!
                    val from = calendarFrom
                    val to = calendarTo
                    val minAmount = amountFrom.amount.toString()
                    val maxAmount = amountTo.amount.toString()
                    val searchText = binding.searchTextInput.text.toString()
                    // Whitespace-only text becomes null, so no text filter is sent.
                    val trimmedText =
                        if ("" != searchText.trim { it <= ' ' }) binding.searchTextInput.text.toString()
                            .trim { it <= ' ' } else null
                    val categoryId = selectedCategory?.categoryId
                    val event = SearchForm(number, from, to, minAmount, maxAmount, trimmedText, categoryId)
                    // Throws if onAttach never set a listener.
                    listener!!.submitSearchForm(event)
                }
            }
        }
    }
}
