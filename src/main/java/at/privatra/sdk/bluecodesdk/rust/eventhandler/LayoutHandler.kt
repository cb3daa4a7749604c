/*
 * Mirrors layout events from the web bridge into UiStateRepository values: the cards height and
 * the visibility of the header and footer. The mount flags gate show requests, so a component can
 * be shown only between its mount and unmount events. Hide requests apply at any time. The
 * companion registers a lifecycle observer that hooks view height observation onto each fragment
 * start.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.presentation.extensions.observeHeight
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.CustomLayoutComponent
import at.privatra.sdk.bluecodesdk.rust.dtos.LayoutComponent

internal class LayoutHandler(
    private val uiStateRepository: UiStateRepository,
) : EventHandler {
    // Show requests only take effect for components that are currently mounted
    private var headerMounted: Boolean = false
    /**
     * The flags belong to the handler instance, not to a bridge; handle ignores both contexts, so
     * mounts from any bridge served by this instance share them.
     */
    private var footerMounted: Boolean = false

    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ): Boolean {
        when (event) {
            is BridgeEvent.SetComponentLayoutSize -> {
                // Only the cards component is tracked. Sizes for any other id are dropped, as is a
                // null height, which leaves the last stored value in place.
                when (event.payload.id) {
                    LayoutComponent.CARDS -> {
                        event.payload.height?.let { height ->
                            uiStateRepository.cardViewHeight.value = height
                        }
                    }
                    else -> Unit
                }
            }

            is BridgeEvent.MountCustomLayoutComponent -> {
                // Mounting marks the component and makes it visible at once, without waiting for a
                // separate show event.
                when (event.payload.component) {
                    CustomLayoutComponent.HEADER -> {
                        headerMounted = true
                        uiStateRepository.headerViewIsVisible.value = true
                    }

                    CustomLayoutComponent.FOOTER -> {
                        footerMounted = true
                        uiStateRepository.footerViewIsVisible.value = true
                    }
                }
            }

            is BridgeEvent.ShowCustomLayoutComponent -> {
                when (event.payload.component) {
                    CustomLayoutComponent.HEADER -> {
                        if (headerMounted) {
                            uiStateRepository.headerViewIsVisible.value = true
                        }
                    }

                    CustomLayoutComponent.FOOTER -> {
                        if (footerMounted) {
                            uiStateRepository.footerViewIsVisible.value = true
                        }
                    }
                }
            }

            is BridgeEvent.HideCustomLayoutComponent -> {
                // Hiding ignores the mount flag and leaves it set, so a later show request makes
                // the component visible again.
                when (event.payload.component) {
                    CustomLayoutComponent.HEADER -> {
                        uiStateRepository.headerViewIsVisible.value = false
                    }

                    CustomLayoutComponent.FOOTER -> {
                        uiStateRepository.footerViewIsVisible.value = false
                    }
                }
            }

            is BridgeEvent.UnmountCustomLayoutComponent -> {
                when (event.payload.component) {
                    // Unmount hides the component first and then clears the flag, so later show
                    // requests are ignored until the next mount.
                    CustomLayoutComponent.HEADER -> {
                        uiStateRepository.headerViewIsVisible.value = false
                        headerMounted = false
                    }

                    CustomLayoutComponent.FOOTER -> {
                        uiStateRepository.footerViewIsVisible.value = false
                        footerMounted = false
                    }
                }
            }

            else -> {
                // False tells the caller that this handler did not consume the event.
                return false
            }
        }

        return true
    }

    companion object {
        /**
         * Adds an observer that, on every start, passes CardsHeightHandler to observeHeight on the
         * fragment's view; if the view is null at that moment, nothing is observed for that start.
         * The observer is not removed here.
         */
        fun observeHeaderViewHeight(fragment: Fragment) {
            fragment.lifecycle.addObserver(
                object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        fragment.view?.observeHeight(CardsHeightHandler)
                    }
                },
            )
        }
    }
}
