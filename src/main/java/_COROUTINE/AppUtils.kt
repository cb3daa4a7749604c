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
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import at.privatra.sdk.bluetooth.BCBluetoothPayloadUtil.MessageID
import at.melnemex.mbanking.features.eam.EamScreenContentLambda
import at.melnemex.mbanking.features.eam.EamViewModel
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.features.securitiesorder.investorprofile.InvestorProfileAction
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
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.j0
import kotlin.reflect.jvm.internal.impl.descriptors.k0
import kotlin.reflect.jvm.internal.impl.load.java.f0
import kotlin.reflect.jvm.internal.impl.types.a1
import kotlin.reflect.jvm.internal.impl.types.c0
import kotlin.reflect.jvm.internal.impl.types.c1
import kotlin.reflect.jvm.internal.impl.types.checker.n_2
import kotlin.reflect.jvm.internal.impl.types.n0
import kotlin.reflect.jvm.internal.impl.types.o0
import kotlin.reflect.jvm.internal.impl.types.r0
import kotlin.reflect.jvm.internal.impl.types.v0
import kotlin.reflect.jvm.internal.impl.types.y
import kotlin.reflect.jvm.internal.impl.types.y0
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

    var lifecycleAction: com.dynatrace.android.lifecycle.action.a_2? = null


    /**
     * Walks the superclasses of this class, skipping Java classes. For the first one that has the class
     * declaring [specialCallableDescriptor] as a supertype, returns whether it is not a built-in class.
     *
     * @param specialCallableDescriptor The callable whose declaring class is looked for.
     * @return `false` if no such superclass exists.
     */
    fun ClassDescriptor.findCorrespondingSupertype(specialCallableDescriptor: c_2): Boolean {
        val builtinContainerType: y = (specialCallableDescriptor.e_3() as ClassDescriptor).defaultType

        var superClass: ClassDescriptor? = kotlin.reflect.jvm.internal.impl.resolve.d_2.j(this)
        while (superClass != null) {
            // Java classes are skipped for the check, but the walk still continues past them.
            if (superClass !is kotlin.reflect.jvm.internal.impl.load.java.descriptors.c_2) {
                val subtype: c0 = superClass.defaultType
                    ?: throw IllegalArgumentException(
                        String.format(
                            "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                            "subtype",
                            "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure",
                            "findCorrespondingSupertype",
                        ),
                    )

                // Breadth-first search through the supertypes of the superclass
                val queue = ArrayDeque<n_2>()
                var correspondingSupertype: c1? = null
                // Each node keeps its parent node, so once the target constructor is found, the
                // path back to the start type can be replayed.
                queue.add(n_2(subtype, null))
                val supertypeConstructor: n0? = builtinContainerType.s0()
                while (!queue.isEmpty()) {
                    val node = queue.poll()
                    var currentType: y = node.a
                    val constructor: n0 = currentType.s0()
                        ?: run {
                            kotlin.reflect.jvm.internal.impl.types.checker.g_2.a(3)
                            throw NullPointerException()
                        }
                    if (supertypeConstructor == null) {
                        kotlin.reflect.jvm.internal.impl.types.checker.g_2.a(4)
                        throw NullPointerException()
                    }
                    if (constructor != supertypeConstructor) {
                        for (immediateSupertype in constructor.b() as Collection<y>) {
                            queue.add(n_2(immediateSupertype, node))
                        }
                        continue
                    }

                    // Substitute the found type back along the path to the start type
                    var isNullable = currentType.t0()
                    var parent = node.b
                    // This walks from the found type back toward the start, substituting each
                    // parent's type arguments. The result is nullable if any type on the path is
                    // nullable.
                    while (parent != null) {
                        val parentType: y = parent.a
                        val arguments = parentType.l0() as List<*>
                        val substitutionFactory: kotlin.reflect.jvm.internal.impl.types.f_2 =
                            kotlin.reflect.jvm.internal.impl.types.p0.b
                        currentType = if (arguments.any { (it as r0).a() != 1 }) {
                            val substitution: v0 = kotlin.reflect.jvm.internal.impl.resolve.calls.inference.e.n(
                                substitutionFactory.f(parentType.s0(), parentType.l0()),
                            )
                            kotlin.reflect.jvm.internal.impl.renderer.e.d(y0(substitution).g(1, currentType)).b as y
                        } else {
                            y0(substitutionFactory.f(parentType.s0(), parentType.l0())).g(1, currentType)
                        }
                        isNullable = isNullable || parentType.t0()
                        parent = parent.b
                    }

                    val substitutedConstructor: n0 = currentType.s0()
                        ?: run {
                            kotlin.reflect.jvm.internal.impl.types.checker.g_2.a(3)
                            throw NullPointerException()
                        }
                    if (substitutedConstructor != supertypeConstructor) {
                        throw AssertionError(
                            "Type constructors should be equals!\nsubstitutedSuperType: " +
                                kotlin.reflect.jvm.internal.impl.types.checker.g_2.n(substitutedConstructor) +
                                ", \n\nsupertype: " +
                                kotlin.reflect.jvm.internal.impl.types.checker.g_2.n(supertypeConstructor) +
                                " \n" + (substitutedConstructor == supertypeConstructor),
                        )
                    }
                    correspondingSupertype = a1.g(currentType, isNullable)
                    break
                }
                // This returns for the first superclass that reaches the target; further
                // superclasses are not checked.
                if (correspondingSupertype != null) {
                    return !kotlin.reflect.jvm.internal.impl.builtins.i_2.z(superClass)
                }
            }
            superClass = kotlin.reflect.jvm.internal.impl.resolve.d_2.j(superClass)
        }

        return false
    }

    /**
     * Checks if the given drawer item is currently selected.
     *
     * @param item The drawer item to check. Nullable.
     * @return `true` if the item is not null and its selected flag is set,
     * `false` otherwise.
     */
    fun isSelectedDrawerItem(item: com.mikepenz.materialdrawer.model.c_2?): Boolean {
        return item?.f ?: false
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

    @Composable
    fun rememberPermissionState(
        permission: String,
        onPermissionResult: (Boolean) -> Unit = {}
    ): com.google.accompanist.permissions.a_2 {
        val context = LocalContext.current
        val permissionState = remember {
            // This unwraps ContextWrapper layers until an Activity is found, since LocalContext
            // can be a wrapper around it. A chain with no Activity throws.
            var ctx = context
            while (ctx is ContextWrapper) {
                if (ctx is Activity) {
                    return@remember com.google.accompanist.permissions.a_2(permission, context, ctx)
                }
                ctx = ctx.baseContext
            }
            throw IllegalStateException(
                "Permissions should be called in the context of an Activity",
            )
        }
        com.google.accompanist.permissions.h_2.a(permissionState, null)
        // The callback is part of the key, so a new onPermissionResult lambda gives a new result
        // handler.
        val onResult = remember(permissionState, onPermissionResult) {
            at.privatra.sdk.bluecodesdk.features.bottomsheet.g_2(5, permissionState, onPermissionResult) as (Boolean) -> Unit
        }
        val launcher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
            onResult,
        )
        DisposableEffect(
            permissionState,
            launcher,
            at.privatra.sdk.bluecodesdk.features.bottomsheet.g_2(4, permissionState, launcher)
                as DisposableEffectScope.() -> DisposableEffectResult,
        )
        return permissionState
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




    /**
     * Select sticky footer item
     *
     * @param position
     * @param fireOnClick
     */
    fun MaterialDrawerSliderView.setStickyFooterSelection(
        position: Int,
        fireOnClick: Boolean?,
    ) {
        var position = position

        if (position > -1 && stickyFooterView != null && stickyFooterView is LinearLayout) {
            val linearLayout = stickyFooterView as LinearLayout

            // The divider takes child 0, so the item index shifts by one: position 0 selects child
            // 1.
            if (stickyFooterDivider) {
                position++
            }

            // Indexes at or past childCount are ignored without error.
            if (linearLayout.childCount > position && position >= 0) {
                val drawerItem = linearLayout.getChildAt(position)
                    .getTag(R.id.material_drawer_item) as com.mikepenz.materialdrawer.model.c_2
                val v = linearLayout.getChildAt(position)
                kotlin.collections.m0.N(this, drawerItem, v, fireOnClick)
            }
        }
    }

    /**
     * Returns the JVM internal name of the given class, followed by '.' and [sealedSubClassName].
     *
     * @param classDescriptor The class whose internal name is used
     * @param sealedSubClassName - the name appended after the internal name
     * @return the internal name and the appended name, separated by '.'
     */
    fun getQualifiedInternalName(
        classDescriptor: ClassDescriptor,
        sealedSubClassName: String,
    ): String {
        val mapKotlinToJava = kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.f(
            kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.g(classDescriptor).i(),
        )

        val internalName = if (mapKotlinToJava != null) {
            kotlin.reflect.jvm.internal.impl.resolve.jvm.c_2.b(mapKotlinToJava).e()
        } else {
            kotlin.reflect.h0.i(classDescriptor, kotlin.reflect.jvm.internal.impl.load.kotlin.e.d)
        }

        return "$internalName.$sealedSubClassName"
    }

    fun <T> io.reactivex.l<T>.subscribeSafely(
        onNext: io.reactivex.functions.g_2<in T>,
        onError: io.reactivex.functions.g_2<in Throwable>,
        onComplete: io.reactivex.functions.a_2,
    ) {
        // Null handlers fail here with the given message before anything is subscribed.
        io.reactivex.internal.functions.h_2.b(onNext, "onNext is null")
        io.reactivex.internal.functions.h_2.b(onError, "onError is null")
        io.reactivex.internal.functions.h_2.b(onComplete, "onComplete is null")
        subscribeBlocking(
            io.reactivex.internal.observers.m(onNext, onError, onComplete, io.reactivex.internal.functions.h_2.d),
        )
    }

    fun <T> io.reactivex.l<T>.subscribeBlocking(observer: io.reactivex.r_2<in T>) {
        // Set up standard object and make it available to downstream
        val q: BlockingQueue<Any> = LinkedBlockingQueue()

        val bo = io.reactivex.internal.observers.f_2<T>(q)
        // onSubscribe runs before subscribe so the observer holds the disposable before any item
        // can arrive.
        observer.onSubscribe(bo)

        subscribe(bo)

        // This blocks the calling thread until the stream ends, the observer disposes, or the
        // thread is interrupted. Items reach observer on this thread, not on the upstream one.
        while (!bo.b()) {
            // poll comes first so an already queued item is handled without blocking; take waits
            // only when the queue is empty.
            var item: Any? = q.poll()
            if (item == null) {
                try {
                    item = q.take()
                } catch (ie: InterruptedException) {
                    // This disposes first, then reports the InterruptedException as an error and
                    // returns without waiting for a terminal event.
                    bo.dispose()
                    observer.onError(ie)
                    return
                }
            }
            // The loop stops when disposed, when the queued item is the marker f_2.b, or when
            // j_2.a returns true for the delivered item.
            if (bo.b() || item === io.reactivex.internal.observers.f_2.b || io.reactivex.internal.util.j_2.a(
                    observer,
                    item,
                )
            ) {
                break
            }
        }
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
        BaseScreen("EAM Screen") {
            EamScreenContentLambda(viewModel = viewModel)
        }
    }

    @Composable
    fun InvestorProfileScreen(
        viewModel: InvestorProfileViewModel = hiltViewModel(),
        navigator: com.ramcosta.composedestinations.navigation.a_2,
        resultRecipientDevice: com.ramcosta.composedestinations.result.k_2<*, *>,
    ) {
        BaseScreen("Investor Profile Screen") {
            InvestorProfileContent(resultRecipientDevice, viewModel, navigator)
        }
    }

    @Composable
    fun InvestorProfileScreenContent(
        state: InvestorProfileState,
        actions: (InvestorProfileAction) -> Unit,
        navigator: com.ramcosta.composedestinations.navigation.a_2,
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
            InvestorProfileNavigationEffect(state, navigator)
        }

        BaseContainer(
            isLoading = state.loading,
            isProgressing = state.progressing,
            contentPadding = PaddingValues(
                horizontal = MaterialTheme.extendedTheme.dimensions.horizontalPadding,
                vertical = 0.dp,
            ),
            verticalSpacing = 8.dp,
        ) {
            InvestorProfileContentLambda(
                state,
                actions,
                updatedIsErrorState,
                navigator,
                activity,
            )
        }
    }


    @Composable
    fun OrderRecipientListRow(orderRecipient: OrderRecipient, onClick: () -> Unit) {
        TitleDetailItem(
            subTitle = orderRecipient.recipientAddress,
            title = orderRecipient.displayName,
            enabled = true,
            showDivider = true,
            onClick = onClick,
        )
    }

    fun getOrCreateOverlay(activity: Activity): ChatOverlay {
        // An overlay already registered for this activity under this id is reused before a new one
        // is created.
        return AbstractContentOverlay.getExistingOverlay(activity, 1367691736) as ChatOverlay?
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

    fun deriveAesKey(keyComponents: com.google.zxing.common.e): SecretKeySpec {
        // Validate that all components are present
        if (keyComponents.a.isNullOrEmpty() ||
            keyComponents.b.isNullOrEmpty() ||
            (keyComponents.e as String?).isNullOrEmpty() ||
            (keyComponents.f as String?).isNullOrEmpty() ||
            keyComponents.a.length != keyComponents.b.length ||
            keyComponents.b.length != (keyComponents.e as String).length ||
            (keyComponents.e as String).length != keyComponents.d * 2 ||
            keyComponents.c < 0 ||
            (keyComponents.g as String?).isNullOrEmpty()
        ) {
            // Reached when any string is null or empty, when a, b and e differ in string length,
            // when e is not exactly d * 2 characters long, or when c is negative. xorBytes still
            // throws if the decoded arrays differ in length.
            throw IllegalArgumentException("invalid data for generating the key.")
        }

        // Decode components to byte arrays
        val byteArrayC: ByteArray = com.huawei.agconnect.config.impl.a_2.a(keyComponents.a)!!
        val byteArrayD: ByteArray = com.huawei.agconnect.config.impl.a_2.a(keyComponents.b)!!
        // The steps below run in a fixed order: shift c, XOR with b, shift again, XOR with e. The
        // shifts drop bits that a later XOR cannot restore, so reordering yields a different key.
        // For example, 0x3C shifted by -4 becomes 0xC0, and 0x80 shifted by 6 becomes 0xFE because
        // the right shift works on the sign-extended int.
        val byteArrayF: ByteArray = com.huawei.agconnect.config.impl.a_2.a(keyComponents.e as String)!!

        // Shift bytes by -4 (left shift by 4)
        shiftBytes(byteArrayC, -4)

        // XOR bytes of byteArrayC and byteArrayD
        val byteArrayE: ByteArray = xorBytes(byteArrayC, byteArrayD)

        // Shift bytes by 6 (right shift by 6)
        shiftBytes(byteArrayE, 6)

        // XOR the result with byteArrayF
        val xorResultBytes: ByteArray = xorBytes(byteArrayE, byteArrayF)

        // Encode the XOR result back to a String
        val xorResultString: String = com.huawei.agconnect.config.impl.a_2.b(xorResultBytes)

        // Get an instance of the SecretKeyFactory for the algorithm named in keyComponents.g
        val skf = SecretKeyFactory.getInstance(keyComponents.g as String)

        // Convert the components for PBEKeySpec
        val password: CharArray = xorResultString.toCharArray()
        // The password is the re-encoded XOR result, since PBEKeySpec takes a char array, and the
        // salt is decoded from f.
        val salt: ByteArray = com.huawei.agconnect.config.impl.a_2.a(keyComponents.f as String)!! // Decoded bytes from f
        // A c of 0 passes the validation above, but PBEKeySpec needs a positive iteration count
        // and throws IllegalArgumentException for 0.
        val iterationCount: Int = keyComponents.c
        // d is a byte count, so d = 32 gives a 256-bit key, which is then labelled as AES.
        val derivedKeyLengthInBits: Int =
            keyComponents.d * 8 // Convert byte count to bit count

        // Create the key specifications
        val keySpec = PBEKeySpec(password, salt, iterationCount, derivedKeyLengthInBits)

        // Derive the SecretKey
        val secretKey: Key = skf.generateSecret(keySpec)

        // Wrap the derived key material as an AES key
        return SecretKeySpec(secretKey.encoded, "AES")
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

    /**
     * Adapts Kotlin's addSuppressed approach to a method accessible pre-API 19.
     */
    fun Throwable.addSuppressedException(exception: Throwable) {
        // Substituted check instead of 'addSuppressed' call to support
        // pre-API 19.
        // Also checks for identity to conform to specification of Throwable.
        if (this === exception) return

        val javaLangThrowableSuppressedVersion = kotlin.internal.jdk7.a_2.a
        // Below 19 the reflective method is used. If it was not found, the exception is dropped
        // without error.
        if (javaLangThrowableSuppressedVersion != null && javaLangThrowableSuppressedVersion < 19) {
            val suppressedMethod = kotlin.internal.a_2.a
            suppressedMethod?.invoke(this, exception)
            return
        }
        // Throwable.addSuppressed throws IllegalArgumentException for self-suppression, which the
        // identity check above avoids.
        addSuppressed(exception)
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
                } else {
                    //Do nothing.
                }
            } else {
                unescapeStream.write(curByte.toInt())
            }
            // This advances by one byte in every case, so the byte after an ESC is always examined
            // on its own in the next pass.
            i++
        }
        return unescapeStream.toByteArray()
    }

    /**
     * Finishes the builder and returns it, or the shared empty instance if it holds no elements.
     */
    fun buildList(builder: kotlin.collections.builders.k_2<*>): kotlin.collections.builders.k_2<*> {
      builder.a.b()
        // An empty builder yields the shared empty instance, so the result is not always the
        // builder passed in.
        return if (builder.size > 0) builder else kotlin.collections.builders.k_2.b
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
                cause.addSuppressedException(closeException)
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

    fun <T : Annotation> createAnnotationInstance(
        annotationClass: Class<T>,
        annotationData: Map<String, Any?>,
        methods: List<Method>,
    ): T {
        // Being lazy, the hash and the string are each computed at most once per proxy, and only
        // when asked for.
        val hashCode = lazy {
            annotationData.entries.sumOf { (key, value) ->
                val hash = when (value) {
                    is Array<*> -> Arrays.hashCode(value)
                    is BooleanArray -> Arrays.hashCode(value)
                    is ByteArray -> Arrays.hashCode(value)
                    is CharArray -> Arrays.hashCode(value)
                    is DoubleArray -> Arrays.hashCode(value)
                    is FloatArray -> Arrays.hashCode(value)
                    is IntArray -> Arrays.hashCode(value)
                    is LongArray -> Arrays.hashCode(value)
                    is ShortArray -> Arrays.hashCode(value)
                    else -> value.hashCode()
                }

                // This follows the java.lang.annotation.Annotation hashCode rule: the sum over
                // members of (127 * name hash) xor value hash. xor binds looser than *, so the
                // product is taken first. Arrays hash by content, so equal arrays give equal
                // hashes.
                127 * key.hashCode() xor hash
            }
        }

        val toStringResult = lazy {
            buildString {
                append("@")
                append(annotationClass.canonicalName)
                append("(")
                // Example output: @com.example.Tag(name=x, ids=[1, 2]). Arrays print their
                // elements, not their identity.
                annotationData.entries.joinTo(this, ", ") { (key, value) ->
                    val valueInString = when (value) {
                        is Array<*> -> Arrays.toString(value)
                        is BooleanArray -> Arrays.toString(value)
                        is ByteArray -> Arrays.toString(value)
                        is CharArray -> Arrays.toString(value)
                        is DoubleArray -> Arrays.toString(value)
                        is FloatArray -> Arrays.toString(value)
                        is IntArray -> Arrays.toString(value)
                        is LongArray -> Arrays.toString(value)
                        is ShortArray -> Arrays.toString(value)
                        else -> value.toString()
                    }
                    "$key=$valueInString"
                }
                append(")")
            }
        }
        val proxy =
            Proxy.newProxyInstance(
                annotationClass.classLoader,
                arrayOf(annotationClass),
                kotlin.reflect.jvm.internal.calls.b_2(
                    annotationClass,
                    annotationData,
                    toStringResult,
                    hashCode,
                    methods,
                ),
            )
        // The proxy implements annotationClass, so the cast to T holds.
        return proxy as T
    }

    /**
     * Creates a substitution that maps type parameters of [from] to type parameters of [to].
     *
     * ```
     *        from
     *   ____________
     *  <T, E: Int>      <A, B>
     *  ___________    ___________
     *      to             to
     * ```
     *
     * In this example substitution maps T to A, E to B.
     *
     */
    fun createTypeSubstitution(from: ClassDescriptor, to: ClassDescriptor): o0 {
        // assert runs only with JVM assertions enabled. Without them, unequal counts pass and zip
        // pairs parameters only up to the shorter list.
        assert(from.declaredTypeParameters.size == to.declaredTypeParameters.size) { from to to }
        val substitutionMap = from.declaredTypeParameters.map { it.m() }
            .zip(to.declaredTypeParameters.map { org.parceler.s_2.d(it.defaultType) })
            .toMap()
        return o0(substitutionMap, false)
    }


    /**
     * Recursively deletes the entries of a directory.
     * Carries on after a failed deletion and throws the first exception at the end.
     */
    fun okio.s_2.deleteRecursively(path: okio.g0) {
        val entries = try {
            list(path)
        } catch (e: FileNotFoundException) {
            return // No entries, as this path doesn't exist.
        }

        var firstException: IOException? = null
        for (entry in entries) {
            try {
                if (metadata(entry).b) {
                    // Contents go first so delete(entry) runs on an emptied entry. Only the
                    // entries are removed; path itself stays.
                    deleteRecursively(entry)
                }
                delete(entry)
            } catch (ioe: IOException) {
                // Save the first thrown exception and continue.
                if (firstException == null) {
                    firstException = ioe
                }
            }
        }
        // Entries that could be deleted are already gone when this throws.
        if (firstException != null) throw firstException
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
        val parcelable = org.parceler.m0.b(pfmDataFilter)
        args.putParcelable("DATE_FILTER", parcelable)
        args.putInt("PFM_DATA_MODE", mode)
        fragment.setArguments(args)

        return fragment
    }


    /**
     * For a built-in callable with a special counterpart, returns the special name looked up for it,
     * otherwise returns `null`.
     */
    fun kotlin.reflect.jvm.internal.impl.descriptors.t_2.getBuiltinSpecialName(): String? {
        val builtinCallable =
            if (kotlin.reflect.jvm.internal.impl.builtins.i_2.z(this)) getBuiltinSpecialCallable() else null
        var specialName: String? = null

        if (builtinCallable != null) {
            val descriptor = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.k(builtinCallable)
            if (descriptor is k0) {
                kotlin.reflect.jvm.internal.impl.builtins.i_2.z(descriptor)
                val overridden = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.b(
                    kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.k(descriptor),
                    kotlin.reflect.jvm.internal.impl.load.java.e.d,
                )
                if (overridden != null) {
                    val jvmName = (kotlin.reflect.jvm.internal.impl.load.java.g_2.a as Map<Any?, Any?>)
                        .get(kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.g(overridden))
                        as kotlin.reflect.jvm.internal.impl.name.f_2?
                    if (jvmName != null) {
                        specialName = jvmName.b()
                    }
                }
            } else if (descriptor is kotlin.reflect.jvm.internal.impl.descriptors.impl.n0) {
                val signatures = f0.i
                val signature = com.google.mlkit.vision.common.internal.d_2.t(descriptor)
                val jvmName = if (signature == null) {
                    null
                } else {
                    signatures.get(signature) as kotlin.reflect.jvm.internal.impl.name.f_2?
                }
                if (jvmName != null) {
                    specialName = jvmName.b()
                }
            }
        }

        return specialName
    }

    fun c_2.getBuiltinSpecialCallable(): c_2? {
        val contains = f0.j.contains(name)
        // The name checks come first; only names found in either set reach the descriptor lookups.
        if (!contains &&
            !kotlin.reflect.jvm.internal.impl.load.java.g_2.d.contains(
                kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.k(this).name,
            )
        ) {
            return null
        }
        // k0, j0 and impl.n0 descriptors each use their own predicate; any other kind gives null.
        return when (this) {
            is k0, is j0 -> kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.b(
                this,
                kotlin.reflect.jvm.internal.impl.load.java.e.f,
            )
            is kotlin.reflect.jvm.internal.impl.descriptors.impl.n0 -> kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.b(
                this,
                kotlin.reflect.jvm.internal.impl.load.java.e.g,
            )
            else -> null
        }
    }

    /**
     * Like [getBuiltinSpecialCallable], but when that finds nothing, falls back to a second lookup
     * for callables whose name passes the name check.
     */
    fun c_2.getJvmSpecialCallable(): c_2? =
        getBuiltinSpecialCallable()
            ?: takeIf { kotlin.reflect.jvm.internal.impl.load.java.f_2.b(name) }
                ?.let {
                    kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.e.b(
                        it,
                        kotlin.reflect.jvm.internal.impl.load.java.e.h,
                    )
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
