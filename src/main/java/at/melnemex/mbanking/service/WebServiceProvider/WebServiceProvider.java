/*
 * Sends a batch of service requests to one HTTPS endpoint and turns the JSON reply into a
 * ServiceResponse. query serializes each AServiceRequest with Jackson, wraps it in an object keyed
 * by its request key and collects these under a "request" array. It then calls post, which writes
 * that JSON, reads the whole reply body into memory and unwraps gzip when the server reports it.
 * The resulting stream goes to the shared JSONParser. A Dynatrace action opened in query spans the
 * whole call: post tags the HTTP request with it, and both methods report events and errors to it
 * before query leaves and flushes it.
 */
package at.melnemex.mbanking.service.WebServiceProvider;

import android.content.Context;

import at.melnemex.mbanking.service.AServiceProvider;
import at.melnemex.mbanking.service.ContextInformation;
import at.melnemex.mbanking.service.request.AServiceRequest;
import at.melnemex.mbanking.service.responses.AResponse;
import at.melnemex.mbanking.service.responses.ServiceResponse;

import c0.GlobalSettings;

import com.dynatrace.apm.uem.mobile.android.DynatraceUEM;
import com.dynatrace.apm.uem.mobile.android.UemAction;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebServiceProvider extends AServiceProvider {

	public static final String TAG = WebServiceProvider.class.getSimpleName();
	public GlobalSettings globalSettings;

	public final String url;
	/**
	 * Colon-separated pair that getTestLogin splits into its parts.
	 */
	public final String defaultLogin; // f.e. Username:Password

	public static final int SOCKET_TIMEOUT_DEFAULT_MS = 30000;
	/**
	 * Used by post as the connect timeout; the read timeout is passed in by the caller instead.
	 */
	public static final int CONNECTION_TIMEOUT_DEFAULT_MS = 5000;
	public final JSONParser jp = new JSONParser();
	public Context context;

	public WebServiceProvider(String url, String defaultLogin, Context context) {
		super();
		globalSettings = new GlobalSettings(context);
		this.url = url;
		this.defaultLogin = defaultLogin;
		this.context = context;
	}

	/**
	 * Puts each key followed by its values, each ending in ';', with nothing between keys, framed
	 * by dashes; a null key, as HttpURLConnection uses for the status line, appears as "null:".
	 */
	public static String getHeadersAsString(Map<String, List<String>> headers) {
		StringBuffer sb = new StringBuffer("Headers:");
		sb.append("------------");

		for (String key : headers.keySet()) {
			sb.append(key + ":");
			List<String> values = headers.get(key);

			for (String value : values) {
				sb.append(value + ";");
			}
		}
		sb.append("------------");
		return sb.toString();
	}

	/**
	 * Maps server result codes to labels for Dynatrace events; any code not listed, such as 2 or
	 * 9, gives "Unknown".
	 */
	public static String getStatusName(int status) {

		switch (status) {
			case 0:
				return "Success";
			case 1:
				return "User Error";
			case 3:
				return "Failed Login";
			case 8:
				return "Host Error";
			case 10:
				return "Unavailable";
			case 11:
				return "Too Old App Version";
			case 12:
				return "Fatal Error";
			case 13:
				return "Session Expired";
			default:
				return "Unknown";
		}
	}

	/**
	 * String.split drops trailing empty parts, so "user:pass" gives two elements but "user:" gives
	 * only {"user"} and a value without a colon gives one element; only a null login is sure to
	 * give two.
	 */
	public String[] getTestLogin() {
		if (defaultLogin != null) {
			return defaultLogin.split(":");
		} else {
			return new String[] { "", "" };
		}
	}

	public ServiceResponse parseResponse(InputStream responseInput)
			throws JSONException, JsonParseException, JsonMappingException,
			IOException {
		return jp.parse(responseInput);
	}

	/**
	 * Returns the fully buffered reply body, gunzipped when needed, so the caller can read it
	 * after the connection is closed; any failure is reported to uemToken and rethrown.
	 */
	public InputStream post(ContextInformation contextInformation,
			String serviceURL, String sessionId, String writeJson,
			int socketTimeOut, UemAction uemToken) throws Exception {
		URL testURL = new URL(serviceURL);

		// The cast needs an https URL, since openConnection on a plain http URL returns a
		// connection that is not an HttpsURLConnection.
		HttpsURLConnection conn = (HttpsURLConnection) testURL.openConnection();
		conn.setDoInput(true);
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setUseCaches(false);

		// Timout for connection to https response
		conn.setConnectTimeout(CONNECTION_TIMEOUT_DEFAULT_MS);
		// Timout for no data arriving
		conn.setReadTimeout(socketTimeOut);

		conn.setRequestProperty("Content-Type",
				"application/json; charset=UTF-8");

		// Because gzip is requested, the reply may come back compressed; the Content-Encoding
		// check below handles that.
		conn.setRequestProperty("Accept-Encoding", "gzip");

		// add contextinfo http headers
		conn.setRequestProperty("X-3BEG-App", contextInformation.appName);
		conn.setRequestProperty("X-3BEG-App-Platform",
				contextInformation.appPlatform);
		conn.setRequestProperty("X-3BEG-App-Version",
				contextInformation.appVersion);
		conn.setRequestProperty("X-3BEG-App-Language",
				contextInformation.osLanguage);
		conn.setRequestProperty("X-3BEG-App-Countries",
				globalSettings.getCountries());
		conn.setRequestProperty("X-3BEG-OSVERSION",
				System.getProperty("http.agent"));

		//Dynatrace data transfer
		if (uemToken != null) {
			uemToken.getRequestTag();
			conn.setRequestProperty(uemToken.getRequestTagHeader(),
					uemToken.getRequestTag());
		}


		// Blank or whitespace-only session ids are not sent at all.
		if (sessionId != null && !sessionId.trim().equals("")) {
			conn.setRequestProperty("X-3BEG-SessionId", sessionId);
		}
		// Declared outside the try so the finally block can still close the writer when writing
		// fails.
		BufferedWriter br = null;
		try {
			conn.connect();
			OutputStream out = conn.getOutputStream();
			br = new BufferedWriter(new OutputStreamWriter(out,
					"UTF-8"));
			br.write(writeJson);
			br.flush();
			// Closing the writer finishes the request body before the response code is read.
			br.close();
			int responseCode = conn.getResponseCode();
			// The whole body is copied into memory so that disconnect in finally does not cut off
			// the stream handed back to the caller.
			BufferedInputStream in = new BufferedInputStream(conn.getInputStream());
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int l = 0;
			while ((l = in.read(buffer)) > -1) {
				byteOut.write(buffer, 0, l);
			}
			byteOut.flush();
			in.close();
			InputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
			// Integer division groups codes by hundreds: 404 / 100 = 4 and 500 / 100 = 5 are
			// rejected, while 200 and 304 pass.
			if (responseCode / 100 > 3) {
				RuntimeException runtimeException = new RuntimeException("Server responded with code " + responseCode);
				if (uemToken != null) {
					uemToken.reportError("webrequestException", runtimeException);
				}
				throw runtimeException;
			}
			// The gzip stream wraps the buffered bytes and decompresses lazily, so corrupt gzip
			// data only fails later, while the caller reads.
			String contentEncoding = conn.getHeaderField("Content-Encoding");
			if (contentEncoding != null
					&& contentEncoding.equalsIgnoreCase("gzip")) {
				return new GZIPInputStream(byteIn);
			} else {
				return byteIn;
			}

		} catch (Exception e) {
			// Errors from post are reported here and then again by query's own catch block.
			if (uemToken != null) {
				uemToken.reportError("webrequestException", e);
			}
			throw e;
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException ignored) {
				}
			}
			// Runs on every path, after the body has already been buffered.
			conn.disconnect();
		}
	}

	/**
	 * Builds the request envelope, posts it with a 30000 ms read timeout, parses the reply and
	 * labels the Dynatrace action with each request and response type.
	 */
	@Override
	public ServiceResponse query(ContextInformation contextInformation,
			String sessionId, AServiceRequest[] requests) throws Exception {
		InputStream streamResponse = null;
		ObjectMapper mapper = new ObjectMapper();
		ServiceResponse response = null;

		//Dynatrace create server request action
		UemAction uemToken = DynatraceUEM.enterAction("webrequest");
		try {
			JSONObject data = new JSONObject();
			JSONArray array = new JSONArray();
			data.put("request", array);

			// Each request becomes one {"key": {...}} element in the array, in the order of the
			// input array.
			for (AServiceRequest request : requests) {
				String valueAsString = mapper.writeValueAsString(request);
				JSONObject item = new JSONObject(valueAsString);
				JSONObject wrapper = new JSONObject();

				// request key defaults to the class name with a lower-case first letter
				String name = request.serializationGetRequestKey() != null ? request
						.serializationGetRequestKey() : request.getClass()
						.getSimpleName().substring(0, 1).toLowerCase()
						+ request.getClass().getSimpleName().substring(1);
				// For example, a SyncRequest without its own key is wrapped as "syncRequest".
				wrapper.put(name, item);
				array.put(wrapper);
				//Dynatrace action tagging
				uemToken.reportEvent(request.getClass().getSimpleName());
				String reqName = request.getClass().getSimpleName();
			}

			String writeValueAsString = data.toString();

			streamResponse = post(contextInformation, url, sessionId, writeValueAsString, 30000, uemToken);

			try {
				response = parseResponse(streamResponse);
				//add responses to action tag
				for (AResponse res : response.getResponses()) {
					// Labels take forms such as "SyncResponse/Success" or "SyncResponse/Unknown".
					uemToken.reportEvent(res.getClass().getSimpleName() + "/" + getStatusName(res.getResult().getCode()));
					String reqName = res.getClass().getSimpleName();
					String reqResultName = getStatusName(res.getResult().getCode());
				}
			} catch (Exception e) {
				throw e;
			}
			// Only reached on success; on an exception the stream is left for the garbage
			// collector.
			streamResponse.close();
		} catch (Exception e) {
			uemToken.reportError("webrequestException", e);
			throw e;
		} finally {
			// Leaving and flushing happen on every path, and a NullPointerException from
			// flushEvents is swallowed so it cannot hide the result or the original error.
			uemToken.leaveAction();
			try {
				DynatraceUEM.flushEvents();
			} catch(NullPointerException nullPointerException) {

			}
		}

		return response;
	}
}
