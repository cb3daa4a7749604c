/*
 * Mutable holder of an account number, balance and available amount, all as strings.
 */
package at.melnemex.mbanking.models

class AccountBalance (
        var accountNumber: String? = null,
        var balance: String? = null,
        var amoutAvailable: String? = null)
