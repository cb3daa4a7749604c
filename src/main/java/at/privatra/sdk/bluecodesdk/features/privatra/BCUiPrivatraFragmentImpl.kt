/*
 * Hosts the SDK's user interface as a fragment that plugs injected view services into its
 * lifecycle and embeds MainFragment in its own container. createInstance stores optional extra
 * menu items in the arguments, and onViewCreated passes them to the view model before it fills the
 * child container. onCreate sets the theme, keeps the activity weakly in DependencyProvider,
 * records the status bar colour once and registers the lifecycle observers. onHiddenChanged
 * replays pause and resume on some of those observers, because showing or hiding a fragment does
 * not move its lifecycle.
 */
package at.privatra.sdk.bluecodesdk.features.privatra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.business.bluebuy.BluebuyCoroutineBlock
import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository
import at.privatra.sdk.bluecodesdk.features.main.MainFragment
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.presentation.viewservices.brightness.ScreenBrightnessService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.AppLifecycleObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce.ViewLifecycleObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.locale.LocaleProvider
import at.privatra.sdk.bluecodesdk.presentation.viewservices.message.MessageService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.network.AppNetworkObserver
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.statusbar.StatusBarColorManager
import at.privatra.sdk.bluecodesdk.public_.views.privatra.BCUiPrivatraFragment
import at.privatra.sdk.token.BCCardMenuSectionItem
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BCUiPrivatraFragmentImpl : BCUiPrivatraFragment(), KoinComponent {

    private val viewModel: BCUiPrivatraViewModel by viewModel()
    /**
     * parametersOf(this) passes this fragment to each service's factory, so these services are
     * tied to this fragment instance.
     */
    private val permissionService: PermissionService by inject { parametersOf(this) }
    private val messageService: MessageService by inject { parametersOf(this) }
    private val statusBarColorManager: StatusBarColorManager by inject { parametersOf(this) }
    private val localeProvider: LocaleProvider by inject { parametersOf(this) }
    private val appLifecycleObserver: AppLifecycleObserver by inject()
    private val viewLifecycleObserver: ViewLifecycleObserver by inject()
    internal val viewStateRepository: ViewStateRepository by inject()
    private val screenBrightnessService: ScreenBrightnessService by inject { parametersOf(this) }

    override fun onBackPressed(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Resolves the network observer eagerly
        get<AppNetworkObserver>()
        super.onCreate(savedInstanceState)

        activity?.setTheme(R.style.BCUi_Theme)

        DependencyProvider.activity = WeakReference(activity)

        // rollbackColor lives on the companion, so only the first instance records the colour and
        // later instances keep that first value.
        if (StatusBarColorManager.rollbackColor == null) {
            StatusBarColorManager.rollbackColor = activity?.window?.statusBarColor
        }

        // Once added, each observer follows this fragment's lifecycle events until the fragment is
        // destroyed.
        lifecycle.addObserver(statusBarColorManager)

        lifecycle.addObserver(localeProvider)
        lifecycle.addObserver(appLifecycleObserver)
        lifecycle.addObserver(viewLifecycleObserver)
        lifecycle.addObserver(screenBrightnessService)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.bcui_fragment_privatra, container, false)

    /**
     * A hidden fragment stays RESUMED, so the pause and resume callbacks are called here by hand
     * to match its visibility. The other two observers get the hidden flag directly.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (hidden) {
            statusBarColorManager.onPause(this)
            localeProvider.onPause(this)
            screenBrightnessService.onPause(this)
        } else {
            statusBarColorManager.onResume(this)
            localeProvider.onResume(this)
            screenBrightnessService.onResume(this)
        }

        appLifecycleObserver.onHiddenChanged(hidden)
        viewLifecycleObserver.onHiddenChanged(hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both services are handed over before initialize and before MainFragment is attached, so
        // the view model has them by the time the content starts.
        viewModel.initPermissionService(permissionService)
        viewModel.initMessageService(messageService)

        viewLifecycleObserver.init(view)

        // The block runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The view is shown while its view state counts as visible and hidden otherwise.
            BluebuyCoroutineBlock(3, this@BCUiPrivatraFragmentImpl, view).invoke(this)
        }

        // Without arguments, as when createInstance got null, initialize is never called. A
        // missing key yields null.
        arguments?.run {
            viewModel.initialize(getParcelableArrayList("EXTRA_MENU_ITEMS"))
        }

        // commitAllowingStateLoss lets the replace run even after the state is saved, and each new
        // view gets a fresh MainFragment.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, MainFragment.createInstance())
            .commitAllowingStateLoss()
    }

    companion object {
        fun createInstance(additionalSettingItems: List<BCCardMenuSectionItem>? = null): BCUiPrivatraFragment {
            // A null list leaves the arguments null. An empty list still produces a Bundle holding
            // an empty list.
            val args = additionalSettingItems?.let {
                Bundle(1).apply {
                    // The items are copied into an ArrayList because putParcelableArrayList
                    // accepts only that type. For example, two items become one key holding an
                    // ArrayList of size 2.
                    putParcelableArrayList("EXTRA_MENU_ITEMS", ArrayList(it.toList()))
                }
            }
            return BCUiPrivatraFragmentImpl().apply {
                arguments = args
            }
        }
    }
}
