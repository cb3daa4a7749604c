package at.privatra.sdk.bluecodesdk.rust.extenstions

import android.content.Context
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Encodes a video from a URL into a base 64 string.
 *
 * The [videoUrl] supports either android resource uri starting with "android.resource://" and ending
 * with the R.raw id of the video or an android web uri starting with
 * "https://appassets.androidplatform.net/assets/" and ending with the video name inside the assets
 * folder, including file type.
 *
 * @param videoUrl android resource uri string or android web uri string.
 * @return A base 64 data string, or null if the video could not be loaded or is larger than 10 MB.
 * For example
 * "data:video/mp4;base64, AAAAIGZ0eXBtcDQyAAAAAGlzb21taXNvbWlzbzIAAAC6bW9vdgAAAGxtdmhkAAAAAOUhPIvlITy..."
 */
suspend fun Context.encodeVideoAtUrlToBase64(videoUrl: String): String? = withContext(Dispatchers.IO) {
    try {
        val videoStream: InputStream? =
            if (videoUrl.isNotBlank()) {
                if (videoUrl.startsWith("android.resource://")) {
                    val resourceId =
                        videoUrl
                            .substringAfter("android.resource://$packageName/")
                            .toInt()
                    resources.openRawResource(resourceId)
                } else if (videoUrl.startsWith("https://appassets.androidplatform.net/assets/")) {
                    assets.open(videoUrl.substringAfter("https://appassets.androidplatform.net/assets/"))
                } else {
                    // Any other url, including remote ones, is not fetched and yields null.
                    null
                }
            } else {
                null
            }

        videoStream?.let {
            try {
                val maxFileSizeInBytes = 10 * 1024 * 1024L // 10 MB
                var currentFileSize = 0L

                // The whole stream is read into memory before the size check. The 10 MB limit only
                // decides whether a result is returned.
                videoStream.use { inputStream ->
                    ByteArrayOutputStream().use { byteArrayOutputStream ->
                        val buffer = ByteArray(8192)
                        var bytesRead: Int
                        // read returns -1 at end of stream, which ends the loop.
                        while (inputStream.read(buffer).also { n -> bytesRead = n } >= 0) {
                            byteArrayOutputStream.write(buffer, 0, bytesRead)
                            currentFileSize += bytesRead
                        }

                        val dataPrefix = "data:video/mp4;base64, "
                        // Exactly 10485760 bytes is still accepted.
                        if (currentFileSize >
                            maxFileSizeInBytes
                        ) {
                            null
                        } else {
                            // Unlike the image encoder, the line breaks from Base64.DEFAULT are
                            // kept in the result.
                            dataPrefix + Base64.encodeToString(
                                byteArrayOutputStream.toByteArray(),
                                Base64.DEFAULT,
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to encode bitmap to base64.")
                null
            }
        }
    } catch (e: Exception) {
        Timber.e(e, "Failed to get base64 string from video url.")
        null
    }
}
