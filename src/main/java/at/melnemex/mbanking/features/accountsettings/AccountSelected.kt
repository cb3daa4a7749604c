/*
 * Marks the user choosing an account on the account settings screen.
 */
package at.melnemex.mbanking.features.accountsettings

import at.melnemex.mbanking.models.Account

class AccountSelected(val account: Account) : AccountSettingsUiAction()
