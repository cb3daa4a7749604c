/*
 * Mutable holder pairing a method name with a TAN length; the no-argument constructor leaves them
 * null and zero.
 */
package at.melnemex.mbanking.models

class AuthenticationMethod {
    var methodName: String? = null
    var tanLength: Int = 0

    constructor()

    constructor(methodName: String?, tanLength: Int) {
        this.methodName = methodName
        this.tanLength = tanLength
    }
}
