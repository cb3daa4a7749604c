/*
 * Serializable pair of non-null strings, key and value, with no defaults.
 */
package at.melnemex.mbanking.business.models

import java.io.Serializable

data class SimpleKeyValue(
    var key: String,
    var value: String,
) : Serializable
