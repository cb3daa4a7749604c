/*
 * Returns true if any fetched account's country equals the given country's code.
 */
package at.melnemex.mbanking.services.account

import at.melnemex.mbanking.models.Country

suspend fun AccountService.hasAccountInCountry(country: Country): Boolean {
    return fetchAccounts(false).any { it.country == country.code }
}
