/*
 * Token exception that carries a numeric error code, which is -1 when only a message is given.
 */
package at.privatra.sdk.token

class BCTokenFingerprintException : BCTokenException {

    val errorCode: Int

    constructor(errorCode: Int, errorMessage: String?) : super(errorMessage) {
        this.errorCode = errorCode
    }

    constructor(errorMessage: String?) : this(-1, errorMessage)
}
