/*
 * Backs a screen for buying or selling a security: it builds the screen state from a prepared
 * order taken from the navigation arguments, then keeps an editable copy of the order in one
 * MutableStateFlow that the UI reads through readOnlyState. UI events go through handleAction,
 * which edits that copy and, for most selections, calls reloadOrder. reloadOrder sends the order
 * to the repository for verification and hands the response to onOrderVerified, which replaces
 * both the order and the dropdown data in state. Shared mutable state is the flow, the position at
 * the selected trade center, and the single running verification job.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

import android.app.Application
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.InvestmentOrder
import at.melnemex.mbanking.business.models.InvestmentOrderExecutionType
import at.melnemex.mbanking.business.models.InvestmentOrderOperation
import at.melnemex.mbanking.business.models.InvestmentOrderPosition
import at.melnemex.mbanking.business.models.InvestmentOrderType
import at.melnemex.mbanking.business.models.InvestmentOrderValidity
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.PreferredCapitalYieldsTaxCoffer
import at.melnemex.mbanking.business.models.PreparedInvestmentOrder
import at.melnemex.mbanking.business.models.ReduceOldCapitalYieldsTax
import at.melnemex.mbanking.business.models.VerifyInvestmentOrder
import at.melnemex.mbanking.errors.ErrorHandler
import at.melnemex.mbanking.features.accountsettings.ScreenExceptionHandler
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.repositories.InvestmentOrderRepository
import at.melnemex.mbanking.repositories.SecuritiesRepository
import at.melnemex.mbanking.services.download.DownloadHelper
import at.melnemex.mbanking.ui.component.DropDownItem
import io.reactivex.disposables.CompositeDisposable
import com.google.mlkit.vision.common.internal.navArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds the order being edited and its verification results; the repository passed in must be an
 * InvestmentOrderRepository, since it is cast to that type during construction and any other type
 * throws ClassCastException.
 */
class SecurityOrderViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val errorHandler: ErrorHandler,
    repository: SecuritiesRepository,
    internal val downloadService: DownloadHelper
) : ViewModel() {
    internal val repository = repository as at.melnemex.mbanking.repositories.InvestmentOrderRepository
    internal val application: Application
    /**
     * Single source of truth for the screen; every change goes through update or a direct value
     * assignment here, and readOnlyState is its read-only view.
     */
    internal val stateFlow: MutableStateFlow<SecurityOrderState>
    val readOnlyState: StateFlow<SecurityOrderState>
    private val disposables = CompositeDisposable()
    private val preparedOrder: PreparedInvestmentOrder
    /**
     * The order as first received; verification results never replace it, so ResetOrder can
     * restore it and DownloadPriipDocument reads its security fields.
     */
    private val investmentOrder: InvestmentOrder?
    private val account: Account
    private val errorContext: ScreenExceptionHandler
    /**
     * Position at the currently selected trade center, recomputed in init and after each
     * verification; its taxPots flag feeds the taxPots field of the UI data.
     */
    private var existingPosition: InvestmentOrderPosition? = null
    /**
     * Kept so that a new verification cancels the one still running and only the latest response
     * reaches onOrderVerified.
     */
    private var reloadJob: Job? = null

    init {
        this.application = application
        // Starts dotCount from the repository's current state; init recomputes that state further
        // down and writes the new value into dotCount at the end.
        stateFlow = MutableStateFlow(
            SecurityOrderState(
                dotCount = (repository as InvestmentOrderRepository).state
            )
        )
        readOnlyState = stateFlow.asStateFlow()

        // The cast throws ClassCastException if the arguments are not SecurityOrderNavArgs.
        val args = navArgs(SecurityOrderNavArgs::class.java, savedStateHandle) as SecurityOrderNavArgs
        preparedOrder = args.preparedInvestmentOrder
        investmentOrder = preparedOrder.investmentOrder
        account = args.selectedAccount

        errorContext = ScreenExceptionHandler(this)

        // Only BUY and SELL get a title; any other type, or a null order, sets navigateBack, but
        // init keeps running, and with a null order the !! in the final update throws a
        // NullPointerException.
        when (investmentOrder?.orderType) {
            InvestmentOrderType.BUY -> setTitle(application.getString(R.string.actionbar_title_security_order_buy))
            InvestmentOrderType.SELL -> setTitle(application.getString(R.string.actionbar_title_security_order_sell))
            else -> stateFlow.update { it.copy(navigateBack = true) }
        }

        // Loading is switched on here and off again in the final update, both within this
        // synchronous init.
        setLoading()
        val tradeCenters = preparedOrder.tradeCenters

        val tradeCenterCode = investmentOrder?.tradeCenterCode

        // A null or blank code yields no trade center; the position lookup below then matches only
        // a position whose tradeCenterCode is null, for example code "" gives tradeCenter null and
        // the first position with a null code, if any.
        val tradeCenter = if (!tradeCenterCode.isNullOrBlank()) {
            tradeCenters.firstOrNull { it.tradeCenterCode == tradeCenterCode }
        } else {
            null
        }

        existingPosition =
            preparedOrder.existingPositions.find { it.tradeCenterCode == tradeCenter?.tradeCenterCode }
        // This mutates the trade center object held in preparedOrder.tradeCenters, so the same
        // object shown in the UI carries the position.
        if (tradeCenter != null)  // Add Position to Tradecenter
        {
            tradeCenter.existingInvestmentOrderPosition = existingPosition
        }

        val orderHeader = preparedOrder.investmentOrder?.let {
            OrderHeader(
                account as InvestmentPortfolioAccount,
                it.investmentPortfolioSecurity?.description1,
                it.investmentPortfolioSecurity?.description2,
                it.investmentPortfolioSecurity?.securityIdentification,
                null,
                preparedOrder.showPriipProductInformationDocumentUrl
            )
        }
        // Links each position to every trade center with the same code; with two positions for one
        // code, the loop leaves the later one attached, while existingPosition above holds the
        // first one found.
        for (position in preparedOrder.existingPositions) { // Add Positions to tradecenters
            for (tc in preparedOrder.tradeCenters) {
                if (tc.tradeCenterCode == position.tradeCenterCode) {
                    tc.existingInvestmentOrderPosition = position
                }
            }
        }
        val showBailInInfo = preparedOrder.showBailInInfo
        val showOrderDefaultText = preparedOrder.showOrderDefaultText
        (repository as InvestmentOrderRepository).state =
            if (showBailInInfo || showOrderDefaultText) {
                4
            } else {
                3
            }
        // Dropdown labels are lambdas that call the composable stringResource, so the text is
        // resolved only when the UI composes each item, not here in the view model.
        val prepareInvestmentOrderUI = SecurityOrderData(
            orderHeader,
            preparedOrder.preferredCapitalYieldsTaxCoffers.map { coffer ->
                DropDownItem(coffer.code) { stringResource(coffer.displayText) }
            }.toSet(),
            preparedOrder.accountings,
            preparedOrder.executionTypes.map { executionType ->
                DropDownItem(executionType.code) { stringResource(executionType.displayText) }
            }.toSet(),
            preparedOrder.validityChangeable,
            preparedOrder.executionTypeChangeable,
            preparedOrder.showProfileRiscClassOverride,
            preparedOrder.securitiesProspectusAddition,
            preparedOrder.tradeCenters,
            preparedOrder.existingPositions,
            preparedOrder.reduceOldCapitalYieldsTaxes.map { tax ->
                DropDownItem(tax.code) { stringResource(tax.displayText) }
            }.toSet(),
            showBailInInfo,
            showOrderDefaultText,
            existingPosition?.taxPots ?: false,
            preparedOrder.ownBond,
            investmentOrder?.operation == InvestmentOrderOperation.EDIT,
            preparedOrder.validities.map { validity ->
                DropDownItem(validity.code) { stringResource(validity.displayText) }
            }.toSet(),
            tradeCenter,
            investmentOrder?.orderType
        )
        // Publishes the order and the UI data together in one update, so observers never see the
        // one without the other.
        stateFlow.update {
            it.copy(
                currentInvestmentOrder = preparedOrder.investmentOrder!!,
                progressing = false,
                showTaxFields = preparedOrder.showTaxFields,
                dotCount = repository.state,
                prepareInvestmentOrderUI = prepareInvestmentOrderUI
            )
        }
    }

    /**
     * Releases the composite's subscriptions when the view model is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * If verification throws, hideLoading is not reached and progressing stays true until
     * ErrorDismissed clears it. The order sent is whatever stateFlow holds at launch time, and is
     * sent again if stateFlow changes before the response arrives.
     */
    fun reloadOrder() {
        // Cancels any earlier verification so an older response cannot overwrite state after a
        // newer request has started.
        reloadJob?.cancel()
        reloadJob = viewModelScope.launch(errorContext) {
            setLoading()
            var sentOrder: InvestmentOrder
            var verifiedOrder: VerifyInvestmentOrder
            // If state changes while a request is in flight, the loop sends again: for example the
            // order is sent with amount 10, the user types 12 via AmountUpdatedText, the compared
            // orders differ, and the order with 12 is verified before anything is applied.
            do {
                sentOrder = stateFlow.value.currentInvestmentOrder
                verifiedOrder = repository.verifyInvestmentOrder(sentOrder)
            } while (stateFlow.value.currentInvestmentOrder != sentOrder)
            // The response replaces currentInvestmentOrder, so any values the repository adjusted
            // become the user's working order.
            onOrderVerified(verifiedOrder)
            hideLoading()
        }
    }

    /**
     * Typed amount, limit and stop limit only change state; selections, dates, trade center,
     * accounting, validity and reset also start a verification through reloadOrder.
     */
    fun handleAction(action: SecurityOrderEvent) {
        when (action) {
            ReloadAction -> {
                reloadOrder()
            }
            DownloadPriipDocument -> {
                // These !! checks run synchronously, before the coroutine starts, so a missing
                // security or logging uid throws outside errorContext; they read the original
                // order, not the edited one.
                val securityIdentification =
                    investmentOrder?.investmentPortfolioSecurity?.securityIdentification!!
                val securityScheme = investmentOrder.investmentPortfolioSecurity?.securityScheme!!
                val priipStatusLoggingUid = investmentOrder.priipStatusLoggingUid!!
                viewModelScope.launch(errorContext) {
                    generateDocument(securityIdentification, securityScheme, priipStatusLoggingUid)
                }
            }
            is ExecutionTypeChanged -> {
                stateFlow.update {
                    it.copy(
                        currentInvestmentOrder = it.currentInvestmentOrder.copy(
                            executionType = InvestmentOrderExecutionType.findByCode(action.value)
                        )
                    )
                }
                reloadOrder()
            }
            is UpdateTradeCenter -> {
                // A trade center without a price sets tradeCenterPriceUnit to null.
                stateFlow.update {
                    val tradeCenter = action.value
                    it.copy(
                        currentInvestmentOrder = it.currentInvestmentOrder.copy(
                            tradeCenterCode = tradeCenter.tradeCenterCode,
                            tradeCenterPriceUnit = tradeCenter.price?.currencyCode
                        )
                    )
                }
                reloadOrder()
            }
            is UpdateAccountAccounting -> {
                val accounting = action.value
                accounting.accountNumberDisplay
                stateFlow.update {
                    it.copy(currentInvestmentOrder = it.currentInvestmentOrder.copy(accountingAccountNumber = accounting.number))
                }
                reloadOrder()
            }
            is AmountUpdatedText -> {
                stateFlow.update {
                    it.copy(currentInvestmentOrder = it.currentInvestmentOrder.copy(amount = action.value))
                }
            }
            is LimitChangedText -> {
                stateFlow.update {
                    it.copy(currentInvestmentOrder = it.currentInvestmentOrder.copy(limit = action.value))
                }
            }
            is StopLimitChangedText -> {
                stateFlow.update {
                    it.copy(currentInvestmentOrder = it.currentInvestmentOrder.copy(stopLimit = action.value))
                }
            }
            is StartDateChangedEvent -> {
                val date = action.value
                DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(Date(date))
                stateFlow.update {
                    // A day order keeps start and end equal; for a custom order, moving the start
                    // from 8 to 12 with the end at 10 sets both to 12, while a start of 8 with the
                    // end at 10 changes only the start; under CUSTOM a null validToDate throws at
                    // the !!.
                    val order = if (it.currentInvestmentOrder.validity == InvestmentOrderValidity.DAY) {
                        it.currentInvestmentOrder.copy(validFromDate = date, validToDate = date)
                    } else if (it.currentInvestmentOrder.validity == InvestmentOrderValidity.CUSTOM &&
                        date > it.currentInvestmentOrder.validToDate!!
                    ) {
                        // a start date after the current end date moves the end date along
                        it.currentInvestmentOrder.copy(validFromDate = date, validToDate = date)
                    } else {
                        it.currentInvestmentOrder.copy(validFromDate = date)
                    }
                    it.copy(currentInvestmentOrder = order)
                }
                reloadOrder()
            }
            is StartTimeChanged -> {
                stateFlow.update {
                    it.copy(currentInvestmentOrder = it.currentInvestmentOrder.copy(validFromTime = action.value))
                }
                reloadOrder()
            }
            is ToDateChangedEvent -> {
                val date = action.value
                DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(Date(date))
                stateFlow.update {
                    it.copy(currentInvestmentOrder = it.currentInvestmentOrder.copy(validToDate = date))
                }
                reloadOrder()
            }
            is ReduceOldCapitalYieldsTaxesChanged -> {
                stateFlow.update {
                    it.copy(
                        currentInvestmentOrder = it.currentInvestmentOrder.copy(
                            reduceOldCapitalYieldsTax = ReduceOldCapitalYieldsTax.findByCode(action.value)
                        )
                    )
                }
                reloadOrder()
            }
            is PreferredCapitalYieldsTaxCoffersChanged -> {
                stateFlow.update {
                    it.copy(
                        currentInvestmentOrder = it.currentInvestmentOrder.copy(
                            preferredCapitalYieldsTaxCoffer = PreferredCapitalYieldsTaxCoffer.findByCode(action.value)
                        )
                    )
                }
                reloadOrder()
            }
            is ValidityChanged -> {
                stateFlow.update {
                    // findByCode may return null; a null validity fails the code comparison, so
                    // the else branch stores null as the validity.
                    val validity = InvestmentOrderValidity.findByCode(action.value)
                    // a day order ends on the day it starts
                    val order = if (validity?.code == InvestmentOrderValidity.DAY.code) {
                        it.currentInvestmentOrder.copy(
                            validity = validity,
                            validToDate = it.currentInvestmentOrder.validFromDate
                        )
                    } else {
                        it.currentInvestmentOrder.copy(validity = validity)
                    }
                    it.copy(currentInvestmentOrder = order)
                }
                reloadOrder()
            }
            // Verifies the current order once and discards the response; only a successful call
            // sets navigateNext, while a failure goes to errorContext and leaves progressing true.
            SubmitOrder -> {
                viewModelScope.launch(errorContext) {
                    setLoading()
                    repository.verifyInvestmentOrder(stateFlow.value.currentInvestmentOrder)
                    stateFlow.update { it.copy(progressing = false, navigateNext = true) }
                }
            }
            // Clears the navigation flags so the screen does not navigate again when it observes
            // the same state.
            ConfirmationHandled -> {
                stateFlow.update { it.copy(progressing = false, navigateNext = false, navigateBack = false) }
            }
            ErrorDismissed -> {
                // Clears the error and the loading flag in one assignment, which also ends a
                // loading state left behind by a failed verification.
                stateFlow.value = stateFlow.value.copy(progressing = false, error = null)
            }
            ResetOrder -> {
                stateFlow.update {
                    // Restores the order as first received and drops the violations and
                    // informations from the last verification before verifying again.
                    it.copy(currentInvestmentOrder = investmentOrder!!, violations = null, mobileConstraintInformations = null)
                }
                reloadOrder()
            }
        }
    }

    private fun hideLoading() {
        stateFlow.update { it.copy(progressing = false) }
    }

    /**
     * Rebuilds the UI data from a verification response: the trade center is looked up again by
     * the returned order's code, so a response with a different code switches the selected trade
     * center and the position attached to it.
     */
    private fun onOrderVerified(order: VerifyInvestmentOrder) {
        val tradeCenter =
            order.tradeCenters.firstOrNull { it.tradeCenterCode == order.investmentOrder?.tradeCenterCode }
        existingPosition = order.existingPositions.firstOrNull { it.tradeCenterCode == tradeCenter?.tradeCenterCode }
        if (tradeCenter != null) {
            tradeCenter.existingInvestmentOrderPosition = existingPosition
        }
        // Copies the existing UI data, so the order header from init is kept; if no UI data exists
        // yet, orderData is null. editMode and orderType still come from the original order.
        val orderData = readOnlyState.value.prepareInvestmentOrderUI?.copy(
            preferredCapitalYieldsTaxCoffers = order.preferredCapitalYieldsTaxCoffers.map { coffer ->
                DropDownItem(coffer.code) { stringResource(coffer.displayText) }
            }.toSet(),
            accountings = order.accountings,
            executionTypes = order.executionTypes.map { executionType ->
                DropDownItem(executionType.code) { stringResource(executionType.displayText) }
            }.toSet(),
            validityChangeable = order.validityChangeable,
            executionTypeChangeable = order.executionTypeChangeable,
            showProfileRiscClassOverride = order.showProfileRiscClassOverride,
            securitiesProspectusAddition = order.securitiesProspectusAddition,
            existingPositions = order.existingPositions,
            reduceOldCapitalYieldsTaxes = order.reduceOldCapitalYieldsTaxes.map { tax ->
                DropDownItem(tax.code) { stringResource(tax.displayText) }
            }.toSet(),
            showBailInInfo = order.showBailInInfo,
            showOrderDefaultText = order.showOrderDefaultText,
            taxPots = existingPosition?.taxPots ?: false,
            ownBond = order.ownBond,
            editMode = investmentOrder?.operation == InvestmentOrderOperation.EDIT,
            validities = order.validities.map { validity ->
                DropDownItem(validity.code) { stringResource(validity.displayText) }
            }.toSet(),
            tradeCenter = tradeCenter,
            orderType = investmentOrder?.orderType
        )
        // The !! throws if the response has no order; because this runs inside the coroutine, the
        // exception goes to errorContext.
        stateFlow.update {
            it.copy(
                prepareInvestmentOrderUI = orderData,
                currentInvestmentOrder = order.investmentOrder!!,
                violations = order.violations,
                mobileConstraintInformations = order.informations,
                showTaxFields = order.showTaxFields
            )
        }
    }

    private fun setTitle(titleText: String) {
        stateFlow.update { it.copy(title = titleText) }
    }

    internal fun setLoading() {
        stateFlow.update { it.copy(progressing = true) }
    }

    private fun onPreferredCapitalYieldsTaxCofferSelected(preferredCapitalYieldsTaxCoffer: PreferredCapitalYieldsTaxCoffer) {
    }

    private fun onReduceOldCapitalYieldsTaxSelected(reduceOldCapitalYieldsTax: ReduceOldCapitalYieldsTax) {
    }

    private fun onExecutionTypeSelected(executionType: InvestmentOrderExecutionType) {

    }

    private fun onValiditySelected(validity: InvestmentOrderValidity) {

    }
}
