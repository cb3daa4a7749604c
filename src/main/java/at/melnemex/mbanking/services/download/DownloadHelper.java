/*
 * Handles files the app downloads. downloadUrl passes the URI and MIME type to a background task.
 * saveAndOpen writes given bytes into the app's external downloads folder, registers them with the
 * system DownloadManager and launches a viewer for them. Both public fields must be set before any
 * method runs.
 */
package at.melnemex.mbanking.services.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DownloadHelper {

    public static final Logger LOG = LoggerFactory.getLogger(DownloadHelper.class);

    public DownloadManager downloadManager;
    public Context context;

    public void downloadUrl(final Uri downloadUri, final String mimeType) {
        LOG.getClass();
        // AsyncTask.execute runs the task on a shared background executor; the helper itself is
        // passed along so the task can use it.
        AsyncTask.execute(new androidx.camera.core.processing.DocumentDownloadTask(this, downloadUri, 6, mimeType));
    }

    /** Saves the file into the downloads folder and opens it, as saveAndOpen; returns its path. */
    public String saveFile(final String filename, final String mimeType, final byte[] bytes) {
        return saveAndOpen(filename, mimeType, bytes);
    }

    public String saveAndOpen(final String filename, final String mimeType, final byte[] bytes) {
        final File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        final File file = new File(dir, filename);
        try {
            FileUtils.writeByteArrayToFile(file, bytes);
        } catch (Exception e) {
            LOG.error("Could not write downloaded file", e);
            // A write failure ends here with null, before anything is registered or opened.
            return null;
        }
        final String path = dir.getAbsolutePath() + "/" + filename;
        downloadManager.addCompletedDownload(filename, filename, true,
                mimeType, path, file.length(), true);
        String calculatedPath = path;
        if (org.apache.commons.lang3.StringUtils.substring(calculatedPath, 0, 7).matches("file://")) {
            calculatedPath = org.apache.commons.lang3.StringUtils.substring(calculatedPath, 7);
        }
        LOG.getClass();
        File f = new File(calculatedPath);
        // The authority is the package name plus .provider; FileProvider throws if no provider
        // with that authority covers this directory.
        final Uri uri = FileProvider.getUriForFile(
                context,
                context.getApplicationContext().getPackageName() + ".provider",
                f);

        Intent openFileIntent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType);
        // NEW_TASK lets a non-activity context start the viewer, and the read grant lets the
        // viewer open the content URI.
        openFileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(openFileIntent);
        } catch (Exception e) {
            // do nothing
        }
        LOG.getClass();
        return path;
    }
}
