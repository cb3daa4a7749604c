package _COROUTINE

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Matrix
import android.graphics.Point
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import at.privatra.sdk.bluetooth.BCBluetoothPayloadUtil.MessageID
import at.melnemex.mbanking.features.eam.EamScreenContentLambda
import at.melnemex.mbanking.features.eam.EamViewModel
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.features.securitiesorder.investorprofile.InvestorProfileMarker
import at.melnemex.mbanking.features.securitiesorder.investorprofile.InvestorProfileContent
import at.melnemex.mbanking.features.securitiesorder.investorprofile.InvestorProfileContentLambda
import at.melnemex.mbanking.features.securitiesorder.investorprofile.InvestorProfileNavigationEffect
import at.melnemex.mbanking.features.securitiesorder.investorprofile.InvestorProfileState
import at.melnemex.mbanking.features.securitiesorder.investorprofile.InvestorProfileViewModel
import at.melnemex.mbanking.fragments.pfm.PFMCategoryDetailFragment
import at.melnemex.mbanking.models.OrderRecipient
import at.melnemex.mbanking.models.pfm.PFMDataFilter
import at.melnemex.mbanking.ui.component.containers.BaseContainer
import at.melnemex.mbanking.ui.component.containers.BaseScreen
import at.melnemex.mbanking.ui.component.textfields.TitleDetailItem
import at.melnemex.mbanking.ui.theme.extendedTheme
import com.sylator.android.overlay.AbstractContentOverlay
import com.mikepenz.materialdrawer.R
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.security.Key
import java.time.LocalDate
import java.time.ZoneId
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import app.constants.ChatOverlay

object AppUtils {

    private const val STX: Byte = 2
    private const val ETX: Byte = 3
    private const val ESC: Byte = 16

    var appContext: Context? = null

    var ownerThread: Thread? = null

    /**
     * Shows a plain alert with the title, the message and an OK button that closes it.
     */
    @JvmStatic
    fun showAlert(context: Context, title: CharSequence?, message: CharSequence?) {
        android.app.AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    /**
     * The content Uri of the finished download [downloadId] that fetched [url], or null while it
     * is not done.
     */
    @JvmStatic
    fun getDownloadedUri(context: Context, url: String, downloadId: Long): android.net.Uri? =
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager).getUriForDownloadedFile(downloadId)

    /**
     * Opens a maps app at the ATM's position, labelled with its address.
     */
    @JvmStatic
    fun fireGoogleMapsIntent(activity: Activity?, atm: at.melnemex.mbanking.models.Atm) {
        val label = android.net.Uri.encode(atm.street + " " + atm.number + ", " + atm.postcode + " " + atm.city)
        val uri = android.net.Uri.parse("geo:${atm.lat},${atm.lng}?q=${atm.lat},${atm.lng}($label)")
        activity?.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, uri))
    }

    // Ermittelt Methode, Klasse und Zeile des Aufrufers aus dem Stack Trace
    fun logCallerName() {
        val stackTrace = Throwable().stackTrace

        // Frame 0 is this method and frame 1 its direct caller, so index 2 is the method that
        // called that caller. A stack with fewer than three frames throws
        // ArrayIndexOutOfBoundsException.
        val callingMethodName = stackTrace[2].methodName

        val callingClassName = stackTrace[2].className

        val callingLineNumber = stackTrace[2].lineNumber

        // Nur den einfachen Klassennamen extrahieren
        val shortClassName = callingClassName.substring(callingClassName.lastIndexOf('.') + 1)
    }


    fun isSameDay(first: Long?, second: Long?): Boolean {
        // Either value being null gives false, including both null. The comparison uses the
        // default time zone, so two instants can fall on one day in one zone and not in another.
        if (first != null && second != null) {
            val firstDate = first.longToCalendar()!!
            val secondDate = second.longToCalendar()!!
            return firstDate.get(Calendar.YEAR) == secondDate.get(Calendar.YEAR) &&
                    firstDate.get(Calendar.MONTH) == secondDate.get(Calendar.MONTH) &&
                    firstDate.get(Calendar.DAY_OF_MONTH) == secondDate.get(Calendar.DAY_OF_MONTH)
        }
        return false
    }

    fun init(context: Context?){
        // Only the first non-null context is kept and later calls are ignored. Storing
        // applicationContext keeps no Activity in this static field.
        if(appContext == null){
            appContext = context?.applicationContext
        }
    }

    fun singletonSet(element: Any?): Set<Any?> {
        // The set is immutable: add or remove throw UnsupportedOperationException. A null element
        // is allowed.
        return Collections.singleton(element)
    }




    fun Long?.longToCalendar(): Calendar? {
        return if (this != null) {
            val date = this.let { Date(it) }
            date.dateToCalendar()
        } else {
            null
        }
    }

    fun LocalDate.localDateToCalendar(): Calendar {
        val date = Date.from(this.atStartOfDay(ZoneId.systemDefault()).toInstant())
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    fun Date?.dateToCalendar(): Calendar? {
        return if (this != null) {
            val calendar = Calendar.getInstance()
            calendar.time = this
            calendar
        } else {
            null
        }
    }

    fun Matrix.mapPoints(pts: Array<Point?>) {
        val count = pts.size
        // Matrix.mapPoints works on interleaved x, y floats, so points (1,2) and (3,4) become [1,
        // 2, 3, 4]. Every element must be non-null.
        val poly = FloatArray(count * 2)
        for (i in pts.indices) {
            poly[2 * i] = pts[i]!!.x.toFloat()
            poly[2 * i + 1] = pts[i]!!.y.toFloat()
        }

        this.mapPoints(poly)

        for (i in pts.indices) {
            // toInt truncates toward zero, so 10.7 becomes 10 and -0.5 becomes 0. The points are
            // updated in place.
            val x = poly[2 * i].toInt()
            val y = poly[2 * i + 1].toInt()
            pts[i]!!.set(x, y)
        }
    }

    /**
     * Returns the given value plus one for 0 to 14, 17 for 16, and 0 for anything else.
     * @param rating The current index
     * @return
     */
    fun incrementOrZero(rating: Int): Int {
        // 14 gives 15 and 16 gives 17. Negatives, 15, 17 and above all give 0.
        return when (rating) {
            in 0..14 -> rating + 1
            16 -> 17
            else -> 0
        }
    }

    @Composable
    fun EamScreen(viewModel: EamViewModel = hiltViewModel()) {
        BaseScreen("EAM Screen") { activity, event ->
            EamScreenContentLambda(viewModel).invoke(activity, event, currentComposer, 0)
        }
    }

    @Composable
    fun InvestorProfileScreen(
        viewModel: InvestorProfileViewModel = hiltViewModel(),
        navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
        resultRecipientDevice: com.ramcosta.composedestinations.result.ResultRecipient<*, *>,
    ) {
        BaseScreen("Investor Profile Screen") { activity, event ->
            InvestorProfileContent(resultRecipientDevice, viewModel, navigator).invoke(activity, event, currentComposer, 0)
        }
    }

    @Composable
    fun InvestorProfileScreenContent(
        state: InvestorProfileState,
        actions: (InvestorProfileMarker) -> Unit,
        navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
        activity: ComposeScreensContainerActivity,
    ) {
        // This is true when no document has a blank file path and no authorization is running. A
        // null profile counts as no documents and gives true. rememberUpdatedState lets readers of
        // the State see the latest value without restarting.
        val updatedIsErrorState: State<Boolean> =
            rememberUpdatedState(state.investorProfile?.documents.orEmpty().filter { it.filePath.isNullOrBlank() }.isEmpty() && !state.isAuthorizing)

        // The effect restarts only when renewResult changes, not on other state updates.
        LaunchedEffect(
            state.renewResult,
        ) {
            InvestorProfileNavigationEffect(state, navigator)()
        }

        BaseContainer(
            loading = state.loading,
            loadingBelow = state.progressing,
            contentPadding = PaddingValues(
                horizontal = MaterialTheme.extendedTheme.dimensions.horizontalPadding,
                vertical = 0.dp,
            ),
            spacing = 8.dp,
        ) {
            InvestorProfileContentLambda(
                state,
                navigator,
                updatedIsErrorState,
                actions,
                activity,
            )(this)
        }
    }


    @Composable
    fun OrderRecipientListRow(orderRecipient: OrderRecipient, onClick: () -> Unit) {
        TitleDetailItem(
            detail = orderRecipient.recipientAddress,
            title = orderRecipient.displayName,
            showArrow = true,
            showDivider = true,
            onClick = onClick,
        )
    }

    fun getOrCreateOverlay(activity: Activity): ChatOverlay {
        // An overlay already registered for this activity under this id is reused before a new one
        // is created.
        return AbstractContentOverlay.getExistingOverlay(activity, ChatOverlay.CHAT_LAYOUT_ID) as ChatOverlay?
            ?: ChatOverlay(activity)
    }

    fun bytesToHex(bytes: ByteArray): String {
        val sb = StringBuilder("[")
        for (b in bytes) {
            // Each byte prints as two unsigned hex digits, so {0x0A, -1} gives "[0a ff ]", with a
            // space before the closing bracket.
            sb.append(String.format("%02x ", b))
        }
        sb.append("]")
        return sb.toString()
    }

    /**
     * Shift arrayStart to left or right, which n is negative or positive.
     */

    fun shiftBytes(arrayStart: ByteArray, n: Int) {
        for (i in arrayStart.indices) {
            // Each byte is shifted on its own and in place, so no bits carry to neighbours, and n
            // = 0 leaves the array unchanged.
            if (n < 0) {
                arrayStart[i] = (arrayStart[i].toInt() shl -n).toByte()
            } else {
                arrayStart[i] = (arrayStart[i].toInt() shr n).toByte()
            }
        }
    }


    /**
     * Build message frame from payload.
     * The frame holds STX, the message ID and a zero byte, then the payload,
     * followed by two zero bytes and ETX.
     *
     * @param escape If is needed to escape STX, ETX and ESC bytes in the payload.
     */

    fun buildMessageFrame(id: MessageID, payload: ByteArray?, escape: Boolean): ByteArray {
        // Handle escaping of payload before adding it to the frame
        val escapedPayload = if (escape) {
            val baos = ByteArrayOutputStream()
            // When escape is true, payload must not be null or this throws NullPointerException.
            // Without escaping, a null payload gives an empty payload section.
            for (b in payload!!) {
                // Each STX, ETX or ESC byte gets an ESC in front, so the payload grows by one byte
                // per match: {0x02, 0x41} becomes {0x10, 0x02, 0x41}.
                if ((b == STX) || (b == ETX) || (b == ESC)) {
                    baos.write(ESC.toInt()) // Add escape byte
                }
                baos.write(b.toInt()) // Add the original byte
            }
            baos.toByteArray() // Get the escaped byte array
        } else {
            payload // If no escaping, use the original payload (or null if payload was null)
        }

        // Size of the payload after potential escaping
        val payloadSize: Int = escapedPayload?.size ?: 0

        // Calculate the total size of the frame
        val frameSize: Int

        // There are six fixed bytes around the payload. A 2-byte payload gives an 8-byte frame:
        // STX, id, 0, p0, p1, 0, 0, ETX. All positions below derive from payloadSize, so it must
        // be the escaped size, not the raw one.
        frameSize = 3 + payloadSize + 3 // STX + ID + zero byte + Payload + two zero bytes + ETX


        // Create the frame array
        val frame = ByteArray(frameSize)
        frame[0] = STX // Add STX at the start of the frame

        // Add the Message ID byte
        frame[1] = id.messageId

        frame[2] = 0
        frame[payloadSize + 3] = 0
        frame[payloadSize + 4] = 0

        // Add ETX at the end of the frame
        frame[payloadSize + 5] = ETX

        // Add the escaped payload to the frame if it exists and has content
        if (escapedPayload != null && payloadSize > 0) {
            // The copy starts at index 3, right after STX, id and the zero byte. An empty or null
            // payload leaves only the six fixed bytes.
            System.arraycopy(escapedPayload, /* srcPos= */ 0, frame, /* destPos= */ 3, payloadSize)
        }

        return frame // Return the complete frame
    }


    /**
     * Decrypt cipher text using AES key. The first byte is skipped, the next 16 bytes are the IV.
     * The key must not be null.
     */

    fun aesDecrypt(key: SecretKeySpec?, cipherText: ByteArray): ByteArray? {
        // Only key is checked here; cipherText is non-null by its type.
        if (key == null) {
            throw NullPointerException("key or cipherText must not be null.")
        }

        // Expected layout: byte 0 is skipped, bytes 1 to 16 are the IV, and the rest is CBC cipher
        // text with PKCS#5 padding. A 49-byte input yields 32 bytes of cipher text starting at
        // index 17. A wrong key or damaged data usually makes doFinal throw BadPaddingException.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

        // Get the IV from the cipherText (starting from the second byte, index 1)
        val iv = Arrays.copyOfRange(cipherText, 1, 17)

        // Initialize the cipher for decryption using the key and IV
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))

        // Decrypt the actual data, starting after the first byte (index 0) and the IV bytes.
        val decryptedData = cipher.doFinal(cipherText, 1 + iv.size, cipherText.size - iv.size - 1)

        return decryptedData
    }

    /**
     * Performs a bitwise XOR operation on two byte arrays of the same length.
     * Returns the result as a new byte array.
     * @param left The first byte array.
     * @param right The second byte array.
     * @return The result of the bitwise XOR operation as a new byte array.
     * @throws IllegalArgumentException If the input byte arrays have different lengths.
     */
    fun xorBytes(left: ByteArray, right: ByteArray): ByteArray {
        // Both arrays must have the same length
        if (left.size != right.size) {
            throw IllegalArgumentException("left and right must be the same length.")
        }

        val result = ByteArray(left.size) // Use left.size

        for (i in left.indices) { // Iterate using indices
            // For example, 0x0F xor 0xFF gives 0xF0; both inputs stay unchanged.
            result[i] = (left[i].toInt() xor right[i].toInt()).toByte()
        }
        return result
    }

    /*
    * This function unescapes STX, ETX and ESC bytes in payload.
    *
    */
    fun unescapeBytes(payloadEscaped: ByteArray): ByteArray {
        val unescapeStream = ByteArrayOutputStream()
        var i = 0
        while (i < payloadEscaped.size) {
            val curByte = payloadEscaped[i]
            // An ESC is kept only when the next byte is also ESC. Any other ESC is dropped, and
            // the byte after it is kept as is. For example, {0x10, 0x02} gives {0x02} and {0x10,
            // 0x10} gives {0x10}.
            if (curByte == ESC) {
                if (i < payloadEscaped.size - 1 && payloadEscaped[i + 1] == ESC) {
                    unescapeStream.write(curByte.toInt())
                    i++
                } else {
                    //Do nothing.
                }
            } else {
                unescapeStream.write(curByte.toInt())
            }
            // A doubled ESC was consumed as a pair above; otherwise this advances by one byte, so
            // the byte after a lone ESC is examined on its own in the next pass.
            i++
        }
        return unescapeStream.toByteArray()
    }


    /**
     * Closes this [Closeable] if it is not null.
     *
     * When [cause] is null, an exception thrown by [Closeable.close] is passed on.
     * Otherwise such an exception is added to [cause] as suppressed.
     *
     * @see [Throwable.addSuppressed]
     */
    fun Closeable?.closeFinally(cause: Throwable?) = when {
        // A null receiver means there is nothing to close.
        this == null -> {}
        // With no cause, a close failure propagates. Otherwise it is attached to cause, so cause
        // stays the primary exception.
        cause == null -> close()
        else ->
            try {
                close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
    }

    fun haversineDistance(
        lat1: Double,
        lng1: Double,
        lat2: Double,
        lng2: Double,
    ): Double {
        // Inputs are in degrees and the result is in metres. One degree of latitude along a
        // meridian gives about 111,195 m.
        val r = 6371000.0  // radius in metres

        val latDelta = Math.toRadians(lat2 - lat1)
        val lngDelta = Math.toRadians(lng2 - lng1)
        val haversine =
            sin(latDelta / 2) * sin(latDelta / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                sin(lngDelta / 2) * sin(lngDelta / 2)
        val distance = 2 * atan2(sqrt(haversine), sqrt(1 - haversine))

        return r * distance
    }

    /**
     * Only 0, 90, 180 and 270 are accepted; -90 or 360 throw.
     */
    fun Int.rotationToQuarterTurns() = when (this) {
        0 -> 0
        90 -> 1
        180 -> 2
        270 -> 3
        else -> throw IllegalArgumentException("Invalid rotation: $this")
    }


    /**
     * formatDistance is there for the right formatting of distance values
     *
     */
    fun formatDistance(distance: Long): String {
        if (distance < 1000) {
            return "${distance}m"
        }
        // 1234 gives "1.2km". The decimal separator follows the default locale, so a German locale
        // gives "1,2km". Values below 1000, negatives included, stay in metres.
        return String.format("%.1fkm", (distance / 1000.0f))
    }

    /**
     * Create Category-Detail Fragment
     */
    fun newPfmFragment(pfmDataFilter: PFMDataFilter, mode: Int):
        PFMCategoryDetailFragment {
        val args = Bundle()

        val fragment = PFMCategoryDetailFragment()
        // The filter is turned into a Parcelable so it can go into the Bundle.
        val parcelable = org.parceler.Parcels.wrap(pfmDataFilter)
        args.putParcelable("DATE_FILTER", parcelable)
        args.putInt("PFM_DATA_MODE", mode)
        fragment.setArguments(args)

        return fragment
    }


    // Calendar for the given time with the time of day set to zero
    fun startOfDay(time: Long): Calendar {
        val calendar = time.longToCalendar()!!
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.HOUR, 0)
        // HOUR_OF_DAY is set after HOUR, so Calendar takes the hour from HOUR_OF_DAY. For example,
        // 15:42:10.500 becomes 00:00:00.000 on the same date in the default time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.SECOND, 0)
        return calendar
    }


}
