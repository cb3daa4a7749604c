package at.melnemex.mbanking.features.accountsettings

import android.app.DatePickerDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings

import androidx.drawerlayout.widget.DrawerLayout
import androidx.exifinterface.media.ExifInterface

import at.melnemex.mbanking.business.mapper.PortfolioDepotMapper
import at.melnemex.mbanking.destinations.PrivatraPayScreenDestination
import at.melnemex.mbanking.features.depot.DepotRefreshAction
import at.melnemex.mbanking.features.depot.DepotState
import at.melnemex.mbanking.features.depot.DepotViewModel
import at.melnemex.mbanking.features.eamdetails.EamDetailsViewModel
import at.melnemex.mbanking.features.financialoverview.FinancialOverviewViewModel
import at.melnemex.mbanking.features.investmentportfoliodetail.InvestmentPortfolioDetailViewModel
import at.melnemex.mbanking.features.orderrecipients.detail.DismissError
import at.melnemex.mbanking.features.orderrecipients.detail.DetailCallbackDispatcher
import at.melnemex.mbanking.features.orderrecipients.detail.OrderRecipientDetailViewModel
import at.melnemex.mbanking.features.securitiesbook.orderbookinfo.OrderBookInfoViewModel
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.OrderBookOverviewState
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.OrderBookOverviewViewModel
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.OrderBookSearchViewModel
import at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview.OrderBookSearchResultViewModel
import at.melnemex.mbanking.features.securitiesorder.investorprofile.InvestorProfileViewModel
import at.melnemex.mbanking.features.securitiesorder.investorprofile.LoadAction
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.ClearSearchAction
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.SearchSecurityViewModel
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderInfoViewModel
import at.melnemex.mbanking.features.securitiesorder.securitiesordersummary.SecuritiesOrderSummaryViewModel
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.RetryAction
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.SecuritiesSelectionFormViewModel
import at.melnemex.mbanking.features.securitiesorder.securityorder.ReloadAction
import at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderViewModel
import at.melnemex.mbanking.features.securitydetails.ClearErrorAction
import at.melnemex.mbanking.features.securitydetails.SecurityDetailsViewModel
import at.melnemex.mbanking.features.splash.SplashScreenUiState
import at.melnemex.mbanking.helpers.SharedPreferencesSettings
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.ui.component.BaseSnackbarData
import at.melnemex.mbanking.ui.component.toggleDrawer
import at.melnemex.mbanking.ui.component.DropDownItemState
import at.melnemex.mbanking.viewmodel.RootCheckViewModel

import coil.decode.BitmapFactoryDecoder
import coil.decode.DecodeResult
import coil.decode.ExceptionCatchingSource
import coil.decode.ExifData
import coil.decode.ExifInterfaceInputStream
import coil.decode.ExifOrientationPolicy
import coil.decode.ResourceMetadata
import coil.size.Scale
import coil.size.Size
import coil.util.toPx

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable

import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import okio.buffer

// Shared no-argument callback; [kind] selects which action runs on [target].
class ActionTask(val target: Any?, val kind: Int) : () -> Any? {
    /**
     * Each kind casts target to a fixed type, so a target of the wrong type throws
     * ClassCastException. Any kind above 28 expects an AtomicReference.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as AccountSettingsViewModel).handleAction(InitAction)
        1 -> (target as DepotState).uiSetup.size
        2 -> (target as DepotViewModel).onAction(DepotRefreshAction)
        3 -> (target as EamDetailsViewModel).onAction(at.melnemex.mbanking.features.eamdetails.DismissErrorAction)
        4 -> (target as FinancialOverviewViewModel).onAction(at.melnemex.mbanking.features.financialoverview.DismissErrorAction)
        // Resets the first two fields of the state to null and keeps the rest.
        5 -> (target as InvestmentPortfolioDetailViewModel).let { it.mutableState.value = it.mutableState.value.copy(null, null) }
        6 -> (target as OrderRecipientDetailViewModel).onAction(DismissError)
        7 -> (target as OrderBookInfoViewModel).onAction(at.melnemex.mbanking.features.securitiesbook.orderbookinfo.DismissErrorAction)
        8 -> (target as OrderBookOverviewState).uiSetup.size
        9 -> (target as OrderBookOverviewViewModel).onAction(at.melnemex.mbanking.features.securitiesbook.orderbookoverview.DismissAction)
        10 -> (target as OrderBookSearchViewModel).dispatch(at.melnemex.mbanking.features.securitiesbook.orderbooksearch.DismissErrorAction)
        11 -> (target as OrderBookSearchResultViewModel).let { it.uiState.value = it.uiState.value.copy(error = null, isLoading = false) }
        12 -> (target as InvestorProfileViewModel).handleAction(LoadAction)
        13 -> (target as SearchSecurityViewModel).handleAction(ClearSearchAction)
        14 -> (target as SecuritiesOrderInfoViewModel).onAction(at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.DismissAction)
        15 -> (target as SecuritiesOrderSummaryViewModel).handleAction(at.melnemex.mbanking.features.securitiesorder.securitiesordersummary.DismissAction)
        16 -> (target as SecuritiesSelectionFormViewModel).onAction(RetryAction)
        17 -> (target as SecurityOrderViewModel).handleAction(ReloadAction)
        18 -> (target as SecurityDetailsViewModel).onAction(ClearErrorAction)
        19 -> toggleDrawer(target as DrawerLayout)
        20 -> (target as SplashScreenUiState).newsArticles.size
        21 -> (target as DestinationsNavigator).navigate(PrivatraPayScreenDestination, false)
        22 -> PortfolioDepotMapper((target as AccountService))
        23 -> {
            val state = target as DropDownItemState
            // Only when a value is set are matching items removed and the scope invalidated, so
            // the list is redrawn.
            if (null != state.value) {
                state.items.removeAll(DetailCallbackDispatcher(null, 22))
                state.scope?.invalidate()
            }
            Unit
        }
        24 -> (target as DatePickerDialog).show()
        25 -> (target as RootCheckViewModel).let {
            // A stored non-blank pairing id is reused. Otherwise ANDROID_ID is used, or a random
            // UUID if that is blank or fails.
            it.helper.prefs.getString("key_device_pairing", "").takeUnless { i -> i.isNullOrBlank() } ?: run {
                val uuid = try {
                    val id = Settings.Secure.getString(
                        it.application.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                    if (id.isNullOrBlank()) {
                        throw IllegalStateException("Android-ID is null or empty")
                    } else id
                } catch (e: Exception) {
                    // fallback if there is no Android-ID available
                    UUID.randomUUID().toString()
                }
                // commit() writes synchronously, so a later read with kind 26 sees the same id.
                it.helper.prefs.edit().putString("key_device_pairing", uuid).commit()
                uuid
            }
        }
        // Returns an empty string until kind 25 has stored an id.
        26 -> (target as SharedPreferencesSettings).prefs.getString("key_device_pairing", "")
        27 -> (target as coil.compose.l).n.value
        28 -> (target as BitmapFactoryDecoder).run {
            val requestOptions = options
            val context = requestOptions.context
            val options = BitmapFactory.Options()
            // Wrap the source to throw any exceptions from Source.read() upstream. Otherwise, exceptions
            // thrown here will be swallowed because BitmapFactory.decodeStream only returns null.
            val safeSource = ExceptionCatchingSource(source.source())
            val bufferedSource = safeSource.buffer()
            // Decode the bounds.
            options.inJustDecodeBounds = true
            // peek() leaves the buffered bytes unread, so the later EXIF read and the full decode
            // both start from the beginning.
            BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
            // BitmapFactory only returns null on read errors. The wrapped source's exception is
            // rethrown after every pass.
            safeSource.exception?.let { throw it }
            options.inJustDecodeBounds = false
            // Read any necessary EXIF data from the image.
            val readExif = when (exifOrientationPolicy) {
                ExifOrientationPolicy.IGNORE -> false
                ExifOrientationPolicy.RESPECT_PERFORMANCE ->
                    options.outMimeType != null && options.outMimeType in coil.decode.m.a
                ExifOrientationPolicy.RESPECT_ALL -> true
            }
            val exifData: ExifData = if (readExif) {
                val exifInterface = ExifInterface(ExifInterfaceInputStream(bufferedSource.peek().inputStream()))
                ExifData(exifInterface.isFlipped, exifInterface.rotationDegrees)
            } else {
                ExifData.NONE
            }
            safeSource.exception?.let { throw it }
            options.inMutable = false
            // Apply the color space.
            requestOptions.colorSpace?.let { options.inPreferredColorSpace = it }
            options.inPremultiplied = requestOptions.premultipliedAlpha
            // Apply the bitmap config.
            val rotationDegrees = exifData.rotationDegrees
            val isFlipped = exifData.isFlipped
            var requestedConfig = requestOptions.config
            // Flipped or rotated images are redrawn through a software Canvas, which cannot draw
            // HARDWARE bitmaps. A missing config is also forced to ARGB_8888.
            if ((isFlipped || rotationDegrees > 0) && (requestedConfig == null || requestedConfig == Bitmap.Config.HARDWARE)) {
                requestedConfig = Bitmap.Config.ARGB_8888
            }
            // JPEG has no alpha channel, so the 16-bit format loses nothing but colour depth.
            if (requestOptions.allowRgb565 && requestedConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                requestedConfig = Bitmap.Config.RGB_565
            }
            // A wide-gamut F16 source stays F16 unless a HARDWARE bitmap was requested.
            options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && requestedConfig != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else {
                requestedConfig
            }
            // Set the scale size.
            val metadata = source.metadata
            val size = requestOptions.size
            // With no target size, a resource is scaled only by its own density against the
            // display density, never subsampled.
            if (metadata is ResourceMetadata && size == Size.ORIGINAL) {
                // Load the image at it's original density. Do not subsample.
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = metadata.density
                options.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else if (options.outWidth > 0 && options.outHeight > 0) {
                // At 90 or 270 degrees the stored width and height are swapped, so the target is
                // compared against the displayed orientation.
                val isSwapped = rotationDegrees == 90 || rotationDegrees == 270
                val srcWidth = if (isSwapped) options.outHeight else options.outWidth
                val srcHeight = if (isSwapped) options.outWidth else options.outHeight
                val scale = requestOptions.scale
                val dstWidth = if (size == Size.ORIGINAL) srcWidth else size.width.toPx(scale)
                val dstHeight = if (size == Size.ORIGINAL) srcHeight else size.height.toPx(scale)
                // Calculate the image's sample size.
                val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                options.inSampleSize = when (scale) {
                    Scale.FILL -> min(widthRatio, heightRatio)
                    Scale.FIT -> max(widthRatio, heightRatio)
                }.coerceAtLeast(1)
                // Calculate the density scaling multiple of the sampled image.
                val sampledWidth = srcWidth / options.inSampleSize.toDouble()
                val sampledHeight = srcHeight / options.inSampleSize.toDouble()
                // Continuing the example, FILL samples to 2000x1500 and gets percents 0.5 and
                // 0.667, taking 0.667. FIT samples to 1000x750 and gets 1.0 and 1.333, taking 1.0,
                // so no density scaling happens.
                val widthPercent = dstWidth / sampledWidth
                val heightPercent = dstHeight / sampledHeight
                var multiplier = when (scale) {
                    Scale.FILL -> max(widthPercent, heightPercent)
                    Scale.FIT -> min(widthPercent, heightPercent)
                }
                // Inexact sizes never upscale. The result may be smaller than requested.
                if (requestOptions.allowInexactSize && multiplier > 1.0) {
                    multiplier = 1.0
                }
                options.inScaled = multiplier != 1.0
                if (options.inScaled) {
                    if (multiplier > 1.0) {
                        // Upscale
                        options.inDensity = (Integer.MAX_VALUE / multiplier).roundToInt()
                        options.inTargetDensity = Integer.MAX_VALUE
                    } else {
                        // Downscale
                        options.inDensity = Integer.MAX_VALUE
                        // A multiplier of 0.5 gives inTargetDensity ≈ 1073741824 against inDensity
                        // Integer.MAX_VALUE.
                        options.inTargetDensity = (Integer.MAX_VALUE * multiplier).roundToInt()
                    }
                }
            } else {
                // The image's size could not be decoded.
                options.inSampleSize = 1
                options.inScaled = false
            }
            // Decode the Bitmap.
            val rawBitmap = bufferedSource.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
            safeSource.exception?.let { throw it }
            checkNotNull(rawBitmap) {
                "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image " +
                        "data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
            }
            // Fix the density.
            rawBitmap.density = context.resources.displayMetrics.densityDpi
            // Apply any required transformations.
            val dstBitmap = if (isFlipped || rotationDegrees > 0) {
                val matrix = Matrix()
                val pivotX = rawBitmap.width / 2f
                val pivotY = rawBitmap.height / 2f
                // The flip is applied before the rotation; postScale and postRotate compose in
                // call order.
                if (isFlipped) {
                    matrix.postScale(-1f, 1f, pivotX, pivotY)
                }
                if (rotationDegrees > 0) {
                    matrix.postRotate(rotationDegrees.toFloat(), pivotX, pivotY)
                }
                val dstRect = RectF(0f, 0f, rawBitmap.width.toFloat(), rawBitmap.height.toFloat()).apply {
                    matrix.mapRect(this)
                }
                // Rotating a non-square bitmap about its centre moves its bounds off the origin.
                // Shifting by the mapped corner puts it back at (0, 0).
                if (dstRect.left != 0f || dstRect.top != 0f) {
                    matrix.postTranslate(-dstRect.left, -dstRect.top)
                }
                val positionedWidth = if (rotationDegrees == 90 || rotationDegrees == 270) rawBitmap.height else rawBitmap.width
                val positionedHeight = if (rotationDegrees == 90 || rotationDegrees == 270) rawBitmap.width else rawBitmap.height
                // rawBitmap.config can be null, so ARGB_8888 is the fallback.
                val dstBitmap = Bitmap.createBitmap(positionedWidth, positionedHeight, rawBitmap.config ?: Bitmap.Config.ARGB_8888)
                val canvas = Canvas(dstBitmap)
                canvas.drawBitmap(rawBitmap, matrix, coil.decode.l.a)
                // The raw bitmap is recycled only after it has been drawn into the new one.
                rawBitmap.recycle()
                dstBitmap
            } else rawBitmap
            DecodeResult(
                drawable = BitmapDrawable(context.resources, dstBitmap),
                isSampled = options.inSampleSize > 1 || options.inScaled
            )
        }
        else -> {
            (target as AtomicReference<Disposable?>).getAndSet(EmptyDisposable.INSTANCE)?.run { dispose() }
            Unit
        }
    }

    /**
     * snackbar is not stored; this always builds kind 23 on the given state.
     */
    constructor(snackbar: BaseSnackbarData, state: DropDownItemState) : this(state, 23)

}
