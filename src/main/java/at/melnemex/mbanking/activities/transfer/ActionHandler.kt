/*
 * Routes a dialog's primary and secondary button callbacks to one of three screens, chosen by the
 * integer mode fixed at construction. Both targets are stored untyped and cast back inside each
 * branch, so each mode must be paired with the right argument types or the click throws
 * ClassCastException. Primary actions start a camera permission request, launch signing, or delete
 * a PFM category; secondary actions do nothing, open the session's banking URL, or dismiss the
 * dialog.
 */
package at.melnemex.mbanking.activities.transfer

import android.Manifest
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

import at.melnemex.mbanking.fragments.ActionCallbacks
import at.melnemex.mbanking.fragments.MessageDialogFragment
import at.melnemex.mbanking.fragments.StatementDetailFragment
import at.melnemex.mbanking.fragments.pfm.PfmStubFragment
import at.melnemex.mbanking.fragments.pfm.PfmCategoryEditFragment
import at.melnemex.mbanking.models.KycStateData
import at.melnemex.mbanking.viewmodel.pfm.PfmCategoryEditViewModel

import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

// mode 0: camera permission request, 1: transaction signing, other: category deletion and dialog dismissal
class ActionHandler : ActionCallbacks {
    val mode: Int
    val target1: Any
    val target2: Any

    constructor(target1: Fragment, target2: Any, mode: Int) {
        this.mode = mode
        this.target1 = target1
        this.target2 = target2
    }

    /**
     * Mode-0 shortcut: the phone number goes into target1 and the fragment into target2, the same
     * order the mode-0 branch casts them back in.
     */
    constructor(fragment: TransferNewFragment, phoneNumber: String) {
        mode = 0
        target2 = fragment
        target1 = phoneNumber
    }

    override fun onPrimaryAction() {
        when (mode) {
            0 -> {
                val f = target2 as TransferNewFragment
                val phoneNumber = target1 as String
                val rxPermissions = f.rxPermissions
                // A single TRIGGER emission composed with ensureEach requests CAMERA and yields
                // one Permission result, delivered on the main thread to the subscriber built from
                // the fragment and phone number.
                Observable.just(RxPermissions.TRIGGER)
                    .compose(
                        rxPermissions.ensureEach<Any>(Manifest.permission.CAMERA)
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(androidx.camera.camera2.interop.e(6, f, phoneNumber))
            }
            1 -> {
                val kycData = target2 as KycStateData
                // When the KYC state blocks transactions the click is ignored and no message is
                // shown.
                if (!kycData.isTransactionBlocked) {
                    val f = target1 as StatementDetailFragment
                    f.launchSigning()
                }
            }
            else -> {
                val f = target2 as PfmCategoryEditFragment
                val viewModel = f.viewModel as PfmCategoryEditViewModel

                // Deletion runs only when the view model is editing an existing category; in any
                // other mode the primary action does nothing.
                if (PfmCategoryEditViewModel.Mode.EDIT == viewModel.mode) {
                    viewModel.deleteCategory()
                }
            }
        }
    }

    override fun onSecondaryAction() {
        when (mode) {
            0 -> return
            1 -> {
                val f = target1 as StatementDetailFragment
                // The cast requires the injected session service to be a SessionManager; the
                // banking URL is handed to whatever app handles ACTION_VIEW for it.
                val url = (f.bankingSessionService as at.melnemex.mbanking.services.session.SessionManager).session.bankingUrl
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = uri
                }
                f.startActivity(intent)
            }
            else -> {
                // In this mode target1 must be the dialog itself, while target2 holds the category
                // fragment used by the primary action.
                val dialog = target1 as MessageDialogFragment
                dialog.dismiss()
            }
        }
    }

    private fun noOp() {

    }
}
