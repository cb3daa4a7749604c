/*
 * Routes LiveData emissions to one of several screens: the constructor's kind picks a branch in
 * onChanged, which casts source to that screen's fragment, activity or lazy holder and casts the
 * emitted value to what that branch expects. A mismatched pairing of kind, source and value fails
 * with a ClassCastException at the first cast. Most branches receive a Result2 and act on its
 * kind: with kind 1 its data is loaded into the screen's adapter or pager, and in several branches
 * kind 2 shows a generic error toast and finishes the hosting activity. Kind 0 instead moves a
 * ViewLifecycleLazy onto a new view lifecycle owner, and any kind outside 0 to 10 shows the
 * emitted string as an error toast.
 */
package at.privatra.sdk.bluecodesdk.presentation.binding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.LoginActivity
import at.melnemex.mbanking.activities.MonthHelpers
import at.melnemex.mbanking.activities.NavigationActionHandler
import at.melnemex.mbanking.activities.SecureLoginActivity
import at.melnemex.mbanking.activities.StandingOrderAccountPagerAdapter
import at.melnemex.mbanking.activities.StandingOrderListActivity
import at.melnemex.mbanking.entitymanager.Message
import at.melnemex.mbanking.fragments.AccountFragment
import at.melnemex.mbanking.fragments.AuthorizationDeviceSelectionFragment
import at.melnemex.mbanking.fragments.PrivatraOnboardingFinishFragment
import at.melnemex.mbanking.fragments.CurrencyConverterFavoritesFragment
import at.melnemex.mbanking.fragments.EBoxMessageListFragment
import at.melnemex.mbanking.fragments.EBoxPagerAdapter
import at.melnemex.mbanking.fragments.EBoxFragment
import at.melnemex.mbanking.fragments.LoginFragment
import at.melnemex.mbanking.fragments.MessageDialogFragment
import at.melnemex.mbanking.fragments.OnBoardingFragment
import at.melnemex.mbanking.fragments.StandingOrderListFragment
import at.melnemex.mbanking.fragments.pfm.PFMOverviewFragment
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.models.ConverterExchangeRateCurrency
import at.melnemex.mbanking.models.CurrencyConverterItemData
import at.melnemex.mbanking.models.EBox
import at.melnemex.mbanking.models.Login
import at.melnemex.mbanking.models.StandingOrder
import at.melnemex.mbanking.models.StatementsData
import at.melnemex.mbanking.repositories.ConverterExchangeRateRepository
import at.melnemex.mbanking.services.account.OrderingFunction
import at.melnemex.mbanking.viewmodel.StandingOrdersViewModel
import at.melnemex.mbanking.viewmodel.common.Result2
import io.github.muddz.styleabletoast.StyleableToast
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.LinkedHashSet
import java.util.Locale

/**
 * Shared observer that updates the screen given as [source]; [kind] selects which screen it is.
 */
class ModelChangeObserver(val source: Any, val kind: Int): Observer<Any?>  {

    /**
     * Only branch 4 accepts a null value; every other branch casts p0 to a non-null type, which
     * throws when p0 is null.
     */
    override fun onChanged(p0: Any?) {

        when(kind) {

            0 -> {
                val owner = p0 as LifecycleOwner
                val observer: ViewLifecycleLazy<*> = source as ViewLifecycleLazy<*>

                owner.lifecycle.let {
                    // This is the same hand-over as ViewLifecycleLazy's init block: unregister
                    // from the previous view owner, register on the new one, then record it so the
                    // next hand-over knows what to remove.
                    observer.owner?.lifecycle?.removeObserver(observer)
                    owner.lifecycle.addObserver(observer)
                    observer.owner = owner
                }
            }

            1 -> {
                val result = p0 as Result2<*>
                val DEFAULT_POSITION = StandingOrderListActivity.DEFAULT_POSITION
                val activity = source as StandingOrderListActivity

                // Only result kind 1 is handled here; any other kind leaves the screen as it was.
                when(result.kind) {

                    1 -> {
                        val orders = result.data as List<*>

                        if(orders.size > 0) {

                            activity.binding.titleText.setVisibility(View.GONE)
                            activity.binding.tabsView.setVisibility(View.VISIBLE)
                            activity.binding.viewPager.setVisibility(View.VISIBLE)

                            // LinkedHashSet drops duplicates by equals while keeping
                            // first-occurrence order, so [A, B, A] becomes [A, B].
                            val orderSet: Set<*> = LinkedHashSet(orders)
                            val distinctOrders = ArrayList(orderSet)

                            // The deduplicated list is passed for both list parameters of the
                            // pager adapter.
                            activity.pagerAdapter = StandingOrderAccountPagerAdapter(activity, activity, distinctOrders, distinctOrders)
                            activity.binding.tabsView.setAdapter(activity.pagerAdapter)
                            activity.binding.tabsView.setViewPager2(activity.binding.viewPager)
                            // The stored viewPagerPosition is applied to both the tabs and the
                            // pager; setCurrentItem with false jumps there without a scroll
                            // animation.
                            activity.binding.tabsView.selectTab(activity.viewPagerPosition)
                            activity.binding.viewPager.setAdapter(activity.pagerAdapter)
                            activity.binding.viewPager.setCurrentItem(activity.viewPagerPosition, false)

                        } else {
                            // An empty list hides the tabs and pager and shows the title text
                            // instead.
                            activity.binding.titleText.setVisibility(View.VISIBLE)
                            activity.binding.tabsView.setVisibility(View.GONE)
                            activity.binding.viewPager.setVisibility(View.GONE)
                        }
                    }
                }
            }

            2 -> {
                val result = p0 as Result2<*>
                val logger = AccountFragment.LOGGER
                val fragment = source as AccountFragment

                // Kind 1 carries StatementsData; the adapter is emptied before setItems and then
                // redrawn in full.
                if (MonthHelpers.isEqual(1, result.kind)) {
                    fragment.accountAdapter.clear()
                    val data = result.data as StatementsData
                    fragment.accountAdapter.setItems(data.statements)
                    fragment.accountAdapter.notifyDataSetChanged()
                } else if (MonthHelpers.isEqual(2, result.kind)) {
                    // Kind 2 shows a long error toast and then finishes the hosting activity, so
                    // the user leaves this screen.
                    StyleableToast.makeText(
                        fragment.requireContext(), fragment.getString(R.string.alert_generic_unknown_error),
                        Toast.LENGTH_LONG, R.style.stylabletoast_error
                    ).show()
                    val activity: Activity? = fragment.activity
                    activity!!.finish()
                }
            }

            3 -> {
                val result = p0 as Result2<*>
                val fragment = source as AuthorizationDeviceSelectionFragment

                // Kind 2 returns without touching the list, so devices loaded by an earlier
                // emission stay shown.
                if (MonthHelpers.isEqual(2, result.kind)) {
                    return
                }

                if (MonthHelpers.isEqual(1, result.kind)) {
                    // The adapter's own devices list is refilled in place and then redrawn in
                    // full.
                    fragment.deviceAdapter.devices.clear()
                    fragment.deviceAdapter.devices.addAll(result.data as Collection<*>)
                    fragment.deviceAdapter.notifyDataSetChanged()
                }
            }

            4 -> {
                // Without a return link (the onboarding link brought none) there is nothing to
                // open: the screen only closes.
                if (p0 == null) { (source as PrivatraOnboardingFinishFragment).activity?.finish(); return }
                // A non-null value must be a String; Uri.parse does not validate it, so whatever
                // text arrives becomes the ACTION_VIEW target.
                val url = p0 as String
                PrivatraOnboardingFinishFragment.logger.javaClass
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                val fragment: PrivatraOnboardingFinishFragment = source as PrivatraOnboardingFinishFragment
                fragment.startActivity(intent)
                val activity = fragment.activity
                // Finishing right after startActivity removes this screen from the back stack, so
                // returning from the opened link does not land here.
                activity?.finish()
            }

            5 -> {
                val data = p0 as ArrayList<ConverterExchangeRateCurrency>
                val fragment = source as CurrencyConverterFavoritesFragment
                // The adapter's items are cleared first so the rows are rebuilt from this emission
                // rather than appended; each exchange-rate entry becomes a fresh row with amount
                // zero.
                fragment.adapter.items.clear()
                val newItems = ArrayList<CurrencyConverterItemData>()

                for(exchange in data) {
                    val item = CurrencyConverterItemData()
                    item.amount = BigDecimal.ZERO
                    item.currencyName = exchange.currencyName

                    item.country = exchange.country
                    item.currencyCode = exchange.currency.currencyCode
                    item.symbol = exchange.currency.symbol
                    item.foreignToEur = BigDecimal(exchange.foreignToEur)

                    newItems.add(item)
                }

                fragment.adapter.items.addAll(newItems)
                fragment.adapter.notifyDataSetChanged()
                val calendar = Calendar.getInstance() as GregorianCalendar
                // The cache timestamp of the exchange-rate response is read through the concrete
                // repository type; the cast throws if the bridge holds another repository class.
                val timestamp: Long = (fragment.webViewBridge.exchangeRateRepository as ConverterExchangeRateRepository)
                    .databaseManager.getCacheTimestamp(Message.ResponseType.CONVERTER_EXCHANGE_RATE)

                // A timestamp of 0 is treated as no cached request and shows the no-date text; any
                // other value is read as epoch milliseconds and formatted in the device's default
                // time zone with the German-locale pattern. Both results start with a space.
                val dateAndTimeFormatted = if (timestamp == 0L) {
                    " " + fragment.resources.getString(R.string.currencyconverterfavorites_nodaterequest)
                } else {
                    calendar.timeInMillis = timestamp
                    val dateFormat = SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.GERMAN)
                    " " + dateFormat.format(calendar.time)
                }

                fragment.adapter.lastEntryDateAndTime = dateAndTimeFormatted
                val adapter = fragment.adapter
                // Only the last adapter position is rebound after the date text changes, not the
                // whole list.
                adapter.notifyItemChanged(adapter.itemCount - 1)
            }

            6 -> {
                val result = p0 as Result2<*>
                val fragment = source as EBoxFragment

                // The tabs container is hidden before either outcome is handled, and neither
                // branch below shows it again.
                fragment.binding.tabsContainer.visibility = View.GONE

                if (MonthHelpers.isEqual(1, result.kind)) {
                    val eBoxes = result.data as List<EBox?>

                    // An empty list opens a dialog that cannot be dismissed by back press or an
                    // outside tap; its buttons are handled by NavigationActionHandler.
                    if (eBoxes.size == 0) {
                        val dialog = MessageDialogFragment.newInstanceFromStrings(null,
                            fragment.getString(R.string.app_alert_ebox_list_unavailable),
                            fragment.getString(R.string.alert_button_to_adviser),
                            fragment.getString(R.string.alert_transfer_not_possible_button)
                        )
                        dialog.isCancelable = false
                        dialog.listener = NavigationActionHandler(fragment, 3)
                        dialog.show(fragment.childFragmentManager, EBoxFragment.TAG)
                    } else {
                        // Only the first box gets a fallback title, and only when its name is
                        // null; the fallback is written into that EBox object itself.
                        if (eBoxes[0]!!.name == null) {

                            eBoxes[0]!!.name = fragment.getString(R.string.ebox_all_messages)
                        }
                        // One pager adapter drives both the view pager and the swipe tabs, which
                        // are then linked to the pager.
                        val adapter = EBoxPagerAdapter(fragment.requireActivity(), eBoxes as List<EBox>)
                        fragment.binding.viewPager.adapter = adapter
                        fragment.binding.swipeTabs.setAdapter(adapter)
                        fragment.binding.swipeTabs.setViewPager2(fragment.binding.viewPager)
                        // A pending eboxUuid selects the first box whose uuid matches, with
                        // animation; StringUtils.equals treats two nulls as equal. The flag is
                        // cleared only on a match, so an unmatched uuid stays pending for the next
                        // emission.
                        if (fragment.eboxUuid != null) {
                            for (ebox in eBoxes) {
                                if (org.apache.commons.lang3.StringUtils.equals(ebox!!.uuid, fragment.eboxUuid)) {
                                    val position = eBoxes.indexOf(ebox)
                                    fragment.binding.viewPager.setCurrentItem(position, true)
                                    //reset flag
                                    fragment.eboxUuid = null
                                    break
                                }
                            }
                        } else {
                            // Without a pending uuid, a selectedTab of -1 means none was stored
                            // and falls back to tab 0; a selectedTab of 2 opens the third box
                            // without animation.
                            fragment.binding.viewPager.setCurrentItem(
                                if (fragment.selectedTab == -1) 0 else fragment.selectedTab,
                                false
                            )
                        }
                    }
                } else if (MonthHelpers.isEqual(2, result.kind)) {
                    StyleableToast.makeText(
                        fragment.requireContext(), fragment.getString(R.string.alert_generic_unknown_error),
                        Toast.LENGTH_LONG, R.style.stylabletoast_error
                    ).show()
                    val activity: Activity? = fragment.activity
                    activity!!.finish()
                }
            }

            7 -> {
                val result = p0 as Result2<*>
                val fragment = source as EBoxMessageListFragment
                // The root layout is hidden before either outcome is handled.
                fragment.binding.rootLayout.visibility = View.GONE

                if (MonthHelpers.isEqual(1, result.kind)) {
                    // Kind 1 replaces the message list contents and redraws it in full.
                    fragment.messageAdapter.items.clear()
                    fragment.messageAdapter.items.addAll(result.data as Collection<Any>)
                    fragment.messageAdapter.notifyDataSetChanged()
                } else if (MonthHelpers.isEqual(2, result.kind)) {
                    val requireContext: Context? = fragment.requireContext()
                    requireContext?.let {
                        StyleableToast.makeText(it, fragment.getString(R.string.alert_generic_unknown_error), Toast.LENGTH_LONG, R.style.stylabletoast_error).show()
                    }


                    val activity: Activity? = fragment.activity
                    activity!!.finish()
                }
            }

            8 -> {
                val result = p0 as Result2<*>
                val fragment = source as LoginFragment

                LoginFragment.LOG.javaClass

                // The form is re-enabled, the progress view hidden and back navigation unblocked
                // only while the fragment is not detached; the error and success handling below
                // runs either way.
                if(!fragment.isDetached) {
                    fragment.loginInProgress = false
                    fragment.binding.loginForm.bankingNumberInput.isEnabled = true
                    fragment.binding.loginForm.pinInput.isEnabled = true
                    fragment.binding.loginForm.loginButton.isEnabled = true
                    fragment.binding.loginForm.saveNumberCheckbox.isEnabled = true
                    fragment.progressView.visibility = View.GONE
                    (fragment.loginActivity as LoginActivity).backNavigationBlocked = false
                }

                // A non-null error takes precedence over data: showErrorDialog's boolean result
                // decides the path, and when it is false the message is shown inline below the
                // form instead.
                if(result.error != null) {
                    val isErrorDialog = ErrorUtils.showErrorDialog(
                        result.error,
                        fragment.parentFragmentManager,
                        fragment.requireActivity()
                    )

                    if(!isErrorDialog) {
                        val exceptionMessage = ErrorUtils.getExceptionMessage(
                            fragment.requireContext(),
                            result.error
                        )
                        fragment.binding.loginForm.errorText.text = exceptionMessage
                        fragment.binding.loginForm.errorText.visibility = View.VISIBLE
                    }
                } else {

                    // Persist state for whether to save the input banking number on login.
                    fragment.preferencesHelper.prefs.edit().putBoolean("setting_shouldsavebankingnumber", fragment.binding.loginForm.saveNumberCheckbox.isChecked).commit()

                    // A null Login does nothing further. Since isScaRequired is compared with
                    // false, only an explicit false offers biometric activation; any other value
                    // starts the secure-login activity for result with request code 1 and ORIGIN
                    // set to LOGIN.
                    val login = result.data as Login?
                    if(login != null) {
                        if(false == login.isScaRequired) {
                            fragment.offerBiometricActivation()
                        } else {
                            val secureLoginActivityIntent = Intent(fragment.context, SecureLoginActivity::class.java)
                            secureLoginActivityIntent.putExtra("ORIGIN", "LOGIN")
                            fragment.startActivityForResult(secureLoginActivityIntent, 1)
                        }
                    }
                }
            }

            9 -> {
                val data = p0 as List<*>
                val logger = OnBoardingFragment.logger
                val fragment = source as OnBoardingFragment

                // An empty onboarding list closes the hosting activity instead of showing an empty
                // pager; otherwise the adapter's items are replaced in place and redrawn.
                if (data.size == 0) {
                    val activity = fragment.activity
                    activity!!.finish()
                } else {
                    val adapter = fragment.pagerAdapter
                    val items = adapter.items
                    items.clear()
                    items.addAll(data as List<at.melnemex.mbanking.models.OnboardingItem>)

                    fragment.pagerAdapter.notifyDataSetChanged()
                }
            }

            10 -> {
                val result = p0 as Result2<*>
                val fragment = source as StandingOrderListFragment
                // The progress bar is hidden for every outcome, including kinds other than 1 and
                // 2.
                fragment.binding.progressBar.visibility = View.GONE

                if (MonthHelpers.isEqual(1, result.kind)) {
                    fragment.adapter.items.clear()
                    val viewModel = fragment.viewModel as StandingOrdersViewModel
                    val ordersToShow = ArrayList<StandingOrder>()
                    val emptyOrders = ArrayList<StandingOrder>()
                    val orders = result.data as List<StandingOrder>

                    // Only orders whose settlement account equals the view model's currentFilter
                    // are kept, and Kotlin == is null-safe, so a null filter matches orders with a
                    // null account. Example: filter A with X(A, next set), Y(A, no next) and Z(B)
                    // gives ordersToShow [X] and emptyOrders [Y].
                    for (order in orders) {
                        if((order.settlementAccountNumber == viewModel.currentFilter)) {
                            if(order.nextExecution != null) {
                                ordersToShow.add(order)
                            } else {
                                emptyOrders.add(order)
                            }
                        }
                    }

                    // sort the scheduled orders; orders without a next execution go last
                    ordersToShow.sortWith(
                        Comparator { a, b ->
                            OrderingFunction(1)
                                .invoke(a, b) as Int
                        }
                    )

                    // Unscheduled orders are appended after sorting, in the order they arrived,
                    // giving [X, Y] for the example above.
                    ordersToShow.addAll(emptyOrders)
                    fragment.adapter.items.addAll(ordersToShow)
                    fragment.adapter.notifyDataSetChanged()
                } else if (MonthHelpers.isEqual(2, result.kind)) {
                    StyleableToast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.alert_generic_unknown_error),
                        Toast.LENGTH_LONG,
                        R.style.stylabletoast_error
                    ).show()
                    val activity = fragment.activity
                    activity!!.finish()
                }
            }

            else -> {
                // Any kind outside 0 to 10 ends here and expects a String, shown as a long
                // error-styled toast on the PFM overview fragment.
                val message = p0 as String
                val logger = PFMOverviewFragment.logger
                val fragment = source as PFMOverviewFragment
                MonthHelpers.showToast(
                    fragment.requireContext(),
                    Toast.LENGTH_LONG,
                    R.style.stylabletoast_error,
                    message
                )
            }
        }
    }
}
