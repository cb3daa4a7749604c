/*
 * Carries the new text after the user edits the account description.
 */
package at.melnemex.mbanking.features.accountsettings

class DescriptionChanged(val description: String) : AccountSettingsUiAction()
