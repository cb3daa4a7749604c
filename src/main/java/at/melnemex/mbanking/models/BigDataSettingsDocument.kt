package at.melnemex.mbanking.models

/**
 * Both fields may be null; equality and hashing compare name and url.
 */
data class BigDataSettingsDocument (var name: String?, var url: String?)
