/*
 * Implements one Function1 whose behaviour is fixed by the integer kind given at construction.
 * invoke casts the stored target and the argument to the types that kind expects, then runs that
 * branch. The branches fall into a few groups: result handlers that forward a picked Account or
 * AuthorizationDevice to a view model, selectors that turn a list index or item into an id or a
 * match, route serializers that hand a model to a TypedNavType delegate, and Android side effects
 * such as starting activities or opening a finished download. A wrong target or argument type
 * fails with ClassCastException at the first cast, and an unhandled kind throws
 * IllegalArgumentException.
 */
package at.melnemex.mbanking.activities

import io.github.muddz.styleabletoast.StyleableToast
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.widget.Toast
import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.core.content.FileProvider
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.mikepenz.materialdrawer.model.interfaces.nameText
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.signing.SigningActivity
import at.melnemex.mbanking.adapters.PfmPagerAdapter
import at.melnemex.mbanking.business.models.InvestmentOrderPosition
import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter
import at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity
import at.melnemex.mbanking.business.models.MobileConstraintInformation
import at.melnemex.mbanking.business.models.SearchSecuritiesCategory
import at.melnemex.mbanking.destinations.NavArgumentConfigurator
import at.melnemex.mbanking.destinations.NewsScreenDestination
import at.melnemex.mbanking.features.accountsettings.AccountSelected
import at.melnemex.mbanking.features.accountsettings.AccountSettingsViewModel
import at.melnemex.mbanking.features.activities.FinancialOverviewActivity
import at.melnemex.mbanking.features.aem.aemoverview.AEMOverviewState
import at.melnemex.mbanking.features.eamoverviewscreen.EamUiState
import at.melnemex.mbanking.features.financialoverview.FinancialOverviewItemContent
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.features.securitiesorder.investorprofile.InvestorProfileViewModel
import at.melnemex.mbanking.features.transactionlimit.overview.TransactionLimitOverviewLambdas
import at.melnemex.mbanking.fragments.CreditCardDetailFragment
import at.melnemex.mbanking.activities.signing.DirectDebitReturnFragment
import at.melnemex.mbanking.fragments.PinReorderFormFragment
import at.melnemex.mbanking.fragments.pfm.PfmFragment
import at.melnemex.mbanking.fragments.pfm.PfmOverviewFragment
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.helpers.SelectableDrawerItem
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.ConverterExchangeRateCurrency
import at.melnemex.mbanking.models.DrawerItemIdentifier
import at.melnemex.mbanking.models.PushNotificationConfiguration
import at.melnemex.mbanking.models.PushNotificationSettingType
import at.melnemex.mbanking.models.StatementsData
import at.melnemex.mbanking.models.eservice.block.BlockCreditCardEdit
import at.melnemex.mbanking.models.eservice.pin.PinReorderEdit
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit
import at.melnemex.mbanking.navtype.TypedNavType
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.ui.component.DisposableResource
import at.melnemex.mbanking.ui.component.DropDownItem
import at.melnemex.mbanking.ui.component.pendingDownloadId
import at.melnemex.mbanking.ui.component.pendingUrl
import at.melnemex.mbanking.viewmodel.AddPushNotificationUiState
import at.melnemex.mbanking.viewmodel.AddPushNotificationViewModel
import at.melnemex.mbanking.viewmodel.ResultMapper
import at.melnemex.mbanking.viewmodel.common.Result2
import at.melnemex.mbanking.viewmodel.pfm.PfmViewModel
import at.melnemex.mbanking.viewmodel.signing.DirectDebitReturnSigningViewModel
import at.melnemex.mbanking.viewmodel.signing.StandingOrderSigningViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.update
import org.parceler.Parcels
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Runs one of several callbacks, selected by [kind], against [target].
 */
class ActionDispatchFunction(
    val target: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Binds the context as target and always selects kind 24, the download-complete branch; the
     * string argument is not stored and does not affect behaviour.
     */
    constructor(context: Context, s: String?) : this(context, 24)

    /**
     * Side-effect branches return Unit, while the others return a value such as an id, a hash, a
     * Boolean, a route string or a view, so each caller must build an instance whose kind returns
     * what it expects.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val t = p1 as Throwable
                val obj = target as MaterialNavigationDrawerActivity
                // portalItem must already be set, or the !! throws NullPointerException before any
                // field changes.
                val x: SelectableDrawerItem = obj.portalItem!!
                // Relabels the portal drawer item with the sub-portal owner name and uses the
                // sub-portal header id as its identifier, then makes it non-selectable with the
                // sub-portal background image.
                x.nameText =
                    (obj.sessionManager as SessionManager).subPortal.ownerName
                x.identifier = (obj.sessionManager as SessionManager).subPortal.portalAccountHeaderId
                x.isSelectable = false
                val background = com.mikepenz.materialdrawer.holder.ImageHolder(R.drawable.sub_portal_background)
                x.itemHolder = background
                Unit
            }
            1 -> {
                val result = p1 as NavResult<*>
                // Only a Value result reaches the view model, and it must hold an Account; a
                // Canceled result leaves the current selection as it is.
                when (result) {
                    is NavResult.Value -> {
                        val it = result.value as Account
                        (target as AccountSettingsViewModel).handleAction(AccountSelected(it))
                    }
                    is NavResult.Canceled -> {
                        // canceled, do nothing
                    }
                }
                Unit
            }
            2 -> {
                // Returns the eshopProductId of the product at that position; products must be
                // non-null and the index in range, or the call throws.
                val it = p1 as Int
                (target as AEMOverviewState).products!![it].eshopProductId
            }
            3 -> {
                // Matches on country alone, so two currencies with the same country count as equal
                // even if their other fields differ; a null argument throws at the !!.
                val it: ConverterExchangeRateCurrency? = p1 as ConverterExchangeRateCurrency?
                it!!.country == (target as ConverterExchangeRateCurrency).country
            }
            4 -> {
                // Returns the hash code of the entry at that index, so equal entries give the same
                // value; eams must be non-null.
                val it = p1 as Int
                (target as EamUiState).eams!![it].hashCode()
            }
            5 -> {
                // launchSingleTop stops a second copy of the top destination, and popUpTo targets
                // the id of the controller's root graph, with the nested options set by
                // NavArgumentConfigurator(29).
                val options = p1 as NavOptionsBuilder
                options.launchSingleTop = true
                options.popUpTo((target as NavHostController).graph.id) { NavArgumentConfigurator(29).invoke(this) }
                Unit
            }
            6 -> {
                val context = p1 as Context
                // Returns the stored PreviewView itself; the context argument plays no part in the
                // result.
                target as PreviewView
            }
            7 -> {
                val resultRecipient = p1 as NavResult<*>
                when (resultRecipient) {
                    is NavResult.Canceled -> {
                        // canceled, do nothing
                    }
                    is NavResult.Value -> {
                        // Only a Value result, which must hold an AuthorizationDevice, is passed
                        // to selectDevice; Canceled changes nothing.
                        val device = resultRecipient.value as AuthorizationDevice
                        (target as InvestorProfileViewModel).selectDevice(device)
                    }
                }
                Unit
            }
            8 -> {
                // Returns the securityId at that index of the category's securities; an index out
                // of range throws.
                val it = p1 as Int
                (target as SearchSecuritiesCategory).securities[it].securityId
            }
            9 -> {
                val navController = p1 as NavHostController
                val composeActivity = target as ComposeScreensContainerActivity
                val intent = Intent(composeActivity, FinancialOverviewActivity::class.java)
                // flags is 0 on a newly built Intent, so adding REORDER_TO_FRONT here sets exactly
                // that bit.
                intent.flags = intent.flags + Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                // The two extras pass a screen label and the FinancialOverview drawer item id to
                // the new activity.
                intent.putExtra("compose_direction_bundle",
                    "Financial Overview Screen")
                intent.putExtra("compose_screen_menu_item_identifier",
                    DrawerItemIdentifier.FinancialOverview.id)
                composeActivity.startActivity(intent)
                // Finishing right after the start means this container does not stay under the
                // financial overview on the back stack.
                composeActivity.finish()
                Unit
            }
            10 -> {
                val articleUrl = p1 as String
                // Builds a typed destination from the article URL and navigates to it.
                val direction = NewsScreenDestination.invoke(articleUrl)
                val navigator = target as DestinationsNavigator
                navigator.navigate(direction)
                Unit
            }
            11 -> {
                val scope = p1 as LazyListScope
                // Emits two list items in order: the transaction-limit overview content first,
                // then FinancialOverviewItemContent built with 2 and the navigator.
                scope.item(content = TransactionLimitOverviewLambdas.overviewLambda as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit)
                val navigator = target as DestinationsNavigator
                scope.item { FinancialOverviewItemContent(2, navigator) }
                Unit
            }
            12 -> {
                // The boolean is cast but not checked, so any value starts the card block flow.
                p1 as Boolean
                val fragment = target as CreditCardDetailFragment
                val intent = Intent(fragment.activity, EServiceActivity::class.java)
                val account = fragment.creditCardAccount
                // Copies the card's account number, index, owner, display name and identifier into
                // a BlockCreditCardEdit, which is wrapped with Parceler under the "extra" key for
                // EServiceActivity.
                val editable: AEServiceEdit = BlockCreditCardEdit()
                editable.accountNumber = account.accountNumber
                editable.cardIndex = account.index
                editable.cardOwner = account.cardOwner
                editable.cardDisplayName = account.displayName
                editable.accountIdentifier = account.accountIdentifier
                intent.putExtra("extra", Parcels.wrap(editable))
                fragment.startActivity(intent)
                Unit
            }
            13 -> {
                val result = p1 as Boolean
                val fragment = target as DirectDebitReturnFragment
                val bundle = Bundle()
                // Reopens AccountActivity for the same account number, then finishes the host
                // activity, so Back does not return to the direct debit return screen.
                bundle.putString("accountNumber", fragment.account.number)
                fragment.startActivity(com.huawei.secure.android.common.ssl.util.createIntent(
                    fragment.requireContext(), true, AccountActivity::class.java, null, bundle))
                fragment.requireActivity().finish()
                Unit
            }
            14 -> {
                val editable = p1 as PinReorderEdit
                val fragment = target as PinReorderFormFragment
                val activity = fragment.activity
                // Sends the PIN reorder edit to SigningActivity through the fragment's result
                // launcher, so the signing outcome comes back to that fragment.
                val signingIntent = Intent(activity, SigningActivity::class.java)
                signingIntent.putExtra("SIGNABLE", Parcels.wrap(editable))
                signingIntent.putExtra("TRANSACTION_TYPE",
                    "EC_PIN_REORDER")
                fragment.resultLauncher.launch(signingIntent)
                Unit
            }
            15 -> {
                val result = p1 as Result2<*>
                val fragment = target as PfmFragment
                // Result2 kind 1 carries statements data and kind 2 is handled as a failure; any
                // other kind does nothing.
                when (result.kind) {
                    1 -> {
                        // Clearing first means the adapter holds only the new statements; the data
                        // must be non-null, or the !! throws.
                        fragment.adapter.clear()
                        fragment.adapter.setItems((result.data as StatementsData?)!!.statements)
                        // navigationCode is set to the number of loaded statements; for example, 7
                        // statements gives 7.
                        fragment.navigationCode = fragment.adapter.items.size
                        fragment.adapter.notifyDataSetChanged()
                    }
                    2 -> {
                        StyleableToast.makeText(fragment.requireContext(),
                            fragment.getString(R.string.alert_generic_unknown_error),
                            Toast.LENGTH_LONG,
                            R.style.stylabletoast_error)
                            .show()
                        // After the generic error toast is shown, the host activity is closed.
                        fragment.requireActivity().finish()
                    }
                }
                Unit
            }
            17 -> {
                // Kinds 17 to 23 share one body: they cast the argument to that kind's model and
                // serialize it to a route string through the TypedNavType's delegate, which must
                // be a DefaultSerializableNavTypeSerializer.
                val it = p1 as Account
                ((target as TypedNavType<*>)
                    .delegate as com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer).toRouteString(it)
            }
            18 -> {
                val it = p1 as AuthorizationDevice
                ((target as TypedNavType<*>)
                    .delegate as com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer).toRouteString(it)
            }
            19 -> {
                val it = p1 as DropDownItem
                ((target as TypedNavType<*>)
                    .delegate as com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer).toRouteString(it)
            }
            20 -> {
                val it = p1 as InvestmentOrderPosition
                ((target as TypedNavType<*>)
                    .delegate as com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer).toRouteString(it)
            }
            21 -> {
                val it = p1 as InvestmentOrderTradeCenter
                ((target as TypedNavType<*>)
                    .delegate as com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer).toRouteString(it)
            }
            22 -> {
                val it = p1 as InvestmentPortfolioSecurity
                ((target as TypedNavType<*>)
                    .delegate as com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer).toRouteString(it)
            }
            23 -> {
                val it = p1 as MobileConstraintInformation
                ((target as TypedNavType<*>)
                    .delegate as com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer).toRouteString(it)
            }
            24 -> {
                val ctx = target as Context
                val intent = p1 as Intent?
                // Opens the finished PDF download once the matching download completes
                if (intent != null && intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                    // -1 is the default when the extra is missing, so it is rejected, and ids
                    // other than pendingDownloadId are ignored.
                    val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                    if (downloadId != -1L && pendingDownloadId == downloadId) {
                        try {
                            val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            // pendingUrl is treated as a path relative to the public Downloads
                            // directory.
                            val file = File(downloadDir, pendingUrl)
                            val basePath = downloadDir.canonicalPath
                            // A file is opened only if its canonical path lies inside Downloads,
                            // so a name such as ../x that resolves outside is skipped; adding the
                            // separator keeps a sibling such as Downloads2 from passing the prefix
                            // test.
                            if (file.canonicalPath.startsWith(basePath + File.separator)) {
                                // The authority is the package name plus ".provider"; if no
                                // FileProvider matches it, or the file lies outside its paths,
                                // getUriForFile throws and the catch below absorbs it.
                                val uri = FileProvider.getUriForFile(ctx, "${ctx.packageName}.provider", file)
                                val openIntent = Intent(Intent.ACTION_VIEW).apply {
                                    setDataAndType(uri, "application/pdf")
                                    // Grants the viewer read access to the content URI; this
                                    // assignment replaces any flags set before it.
                                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                }
                                ctx.startActivity(openIntent)
                            }
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                }
                Unit
            }
            25 -> {
                val scope = p1 as DisposableEffectScope
                val onDisposeRef = target as Ref.ObjectRef<*>
                // Returns a DisposableResource of kind 0 over the shared ObjectRef.
                DisposableResource(onDisposeRef, 0)
            }
            27 -> {
                p1 as Disposable
                val viewModel = target as PfmViewModel
                // Receives the Disposable, then marks the view model as loading and sets itemCount
                // to 4.
                viewModel.loading.set(true)
                viewModel.itemCount.set(4)
                Unit
            }
            else -> {
                // Kinds 16, 26, 28 and the rest were built against view models and fragments of
                // another version (none of them is constructed in this tree).
                throw IllegalArgumentException("kind $kind")
            }
        }
    }
}
