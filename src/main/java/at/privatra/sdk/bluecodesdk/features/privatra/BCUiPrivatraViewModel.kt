/*
 * Links the fragment's message and permission services to coroutines in viewModelScope and
 * installs SDK-wide location and settings providers. Each init method cancels the job it launched
 * on an earlier call before it starts a new one, so a repeat call replaces the running work
 * instead of adding to it. initPermissionService also restarts the ui-state job, which nothing
 * else in this class starts.
 */
package at.privatra.sdk.bluecodesdk.features.privatra

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privatra.sdk.bluecodesdk.business.bluebuy.BluebuyCoroutineBlock
import at.privatra.sdk.bluecodesdk.business.provider.BCUiSettingsProviderImpl
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateLaunchBlock
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository
import at.privatra.sdk.bluecodesdk.presentation.viewservices.ViewRequestImpl
import at.privatra.sdk.bluecodesdk.presentation.viewservices.message.MessageRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.message.MessageService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionRequest
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionService
import at.privatra.sdk.bluecodesdk.public_.BCUiSdk
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiLocationProviderImpl
import at.privatra.sdk.token.BCCardMenuSectionItem
import at.privatra.sdk.token.BCTokenManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class BCUiPrivatraViewModel(
    private val context: Application,
    private val tokenManager: BCTokenManager,
    private val coroutineScope: CoroutineScope,
    internal val uiStateRepository: UiStateRepository,
    viewStateRepository: ViewStateRepository
) : ViewModel() {

    /**
     * This request channel and locationResponse are the two handles given to the location provider
     * built in initPermissionService.
     */
    @JvmField internal val locationRequest = ViewRequestImpl<PermissionRequest>()
    internal val locationResponse = ViewRequestImpl<MessageRequest>()
    private var permissionJob: Job? = null
    private var uiStateJob: Job? = null
    private var messageJob: Job? = null

    fun initMessageService(messageService: MessageService) {
        messageJob?.cancel()
        messageJob = viewModelScope.launch {
            // The block is given the launched coroutine's own scope, so cancelling messageJob or
            // clearing the ViewModel cancels the coroutine running it.
            BluebuyCoroutineBlock(4, messageService, this@BCUiPrivatraViewModel).invoke(this)
        }
    }

    fun initPermissionService(permissionService: PermissionService) {
        // Every call installs a new provider, which gets the injected coroutineScope rather than
        // viewModelScope.
        BCUiSdk.setLocationProvider(
            BCUiLocationProviderImpl(
                context, locationRequest, locationResponse, coroutineScope
            )
        )
        permissionJob?.cancel()
        permissionJob = viewModelScope.launch {
            BluebuyCoroutineBlock(5, permissionService, this@BCUiPrivatraViewModel).invoke(this)
        }
        uiStateJob?.cancel()
        uiStateJob = viewModelScope.launch {
            UiStateLaunchBlock(this@BCUiPrivatraViewModel, 2).run()
        }
    }

    fun initialize(additionalSettingItems: List<BCCardMenuSectionItem>? = null) {
        // A null list keeps whatever settings provider is already set, while an empty list still
        // installs a new one.
        additionalSettingItems?.let {
            BCUiSdk.setSettingsProvider(BCUiSettingsProviderImpl(additionalSettingItems))
        }
    }
}
