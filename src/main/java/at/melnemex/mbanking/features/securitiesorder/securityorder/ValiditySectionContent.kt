/*
 * Renders the validity part of a securities order form in Jetpack Compose: a validity drop-down, a
 * start date and time, and an end date. Everything is read from a SecurityOrderState snapshot,
 * which this code never changes. Each edit is sent back as a SecurityOrderEvent through
 * onValueChange, so the owner of the state must apply the event and recompose with a new state
 * before the fields show the change. Field errors come from state.violations, matched by property
 * path.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.InvestmentOrderOperation
import at.melnemex.mbanking.business.models.InvestmentOrderValidity
import at.melnemex.mbanking.ui.component.DropDownDialog
import at.melnemex.mbanking.ui.component.DropDownItem
import at.melnemex.mbanking.ui.component.textfields.DatumTextField
import at.melnemex.mbanking.ui.component.textfields.TimeTextField

import java.util.Calendar

class ValiditySectionContent(
    val state: SecurityOrderState,
    val onValueChange: (SecurityOrderEvent) -> Unit,
) {

    /**
     * Has a ColumnScope receiver, so it must be called inside a Column. It renders nothing at all
     * while the prepared UI data or its validity list is null.
     */
    @Composable
    fun ColumnScope.Content() {
        val validities = state.prepareInvestmentOrderUI?.validities
        if (validities != null) {
            val order = state.currentInvestmentOrder

            // Validity
            val selectedValidity = remember(order.validity) {
                // Keyed on order.validity, so the item is rebuilt only when the validity changes.
                // The code must be non-null here, otherwise !! throws. The label lambda reads the
                // current order when it runs and falls back to an empty string when there is no
                // validity.
                DropDownItem(id = order.validity?.code!!) { state.currentInvestmentOrder.validity?.let { stringResource(it.displayText) }.orEmpty() }
            }
            // This cannot fail, because a non-null validities list implies that
            // prepareInvestmentOrderUI is non-null.
            val prepareData = state.prepareInvestmentOrderUI!!
            // The drop-down exists only when the validity can be changed. With an empty list it is
            // disabled and drawn without its arrow.
            if (prepareData.validityChangeable) {
                DropDownDialog(
                    title = stringResource(R.string.security_order_section_order_validity_select_header),
                    enabled = validities.isNotEmpty(),
                    hideArrow = validities.isEmpty(),
                    selection = selectedValidity,
                    items = ArrayList(validities),
                ) { value ->
                    onValueChange(ValidityChanged(value.id))
                }
            }

            // Start time
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The start date appears only once validFromDate is set, and it is read-only
                    // while an existing order is edited. The error flag is the fieldRelated value
                    // of the first violation whose path is "startnow".
                    order.validFromDate?.let { validFromDate ->
                        DatumTextField(
                            modifier = Modifier
                                .weight(0.7f),
                            initialMillis = validFromDate,
                            minMillis = startTimeMillis,
                            label = stringResource(R.string.security_order_valid_date_from),
                            enabled = order.operation != InvestmentOrderOperation.EDIT,
                            isError = state.violations?.firstOrNull { violation ->
                                violation.propertyPath == "startnow"
                            }?.fieldRelated ?: false,
                            onDateChangedListener = { value ->
                                onValueChange(StartDateChangedEvent(value))
                            },
                        )
                    }

                    order.validFromTime?.let { validFromTime ->
                        // time is handed over as hmm or hhmm, e.g. 900 or 1530
                        var hours = 0
                        var minutes = 0
                        // For example, "930" becomes 9:30 and "1530" becomes 15:30. Any other
                        // length leaves 0:00, and a string that is not numeric makes toInt throw.
                        if (validFromTime.length == 3) {
                            hours = validFromTime.substring(0, 1).toInt()
                            minutes = validFromTime.substring(1, 3).toInt()
                        } else if (validFromTime.length == 4) {
                            hours = validFromTime.substring(0, 2).toInt()
                            minutes = validFromTime.substring(2, 4).toInt()
                        }
                        // The gap is added only when a time field follows the date.
                        Spacer(modifier = Modifier.width(8.dp))

                        // Times are sent back in the same format the parsing above reads: hours
                        // without padding and minutes padded to two digits. For example, 9:05
                        // becomes "905" and 15:30 becomes "1530".
                        TimeTextField(
                            modifier = Modifier
                                .weight(0.3f),
                            label = stringResource(R.string.security_order_valid_time),
                            enabled = order.operation != InvestmentOrderOperation.EDIT,
                            hour = hours,
                            minute = minutes,
                            isError = state.violations?.firstOrNull { violation ->
                                violation.propertyPath == "startnow_time"
                            }?.fieldRelated ?: false,
                            errorText = null,
                            onTimeChanged = { hours: Int, minutes: Int ->
                                onValueChange(StartTimeChanged("$hours${if (minutes < 10) "0$minutes" else minutes}"))
                            },
                        )
                    }
                }
                // Receives both the time path and the date path of the start fields, and sits
                // below the row.
                ErrorTextHandler(state, "startnow_time", "startnow")
            }

            // End time
            val timeFrom = remember(order.validFromDate) { order.validFromDate ?: startTimeMillis }
            // Only CUSTOM always enables the end date. ENDOFMONTH enables it only while editing,
            // and DAY or an unknown code keeps it disabled.
            val shouldEnableValidToDate = when (InvestmentOrderValidity.findByCode(selectedValidity.id as String)) {
                InvestmentOrderValidity.CUSTOM -> true
                InvestmentOrderValidity.DAY -> false
                InvestmentOrderValidity.ENDOFMONTH -> order.operation == InvestmentOrderOperation.EDIT
                null -> false
            }
            // This uses the same changeability gate as the drop-down, so a fixed validity shows no
            // end date.
            if (prepareData.validityChangeable) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Without a validToDate, the field starts at the last millisecond of the
                    // current month in local time, for example 23:59:59.999 on 28 February of a
                    // non-leap year. The earliest selectable date is validFromDate, or
                    // startTimeMillis when that is null.
                    DatumTextField(
                        label = stringResource(R.string.security_order_valid_date_to),
                        enabled = shouldEnableValidToDate,
                        initialMillis = order.validToDate ?: Calendar.getInstance().apply {
                            set(Calendar.MONTH, get(Calendar.MONTH))
                            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                            set(Calendar.HOUR_OF_DAY, 23)
                            set(Calendar.MINUTE, 59)
                            set(Calendar.SECOND, 59)
                            set(Calendar.MILLISECOND, 999)
                        }.timeInMillis,
                        minMillis = order.validFromDate ?: timeFrom,
                        isError = state.violations?.firstOrNull { violation ->
                            violation.propertyPath == "validToDate"
                        }?.fieldRelated ?: false,
                        errorText = getErrorTextHandler(state, "validToDate"),
                        onDateChangedListener = { value ->
                            onValueChange(ToDateChangedEvent(value))
                        },
                    )
                }
            }
        }
    }
}
