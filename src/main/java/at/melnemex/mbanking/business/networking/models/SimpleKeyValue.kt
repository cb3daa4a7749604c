/*
 * Pairs a string key with a string value; both are mutable and non-null.
 */
package at.melnemex.mbanking.business.networking.models

data class SimpleKeyValue(
    var key: String,
    var value: String
)
