/*
 * Exposes a read-only SharedFlow. raise suspends until current collectors take the model, and with
 * no replay, models raised before anyone collects are lost.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class ViewRequestImpl<TModel> : ViewRequest<TModel> {

    private val notificationFlow = MutableSharedFlow<TModel>()

    override val notifications: SharedFlow<TModel>
        get() = notificationFlow

    suspend fun raise(model: TModel) {
        notificationFlow.emit(model)
    }
}
