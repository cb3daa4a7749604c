/*
 * Shows a full-screen list of authorization devices and sends the tapped one back to the previous
 * screen through the result navigator. The screen sets its app bar title once on entry. The
 * content reports taps only by index, and the screen maps that index back to a device.
 */
package at.melnemex.mbanking.features.sharedscreens.devicechooser

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import at.melnemex.mbanking.features.main.ComposeLocals
import at.melnemex.mbanking.features.sharedscreens.devicechooser.component.DeviceItem
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.ui.component.containers.BaseScreen
import com.ramcosta.composedestinations.result.ResultBackNavigator

@Composable
fun DeviceChooserScreen(
    navigator: ResultBackNavigator<AuthorizationDevice>,
    devices: ArrayList<AuthorizationDevice>
) {
    BaseScreen("Device Chooser Screen") { _, _ ->
        val appBarState = ComposeLocals.LocalStringProvider.current
        // LaunchedEffect keyed on Unit runs the title update once, when the screen enters
        // composition, and not again on recomposition.
        LaunchedEffect(Unit) { ResetStateLambda(appBarState).invoke(this) }
        // The index comes from itemsIndexed over this same list, so devices[it] is the tapped
        // device; navigateBack closes this screen and hands that device to the caller as the
        // result.
        DeviceChooserScreenContent(devices) { navigator.navigateBack(devices[it]) }
    }
}

@Composable
fun DeviceChooserScreenContent(
    deviceList: ArrayList<*>,
    onClickListener: (index: Int) -> Unit
) {
    val modifier = Modifier
        .fillMaxSize()

    LazyColumn(modifier = modifier) {
        // Every element must be an AuthorizationDevice or the cast fails. A null name shows as an
        // empty string, and selected is always false, so each row gets the arrow icon.
        itemsIndexed(deviceList) { index, device ->
            DeviceItem(
                deviceName = (device as AuthorizationDevice).name.orEmpty(),
                selected = false,
                onClick = { onClickListener.invoke(index) }
            )
        }
    }
}
