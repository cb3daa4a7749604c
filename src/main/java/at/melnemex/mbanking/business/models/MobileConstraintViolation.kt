/*
 * Mutable record of one constraint violation: property path, field flag, text.
 */
package at.melnemex.mbanking.business.models

class MobileConstraintViolation {
    var propertyPath: String? = null
    var fieldRelated = false
    var text: String? = null

    companion object
}
