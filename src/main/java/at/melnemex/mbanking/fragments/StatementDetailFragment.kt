/*
 * Shows the details of one account statement entry and starts a signing flow for a direct debit
 * return. onCreate reads the statement and account number from the arguments, gets the view model
 * and registers two result launchers. It also subscribes to the account service's state.
 * onCreateView and onViewCreated bind the layout, put Compose content into it and observe the view
 * model's LiveData. showStatement then fills the labels from a statement, an optional detail and
 * an account. The subscriptions live in one CompositeDisposable, which onPause clears and onResume
 * fills again.
 */
package at.melnemex.mbanking.fragments

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.signing.FunctionObserverAdapter
import at.melnemex.mbanking.activities.signing.SigningActivity
import at.melnemex.mbanking.databinding.StatementDetailFragmentBinding
import at.melnemex.mbanking.features.orderrecipients.detail.DetailCallbackDispatcher
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.models.Statement
import at.melnemex.mbanking.models.StatementDetail
import at.melnemex.mbanking.services.account.AccountServiceMarker
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.viewmodel.StatementDetailContract
import at.melnemex.mbanking.viewmodel.StatementDetailViewModel

import org.parceler.Parcels
import org.slf4j.Logger
import org.slf4j.LoggerFactory

import java.math.BigDecimal
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StatementDetailFragment : InjectedFragmentBase() {
    /**
     * Lateinit, and read near the end of showStatement, so it must be assigned before that method
     * runs.
     */
    lateinit var bankingSessionService: SessionEntryPoint
    lateinit var binding: StatementDetailFragmentBinding
    /**
     * Typed as the contract, but every use here casts it to StatementDetailViewModel, so another
     * implementation would throw ClassCastException.
     */
    lateinit var viewModel: StatementDetailContract
    /**
     * Read by showStatement's caller and by the menu button's click listener; a click before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var account: Account

    /**
     * Registered in onCreate; stays null until then.
     */
    var signingLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Requires onCreate to have run, since the launcher is dereferenced with !! and throws
     * NullPointerException while it is still null.
     */
    fun launchSigning() {
        val intent = Intent(requireContext(), SigningActivity::class.java)

        val directDebitReturnTransactionData =
            (viewModel as StatementDetailViewModel).directDebitReturn

        // SigningActivity receives these three extras: the Parcels-wrapped direct debit return
        // data, the account, and the transaction type string.
        intent.putExtra("SIGNABLE", Parcels.wrap(directDebitReturnTransactionData))
        intent.putExtra("ACCOUNT", Parcels.wrap(account))
        intent.putExtra(
            "TRANSACTION_TYPE",
            "DIRECTDEBIT_RETURN"
        )
        signingLauncher!!.launch(intent)
    }

    /**
     * Also registered in onCreate, with the same callback class as the signing launcher but a
     * different second argument.
     */
    var detailLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Holds the account-state subscriptions; clear() disposes them and keeps the composite usable,
     * so onResume can add new ones after onPause.
     */
    val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    lateinit var statement: Statement

    /**
     * Must be assigned before onCreate, which casts it to AccountService and subscribes to it.
     */
    lateinit var accountService: AccountServiceMarker
    var accountNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments give null here rather than an exception, because of the safe call.
        accountNumber = arguments?.getString("ARG_ACCOUNTNUMBER")

        // The key must match the one newInstance writes, since the bundle holds the statement only
        // in Parcels-wrapped form.
        statement = Parcels.unwrap(
            arguments?.getParcelable<Parcelable>(
                "ARG_STATEMENT"
            )
        )

        // The provider is scoped to this fragment, so the same view model instance survives
        // configuration changes of this fragment.
        val viewModelProvider = ViewModelProvider(this)
        viewModel = viewModelProvider[StatementDetailViewModel::class.java]
        // AndroidX requires registerForActivityResult to be called before the fragment is started,
        // which is why both launchers are created here rather than on demand.
        signingLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), StatementDetailResultCallback(this, 0)
        )
        detailLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), StatementDetailResultCallback(this, 1)
        )
        // This subscription and the one from onResume both exist from the first onResume until the
        // first onPause, because clear() only runs in onPause.
        val d1 = (accountService as AccountService).observeState().subscribe(
            CallbackDispatcher(StatementCallback(this, 4), 0), CallbackDispatcher(DetailCallbackDispatcher(15), 1)
        )
        disposables.add(d1)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.statement_detail_fragment, container, false
        )
        // 16 is the binding variable id of the view model
        binding.setVariable(16, viewModel)

        // The composition is disposed with the view tree's lifecycle owner, so it ends when the
        // fragment's view is destroyed rather than when the fragment itself is.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        // Content comes from StatementDetailComposable, which receives this fragment.
        binding.composeView.setContent(
            { StatementDetailComposable(this)() }
        )

        (viewModel as StatementDetailViewModel).events.observe(
            viewLifecycleOwner, FunctionObserverAdapter(
                StatementCallback(
                    this,
                    1
                ),
                14
            )
        )

        // The observers are bound to viewLifecycleOwner, so they are removed with the view and
        // added again on the next onCreateView.
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The pending and refresh observers use the view lifecycle as well, so a recreated view
        // starts them again without duplicates.
        super.onViewCreated(view, savedInstanceState)

        (viewModel as StatementDetailViewModel).pending.observe(
            viewLifecycleOwner, FunctionObserverAdapter(
                StatementCallback(
                    this,
                    0
                ),
                14
            )
        )

        (viewModel as StatementDetailViewModel).refresh.observe(
            viewLifecycleOwner, FunctionObserverAdapter(
                StatementCallback(
                    this,
                    2
                ),
                14
            )
        )

        // Copies the account number to the clipboard, as the account pagers' copy buttons do.
        binding.menuButton.setOnClickListener {
            (requireContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager)
                .setPrimaryClip(android.content.ClipData.newPlainText("Account number", account.accountIdentifier))
            at.melnemex.mbanking.activities.MonthHelpers.showToast(requireContext().applicationContext, 1, R.style.stylabletoast_info, getString(R.string.alert_copyiban_description))
        }
    }

    /**
     * Disposes every subscription added so far, both the one from onCreate and any from onResume.
     */
    override fun onPause() {
        super.onPause()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()

        // Subscribes again after each resume, with callback arguments that differ from those in
        // onCreate.
        val d1 = (accountService as AccountService).observeState().subscribe(
            CallbackDispatcher(StatementCallback(this, 3), 2), CallbackDispatcher(DetailCallbackDispatcher(16), 3)
        )
        disposables.add(d1)
    }

    fun showStatement(statement: Statement, detail: StatementDetail?, account: Account) {
        // Determine quantifier (Negative/Positive)
        val amountVal = statement.amount?.centAmount
        // A null amount or cent amount throws NullPointerException here, and zero counts as
        // positive; for example, centAmount 0 selects the positive quantifier.
        val quantifierId: Int = if (amountVal!! >= 0) {
            R.string.statement_detail_quantifier_positive
        } else {
            R.string.statement_detail_quantifier_negative
        }

        // Account header
        binding.subtitleText.text = account.displayName
        binding.dateText.text = account.formattedAccountNumberDisplay()
        binding.titleText.text = account.accountOwner

        binding.labelEightText.setText(quantifierId)
        binding.labelOneText.text = statement.amount?.let { org.chromium.support_lib_boundary.util.b_2.formatAmount(it) }

        // All four counterparty labels start hidden; only the branches below show them again.
        binding.labelSixText.visibility = View.GONE
        binding.labelSevenText.visibility = View.GONE
        binding.labelFourText.visibility = View.GONE
        binding.labelFiveText.visibility = View.GONE

        // Handle Detail Logic (Recipient / Originator)
        if (detail != null) {
            // Logic for StatementDetail model
            val cleanRecipient = """
                ${org.apache.commons.lang3.StringUtils.defaultString(detail.recipientName)}
                ${org.apache.commons.lang3.StringUtils.defaultString(detail.recipientAccountIdentifier)}
                ${org.apache.commons.lang3.StringUtils.defaultString(detail.recipientBankIdentifier)}
                """.trimIndent()
            // The regex turns each run of blank lines into one line break, keeping the first
            // break, and trim then drops empty first or last lines; for example, a null name and
            // an IBAN on the next line give just the IBAN.
            binding.labelSixText.visibility = View.VISIBLE
            binding.labelSevenText.text = cleanRecipient.replace(
                "(\r?\n)(?:\r?\n){1,}".toRegex(),
                "$1"
            ).trim()
            binding.labelSevenText.visibility = View.VISIBLE

            val cleanOriginator = """
                ${org.apache.commons.lang3.StringUtils.defaultString(detail.originatorName)}
                ${org.apache.commons.lang3.StringUtils.defaultString(detail.originatorAccountIdentifier)}
                ${org.apache.commons.lang3.StringUtils.defaultString(detail.originatorBankIdentifier)}
                """.trimIndent()
            binding.labelFourText.visibility = View.VISIBLE
            binding.labelFiveText.text = cleanOriginator.replace(
                "(\r?\n)(?:\r?\n){1,}".toRegex(),
                "$1"
            ).trim()
            binding.labelFiveText.visibility = View.VISIBLE
        } else if (account.turnoverDetailAvailable) {
            binding.labelSixText.visibility = View.GONE
            binding.labelSevenText.visibility = View.GONE
            binding.labelFourText.visibility = View.GONE
            binding.labelFiveText.visibility = View.GONE
        } else {
            // Fallback for raw Statement model
            if (this@StatementDetailFragment.statement.recipientName != null) {
                binding.labelSixText.visibility = View.VISIBLE
                binding.labelSevenText.text = this@StatementDetailFragment.statement.recipientName
                binding.labelSevenText.visibility = View.VISIBLE
            }
            if (this@StatementDetailFragment.statement.originatorName != null) {
                binding.labelFourText.visibility = View.VISIBLE
                binding.labelFiveText.text = this@StatementDetailFragment.statement.originatorName
                binding.labelFiveText.visibility = View.VISIBLE
            }
        }
        org.chromium.support_lib_boundary.util.b_2.setAmountText(binding.labelOneText, statement.amount)
        // Date Formatting
        // Value Date (Wertstellung)
        if (statement.valueDate != null) {
            // The result can still be hidden by the value date check further down, which sets the
            // final visibility of both value date labels.
            binding.labelElevenText.text =
                SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault()).format(statement.valueDate?.time)
        } else {
            binding.labelElevenText.visibility = View.GONE
            binding.labelTenText.visibility = View.GONE
        }

        // Booking Date (Buchung)
        if (this@StatementDetailFragment.statement.bookingDate != null) {
            // A booking date of Long.MAX_VALUE gets a text instead of a date
            if (this@StatementDetailFragment.statement.bookingDate!!.time.time == 9223372036854775807L) {
                // Credit card accounts get the open text; every other display type gets the aviso
                // text.
                if (account.displayType == Account.DisplayType.CREDITCARD) {
                    binding.labelThreeText.text = getString(R.string.statement_open)
                } else {
                    binding.labelThreeText.text = getString(R.string.statement_aviso)
                }
            } else {
                binding.labelThreeText.text =
                    SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault()).format(
                        statement.bookingDate?.time
                    )
            }
            binding.labelTwoText.visibility = View.VISIBLE
            binding.labelThreeText.visibility = View.VISIBLE
        } else {
            binding.labelTwoText.visibility = View.GONE
            binding.labelThreeText.visibility = View.GONE
        }

        // Show valueDate only if both dates are set and differ
        if (statement.valueDate != null && statement.bookingDate != null && statement.bookingDate?.timeInMillis != statement.valueDate?.timeInMillis) {
            binding.labelElevenText.text =
                SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault()).format(statement.valueDate?.time)
            binding.labelElevenText.visibility = View.VISIBLE
            binding.labelTenText.visibility = View.VISIBLE
        } else {
            binding.labelElevenText.visibility = View.GONE
            binding.labelTenText.visibility = View.GONE
        }

        // Text and Additional Info
        binding.labelNineText.text = statement.text

        // Blank, whitespace-only or null additional info hides the note view instead of showing
        // empty text.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(statement.additionalInfo)) {
            binding.noteText.text = statement.additionalInfo
        } else {
            binding.noteText.visibility = View.GONE
        }

        // Colors and Icons
        if (account.categoryColor != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as a colour name it does not know.
            binding.footerText.setBackgroundColor(
                Color.parseColor(
                    account.categoryColor
                )
            )
        }

        // Fails with UninitializedPropertyAccessException if the session service is not set
        bankingSessionService

        // Categories 2 and 6 share one drawable; any unknown category yields 0, which hides the
        // icon below.
        val iconResId: Int = when (account.category) {
            1 -> R.drawable.icon_produkt_konten
            2 -> R.drawable.icon_produkt_karten
            3 -> R.drawable.icon_produkt_veranlagung
            4 -> R.drawable.obk_icon_wertpapiere
            5 -> R.drawable.icon_produkt_finanzierung
            6 -> R.drawable.icon_produkt_karten
            else -> 0
        }

        // The icon also needs the account_icon_visibility resource flag to be true, so a resource
        // qualifier can hide it.
        if (iconResId > 0 && requireContext().resources.getBoolean(R.bool.account_icon_visibility)) {
            binding.iconImage.setImageResource(iconResId)
            binding.iconImage.visibility = View.VISIBLE
        } else {
            binding.iconImage.visibility = View.GONE
        }

        // Credit Card Logic
        if (account.displayType == Account.DisplayType.CREDITCARD) {
            binding.referenceContainer.visibility = View.VISIBLE

            // Subtracts the charges from the amount by absolute value and then restores the sign;
            // for example, amount -105.00 with charges 5.00 gives 105.00 - 5.00 = 100.00, then
            // -100.00.
            val foreignAmount: Amount? = if (statement.charges != null && statement.amount != null) {
                var amount = statement.amount?.amount!!.abs()
                val charges = statement.charges?.amount!!.abs()
                amount = amount.subtract(charges)

                if (statement.amount?.amount!!.signum() < 0) {
                    amount = amount.multiply(BigDecimal(-1))
                }
                // Carries the statement amount's currency code.
                Amount(amount, statement.amount?.currencyCode)
            } else { null }

            // Visibility Config
            binding.recipientContainer.visibility = if (statement.transactionDate == 0L) View.GONE else View.VISIBLE
            binding.amountContainer.visibility = if (statement.foreignAmount == null) View.GONE else View.VISIBLE
            binding.accountContainer.visibility = if (statement.exchangeRate == null) View.GONE else View.VISIBLE
            // This container shows the value computed above, while amountContainer shows the
            // statement's own foreign amount.
            binding.currencyAmountContainer.visibility = if (foreignAmount == null) View.GONE else View.VISIBLE
            binding.dateContainer.visibility = if (statement.charges == null) View.GONE else View.VISIBLE

            binding.amountLabel.text = String.format(
                getString(R.string.statement_amount),
                statement.amount?.currencyCode
            )

            // Data Population
            if (statement.transactionDate != 0L) {
                // transactionDate is read as epoch milliseconds.
                binding.dateValueText.text =
                    SimpleDateFormat("EEEE, dd.MM.yyy", Locale.getDefault()).format(
                        Date(statement.transactionDate)
                    )
            }

            if (statement.foreignAmount != null) {
                org.chromium.support_lib_boundary.util.b_2.setAmountText(binding.amountText, statement.foreignAmount)
            }

            if (statement.exchangeRate != null) {
                // Uses the locale of the view's configuration, so 1.08 becomes "1.0800" in English
                // and "1,0800" in German.
                val nf: NumberFormat =
                    NumberFormat.getInstance(binding.accountText.context.resources.configuration.locale)
                nf.isGroupingUsed = true
                nf.minimumFractionDigits = 4
                nf.maximumFractionDigits = 4
                binding.accountText.text = nf.format(statement.exchangeRate)
            }

            if (foreignAmount != null) {
                org.chromium.support_lib_boundary.util.b_2.setAmountText(binding.currencyAmountText, foreignAmount)
            }

            if (statement.charges != null) {
                org.chromium.support_lib_boundary.util.b_2.setAmountText(binding.processingFeeText, statement.charges)
            }

            if (statement.amount != null) {
                org.chromium.support_lib_boundary.util.b_2.setAmountText(binding.statusText, statement.amount)
            }
        } else {
            // For any display type other than credit card, the whole credit card reference block
            // stays hidden.
            binding.referenceContainer.visibility = View.GONE
        }

        // Finalize
        binding.bottomBar.visibility = View.VISIBLE
    }

    companion object {
        val LOGGER: Logger = LoggerFactory.getLogger(StatementDetailFragment::class.java)

        /** Puts the statement (Parcels-wrapped) and account number where onCreate reads them. */
        @JvmStatic
        fun newInstance(statement: Statement?, accountNumber: String?): StatementDetailFragment {
            // The fragment reads both values back in onCreate, so callers should use this factory
            // rather than the constructor.
            val fragment = StatementDetailFragment()
            val args = Bundle()
            args.putParcelable("ARG_STATEMENT", Parcels.wrap(statement))
            args.putString("ARG_ACCOUNTNUMBER", accountNumber)
            fragment.arguments = args
            return fragment
        }
    }
}
