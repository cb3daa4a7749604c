package at.melnemex.mbanking.viewmodel.signing;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import at.melnemex.mbanking.activities.MultiCaseLambda;
import at.melnemex.mbanking.features.currencyconverter.CallbackForwarder;

import com.google.firebase.encoders.EncodingException;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/*
 * Shared callback class; {@code type} selects the target and the work done.
 * */
public final class SigningDispatcher implements Consumer, Action,
        com.google.android.datatransport.runtime.synchronization.b_2 {

    public final int type;
    public final Object viewModel;

    /**
     * viewModel must be the class that type expects, or accept, run or execute fails with
     * ClassCastException.
     */
    public SigningDispatcher(Object callback, int type) {
        this.type = type;
        this.viewModel = callback;
    }

    /**
     * Posts one gzip-compressed JSON body and maps the result to a status, an optional redirect
     * URL and a value read from the reply.
     */
    public com.google.android.datatransport.cct.c_2 sendRequest(Object o) throws IOException {
        com.google.android.datatransport.cct.b_2 request = (com.google.android.datatransport.cct.b_2) o;
        com.google.android.datatransport.cct.d_2 d = (com.google.android.datatransport.cct.d_2) viewModel;
        URL url = request.a;
        if (Log.isLoggable("TRuntime." + "CctTransportBackend", Log.INFO)) {
            String.format("Making request to: %s", url);
        }

        URLConnection urlConnection = request.a.openConnection();
        com.dynatrace.android.callback.a_2.g(urlConnection);
        HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection;
        // Connect timeout is 30000 ms, which is 30 seconds; the read timeout comes from d.g
        // instead.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(d.g);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed. 301, 302 and 307 are returned with their Location, so the
        // caller decides whether to retry.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = request.c;
        // The API key header is sent only when request.c is not null.
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        try {
            OutputStream outputStream = com.dynatrace.android.callback.a_2.c(httpURLConnection);
            try {
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    // The body is fully encoded and the gzip stream closed before any response is
                    // read, so the compressed trailer is sent.
                    d.a.encode(request.b, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                } catch (Throwable th3) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                    throw th3;
                }
                gZIPOutputStream.close();
            } catch (Throwable th) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            com.huawei.secure.android.common.ssl.util.c_2.L("CctTransportBackend");
            return new com.google.android.datatransport.cct.c_2(500, null, 0L);
        } catch (EncodingException | IOException e2) {
            com.huawei.secure.android.common.ssl.util.c_2.L("CctTransportBackend");
            return new com.google.android.datatransport.cct.c_2(400, null, 0);
        }
        int eVar = com.dynatrace.android.callback.a_2.e(httpURLConnection);
        Integer num = eVar;
        if (Log.isLoggable("TRuntime." + "CctTransportBackend", Log.INFO)) {
            String.format("Status Code: %d", num);
        }
        com.huawei.secure.android.common.ssl.util.c_2.v("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        com.huawei.secure.android.common.ssl.util.c_2.v("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        if (eVar == 302 || eVar == 301 || eVar == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");
            return new com.google.android.datatransport.cct.c_2(eVar, new URL(headerField), 0);
        }
        // Any other non-200 status comes back with no URL and 0, and its body is never read.
        if (eVar != 200) {
            return new com.google.android.datatransport.cct.c_2(eVar, null, 0);
        }
        com.google.android.datatransport.cct.c_2 c;
        try (InputStream inputStream = com.dynatrace.android.callback.a_2.a(httpURLConnection)) {
            InputStream responseStream;
            // Only an exact "gzip" Content-Encoding is unwrapped; any other value is read as plain
            // text.
            if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                responseStream = new GZIPInputStream(inputStream);
            } else {
                responseStream = inputStream;
            }
            try {
                com.google.android.datatransport.cct.internal.o_2 newPreview = com.google.android.datatransport.cct.internal.o_2.a(new BufferedReader(new InputStreamReader(responseStream)));
                c = new com.google.android.datatransport.cct.c_2(eVar, null, newPreview.a);
            } catch (Throwable th) {
                if (responseStream != null) {
                    try {
                        responseStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            if (responseStream != null) {
                responseStream.close();
            }
        }
        return c;
    }

    @Override
    public void accept(Object o) {
        // Types 15, 19, 23 and 28 belong to run or execute. Values without a case here fall to the
        // default and are cast to PushSigningCallback.
        switch (type) {
            case 0:
                ((SigningCallback) viewModel).invoke(o);
                return;
            case 1:
                ((SigningCallback) viewModel).invoke(o);
                return;
            case 2:
                ((SigningCallback) viewModel).invoke(o);
                return;
            case 3:
                ((SigningCallback) viewModel).invoke(o);
                return;
            case 4:
                ((SigningCallback) viewModel).invoke(o);
                return;
            case 5:
                ((SigningCallback) viewModel).invoke(o);
                return;
            case 6:
                ((SigningCallback) viewModel).invoke(o);
                return;
            case 7:
                ((MultiCaseLambda) viewModel).invoke(o);
                return;
            case 8:
                ((SigningCallback) viewModel).invoke(o);
                return;
            case 9:
                ((CallbackForwarder) viewModel).invoke(o);
                return;
            case 10:
                ((CallbackForwarder) viewModel).invoke(o);
                return;
            case 11:
                ((PinReorderResultHandler) viewModel).invoke(o);
                return;
            case 12:
                ((PinReorderResultHandler) viewModel).invoke(o);
                return;
            case 13:
                ((CallbackForwarder) viewModel).invoke(o);
                return;
            case 14:
                ((CallbackForwarder) viewModel).invoke(o);
                return;
            case 16:
                ((OtpSigningCallback) viewModel).invoke(o);
                return;
            case 17:
                ((OtpSigningCallback) viewModel).invoke(o);
                return;
            case 18:
                ((OtpSigningCallback) viewModel).invoke(o);
                return;
            case 20:
                ((TanSigningCallback) viewModel).invoke(o);
                return;
            case 21:
                ((TanSigningCallback) viewModel).invoke(o);
                return;
            case 22:
                ((TanSigningCallback) viewModel).invoke(o);
                return;
            case 24:
                ((PushSigningCallback) viewModel).invoke(o);
                return;
            case 25:
                ((PushSigningCallback) viewModel).invoke(o);
                return;
            default:
                ((PushSigningCallback) viewModel).invoke(o);
                return;
        }
    }

    @Override
    public Object execute() {
        // Type 28 reads the log_event_dropped table; every other type runs the event cleanup
        // below.
        switch (type) {
            case 28: {
                com.google.android.datatransport.runtime.scheduling.persistence.i_2 lVar = (com.google.android.datatransport.runtime.scheduling.persistence.i_2) this.viewModel;
                int i = com.google.android.datatransport.runtime.firebase.transport.a_2.e;
                com.dynatrace.android.lifecycle.action.a_2 aVar = new com.dynatrace.android.lifecycle.action.a_2(1);
                aVar.c = null;
                aVar.d = new ArrayList();
                aVar.e = null;
                aVar.b = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase b = lVar.s();
                // setTransactionSuccessful is reached only if the query and its row handler do not
                // throw; otherwise endTransaction rolls back.
                b.beginTransaction();
                try {
                    Object a = com.google.android.datatransport.runtime.scheduling.persistence.i_2.z(b.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new androidx.camera.core.processing.h_2(lVar, hashMap, 13, aVar));
                    b.setTransactionSuccessful();
                    return a;
                } finally {
                    b.endTransaction();
                }
            }
            default: {
                com.google.android.datatransport.runtime.scheduling.persistence.i_2 d = (com.google.android.datatransport.runtime.scheduling.persistence.i_2) viewModel;
                // Only events strictly older than this cutoff are removed. With a cutoff of 5000,
                // an event at 4999 is deleted and one at 5000 is kept.
                long j = d.b.getTime() - d.d.d;
                SQLiteDatabase b = d.s();
                b.beginTransaction();
                try {
                    String[] strArr = {String.valueOf(j)};
                    // The per-transport_name count and the delete share one transaction and one
                    // argument array, so the counts cover exactly the deleted rows.
                    com.google.android.datatransport.runtime.scheduling.persistence.i_2.z(b.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr), new com.google.android.datatransport.runtime.scheduling.jobscheduling.h_2(d, 2));
                    int num = b.delete("events", "timestamp_ms < ?", strArr);
                    b.setTransactionSuccessful();
                    // Returns the number of deleted rows, boxed as an Integer.
                    return num;
                } finally {
                    b.endTransaction();
                }
            }
        }
    }

    @Override
    public void run() {
        // Types 15 and 19 target the delete and pause actions. Every other type, including 23, is
        // cast to UpdateStandingOrderAction.
        switch (type) {
            case 15:
                ((DeleteStandingOrderAction) viewModel).onRequestFinished();
                return;
            case 19:
                ((PauseStandingOrderAction) viewModel).onRequestFinished();
                return;
            default:
                ((UpdateStandingOrderAction) viewModel).onRequestFinished();
                return;
        }
    }
}
