package at.privatra.sdk.bluecodesdk.presentation.viewservices

import kotlinx.coroutines.flow.SharedFlow

/**
 * Generic raiseable.
 */
interface ViewRequest<TModel> {

    /**
     * Observable.
     */
    val notifications: SharedFlow<TModel>
}
