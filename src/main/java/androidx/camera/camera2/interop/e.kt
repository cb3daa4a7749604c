/*
 * Adapts reactive-stream and fragment-result callbacks to screen objects in the banking app, with
 * a single integer kind choosing the branch that runs. Each instance is built with a kind, a
 * target that the branch casts to a fragment, view model, dialog or session manager, and a payload
 * holding the captured value that branch needs. As a Consumer it receives emitted values such as
 * permission results, account lists or item lists; as an Action it runs on completion; as a
 * FragmentResultListener it starts signing. The kind must match the types of target, payload and
 * emitted value, since every branch casts them without checks.
 */
package androidx.camera.camera2.interop

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentResultListener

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
import at.melnemex.mbanking.features.main.DrawerRouter
import at.melnemex.mbanking.fragments.AuthorizationFragment
import at.melnemex.mbanking.fragments.GeoControlInfoFragment
import at.melnemex.mbanking.fragments.MessageDialogFragment
import at.melnemex.mbanking.fragments.QrScannerFragment
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.DrawerItemIdentifier
import at.melnemex.mbanking.models.Signable
import at.melnemex.mbanking.models.StandingOrder
import at.melnemex.mbanking.models.TransferData
import at.melnemex.mbanking.models.eservice.geocontrol.GeoControlEdit
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit
import at.melnemex.mbanking.models.pfm.PfmCategory
import at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting
import at.melnemex.mbanking.models.pushnotification.PushNotificationSettings
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.viewmodel.TransferConfirmViewModel
import at.melnemex.mbanking.viewmodel.DeviceListViewModel
import at.melnemex.mbanking.viewmodel.StandingOrderBaseViewModel
import at.melnemex.mbanking.viewmodel.AddPushNotificationViewModel
import at.melnemex.mbanking.viewmodel.pfm.PfmCategoryDetailViewModel
import at.melnemex.mbanking.viewmodel.TransferListViewModel
import at.melnemex.mbanking.viewmodel.common.Result2

import com.google.zxing.Result
import com.tbruyelle.rxpermissions2.Permission
import io.github.muddz.styleabletoast.StyleableToast

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer




import org.parceler.Parcels

import timber.log.Timber

/**
 * Shared callback whose behaviour is selected by [kind]; [target] and [payload] hold the captured values.
 */
class e(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Action,
    FragmentResultListener, Consumer<Any> {

    /**
     * The type of o depends on kind: a Permission, a list of accounts or a list of items. Kinds 9
     * and 10 do not use o at all. Any kind without its own branch falls to the else branch, which
     * treats o as a list for a TransferListViewModel.
     */
    override fun accept(o: Any) {
        when (kind) {
            6 -> {
                val permission = o as Permission
                val fragment = target as TransferNewFragment
                val sourceAccount = payload as String
                // With the camera granted, the scanner starts with the source account attached
                // under request code 6, so the result comes back to the fragment's
                // onActivityResult.
                if (permission.granted) {
                    val intent = Intent(fragment.context, QrScannerActivity::class.java)
                    intent.putExtra("sourceAccount", sourceAccount)
                    fragment.startActivityForResult(intent, 6)
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Denied, but the system still allows asking again, so an explanation is shown
                    // and ActionHandler, holding the same source account, reacts to the answer.
                    val dialog = MessageDialogFragment.newInstanceFromResources(
                        R.string.permission_alert_title,
                        R.string.permission_request_alert_qrscanner_message,
                        R.string.settings_yes,
                        R.string.settings_no
                    )
                    dialog.listener = ActionHandler(fragment, sourceAccount)
                    dialog.show(fragment.childFragmentManager, "PERMISSION")
                } else {
                    // Denied without a rationale, so the user has to go to settings; the message
                    // is formatted with the app name and the dialog's buttons go to
                    // TransferActionListener with 1.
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
                val accounts = o as List<at.melnemex.mbanking.models.ElectronicCashAccount>
                // Passes the edit's account number and card index to the account service together
                // with the loaded list, then shows the edit in the authorization view.
                val fragment: AuthorizationFragment = target as GeoControlInfoFragment
                val accountFinder = fragment.accountService
                val edit: AEServiceEdit = payload as GeoControlEdit
                accountFinder.findElectronicCashAccount(accounts, edit.accountNumber, edit.cardIndex)
                fragment.authorizationView.setData(edit)
            }
            10 -> {
                // The scanned code comes from the payload captured at construction, not from o.
                val result = payload as Result
                val fragment = target as QrScannerFragment
                // Parsers are tried in a fixed order: Stuzza, then the fragment's by-square
                // parser, then CZ. The first non-null result wins, and a thrown exception counts
                // the same as null, so the next parser is tried. If the Stuzza parser throws on a
                // code that the by-square parser accepts, the result is typed BYSQUARE.
                try {
                    val data = QRStuzzaParser.parse(result.text)
                    if (data != null) {
                        data.setType(QRTransferData.QRCodeType.STUZZA)
                        val intent = Intent()
                        intent.putExtra("EXTRA_QRDATA", Parcels.wrap(data))
                        // -1 is Activity.RESULT_OK; the parsed data goes back parceled under
                        // EXTRA_QRDATA, and the return keeps the later parsers from running.
                        fragment.activity!!.setResult(-1, intent)
                        fragment.activity!!.finish()
                        return
                    }
                } catch (e1: Exception) {
                }
                try {
                    val data = fragment.barcodeParser.parse(result.text)
                    if (data != null) {
                        data.setType(QRTransferData.QRCodeType.BYSQUARE)
                        val intent = Intent()
                        intent.putExtra("EXTRA_QRDATA", Parcels.wrap(data))
                        fragment.activity!!.setResult(-1, intent)
                        fragment.activity!!.finish()
                        return
                    }
                } catch (e1: Exception) {
                }
                try {
                    val data = QRCZParser.parse(result.text)
                    if (data != null) {
                        data.setType(QRTransferData.QRCodeType.CZ)
                        val intent = Intent()
                        intent.putExtra("EXTRA_QRDATA", Parcels.wrap(data))
                        fragment.activity!!.setResult(-1, intent)
                        fragment.activity!!.finish()
                        return
                    }
                } catch (e1: Exception) {
                }
                // None of the parsers accepted the code
                val context = fragment.requireContext()
                // Reached only after all three parsers fail; the activity finishes without setting
                // a result, so the caller receives the default cancelled result.
                val message = fragment.getString(R.string.qr_invalid_description)
                StyleableToast.makeText(context, message, 1, R.style.stylabletoast_error).show()
                fragment.activity!!.finish()
            }
            14 -> {
                // Removes the first stored device whose name equals the payload's name;
                // StringUtils.equals also matches two null names. The break stops after one
                // removal even when names repeat, and a null list is skipped.
                val devices = (target as SessionManager).session.authorizationDevices
                if (devices != null) {
                    val iterator = devices.iterator()
                    while (iterator.hasNext()) {
                        val device = iterator.next() as AuthorizationDevice
                        if (org.apache.commons.lang3.StringUtils.equals((payload as AuthorizationDevice).name, device.name)) {
                            iterator.remove()
                            break
                        }
                    }
                }
            }
            16 -> {
                val viewModel = target as DeviceListViewModel
                // Posts the payload device wrapped as a success into errorResult.
                viewModel.errorResult.postValue(Result2.success(payload as AuthorizationDevice))
            }
            17 -> {
                val accounts = o as List<Account>
                val viewModel = target as AddPushNotificationViewModel
                val settings = payload as PushNotificationSettings?
                if (settings != null) {
                    val iterator = (settings.settings as MutableList<Any>).iterator()
                    while (iterator.hasNext()) {
                        val setting = iterator.next()
                        // Only account-backed settings are matched against the loaded accounts. A
                        // setting with no matching account is dropped through the iterator, which
                        // is what allows removal during the loop. Every matched setting is filled
                        // with the IBAN, name, owner, balance, icon and colour of its account.
                        if (AbstractAccountPushNotificationSetting::class.java.isAssignableFrom(setting.javaClass)) {
                            val accountSetting = AbstractAccountPushNotificationSetting::class.java.cast(setting)
                            val account = (viewModel.accountService as AccountService)
                                .findAccountByNumber(accountSetting.accountNumber, accounts)
                            if (account == null) {
                                iterator.remove()
                                continue
                            }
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
                // Comparing with true treats a null active flag as off.
                switchOn.set(true == settings!!.active)
                val warningVisible = viewModel.warningVisible
                // 0 and 8 are View.VISIBLE and View.GONE, so the warning and info show only while
                // notifications are active.
                warningVisible.set(if (true == settings.active) 0 else 8)
                viewModel.infoVisible.set(if (true == settings.active) 0 else 8)
                // Posts a copy, so later changes to the settings list do not reach observers.
                viewModel.errorMessage.postValue(Result2.success(ArrayList(settings.settings)))
                val visibility = viewModel.visibility
                // Empty state: active with zero settings shows the visibility field and hides the
                // warning; in every other case the visibility field is hidden.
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
                // Looks up the captured account number among the emitted accounts and posts the
                // match, or null, to dataHelper.
                val sourceAccount = (viewModel.accountService as AccountService)
                    .findAccountByNumber(payload as String, accounts)
                viewModel.dataHelper.postValue(sourceAccount)
            }
            20 -> {
                val accounts = o as List<Account>
                val viewModel = target as TransferListViewModel
                // Posts the account matching the captured number, or null when none matches, to
                // actionError as a success.
                val sourceAccount = (viewModel.accountService as AccountService)
                    .findAccountByNumber(payload as String, accounts)
                viewModel.actionError.postValue(Result2.success(sourceAccount))
            }
            else -> {
                // The list is posted in all cases, and the empty flag is set from it.
                val items = o as List<*>
                val viewModel = target as TransferListViewModel
                viewModel.transfersEmpty.set(items.isEmpty())
                viewModel.transferError.postValue(Result2.success(items))
                val previousItems = payload as ArrayList<*>?
                // Nothing more to load once a reload returns as many items as before
                if (previousItems != null && items.size == previousItems.size && !items.isEmpty()) {
                    viewModel.allowLoadAll.set(false)
                }
            }
        }
    }

    /**
     * Removes the listener for the standing-order key before signing, so a repeated result cannot
     * start signing twice. The request key and bundle are ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = target as TransferNewFragment
        fragment.parentFragmentManager.clearFragmentResultListener("REQUEST_STANDINGORDER_VOP_DONE")
        fragment.startSigningActivity(payload as Signable)
    }

    /**
     * Runs when the observed completable finishes; kind picks the branch as in accept.
     */
    override fun run() {
        when (kind) {
            // Cancels the dialog, opens the news screen through the drawer router and finishes the
            // current activity.
            4 -> {
                (target as DialogInterface).cancel()
                val activity: Activity = payload as MaterialNavigationDrawerActivity
                DrawerRouter.openScreen(activity, "Splash Screen", DrawerItemIdentifier.News, true)
                activity.finish()
            }
            // Posts the captured standing order as the account reload event.
            7 -> {
                (target as TransferViewModel).accountReloadEvent.postValue(payload as StandingOrder)
            }
            // Marks the confirmation in progress; busy is true only for a transaction id that is
            // not null, empty or whitespace, so an id of "  " leaves busy false.
            18 -> {
                val viewModel = target as TransferConfirmViewModel
                viewModel.inProgress = true
                val eamCreditorTransactionId = (payload as TransferData).eamCreditorTransactionId
                viewModel.busy = !eamCreditorTransactionId.isNullOrBlank()
            }
            else -> {
                // Removes the captured category from its parent's children, then posts the updated
                // children list and a success flag.
                val viewModel = target as PfmCategoryDetailViewModel
                viewModel.category.children.remove(payload as PfmCategory)
                viewModel.childrenResult.postValue(Result2.success(viewModel.category.children))
                viewModel.categoryResult.postValue(Result2.success(true))
            }
        }
    }
}
