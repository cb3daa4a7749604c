/*
 * One violation message. fieldRelated defaults to false and propertyPath to null.
 */
package at.melnemex.mbanking.business.networking.models

class MobileConstraintViolation {

    var fieldRelated: Boolean = false
    var propertyPath: String? = null
    var text: String? = null
}
