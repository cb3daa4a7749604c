package androidx.camera.camera2.interop

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.MenuItem

import androidx.camera.core.CameraX
import androidx.camera.core.impl.Config
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.rise.barcodescanner.parser.QRCZParser
import at.rise.barcodescanner.parser.QRStuzzaParser
import at.rise.barcodescanner.parser.QRTransferData
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.MaterialNavigationDrawerActivity
import at.melnemex.mbanking.activities.QrScannerActivity
import at.melnemex.mbanking.activities.transfer.ActionHandler
import at.melnemex.mbanking.activities.transfer.TransferActionListener
import at.melnemex.mbanking.activities.transfer.TransferNewFragment
import at.melnemex.mbanking.activities.transfer.TransferViewModel
import at.melnemex.mbanking.business.repositories.eam.EamRepository
import at.melnemex.mbanking.business.repositories.eam.EamRequest
import at.melnemex.mbanking.business.repositories.eam.EamSubscribeBlock
import at.melnemex.mbanking.business.repositories.eam.JobCancellable
import at.melnemex.mbanking.features.main.DrawerRouter
import at.melnemex.mbanking.fragments.AuthorizationFragment
import at.melnemex.mbanking.fragments.GeoControlInfoFragment
import at.melnemex.mbanking.fragments.MessageDialogFragment
import at.melnemex.mbanking.fragments.QrScannerFragment
import at.melnemex.mbanking.helpers.SearchFilterHelper
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.DrawerItemIdentifier
import at.melnemex.mbanking.models.EBoxSearchFilter
import at.melnemex.mbanking.models.Signable
import at.melnemex.mbanking.models.StandingOrder
import at.melnemex.mbanking.models.TransferData
import at.melnemex.mbanking.models.eservice.geocontrol.GeoControlEdit
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit
import at.melnemex.mbanking.models.pfm.PfmCategory
import at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting
import at.melnemex.mbanking.models.pushnotification.PushNotificationSettings
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.services.backend.BackendServiceImpl
import at.melnemex.mbanking.services.backend.model.responses.BackendResponse
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.services.session.SessionResetAction
import at.melnemex.mbanking.viewmodel.TransactionViewModel2
import at.melnemex.mbanking.viewmodel.DeviceListViewModel
import at.melnemex.mbanking.viewmodel.StandingOrderBaseViewModel
import at.melnemex.mbanking.viewmodel.AddPushNotificationViewModel
import at.melnemex.mbanking.viewmodel.pfm.PfmCategoryDetailViewModel
import at.melnemex.mbanking.viewmodel.TransferListViewModel
import at.melnemex.mbanking.viewmodel.common.Result2

import com.google.android.datatransport.Priority
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.zxing.m
import com.tbruyelle.rxpermissions2.Permission

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.d1
import io.reactivex.n_2

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.coroutines.jvm.internal.i_2

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.a0
import kotlinx.coroutines.k0
import kotlinx.coroutines.x0

import org.parceler.m0

import timber.log.Timber

/**
 * Shared callback whose behaviour is selected by [kind]; [target] and [payload] hold the captured values.
 */
class e(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Config.OptionMatcher, CallbackToFutureAdapter.Resolver<Any?>,
    NavigationView.OnNavigationItemSelectedListener, OnCompleteListener<Any?>, Action,
    FragmentResultListener, Consumer<Any>, n_2<Any?>, Function<Any, Any>,
    com.google.android.datatransport.runtime.synchronization.b_2<Any?>,
    com.google.android.datatransport.runtime.scheduling.persistence.g_2<Any, Any> {

    /**
     * Fixes kind at 26, so calls to a() on this instance take the else branch and run block as a
     * coroutine bound to the emitter.
     */
    constructor(context: kotlinx.coroutines.scheduling.d_2, block: Function2<*, *, *>) :
            this(26, context, block as i_2)

    override fun a(emitter: d1<Any?>) {
        when (kind) {
            8 -> {
                k0.a
                val scope = a0.a(kotlinx.coroutines.scheduling.d_2.a)
                val request = payload as EamRequest
                val repository = target as EamRepository
                // The EAM subscription runs as a job in this scope. The job is wrapped in
                // JobCancellable and handed to the emitter together with it.
                val job = a0.v(scope, null, null, EamSubscribeBlock(repository, request, emitter, null), 3)
                val cancellable = JobCancellable(job)
                io.reactivex.internal.disposables.c_2.d(emitter, io.reactivex.internal.disposables.b_2(cancellable))
            }
            else -> {
                // The emitter's coroutine context combines x0.a with the dispatcher captured as
                // target.
                val context = a0.w(x0.a, target as kotlinx.coroutines.scheduling.d_2)
                val coroutine = kotlinx.coroutines.rx2.d_2(context, emitter)
                val cancellable = kotlinx.coroutines.rx2.a_2(coroutine)
                io.reactivex.internal.disposables.c_2.d(emitter, io.reactivex.internal.disposables.b_2(cancellable))
                coroutine.f0(CoroutineStart.DEFAULT, coroutine, payload as Function2<Any?, Any?, Any?>)
            }
        }
    }

    override fun accept(o: Any) {
        when (kind) {
            6 -> {
                val permission = o as Permission
                val fragment = target as TransferNewFragment
                val sourceAccount = payload as String
                // Three outcomes: granted opens the scanner; denied but a rationale may be shown
                // asks again via ActionHandler; denied with no rationale, as after "don't ask
                // again", shows a dialog whose message includes the app name.
                if (permission.granted) {
                    val intent = Intent(fragment.context, QrScannerActivity::class.java)
                    intent.putExtra("sourceAccount", sourceAccount)
                    // Request code 6 is the code the scanner's result comes back with to this
                    // fragment.
                    fragment.startActivityForResult(intent, 6)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    val dialog = MessageDialogFragment.newInstanceFromResources(
                        R.string.permission_alert_title,
                        R.string.permission_request_alert_qrscanner_message,
                        R.string.settings_yes,
                        R.string.settings_no
                    )
                    dialog.listener = ActionHandler(fragment, sourceAccount)
                    dialog.show(fragment.childFragmentManager, "PERMISSION")
                } else {
                    val dialog = MessageDialogFragment.newInstanceFromStrings(
                        fragment.getString(R.string.permission_alert_title),
                        fragment.getString(
                            R.string.permission_denied_alert_qrscanner_message,
                            fragment.getString(R.string.app_name)
                        ),
                        fragment.getString(R.string.alert_button_ok),
                        fragment.getString(R.string.app_button_cancel)
                    )
                    dialog.show(fragment.childFragmentManager, "PERMISSION")
                    dialog.listener = TransferActionListener(fragment, 1)
                }
            }
            9 -> {
                val accounts = o as List<Account>
                val fragment: AuthorizationFragment = target as GeoControlInfoFragment
                val accountFinder = fragment.accountService
                val edit: AEServiceEdit = payload as GeoControlEdit
                accountFinder.findElectronicCashAccount(accounts, edit.accountNumber, edit.cardIndex)
                fragment.authorizationView.setData(edit)
            }
            10 -> {
                // The scanned text is tried against the Stuzza parser, then the fragment's
                // by-square parser, then the CZ parser. The first non-null result wins. A parser
                // that throws counts as no match, and the next one is tried.
                val result = payload as m
                val fragment = target as QrScannerFragment
                try {
                    val data = QRStuzzaParser.parse(result.a)
                    if (data != null) {
                        // The code type is set before the data is wrapped, so the receiver can
                        // tell which parser matched.
                        data.setType(QRTransferData.QRCodeType.STUZZA)
                        val intent = Intent()
                        intent.putExtra("EXTRA_QRDATA", m0.b(data))
                        // -1 is Activity.RESULT_OK, and the parsed data travels in EXTRA_QRDATA.
                        fragment.activity!!.setResult(-1, intent)
                        fragment.activity!!.finish()
                        return
                    }
                } catch (e1: Exception) {
                }
                try {
                    val data = fragment.barcodeParser.parse(result.a)
                    if (data != null) {
                        data.setType(QRTransferData.QRCodeType.BYSQUARE)
                        val intent = Intent()
                        intent.putExtra("EXTRA_QRDATA", m0.b(data))
                        fragment.activity!!.setResult(-1, intent)
                        fragment.activity!!.finish()
                        return
                    }
                } catch (e1: Exception) {
                }
                try {
                    val data = QRCZParser.parse(result.a)
                    if (data != null) {
                        data.setType(QRTransferData.QRCodeType.CZ)
                        val intent = Intent()
                        intent.putExtra("EXTRA_QRDATA", m0.b(data))
                        fragment.activity!!.setResult(-1, intent)
                        fragment.activity!!.finish()
                        return
                    }
                } catch (e1: Exception) {
                }
                // None of the parsers accepted the code
                val context = fragment.requireContext()
                val message = fragment.getString(R.string.qr_invalid_description)
                io.github.muddz.styleabletoast.a_2(context, 1, R.style.stylabletoast_error, message).b()
                // Finishing without setResult returns RESULT_CANCELED to the caller after the
                // error toast.
                fragment.activity!!.finish()
            }
            14 -> {
                val devices = (target as SessionManager).session.authorizationDevices
                // A session with no device list is left alone.
                if (devices != null) {
                    val iterator = devices.iterator()
                    while (iterator.hasNext()) {
                        val device = iterator.next() as AuthorizationDevice
                        // Only the first device whose name matches under a_2.d is removed; later
                        // matches stay.
                        if (org.apache.commons.lang3.a_2.d((payload as AuthorizationDevice).name, device.name)) {
                            iterator.remove()
                            break
                        }
                    }
                }
            }
            16 -> {
                val viewModel = target as DeviceListViewModel
                viewModel.errorResult.postValue(Result2.success(payload as AuthorizationDevice))
            }
            17 -> {
                val accounts = o as List<Account>
                val viewModel = target as AddPushNotificationViewModel
                val settings = payload as PushNotificationSettings?
                if (settings != null) {
                    val iterator = settings.settings.iterator()
                    while (iterator.hasNext()) {
                        val setting = iterator.next()
                        // Only account-bound settings are checked. A setting whose account number
                        // is not among the loaded accounts is dropped from the list before it is
                        // posted.
                        if (AbstractAccountPushNotificationSetting::class.java.isAssignableFrom(setting.javaClass)) {
                            val accountSetting = AbstractAccountPushNotificationSetting::class.java.cast(setting)
                            val account = (viewModel.accountService as AccountService)
                                .findAccountByNumber(accountSetting.accountNumber, accounts)
                            if (account == null) {
                                iterator.remove()
                                continue
                            }
                            // The display fields are copied from the matching account so the list
                            // can show them without another lookup.
                            accountSetting.setIban(account.accountIdentifier)
                            accountSetting.setAccountName(account.displayName)
                            accountSetting.setAccountOwner(account.accountOwner)
                            accountSetting.setBalance(account.balance)
                            accountSetting.setIcon(account.category)
                            accountSetting.setCategoryColor(account.categoryColor)
                        }
                    }
                }
                val switchOn = viewModel.switchOn
                switchOn.set(true == settings!!.active)
                val warningVisible = viewModel.warningVisible
                // 0 and 8 are View.VISIBLE and View.GONE; the warning and info rows show only
                // while the settings are active.
                warningVisible.set(if (true == settings.active) 0 else 8)
                viewModel.infoVisible.set(if (true == settings.active) 0 else 8)
                viewModel.errorMessage.postValue(Result2.success(ArrayList(settings.settings)))
                val visibility = viewModel.visibility
                // The empty state shows only when notifications are on and no settings remain, and
                // it hides the warning in that case.
                if (true == switchOn.get() && settings.settings.size == 0) {
                    visibility.set(0)
                    warningVisible.set(8)
                } else {
                    visibility.set(8)
                }
            }
            19 -> {
                val accounts = o as List<Account>
                val viewModel = target as StandingOrderBaseViewModel
                ArrayList(accounts)
                val sourceAccount = (viewModel.accountService as AccountService)
                    .findAccountByNumber(payload as String, accounts)
                viewModel.dataHelper.postValue(sourceAccount)
            }
            20 -> {
                val accounts = o as List<Account>
                val viewModel = target as TransferListViewModel
                val sourceAccount = (viewModel.accountService as AccountService)
                    .findAccountByNumber(payload as String, accounts)
                viewModel.actionError.postValue(Result2.success(sourceAccount))
            }
            else -> {
                val items = o as List<*>
                val viewModel = target as TransferListViewModel
                viewModel.listEmpty.set(items.isEmpty())
                viewModel.transferList.postValue(Result2.success(items))
                val previousItems = payload as ArrayList<*>?
                // Nothing more to load once a reload returns as many items as before
                if (previousItems != null && items.size == previousItems.size && !items.isEmpty()) {
                    viewModel.canLoadMore.set(false)
                }
            }
        }
    }

    override fun apply(o: Any): Any {
        when (kind) {
            12 -> {
                val accountNumber = payload as String
                val response = o as BackendResponse
                return BackendServiceImpl.searchStatementsResult(target as BackendServiceImpl, accountNumber, response)
            }
            13 -> {
                val setting = payload as at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting
                val response = o as BackendResponse
                return BackendServiceImpl.deletePushNotificationSetting2(target as BackendServiceImpl, setting, response)
            }
            15 -> {
                val accounts = o as List<*>
                val sessionManager = target as SessionManager
                val search = payload as EBoxSearchFilter
                // Only an invalid filter gets a pending-recipients entry. It is cleared by a
                // 5-minute timer keyed by the ebox uuid.
                if (!SearchFilterHelper.isValid(search)) {
                    val uuid = search.eboxUuid
                    val currentTimeMillis = System.currentTimeMillis()
                    val unit = TimeUnit.MINUTES
                    Date(unit.toMillis(5L) + currentTimeMillis)
                    val session = sessionManager.session
                    // Any earlier timer for the same uuid is disposed first, so at most one reset
                    // is pending per uuid and a new search restarts the 5 minutes.
                    val autoClose = session.cache[uuid] as Disposable?
                    if (autoClose != null) {
                        autoClose.dispose()
                    }
                    session.cache[uuid] = io.reactivex.l.timer(5L, unit)
                        .subscribe(SessionResetAction(sessionManager, uuid, 2))
                    session.pendingRecipients[search.eboxUuid] = accounts
                }
                // The accounts are passed through unchanged whether or not they were cached.
                return io.reactivex.l.just(accounts)
            }
            else -> {
                // Loads a batch of persisted events, then attaches their stored metadata
                val database = o as SQLiteDatabase
                val store = target as com.google.android.datatransport.runtime.scheduling.persistence.i_2
                val config = store.d
                val transportContext = payload as com.google.android.datatransport.runtime.k_2
                // Events for the context's own priority are read first, with config.b as the cap.
                // Each other priority then only fills the space left. With a cap of 10 and 7
                // events found, the next priority is asked for at most 3 more.
                val events = store.v(database, transportContext, config.b)
                for (priority in Priority.values()) {
                    // The requested priority was already queried above, so it is skipped to avoid
                    // loading its events twice.
                    if (priority != transportContext.c) {
                        val remaining = config.b - events.size
                        // Once the cap is reached, the remaining priorities are not queried at
                        // all.
                        if (remaining <= 0) {
                            break
                        }
                        val backendName = transportContext.a
                        // The context for another priority is rebuilt from the same backend name
                        // and extras. A missing backend name fails here with the same message the
                        // constructor checks use.
                        if (backendName == null) {
                            throw NullPointerException("Null backendName")
                        }
                        if (priority == null) {
                            throw NullPointerException("Null priority")
                        }
                        val extras = transportContext.b
                        events.addAll(
                            store.v(
                                database,
                                com.google.android.datatransport.runtime.k_2(backendName, extras, priority),
                                remaining
                            )
                        )
                    }
                }
                val metadataByEventId =
                    HashMap<Long, MutableSet<com.google.android.datatransport.runtime.scheduling.persistence.h_2>>()
                // Event ids are written straight into the clause, separated by commas with none
                // after the last. Ids 4 and 9 give "event_id IN (4,9)".
                val selection = StringBuilder("event_id IN (")
                for (i in 0 until events.size) {
                    selection.append((events[i] as com.google.android.datatransport.runtime.scheduling.persistence.b_2).a)
                    if (i < events.size - 1) {
                        selection.append(',')
                    }
                }
                selection.append(')')
                val cursor = database.query(
                    "event_metadata", arrayOf("event_id", "name", "value"),
                    selection.toString(), null, null, null, null
                )
                // The cursor is closed in finally, so a failure while reading rows does not leak
                // it.
                try {
                    while (cursor.moveToNext()) {
                        val eventId = cursor.getLong(0)
                        var metadata = metadataByEventId[eventId]
                        // One set per event id. Several metadata rows for the same event
                        // accumulate in it, and identical name/value pairs collapse because it is
                        // a HashSet.
                        if (metadata == null) {
                            metadata = HashSet()
                            metadataByEventId[eventId] = metadata
                        }
                        val name = cursor.getString(1)
                        val value = cursor.getString(2)
                        metadata.add(com.google.android.datatransport.runtime.scheduling.persistence.h_2(name, value))
                    }
                } finally {
                    cursor.close()
                }
                val iterator = events.listIterator()
                while (iterator.hasNext()) {
                    val event = iterator.next() as com.google.android.datatransport.runtime.scheduling.persistence.b_2
                    // Events with no metadata rows are left in the list unchanged.
                    if (!metadataByEventId.containsKey(event.a)) {
                        continue
                    }
                    val builder = event.c.c()
                    val eventId = event.a
                    for (metadata in metadataByEventId[eventId]!!) {
                        builder.b(metadata.a, metadata.b)
                    }
                    val eventInternal = builder.c()
                    val eventContext = event.b
                    // The event is replaced in place through the list iterator. List order and ids
                    // stay as loaded; only the event body gains the metadata.
                    iterator.set(
                        com.google.android.datatransport.runtime.scheduling.persistence.b_2(eventId, eventContext, eventInternal)
                    )
                }
                return events
            }
        }
    }

    override fun onOptionMatched(option: Config.Option<*>): Boolean {
        return CaptureRequestOptions.Builder.a(target as CaptureRequestOptions.Builder, payload as Config, option)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = target as TransferNewFragment
        // The listener removes itself on its first result, so signing starts once per
        // registration.
        fragment.parentFragmentManager.clearFragmentResultListener("REQUEST_STANDINGORDER_VOP_DONE")
        fragment.startSigningActivity(payload as Signable)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val cameraX = payload as CameraX
        return ProcessCameraProvider.c(target as ProcessCameraProvider, cameraX, completer)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return NavigationUI.a(target as NavController, payload as NavigationView, item)
    }

    override fun onComplete(task: Task<Any?>) {
        val reviewManager = target as ReviewManager
        if (task.isSuccessful) {
            // The Task completed successfully
            Timber.d("Review request accepted")
            // A successful task with no ReviewInfo does nothing further.
            val reviewInfo = task.result as ReviewInfo?
            if (reviewInfo != null) {
                val activityReference = DependencyProvider.getActivity()
                if (activityReference != null) {
                    val activity = activityReference.get() as FragmentActivity?
                    if (activity != null) {
                        val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                        flow.addOnCompleteListener(androidx.compose.ui.graphics.colorspace.a_2(14))
                        return
                    }
                }
                // Reached only when there is ReviewInfo but no live FragmentActivity to launch the
                // review flow on.
                throw Exception("Context not available!")
            }
        } else {
            // A failed request is only logged; no review flow starts.
            Timber.e(task.exception)
        }
    }

    override fun execute(): Any? {
        when (kind) {
            23 -> {
                val store = (target as com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2).c
                        as com.google.android.datatransport.runtime.scheduling.persistence.i_2
                val eventIds = payload as Iterable<*>
                // No statement is compiled when the id list is empty.
                if (eventIds.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " +
                            com.google.android.datatransport.runtime.scheduling.persistence.i_2.y(eventIds)
                    store.s().compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                val uploader = target as com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2
                for (entry in (payload as HashMap<*, *>).entries) {
                    // Each map entry records its count against its log source, always under the
                    // INVALID_PAYLOD reason.
                    val count = (entry.value as Int).toLong()
                    val reason = com.google.android.datatransport.runtime.firebase.transport.c_2.INVALID_PAYLOD
                    val logSource = entry.key as String
                    (uploader.i as com.google.android.datatransport.runtime.scheduling.persistence.i_2)
                        .w(count, reason, logSource)
                }
                return null
            }
        }
    }

    override fun run() {
        when (kind) {
            4 -> {
                (target as DialogInterface).cancel()
                val activity: Activity = payload as MaterialNavigationDrawerActivity
                DrawerRouter.navigateTo(activity, "Splash Screen", DrawerItemIdentifier.News, true)
                activity.finish()
            }
            7 -> {
                (target as TransferViewModel).accountReloadEvent.postValue(payload as StandingOrder)
            }
            18 -> {
                val viewModel = target as TransactionViewModel2
                viewModel.inProgress = true
                val eamCreditorTransactionId = (payload as TransferData).eamCreditorTransactionId
                // busy is true only when an EAM creditor transaction id is present and not blank.
                viewModel.busy = !eamCreditorTransactionId.isNullOrBlank()
            }
            else -> {
                val viewModel = target as PfmCategoryDetailViewModel
                // The subcategory is removed from the parent's children before the updated list is
                // posted, followed by the removal flag.
                viewModel.category.children.remove(payload as PfmCategory)
                viewModel.subcategories.postValue(Result2.success(viewModel.category.children))
                viewModel.categoryRemoved.postValue(Result2.success(true))
            }
        }
    }
}
