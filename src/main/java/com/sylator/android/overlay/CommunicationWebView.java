/*
 * An abstract WebView for a chat page, with JavaScript and DOM storage enabled. Camera and
 * microphone requests are granted only to https pages on the session's server host. File chooser
 * requests go to the subclass through onFileOpen, and the chosen files come back through
 * onFileUploadResult. Main-frame load errors go to onError, and SSL errors cancel the load. Once a
 * page has loaded, link navigations reported to shouldOverrideUrlLoading are handed to other apps
 * as ACTION_VIEW intents. Downloads are queued with DownloadManager into the public Downloads
 * folder. A receiver that exists only while the view is attached opens each successful download in
 * a viewer app.
 */
package com.sylator.android.overlay;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import at.melnemex.mbanking.ui.component.WebDownloadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import session.AppSession;

@SuppressWarnings("unused")
public abstract class CommunicationWebView extends WebView {
	private static final String TAG = "CommunicationWebView";
	public static final int FILE_UPLOAD_RESULT = 158;

	/**
	 * Callers fill this list through getDeeplinksUrls, which returns the list itself rather than a
	 * copy.
	 */
	private final List<String> deeplinksUrls = new ArrayList<>();
	/**
	 * Holds the callback from the most recent file chooser request. A new request replaces it.
	 */
	private ValueCallback<Uri[]> fileUploadCallback;

	public CommunicationWebView(Activity activity) {
		super(activity);
		enableJavaScript();
		enableLocalStorage();
		setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onConsoleMessage(ConsoleMessage msg) {
				return super.onConsoleMessage(msg);
			}

			@Override
			public void onPermissionRequest(PermissionRequest request) {
				// Only a page of the chat server gets the camera or microphone it asks for.
				Uri origin = request.getOrigin();
				// The authority includes any port, so a page on a non-default port only matches if
				// the session host carries that same port.
				if ("https".equals(origin.getScheme()) && AppSession.INSTANCE.getServerHost().equals(origin.getAuthority())) {
					request.grant(request.getResources());
				} else {
					request.deny();
				}
			}

			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
				// Returning true tells WebView that the app will answer later through the
				// callback. The page waits until onFileUploadResult delivers the result, and
				// passing null cancels the upload.
				fileUploadCallback = filePathCallback;
				onFileOpen();
				return true;
			}
		});
		setWebViewClient(new WebViewClient() {
			// This is the legacy error callback. The newer overload below forwards main-frame
			// errors here, so both paths reach onError with the numeric code only.
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				onError(Integer.toString(errorCode));
			}

			@TargetApi(Build.VERSION_CODES.M)
			@Override
			public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
				// Redirect to deprecated method, so you can use it in all SDK versions
				if (req.isForMainFrame()) {
					onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
				}
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// cancel stops the load, so pages with certificate errors never display.
				handler.cancel();
			}

			@Override
			public void onReceivedHttpError(WebView view, WebResourceRequest req, WebResourceResponse errorResponse) {
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				if (view.getUrl() == null) {
					// Returning false lets the WebView load the first URL itself. Every later
					// navigation is sent to other apps.
					return false; // no page loaded yet
				}
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				for (String deeplinksUrl : deeplinksUrls) {
					if (request.getUrl().toString().startsWith(deeplinksUrl)) {
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						System.out.println("INTENT TRIGGERED " + request.getUrl().toString());
						break;
					}
				}

				try {
					getContext().startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// no app can handle this url
				}
				// Returning true keeps the WebView from navigating even when no app handled the
				// intent.
				return true; // override every url for android
			}
		});
		setDownloadListener(new WebDownloadListener(this));
	}

	/**
	 * A static entry point that lets code outside the class reach the private
	 * handleDownloadRequest.
	 */
	public static void startDownload(CommunicationWebView view, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		view.handleDownloadRequest(url, userAgent, contentDisposition, mimetype, contentLength);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void enableJavaScript() {
		// Remote debugging of web contents is turned on only in debuggable builds.
		if ((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			WebView.setWebContentsDebuggingEnabled(true);
		}
		getSettings().setJavaScriptEnabled(true);
		// Allows media on the page to start without a user tap.
		getSettings().setMediaPlaybackRequiresUserGesture(false);
	}

	private void enableLocalStorage() {
		getSettings().setDomStorageEnabled(true);
	}

	public List<String> getDeeplinksUrls() {
		return deeplinksUrls;
	}

	@RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The receiver is registered on attach and unregistered on detach, so it only listens for
		// finished downloads while the view is in a window. RECEIVER_NOT_EXPORTED keeps other apps
		// from sending broadcasts to it.
		getContext().registerReceiver(downloadCompleteReceive, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_NOT_EXPORTED);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getContext().unregisterReceiver(downloadCompleteReceive);
	}
	public BroadcastReceiver downloadCompleteReceive = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
				// If the id extra is missing, 0 is used, and the lookup then finds no matching
				// row.
				long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
				checkDownloadStatus(downloadId);
			}
		}
	};

	private void checkDownloadStatus(long downloadId) {
		DownloadManager downloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(downloadId);

		Cursor cursor = downloadManager.query(query);
		// Nothing is opened when no row matches the id, when a column is missing (index -1), or
		// when the status is anything other than successful.
		if (cursor != null && cursor.moveToFirst()) {
			int statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
			int localUriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
			int mediaTypeIndex = cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE);

			if (statusIndex >= 0 && localUriIndex >= 0 && mediaTypeIndex >= 0) {
				int status = cursor.getInt(statusIndex);
				if (status == DownloadManager.STATUS_SUCCESSFUL) {
					String localUriString = cursor.getString(localUriIndex);
					String mediaType = cursor.getString(mediaTypeIndex);
					Uri localUri = Uri.parse(localUriString);

					openDownloadedAttachment(getContext(), localUri, mediaType);
				}
			}
		}
		// The cursor is closed on every path once the query has returned it, including when it has
		// no rows.
		if (cursor != null) {
			cursor.close();
		}
	}

	private void downloadFile(String url, String contentDisposition, String mimetype) {
		Uri source = Uri.parse(url);
		DownloadManager.Request request = new DownloadManager.Request(source);
		// The file name is derived from the URL, the Content-Disposition header and the MIME type
		// together.
		String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
		// A system notification is shown while the download runs and stays after it completes.
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

		DownloadManager downloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
		downloadManager.enqueue(request);
	}

	private void handleDownloadRequest(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		downloadFile(url, contentDisposition, mimetype);
	}

	private void openDownloadedAttachment(final Context context, Uri attachmentUri, final String attachmentMimeType) {
		if(attachmentUri != null) {
			if(ContentResolver.SCHEME_FILE.equals(attachmentUri.getScheme())) {
				File file = new File(attachmentUri.getPath());
				attachmentUri = FileProvider.getUriForFile(getContext(), context.getPackageName() + ".sylator-lib.provider", file);
			}

			Intent openAttachmentIntent = new Intent(Intent.ACTION_VIEW);
			openAttachmentIntent.setDataAndType(attachmentUri, attachmentMimeType);
			// The read grant lets the viewer app open the content URI. setFlags replaces any flags
			// set before it.
			openAttachmentIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			try {
				context.startActivity(openAttachmentIntent);
			} catch(ActivityNotFoundException e) {
				// no app can open the downloaded file
			}
		}
	}

	public void onFileUploadResult(Uri[] fileUris) {
		// A result with no pending chooser request is dropped.
		if (fileUploadCallback == null)
			return;
		fileUploadCallback.onReceiveValue(fileUris);
	}
	public abstract void onMessage(String message);
	public abstract void onError(String errorCode);
	/**
	 * Called when the page asks for a file to upload.
 	 */
	public abstract void onFileOpen();
}
