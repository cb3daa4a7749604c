/*
 * Dispatches view-model updates and user triggers for the finance overview screen on a fixed
 * selector. Selector 0 configures and draws the grouped bar chart, and 1, 2 and 4 start the secure
 * login, account picker and date range screens through the fragment's launchers. Selector 3 shows
 * the chosen account, 5 opens a dialog whose buttons go to a navigation handler, and any other
 * value refills the list adapter.
 */
package at.melnemex.mbanking.fragments.pfm

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.NavigationActionHandler
import at.melnemex.mbanking.activities.SecureLoginActivity
import at.melnemex.mbanking.activities.pfm.PFMDateSelectionActivity
import at.melnemex.mbanking.activities.transfers.shared.AccountSelectionActivity
import at.melnemex.mbanking.fragments.MessageDialogFragment
import at.melnemex.mbanking.helpers.pfm.TwoLineLabelRenderer
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.pfm.DateRange
import at.melnemex.mbanking.models.pfm.PfmOverviewBarData
import at.melnemex.mbanking.viewmodel.pfm.PfmOverviewViewModel
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import org.parceler.Parcels
import java.util.ArrayList

/**
 * The type of p1 depends on the selector: chart data for 0, a Boolean trigger for 1, 2, 4 and 5,
 * an Account? for 3, and a list of PfmOverviewListItem otherwise.
 */
class PfmOverviewActionHandler(private val fragment: PFMOverviewFragment, private val selector: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> {
                val data = p1 as PfmOverviewBarData
                fragment.binding.chart.setBackgroundColor(Color.WHITE);
                fragment.binding.chart.setData(data.barData)
                val groupSpace = 0.3f
                val barSpace = 0.1f
                // groupBars starts at -0.5 so that a group one unit wide spans -0.5 to 0.5 and is
                // centred on index 0. In MPAndroidChart the group width is groupSpace + (barSpace
                // + barWidth) × data set count; if the data had two sets of width 0.25, that is
                // 0.3 + 2 × 0.35 = 1.0.
                fragment.binding.chart.groupBars(-0.5f, groupSpace, barSpace)
                // Replaces the default x axis renderer, building it from the chart's own viewport,
                // x axis and left-axis transformer so it maps values the same way the chart does.
                fragment.binding.chart.setXAxisRenderer(
                    TwoLineLabelRenderer(
                        fragment.binding.chart.getViewPortHandler(),
                        fragment.binding.chart.getXAxis(),
                        fragment.binding.chart.getTransformer(
                            YAxis.AxisDependency.LEFT
                        )
                    )
                );
                fragment.binding.chart.axisRight.setEnabled(false)

                // Bars rise from zero rather than from an automatically fitted minimum.
                fragment.binding.chart.axisLeft.apply {
                    axisMinimum = 0f
                }
                fragment.binding.chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
                // IndexAxisValueFormatter maps x value i to labels[i], so labels must follow the
                // order of the bar groups; granularity 1 below stops the axis from asking for
                // labels between indices.
                fragment.binding.chart.xAxis.valueFormatter =
                    IndexAxisValueFormatter(data.labels)
                fragment.binding.chart.xAxis.apply {
                    this.granularity = 1f
                    labelCount = 6
                }

                fragment.binding.chart.axisLeft.valueFormatter =
                    PfmValueFormatter(fragment)
                fragment.binding.chart.legend.setEnabled(false)
                fragment.binding.chart.xAxis.setDrawGridLines(false)
                fragment.binding.chart.axisLeft.setDrawGridLines(true)
                fragment.binding.chart.description.setEnabled(false)
                // No zoom and no touch handling, so the chart stays fixed at its initial layout.
                fragment.binding.chart.setScaleEnabled(false)
                fragment.binding.chart.setTouchEnabled(false)
                // Leaves 15 extra units below the plot area for the x axis labels.
                fragment.binding.chart.setExtraBottomOffset(15f)
                // invalidate redraws the chart with the new data and settings at once.
                fragment.binding.chart.invalidate()
            }

            1 -> {
                // start secure login for the upgrade
                val b = p1 as Boolean
                val intent = Intent(
                    fragment.context,
                    SecureLoginActivity::class.java
                )

                // The login screen receives ORIGIN set to UPGRADE under this exact key, and its
                // result comes back through scaActivityLauncher.
                intent.putExtra("ORIGIN", "UPGRADE");
                fragment.scaActivityLauncher.launch(intent)
            }

            2 -> {
                // account selection
                val b = p1 as Boolean
                val bundle = Bundle()
                // The account number is null when the view model has no account yet; the picker's
                // result returns through settingsLauncher.
                bundle.putString(
                    "accountNumberSelection", (fragment.viewModel as PfmOverviewViewModel).account?.accountNumberDisplay
                )
                // The accounts are copied into an ArrayList because putSerializable needs a
                // Serializable value, which the view model's list type may not be.
                val accounts = ArrayList<Account>()
                accounts.addAll((fragment.viewModel as PfmOverviewViewModel).accounts)
                bundle.putSerializable("accounts", accounts)

                val intent = Intent(
                    fragment.context,
                    AccountSelectionActivity::class.java
                )
                intent.putExtras(bundle)

                fragment.settingsLauncher.launch(intent)
            }
            3 -> {
                // set account info in UI from selected account (after selection)
                val account: Account? = p1 as Account?
                account?.let {
                    it.accountIdentifier
                    fragment.binding.accountSelection.setAccount(it)
                    // The selector is clickable only with more than one account; with zero or one
                    // there is nothing else to choose.
                    fragment.binding.accountSelection.setAccountSelectionClickable((fragment.viewModel as PfmOverviewViewModel).accounts.size > 1)

                }
            }
            4 -> {
                // date range selection
                val b = p1 as Boolean
                val intent = Intent(fragment.context, PFMDateSelectionActivity::class.java)
                // The current start and end dates are wrapped with Parceler under daterange; the
                // chosen range returns through reloadLauncher.
                intent.putExtra("daterange", Parcels.wrap(DateRange((fragment.viewModel as PfmOverviewViewModel).startDate, (fragment.viewModel as PfmOverviewViewModel).endDate)));
                fragment.reloadLauncher.launch(intent)
            }
            5 -> {
                // refer to adviser dialog
                val b = p1 as Boolean
                val newInstanceFromStrings = MessageDialogFragment.newInstanceFromStrings(
                    null,
                    fragment.getString(R.string.app_alert_noaccount),
                    fragment.getString(R.string.alert_button_to_adviser),
                    fragment.getString(R.string.alert_button_ok)
                )
                // Not cancelable, so back presses and outside taps do not dismiss it; only its
                // buttons do.
                newInstanceFromStrings.setCancelable(false)
                newInstanceFromStrings.listener = NavigationActionHandler(fragment, 11)
                newInstanceFromStrings.show(fragment.childFragmentManager, "NOTPOSSIBLE")

            }
            else -> {
                val data = p1 as List<at.melnemex.mbanking.models.pfm.PfmOverviewListItem>
                // The settings item is shown once list data arrives; if the options menu does not
                // exist yet, this step is skipped.
                fragment.optionsMenu?.apply {
                    findItem(R.id.menu_settings)?.apply {
                        setVisible(true)
                    }

                }
                // Clear then addAll keeps the adapter's list object and swaps its contents;
                // notifyDataSetChanged then redraws every row.
                fragment.adapter.items.clear()
                fragment.adapter.items.addAll(data)
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }
}
