package at.melnemex.mbanking.fragments

import android.os.Parcelable

/**
 * Event that asks the screen to open the builder's target activity with its transaction request.
 */
class LaunchTransactionAction(val builder: Builder) {

    /** The activity to open and the request handed to it. */
    class Builder(val targetActivityClass: Class<*>, val transactionRequest: Parcelable?)
}
