@file:JvmName("LicenseScreenRoute")

package at.melnemex.mbanking.features.impressum

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The licence screen for its destination; the screen itself stands in compiled form in LicenseScreenKt. */
@Composable
fun LicenseScreen() = LicenseScreenKt.LicenseScreen(currentComposer, 0)
