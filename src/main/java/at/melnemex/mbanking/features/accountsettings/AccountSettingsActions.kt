package at.melnemex.mbanking.features.accountsettings

/** An action of the screen without a value; AccountSettingsViewModel handles it. */
object DismissError : AccountSettingsUiAction()
