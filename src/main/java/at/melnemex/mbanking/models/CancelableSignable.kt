package at.melnemex.mbanking.models

/**
 * All types which are signable and able to be canceled
 */
interface CancelableSignable : Signable {
    /**
     * Mutable, so cancellation can be recorded after the object exists.
     */
    var isCanceled: Boolean
}
