package at.melnemex.mbanking.activities

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model.CategorizationUiServiceSummariesWrapper
import at.melnemex.mbanking.R
import at.melnemex.mbanking.features.accountsettings.AccountSettingsUiState
import at.melnemex.mbanking.features.aem.aemoverview.AEMOverviewState
import at.melnemex.mbanking.features.aem.aemoverview.AEMOverviewViewModel
import at.melnemex.mbanking.features.aem.aemoverview.AemComposeLambda
import at.melnemex.mbanking.features.depot.PagerPageEffect
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components.ItemKeyProvider
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.SearchSecurityComposableSingletons
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.SearchSecurityState
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.SecurityItemContent
import at.melnemex.mbanking.features.splash.SplashScreenUiState
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.models.DocumentData
import at.melnemex.mbanking.models.DocumentMetaData
import at.melnemex.mbanking.models.PushNotificationSettingType
import at.melnemex.mbanking.models.pfm.PFMDataFilter
import at.melnemex.mbanking.models.pfm.PfmCategorizationOverview
import at.melnemex.mbanking.models.pfm.Summary
import at.melnemex.mbanking.models.pushnotification.PushNotificationSettings
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.services.pfm.PfmRepository
import at.melnemex.mbanking.ui.component.DisposableEffectCleanup
import at.melnemex.mbanking.ui.component.SystemBroadcastReceiverBroadcast
import at.melnemex.mbanking.ui.component.addStickyHeader
import at.melnemex.mbanking.uielements.TaskRunnable
import at.melnemex.mbanking.viewmodel.AddPushNotificationUiState
import at.melnemex.mbanking.viewmodel.StatefulViewModel
import at.melnemex.mbanking.viewmodel.common.Result2
import at.melnemex.mbanking.viewmodel.signing.PfmSigningViewModel
import at.melnemex.mbanking.destinations.EamScreenDestination
import kotlin.jvm.internal.Ref
import java.util.ArrayList

/**
 * Shared function object; [caseIndex] selects which behaviour runs on [invoke].
 */
@Suppress("ktlint")
class MultiCaseLambda(
    val caseIndex: Int,
    val capturedTarget: Any?,
    val capturedState: Any?,
) : (Any?) -> Any? {

    /**
     * This constructor always selects case 0; text is not stored.
     */
    constructor(text: String, activity: PushNotifcationSubportalChangingActivity, capturedState: Ref.ObjectRef<Intent>)
        : this(0, activity, capturedState)

    /**
     * Each case casts value, capturedTarget and capturedState to the types its creator passed for
     * that index, so a mismatched index and capture fails here with a ClassCastException; any
     * index outside 0..15 runs the else branch.
     */
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        0 -> {
            GenericToastHelper.showSuccessToast((capturedTarget as PushNotifcationSubportalChangingActivity).applicationContext, 1, R.style.stylabletoast_info, (capturedTarget as PushNotifcationSubportalChangingActivity).getString(R.string.navigation_portalswitch_success))
            (capturedTarget as PushNotifcationSubportalChangingActivity).startActivity((capturedState as Ref.ObjectRef<Intent>).element)
        }
        1 -> {
            val nav = value as NavHostController
            // The state must hold a non-null value here, or the cast throws; the NavHostController
            // is not used.
            val before = ((capturedState as State<AccountSettingsUiState?>).value as AccountSettingsUiState).accountUpdatedOnce
            (capturedTarget as com.ramcosta.composedestinations.result.h_2<Boolean?>).a(before)
            Unit
        }
        2 -> {
            val list = value as LazyListScope
            val state = capturedTarget as AEMOverviewState
            list.items(state.products.size, key = MultiCaseKeyLambda(state, 2), itemContent = composableLambdaInstance(1565167473, true, AemComposeLambda(0, state, capturedState as com.ramcosta.composedestinations.navigation.a_2)))
        }
        3 -> {
            val it = value as Throwable
            // The returned message is discarded; only the error flag is updated.
            ErrorUtils.getErrorMessage((capturedTarget as Application).applicationContext, it)
            val state = (capturedState as AEMOverviewViewModel).stateFlow
            // Retries until the state was replaced without a concurrent change in between
            do {
                val current = state.value
                // Only error changes; every other field comes from the value read in this attempt.
                val updated = current.copy(error = true)
            } while (!state.compareAndSet(current, updated))
            Unit
        }
        4 -> PagerPageEffect(capturedTarget as kotlin.jvm.internal.e0, capturedState as PagerState, 1)
        5 -> {
            val list = value as LazyListScope
            val uiState = capturedTarget as SearchSecurityState
            // While loading, only the loading item shows, even if securities are present.
            if (uiState.loading) {
                list.item(content = SearchSecurityComposableSingletons.loadingItem)
            } else {
                val securities = uiState.securities
                if (securities.isNotEmpty()) {
                    for (cat in securities) {
                        // Each header is added just before its category's rows, so the rows stay
                        // grouped under it.
                        list.addStickyHeader(cat.name, true)
                        list.items(cat.securities.size, key = MultiCaseKeyLambda(cat, 8), itemContent = composableLambdaInstance(51822149, true, SecurityItemContent(cat, capturedState as com.ramcosta.composedestinations.result.d_2)))
                    }
                } else {
                    list.item(content = SearchSecurityComposableSingletons.emptyItem)
                }
            }
            Unit
        }
        6 -> {
            val list = value as LazyListScope
            val rows = capturedTarget as ArrayList<*>
            list.items(rows.size, key = ItemKeyProvider(1, rows), itemContent = composableLambdaInstance(770311712, true, AemComposeLambda(3, rows, capturedState as (Any) -> Unit)))
        }
        7 -> {
            val id = value as Int
            (capturedTarget as com.ramcosta.composedestinations.result.h_2<Any>).a((capturedState as ArrayList<Any>).get(id))
            Unit
        }
        8 -> {
            val result = value as com.ramcosta.composedestinations.result.c_2<*>
            // A result equal to a_2.a returns Unit without navigating; any other result that is
            // not a b_2 throws.
            if (result != com.ramcosta.composedestinations.result.a_2.a) {
                if (result !is com.ramcosta.composedestinations.result.b_2<*>) {
                    throw coil.network.f_2(0)
                }
                val bundle = Bundle()
                val target = result.a as String
                // An empty target yields null, so no activity is started; the takeIf also drops an
                // empty bundle.
                if (target.isEmpty()) {
                    null
                } else {
                    val direction = EamScreenDestination
                    bundle.putString("compose_direction_bundle", org.chromium.support_lib_boundary.util.b_2.e("EAM screen/" + com.ramcosta.composedestinations.navargs.primitives.d_2.c("eamData", target)).a)
                    bundle
                }?.takeIf { !it.isEmpty }?.let {
                    (capturedTarget as ComposeScreensContainerActivity).startActivity(com.huawei.secure.android.common.ssl.util.createIntent((capturedTarget as ComposeScreensContainerActivity), ((capturedState as State<SplashScreenUiState?>).value as SplashScreenUiState).isLoggedIn, ComposeScreensContainerActivity::class.java, 268435456, bundle))
                }
            }
            Unit
        }
        9 -> {
            val unused = value as Long
            ((capturedState as AccountService).lazyCache.value as MutableMap<String, *>).remove(capturedTarget as String)
            Unit
        }
        10 -> {
            val response = value as CategorizationUiServiceSummariesWrapper
            val repo = capturedTarget as PfmRepository
            // Summaries keep the response order; an empty response gives an empty list.
            val summaries = ArrayList<Summary>(response.summaries.map { PfmRepository.toSummary(it) })
            val overview = PfmRepository.toSummary(response.overview)
            val pfmOverview = PfmCategorizationOverview(overview, summaries)
            // The key is derived from the filter, so loading the same filter again replaces the
            // cached overview; the new overview is also returned.
            val key = PfmRepository.cacheKey(capturedState as PFMDataFilter)
            repo.pfmCache.summaryCache.put(key, pfmOverview)
            pfmOverview
        }
        11 -> {
            val filter = IntentFilter("android.intent.action.DOWNLOAD_COMPLETE")
            val receiver = SystemBroadcastReceiverBroadcast(capturedState as State<Intent?>)
            val ctx = capturedTarget as Context
            ContextCompat.registerReceiver(ctx, receiver, filter, 2)
            // The returned cleanup holds the same context and receiver that were registered.
            DisposableEffectCleanup(0, ctx, receiver)
        }
        12 -> {
            val observer = androidx.navigation.a_2(capturedState as MutableState<Lifecycle.Event?>, 2)
            val lifecycleOwner = capturedTarget as LifecycleOwner
            lifecycleOwner.lifecycle.addObserver(observer)
            // The returned cleanup holds the same owner and observer that were added.
            DisposableEffectCleanup(1, lifecycleOwner, observer)
        }
        13 -> {
            val settings = value as PushNotificationSettings
            val notificationSettings = settings.settings
            if (notificationSettings.any { it.notificationType == PushNotificationSettingType.EBOX }) {
                (capturedTarget as Ref.BooleanRef).element = false
                do {
                    val current = (capturedState as StatefulViewModel<AddPushNotificationUiState>).state.value
                    val updated = AddPushNotificationUiState((capturedTarget as Ref.BooleanRef).element, current.accountBalancePush, current.accountTurnoverPush)
                } while (!(capturedState as StatefulViewModel<AddPushNotificationUiState>).state.compareAndSet(current, updated))
            }
            Unit
        }
        14 -> {
            val documentData = value as DocumentData
            (capturedTarget as DocumentMetaData).setChecked(false)
            val vm = capturedState as PfmSigningViewModel
            vm._pdf_live_data.postValue(Result2.success((capturedTarget as DocumentMetaData)))
            vm.downloadManager.saveFile(documentData.filename, "application/pdf", documentData.data)
            Unit
        }
        15 -> {
            val unused = value as Throwable
            (capturedTarget as kotlinx.coroutines.android.c_2).a.removeCallbacks(capturedState as TaskRunnable)
        }
        else -> {
            val unused = value as Throwable
            (capturedTarget as kotlinx.coroutines.sync.c_2).e((capturedState as kotlinx.coroutines.sync.b_2).b)
            Unit
        }
    }
}
