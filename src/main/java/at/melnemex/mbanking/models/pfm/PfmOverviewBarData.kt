package at.melnemex.mbanking.models.pfm

import com.github.mikephil.charting.data.BarData

/**
 * Pairs MPAndroidChart bar data with a list of string labels.
 */
data class PfmOverviewBarData(val barData: BarData, val labels: List<String>)
