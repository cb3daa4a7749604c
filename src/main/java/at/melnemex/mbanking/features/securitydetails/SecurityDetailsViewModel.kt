/*
 * Drives the security details screen. It reads the security and the portfolio account from saved
 * navigation state and keeps the screen state in a state flow. onAction turns each action into a
 * state change or into coroutine work that runs with a shared exception handler. Loading is handed
 * to an effect object that receives this view model. Selling asks the repository to prepare a sell
 * order and stores it in the state until a confirm action clears it.
 */
package at.melnemex.mbanking.features.securitydetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.melnemex.mbanking.business.models.InvestmentOrderOperation
import at.melnemex.mbanking.business.models.InvestmentOrderType
import at.melnemex.mbanking.business.models.PortfolioSecurityIdScheme
import at.melnemex.mbanking.errors.ErrorHandler
import at.melnemex.mbanking.features.accountsettings.ScreenExceptionHandler
import at.melnemex.mbanking.repositories.SecuritiesRepository
import at.melnemex.mbanking.repositories.InvestmentOrderRepository
import at.melnemex.mbanking.business.models.Security
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SecurityDetailsViewModel(
    val errorHandler: ErrorHandler,
    savedStateHandle: SavedStateHandle,
    securitiesRepository: SecuritiesRepository,
) : ViewModel() {
    /**
     * The injected repository must also implement InvestmentOrderRepository, or construction
     * throws a ClassCastException.
     */
    internal val securitiesRepository = securitiesRepository as InvestmentOrderRepository
    /**
     * Both the "security" and "account" entries must be present in saved state, because the
     * non-null assertions throw otherwise.
     */
    private val navArgs =
        SecuritiesDetailsNavArgs(savedStateHandle.get<Security>("security")!!, savedStateHandle.get<InvestmentPortfolioAccount>("account")!!)
    internal val security = navArgs.security
    internal val portfolioAccount = navArgs.account

    /**
     * The initial state carries only the navigation arguments. Error, progress and prepared order
     * take the defaults of SecuritiesDetailsState.
     */
    internal val mutableState =
        MutableStateFlow(SecuritiesDetailsState(security = security, account = portfolioAccount))
    val state = mutableState.asStateFlow()

    private val exceptionHandler = ScreenExceptionHandler(this)

    private val disposables = CompositeDisposable()

    public override fun onCleared() {
        super.onCleared()

        // Disposing here releases any subscriptions added to the composite once the view model is
        // cleared.
        disposables.dispose()
    }

    fun onAction(action: SecuritiesDetailsBase) {
        if (action == ClearErrorAction) {
            mutableState.value = mutableState.value.copy(
                error = null,
                isProgressing = false
            )
        } else if (action == LoadSecurityAction) {
            // The effect reads and writes this view model's state, so it is built with this
            // instance.
            viewModelScope.launch(
                context = exceptionHandler,
                block = { LoadInvestmentOrderEffect(this@SecurityDetailsViewModel)() }
            )
        } else if (action == ConfirmAction) {
            mutableState.update {
                it.copy(
                    isProgressing = false,
                    preparedInvestmentOrder = null
                )
            }
        } else if (action == SellAction) {
            viewModelScope.launch(exceptionHandler) {
                mutableState.update {
                    it.copy(isProgressing = true)
                }

                // The security must have both an ISIN and a securityId, because the non-null
                // assertions throw before any request is made.
                val order = securitiesRepository.placeOrder(
                    accountNumber = portfolioAccount.number,
                    isin = security.isin!!,
                    securityIdScheme = PortfolioSecurityIdScheme.ISIN,
                    operation = InvestmentOrderOperation.CREATE,
                    type = InvestmentOrderType.SELL,
                    securityId = security.securityId!!,
                )

                mutableState.update {

                    // The returned order must be a PreparedInvestmentOrder, or the cast throws.
                    it.copy(preparedInvestmentOrder = order as at.melnemex.mbanking.business.models.PreparedInvestmentOrder)
                }

                // If placeOrder or the cast throws, this reset is skipped and isProgressing stays
                // true until ClearErrorAction sets it back to false.
                mutableState.update {
                    it.copy(isProgressing = false)
                }
            }
        } else {
            // Any action outside the four handled objects throws.
            throw NoWhenBranchMatchedException()
        }
    }
}
