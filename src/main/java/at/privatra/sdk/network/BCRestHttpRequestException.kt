/*
 * A request failure with a message and a numeric code; the code stays 0 with the message-only
 * constructor.
 */
package at.privatra.sdk.network

class BCRestHttpRequestException : Exception {
    var errorCode = 0

    constructor(errorMessage: String?): super(errorMessage)

    constructor(errorCode:Int, errorMessage:String): super(errorMessage) {
        this.errorCode = errorCode
    }
}
