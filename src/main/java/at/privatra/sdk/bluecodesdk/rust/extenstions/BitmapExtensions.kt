/*
 * Turns an icon reference into a PNG data URI. The reference can be an Android resource id, a file
 * in the app's assets, or any other URL read over the network. The work runs on the IO dispatcher.
 * A blank reference, an undecodable image or any failure while loading or encoding yields null,
 * and failures are logged.
 */
package at.privatra.sdk.bluecodesdk.rust.extenstions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import java.io.ByteArrayOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun Context.encodeImageAtUrlToBase64(iconUrl: String?): String? = withContext(Dispatchers.IO) {
    try {
        val bitmap: Bitmap? =
            if (!iconUrl.isNullOrBlank()) {
                if (iconUrl.startsWith("android.resource://")) {
                    AppCompatResources.getDrawable(
                        this@encodeImageAtUrlToBase64,
                        iconUrl
                            .substringAfter("android.resource://$packageName/")
                            .toInt(),
                    )?.toBitmap()
                } else if (iconUrl.startsWith("https://appassets.androidplatform.net/assets/")) {
                    // The rest of the URL is treated as a path relative to the assets folder.
                    assets.open(
                        iconUrl.substringAfter("https://appassets.androidplatform.net/assets/"),
                    ).use(BitmapFactory::decodeStream)
                } else {
                    // decodeStream returns null for data it cannot decode, which makes the result
                    // null.
                    URL(iconUrl).openStream().use(BitmapFactory::decodeStream)
                }
            } else {
                null
            }

        bitmap?.let {
            try {
                val imageStream = ByteArrayOutputStream()
                val dataPrefix = "data:image/png;base64, "
                it.compress(Bitmap.CompressFormat.PNG, 100, imageStream)
                // Base64.DEFAULT breaks lines every 76 characters, so newlines are removed to keep
                // the data URI on one line.
                dataPrefix + Base64.encodeToString(imageStream.toByteArray(), Base64.DEFAULT).replace(
                    "\n",
                    "",
                )
            } catch (e: Exception) {
                Timber.e(e, "Failed to encode bitmap to base64.")
                null
            }
        }
    } catch (e: Exception) {
        Timber.e(e, "Failed to get base64 string from icon url.")
        null
    }
}
