/*
 * A single callable class stands in for several unrelated one-argument callbacks, and an integer
 * case picks which one runs when it is invoked. Each case casts the two captured objects, and the
 * argument, to the types that case expects, then acts on them. Depending on the case, it starts an
 * activity after a toast, navigates back with a result, opens a destination from a navigation
 * result, evicts or fills a cache, or finishes a document download. Cases 10 and 8 may build and
 * return or launch data, while the others return Unit. Any other case index throws.
 */
package at.melnemex.mbanking.activities

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.Toast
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
import at.melnemex.mbanking.ui.component.addStickyHeader
import at.melnemex.mbanking.uielements.TaskRunnable
import io.github.muddz.styleabletoast.StyleableToast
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
     * The text argument is ignored, and this always builds case 0 with the activity as target and
     * the intent holder as state.
     */
    constructor(text: String, activity: PushNotifcationSubportalChangingActivity, capturedState: Ref.ObjectRef<Intent>)
        : this(0, activity, capturedState)

    /**
     * The captured values are cast only when invoked, so a case index paired with the wrong
     * captured types fails then with a ClassCastException rather than at construction.
     */
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        0 -> {
            // The success toast is shown first, then the intent currently held in the reference is
            // started, so the reference must be filled before invoke is called.
            StyleableToast.makeText((capturedTarget as PushNotifcationSubportalChangingActivity).applicationContext, (capturedTarget as PushNotifcationSubportalChangingActivity).getString(R.string.navigation_portalswitch_success), Toast.LENGTH_LONG, R.style.stylabletoast_info).show()
            (capturedTarget as PushNotifcationSubportalChangingActivity).startActivity((capturedState as Ref.ObjectRef<Intent>).element)
        }
        7 -> {
            // The argument is an index into the captured list; an index outside the list throws
            // from ArrayList.get, and the element found there is the value sent back.
            val id = value as Int
            (capturedTarget as com.ramcosta.composedestinations.result.ResultBackNavigator<Any>).navigateBack((capturedState as ArrayList<Any>).get(id))
            Unit
        }
        8 -> {
            val result = value as com.ramcosta.composedestinations.result.NavResult<*>
            // A cancelled result does nothing; a result that is neither cancelled nor a value is
            // treated as impossible and throws.
            if (result != com.ramcosta.composedestinations.result.NavResult.Canceled) {
                if (result !is com.ramcosta.composedestinations.result.NavResult.Value<*>) {
                    throw NoWhenBranchMatchedException()
                }
                val bundle = Bundle()
                val target = result.value as String
                // An empty target string launches nothing. For example, "" yields null, and the
                // chain below is skipped.
                if (target.isEmpty()) {
                    null
                } else {
                    val direction = EamScreenDestination
                    // The route combines the screen prefix with the target serialized as the
                    // navigation argument "eamData", and it is stored under the key that the
                    // container activity reads.
                    bundle.putString("compose_direction_bundle", org.chromium.support_lib_boundary.util.b_2.toDestinationSpec("EAM screen/" + com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType.serializeValue("eamData", target)).route)
                    // After putString the bundle is never empty, so a non-empty target always
                    // reaches the launch below.
                    bundle
                }?.takeIf { !it.isEmpty }?.let {
                    (capturedTarget as ComposeScreensContainerActivity).startActivity(com.huawei.secure.android.common.ssl.util.createIntent((capturedTarget as ComposeScreensContainerActivity), ((capturedState as State<SplashScreenUiState?>).value as SplashScreenUiState).isLoggedIn, ComposeScreensContainerActivity::class.java, 268435456, bundle))
                }
            }
            Unit
        }
        9 -> {
            // The value is only cast, and the eviction happens no matter what it is.
            val unused = value as Long
            ((capturedState as AccountService).depotCache.value as MutableMap<String, *>).remove(capturedTarget as String)
            Unit
        }
        10 -> {
            val response = value as CategorizationUiServiceSummariesWrapper
            val repo = capturedTarget as PfmRepository
            // Each remote summary is converted separately, and the overview is converted by the
            // same function, so both halves have the same Summary shape.
            val summaries = ArrayList<Summary>(response.summaries.map { PfmRepository.toSummary(it) })
            val overview = PfmRepository.toSummary(response.overview)
            val pfmOverview = PfmCategorizationOverview(overview, summaries)
            // The cache key comes from the filter, so a later request with an equal filter is
            // answered from summaryCache.
            val key = PfmRepository.cacheKey(capturedState as PFMDataFilter)
            repo.pfmCache.summaryCache.put(key, pfmOverview)
            // The assembled overview is returned as well as cached, so the caller gets the same
            // object that was stored.
            pfmOverview
        }
        14 -> {
            val documentData = value as DocumentData
            (capturedTarget as DocumentMetaData).checked = false
            val vm = capturedState as PfmSigningViewModel
            vm.downloadEvents.postValue(Result2.success((capturedTarget as DocumentMetaData)))
            // The file is always saved and opened as a PDF, using the filename and bytes from the
            // downloaded data.
            vm.downloadHelper.saveAndOpen(documentData.filename, "application/pdf", documentData.data)
            Unit
        }
        else -> {
            // The other kinds were compiled composable lambdas and callbacks of another version;
            // none of them is constructed in this tree.
            throw IllegalArgumentException("kind $caseIndex")
        }
    }
}
