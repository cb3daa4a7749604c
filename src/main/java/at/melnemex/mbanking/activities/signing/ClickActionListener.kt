/*
 * One click listener serves many screens: the id given at construction picks a single branch of
 * onClick, and that branch casts target and payload to the types it expects, so each id must be
 * paired with matching objects or the cast throws ClassCastException. A branch does one of four
 * things: it opens an activity or a URL, returns a result to its caller, shows a date picker
 * bounded by calendars stored in a fragment, or starts an RxJava request. Request subscriptions
 * are kept either in a view model's disposables or tied to a fragment's view lifecycle through
 * disposeWithView. Any id without its own branch falls through to a snackbar action.
 */
package at.melnemex.mbanking.activities.signing

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.AuthorizationDeviceDetailActivity
import at.melnemex.mbanking.activities.MultiCaseLambda
import at.melnemex.mbanking.activities.StandingOrderDetailActivity
import at.melnemex.mbanking.activities.TransferStateDetailActivity
import at.melnemex.mbanking.activities.pfm.PFMOverviewDetailActivity
import at.melnemex.mbanking.adapters.AuthorizationDeviceAdapter
import at.melnemex.mbanking.adapters.AuthorizationDeviceSelectionAdapter
import at.melnemex.mbanking.adapters.EServiceOrderAdapter
import at.melnemex.mbanking.adapters.PfmOverviewAdapter
import at.melnemex.mbanking.adapters.ProgressVisibility
import at.melnemex.mbanking.adapters.StandingOrderAdapter
import at.melnemex.mbanking.databinding.CheckBoxProgressBinding
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementFragment
import at.melnemex.mbanking.features.orderrecipients.detail.DetailCallbackDispatcher
import at.melnemex.mbanking.fragments.AffirmationAgreementFragment
import at.melnemex.mbanking.fragments.AuthorizationDeviceSelectionFragment
import at.melnemex.mbanking.fragments.PrivatraOnboardingFragment
import at.melnemex.mbanking.fragments.DocumentOrErrorConsumer
import at.melnemex.mbanking.fragments.DocumentResultConsumer
import at.melnemex.mbanking.fragments.EBoxDateSetListener
import at.melnemex.mbanking.fragments.EBoxSearchFragment
import at.melnemex.mbanking.fragments.LimitInfoFragment
import at.melnemex.mbanking.fragments.LimitSubmitFragment
import at.melnemex.mbanking.fragments.ListResultConsumer
import at.melnemex.mbanking.fragments.NetigateAgreementFragment
import at.melnemex.mbanking.fragments.PushNotificationEditLauncher
import at.melnemex.mbanking.fragments.StandingOrderListFragment
import at.melnemex.mbanking.fragments.TransfersStateFragment
import at.melnemex.mbanking.fragments.pfm.PFMOverviewFragment
import at.melnemex.mbanking.fragments.statementsearch.StatementSearchFragment
import at.melnemex.mbanking.fragments.transfers.SepaVopFragment
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.models.AEServiceOrderState
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.BigDataSettingsDocument
import at.melnemex.mbanking.models.DocumentMetaData
import at.melnemex.mbanking.models.ElectronicCashAccount
import at.melnemex.mbanking.models.StandingOrder
import at.melnemex.mbanking.models.VopResult
import at.melnemex.mbanking.models.pfm.PFMDataFilter
import at.melnemex.mbanking.models.pfm.PfmOverviewListItem
import at.melnemex.mbanking.models.pfm.Summary
import at.melnemex.mbanking.models.pushnotification.AccountBalancePushNotificationSetting
import at.melnemex.mbanking.services.backend.model.responses.AgreementDocument
import at.melnemex.mbanking.services.session.SessionCallbackDispatcher
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.uielements.LimitOrderWidget
import at.melnemex.mbanking.viewmodel.LimitInfoViewModel
import at.melnemex.mbanking.viewmodel.TransactionCallback
import at.melnemex.mbanking.viewmodel.pfm.PfmOverviewViewModel
import at.melnemex.mbanking.viewmodel.setting.BigDataSettingsViewModel
import at.melnemex.mbanking.viewmodel.signing.PfmSigningViewModel
import at.melnemex.mbanking.viewmodel.signing.ResetFlagAction
import at.melnemex.mbanking.viewmodel.signing.SigningCallback
import at.melnemex.mbanking.viewmodel.signing.SigningDispatcher
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.parceler.Parcels
import java.util.Calendar

/**
 * actionId fixes the branch for the listener's whole life; target and payload are untyped here and
 * only gain a type inside a branch, and only ids 15 (payload as VopResult?) and 17 (target as a
 * nullable launcher) accept null.
 */
class ClickActionListener(
    val actionId: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {
    /**
     * Fields of the target, such as calendars, lists and the session, are read when the click
     * happens, not when the listener is built, so the values current at click time are used.
     */
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                // The name check ignores case and forces a .pdf ending: "terms" is saved as
                // "terms.pdf" while "Terms.PDF" is kept as it is.
                val viewModel = (target as BigDataSettingsFragment).getViewModel() as BigDataSettingsViewModel
                val document = payload as BigDataSettingsDocument
                val name = document.name
                val isPdf = name != null && name.endsWith(".pdf", ignoreCase = true)
                val fileName = if (!isPdf) document.name + ".pdf" else document.name
                val uri = Uri.parse(document.url)
                viewModel.downloadService.downloadUrl(uri, fileName)
                return
            }

            1 -> {
                val viewModel = (target as PfmActivationFragment).getViewModel() as PfmSigningViewModel
                val documentMetaData = payload as DocumentMetaData
                val type = documentMetaData.type
                val pfmRepository = viewModel.pfmRepository
                // The PDF is fetched by document type and mapped through
                // DetailCallbackDispatcher(18) before any subscriber sees it.
                val mapped = pfmRepository.documentApi.getPDFDocument(type)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map { DetailCallbackDispatcher(18).invoke(it) }
                // The doOnSubscribe hook runs when the request starts, and the doFinally hook runs
                // after success, error or disposal, so the hook given to doFinally runs on every
                // outcome.
                val disposable = mapped
                    .doOnSubscribe(SigningDispatcher(SigningCallback(viewModel, 0), 4))
                    .doFinally(ResetFlagAction(viewModel, 2))
                    .subscribe(
                        SigningDispatcher(MultiCaseLambda(14, documentMetaData, viewModel), 7),
                        SigningDispatcher(SigningCallback(viewModel, 6), 8)
                    )
                // The subscription is held by the view model rather than the fragment's view.
                viewModel.disposables.add(disposable)
                return
            }

            2 -> {
                val authorizationDeviceAdapter = target as AuthorizationDeviceAdapter
                val clickListener = authorizationDeviceAdapter.listener
                // With no listener set on the adapter, the click does nothing.
                if (clickListener != null) {
                    val fragment = clickListener.fragment
                    val intent = Intent(fragment.activity, AuthorizationDeviceDetailActivity::class.java)
                    intent.putExtra("extra", Parcels.wrap(payload as AuthorizationDevice))
                    // Request code 1 is the code under which the fragment's onActivityResult
                    // receives the detail screen's answer.
                    fragment.startActivityForResult(intent, 1)
                }
            }

            3 -> {
                val eServiceOrderAdapter = target as EServiceOrderAdapter
                val clickListener = eServiceOrderAdapter.callback
                if (clickListener != null) {
                    // The callback's target must be a TransfersStateFragment and its payload the
                    // ElectronicCashAccount; both extras are needed by the detail screen together
                    // with the clicked order.
                    val fragment = clickListener.target as TransfersStateFragment
                    val intent = Intent(fragment.context, TransferStateDetailActivity::class.java)
                    intent.putExtra("eservice_order", Parcels.wrap(payload as AEServiceOrderState))
                    intent.putExtra("eservice_account", Parcels.wrap(clickListener.payload as ElectronicCashAccount))
                    fragment.startActivity(intent)
                }
            }

            4 -> {
                val pfmOverviewAdapter = target as PfmOverviewAdapter
                // The adapter keeps no fragment: the overview fragment is the one whose view holds the row.
                val clickListener: PFMOverviewFragment? = androidx.fragment.app.FragmentManager.findFragment(v)
                if (clickListener != null) {
                    val pfmOverviewListItem = payload as PfmOverviewListItem
                    val pFMOverviewFragment = clickListener
                    val requireContext = pFMOverviewFragment.requireContext()
                    val intent = Intent(requireContext, PFMOverviewDetailActivity::class.java)
                    val bundle = Bundle()
                    // The account is dereferenced with !!, so a click while the view model has no
                    // account throws NullPointerException before anything is cached or started.
                    val pFMDataFilter = PFMDataFilter(
                        (pFMOverviewFragment
                            .viewModel as PfmOverviewViewModel).account!!,
                        pfmOverviewListItem.dateFrom,
                        pfmOverviewListItem.dateTo
                    )
                    // Only the date filter travels in the intent; the summary for the row reaches
                    // the detail screen through the shared cache below.
                    bundle.putParcelable("DATE_FILTER", Parcels.wrap(pFMDataFilter))
                    val viewModel = pFMOverviewFragment.viewModel as PfmOverviewViewModel
                    // The summary copies the row's totals, difference, expenses and incomings,
                    // together with its period.
                    val summary = Summary(
                        (pFMOverviewFragment
                            .viewModel as PfmOverviewViewModel).account?.number ?: "",
                        pfmOverviewListItem.dateFrom,
                        pfmOverviewListItem.dateTo,
                        pfmOverviewListItem.difference,
                        pfmOverviewListItem.expensesSum,
                        pfmOverviewListItem.incomingsSum
                    )
                    val pfmRepository = viewModel.pfmService
                    // Cache key: account number, start and end date joined by '#'
                    val key = summary.accountNumber + "#" + summary.dateFrom + "#" + summary.dateTo
                    // The key is built from the string forms of the values: account "123" with
                    // dates d1 and d2 gives "123#d1#d2", so another row with the same account and
                    // period uses the same key.
                    pfmRepository.pfmCache.summaries.put(key, summary)
                    // The cache is written before startActivity, so the entry already exists when
                    // the detail screen opens.
                    intent.putExtras(bundle)
                    pFMOverviewFragment.startActivity(intent)
                }
            }

            5 -> {
                val callback = (target as AuthorizationDeviceSelectionAdapter).listener
                if (callback != null) {
                    // The chosen device goes back to the hosting activity under "EXTRA_DEVICE"
                    // with result code 1, then that activity is closed; activity!! throws if the
                    // fragment is no longer attached.
                    val fragment = callback.target as AuthorizationDeviceSelectionFragment
                    val authorizationDevice = payload as AuthorizationDevice
                    val intent = Intent()
                    intent.putExtra(
                        "EXTRA_DEVICE",
                        Parcels.wrap(authorizationDevice)
                    )
                    fragment.activity!!
                        .setResult(1, intent)
                    fragment.activity!!
                        .finish()
                }
            }

            6 -> {
                val standingOrderAdapter = target as StandingOrderAdapter
                // Unlike ids 2, 3 and 5, a missing handler is not skipped here: agreementHandler!!
                // throws NullPointerException.
                val fragment = standingOrderAdapter.agreementHandler!!.target as StandingOrderListFragment
                val intent = Intent(fragment.context, StandingOrderDetailActivity::class.java)
                intent.putExtra("standing_order", Parcels.wrap(payload as StandingOrder))
                fragment.startActivity(intent)
            }

            7 -> {
                // Ids 7 to 9 open the agreement's URL with ACTION_VIEW in whatever app handles it;
                // for id 7 the document is the target and the fragment the payload, the reverse of
                // ids 8 and 9.
                val uri = Uri.parse((target as AgreementDocument).url)
                val intent = Intent("android.intent.action.VIEW", uri)
                (payload as BigDataAgreementFragment).startActivity(intent)
            }

            8 -> {
                val fragment = target as AffirmationAgreementFragment
                val uri = Uri.parse((payload as AgreementDocument).url)
                fragment.startActivity(Intent("android.intent.action.VIEW", uri))
            }

            9 -> {
                val fragment = target as NetigateAgreementFragment
                val uri = Uri.parse((payload as AgreementDocument).url)
                fragment.startActivity(Intent("android.intent.action.VIEW", uri))
            }

            10 -> {
                val fragment2 = target as PrivatraOnboardingFragment
                // The clicked view's tag names the document to load; a null tag turns into the
                // text "null" through toString.
                val tag = v.tag
                val binding = payload as CheckBoxProgressBinding
                val progressBar = binding.progressBar
                // The request uses the session's id and the sub-portal's id, so a session must be
                // active when the click happens.
                val disposable = fragment2.backendService
                    .getPrivatraOnboardingDocuments(
                        (fragment2.sessionManager as SessionManager).session.sessionId,
                        tag.toString(),
                        (fragment2.sessionManager as SessionManager).subPortal.portalId
                    )
                    .doOnSubscribe(
                        ProgressVisibility(progressBar, 2)
                    )
                    .doFinally(
                        ProgressVisibility(progressBar, 3)
                    )
                    .subscribe(
                        DocumentOrErrorConsumer(
                            fragment2,
                            tag,
                            0
                        ),
                        DocumentOrErrorConsumer(
                            fragment2,
                            tag,
                            1
                        )
                    )
                // The request is cancelled when the fragment's view is destroyed rather than being
                // kept in a view model.
                disposeWithView(fragment2, disposable)
                return
            }

            11 -> {
                val eBoxSearchFragment = target as EBoxSearchFragment
                val endCalendar = eBoxSearchFragment.endCalendar
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens
                // on the stored end date.
                val datePickerDialog = DatePickerDialog(
                    eBoxSearchFragment.context!!,
                    payload as EBoxDateSetListener,
                    endCalendar[1],
                    endCalendar[2],
                    endCalendar[5]
                )
                // The end date cannot be earlier than the start date, nor later than one second
                // before now.
                datePickerDialog.getDatePicker()
                    .setMinDate(eBoxSearchFragment.startCalendar.getTimeInMillis())
                datePickerDialog.getDatePicker()
                    .setMaxDate(System.currentTimeMillis() - 1000L)
                datePickerDialog.show()
            }

            12 -> {
                val limitInfoFragment = target as LimitInfoFragment
                val errorView = payload as TextView
                // Every contract document has to be accepted before the limit can be changed
                for (document in limitInfoFragment.limitEdit.contractDocuments) {
                    // A checked value of false or null counts as not accepted; the first such
                    // document shows the error and ends the click, and an empty list passes at
                    // once.
                    if (true != document.checked) {
                        errorView.text = limitInfoFragment.getString(R.string.electroniccash_limit_documents_error)
                        errorView.visibility = View.VISIBLE
                        return
                    }
                }
                // The error from an earlier click is hidden once every document is accepted.
                errorView.visibility = View.GONE
                val methodName =
                    (limitInfoFragment.sessionManager as SessionManager).authenticationMethod?.methodName
                // Only the "kobil" method submits straight from here; any other name, null
                // included, is stored on limitEdit and handled by LimitSubmitFragment.
                if ("kobil" == methodName) {
                    // prepareOnly is set on the very object that is sent, so it must be set before
                    // the request is built.
                    limitInfoFragment.limitEdit.prepareOnly = false
                    val viewModel = limitInfoFragment.viewModel as LimitInfoViewModel
                    val limitEdit = limitInfoFragment.limitEdit
                    // The transaction id is cleared before the request, so no id from an earlier
                    // request is left in place while this one runs.
                    viewModel.transactionId = null
                    val sessionManager = viewModel.session as SessionManager
                    val disposable = sessionManager.backendService
                        .updateElectronicCashLimit(
                            sessionManager.session.sessionId,
                            limitEdit,
                            sessionManager.portalId
                        )
                        .doOnSubscribe(SessionCallbackDispatcher(15))
                        .doAfterTerminate(TransactionCallback(viewModel, 4))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(TransactionCallback(viewModel, 5))
                        .subscribe(TransactionCallback(viewModel, 6), TransactionCallback(viewModel, 7))
                    viewModel.disposables.add(disposable)
                    // The progress layout is shown and the button disabled right after
                    // subscribing, so a second tap cannot send the update again while it runs.
                    limitInfoFragment.progressLayout.visibility = View.VISIBLE
                    limitInfoFragment.positiveButton.isEnabled = false
                } else {
                    limitInfoFragment.limitEdit.authenticationMethodName = methodName
                    limitInfoFragment.replaceContentFragment(LimitSubmitFragment::class.java)
                }
                return
            }

            13 -> {
                val statementSearchFragment = target as StatementSearchFragment
                // The start-date picker opens on calendarFrom, read through fields YEAR, MONTH and
                // DAY_OF_MONTH.
                val datePickerDialog = DatePickerDialog(
                    statementSearchFragment.requireContext(), R.style.DatePickerTheme,
                    payload as DatePickerDialog.OnDateSetListener,
                    statementSearchFragment.calendarFrom[1],
                    statementSearchFragment.calendarFrom[2],
                    statementSearchFragment.calendarFrom[5]
                )
                val instance = Calendar.getInstance()
                // The two-year flavor is checked first and wins if both flavors apply; with
                // neither flavor the start date has no lower bound.
                if (ThemeAndFlavorResolver.isTwoYearHistoryFlavor(statementSearchFragment.requireContext())) {
                    // Field 1 is YEAR, so the lower bound is today two years earlier.
                    instance.add(1, -2)
                    datePickerDialog.getDatePicker()
                        .setMinDate(instance.getTimeInMillis())
                } else if (ThemeAndFlavorResolver.isFifteenMonthHistoryFlavor(statementSearchFragment.requireContext())) {
                    // Field 2 is MONTH and add carries into the year: March minus 15 months is
                    // December two years earlier.
                    instance.add(2, -15)
                    datePickerDialog.getDatePicker()
                        .setMinDate(instance.getTimeInMillis())
                }
                // The start date can never be later than the chosen end date.
                datePickerDialog.getDatePicker()
                    .setMaxDate(statementSearchFragment.calendarTo.getTimeInMillis())
                datePickerDialog.show()
                return
            }

            14 -> {
                val statementSearchFragment2 = target as StatementSearchFragment
                val datePickerDialog2 = DatePickerDialog(
                    statementSearchFragment2.requireContext(), R.style.DatePickerTheme,
                    payload as DatePickerDialog.OnDateSetListener,
                    statementSearchFragment2.calendarTo[1],
                    statementSearchFragment2.calendarTo[2],
                    statementSearchFragment2.calendarTo[5]
                )
                // The end-date picker is bounded from calendarFrom up to now, mirroring id 13, so
                // the two pickers together keep the start date no later than the end date.
                datePickerDialog2.getDatePicker().setMaxDate(System.currentTimeMillis())
                datePickerDialog2.getDatePicker()
                    .setMinDate(statementSearchFragment2.calendarFrom.getTimeInMillis())
                datePickerDialog2.show()
                return
            }

            15 -> {
                val sepaVopFragment = target as SepaVopFragment
                val form = sepaVopFragment.form
                if (form != null) {
                    // A null VopResult sets recipient to null; with no form, nothing is changed
                    // and the bundle carries a null form.
                    val vopResult = payload as VopResult?
                    form.recipient = vopResult?.matchedName
                }
                val bundle2 = Bundle()
                bundle2.putParcelable("form", sepaVopFragment.form)
                val parentFragmentManager =
                    sepaVopFragment.parentFragmentManager
                // The form goes to whichever listener is registered for "form_result" on the
                // parent manager, and the pop then returns to that screen.
                parentFragmentManager.setFragmentResult("form_result", bundle2)
                parentFragmentManager.popBackStack()
                return
            }

            16 -> {
                val limitOrderWidget = target as LimitOrderWidget
                val documentListener = limitOrderWidget.listener
                if (documentListener != null) {
                    val tag = v.tag
                    // The listener must be a ListResultConsumer; its owner fragment supplies the
                    // session, the backend and the limitEdit that is sent.
                    val limitInfoFragment = (documentListener as ListResultConsumer).owner
                    val limitEdit = limitInfoFragment.limitEdit
                    // As in id 10, the view's tag names the documents to load, and a null tag is
                    // sent as "null".
                    val loadDocuments = limitInfoFragment.backendService
                        .getElectronicCashLimitDocuments(
                            (limitInfoFragment.sessionManager as SessionManager).session.sessionId,
                            limitEdit,
                            tag.toString(),
                            (limitInfoFragment.sessionManager as SessionManager).subPortal.portalId
                        )
                    val progressBar2 = payload as ProgressBar
                    // The progress bar comes from the payload, not from the widget, and is shown
                    // while the request runs.
                    val disposable = loadDocuments.doOnSubscribe(ProgressVisibility(progressBar2, 4))
                        .doFinally(
                            ProgressVisibility(progressBar2, 5)
                        )
                        .subscribe(
                            DocumentResultConsumer(limitInfoFragment, limitEdit, tag, 0),
                            DocumentResultConsumer(limitInfoFragment, limitEdit, tag, 1)
                        )
                    // The request is tied to the limit fragment's view lifecycle, not to the
                    // widget.
                    disposeWithView(limitInfoFragment, disposable)
                }
                return
            }

            17 -> {
                val hostActivity =
                    target as PushNotificationEditLauncher?
                if (hostActivity != null) {
                    hostActivity.launchEditActivity(payload as AccountBalancePushNotificationSetting)
                }
            }

            else -> {
                // The snackbar's action: the wrapped listener runs, then the snackbar is dismissed.
                (payload as View.OnClickListener).onClick(v)
                (target as Snackbar).dismiss()
            }
        }
    }

    /**
     * viewLifecycleOwner is only available while the fragment has a view, so this must run after
     * the view exists; ON_DESTROY of that lifecycle comes with onDestroyView, which disposes the
     * request once the view is gone.
     */
    private fun disposeWithView(fragment: Fragment, disposable: Disposable) {
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) disposable.dispose()
        })
    }
}
