package at.melnemex.mbanking.services.download

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The DownloadHelper calls that Kotlin callers make with named arguments or from coroutines
 * (DownloadHelper is Java): both save the document into the downloads folder and open it.
 */
suspend fun DownloadHelper.saveDocument(filename: String, contentType: String, data: ByteArray?): String? =
    withContext(Dispatchers.IO) { saveAndOpen(filename, contentType, data) }

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun DownloadHelper.saveFile(fileName: String, mimeType: String, data: ByteArray?): String? =
    saveAndOpen(fileName, mimeType, data)
