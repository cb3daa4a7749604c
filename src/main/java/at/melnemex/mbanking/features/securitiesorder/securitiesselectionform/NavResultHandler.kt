/*
 * Turns a navigation result into a selection form action. Kind 0 treats the value as an
 * InvestmentPortfolioAccount, and any other kind treats it as a SearchedSecurity. The matching Set
 * action then goes to the view model's onAction.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesselectionform

import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.SearchedSecurity
import com.ramcosta.composedestinations.result.NavResult

class NavResultHandler(private val repository: SecuritiesSelectionFormViewModel, private val kind: Int) : (NavResult<*>) -> Unit {
        override fun invoke(res: NavResult<*>) {
            when (kind) {
                0 -> {
                    // A cancelled result sends no action, so the view model's selection stays as
                    // it was.
                    if (res is NavResult.Canceled) {
                        // nothing selected, keep the current account
                    } else if (res is NavResult.Value<*>) {
                        // This is an unchecked cast, so a value of any other type throws
                        // ClassCastException.
                        val account = res.value as InvestmentPortfolioAccount
                        repository.onAction(SetSelectedAccount(account))
                    }
                }

                else -> {
                    if (res is NavResult.Canceled) {
                        // nothing selected, keep the current security
                    } else if (res is NavResult.Value<*>) {
                        // Same cast rule for securities: a non-SearchedSecurity value throws
                        // ClassCastException.
                        val security = res.value as SearchedSecurity
                        repository.onAction(SetSelectedSecurity(security))
                    }
                }
            }
        }
    }
