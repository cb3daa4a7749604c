/*
 * Adapts one object to both Rx callback interfaces: accept serves Consumer hooks and run serves
 * Action hooks. The integer type fixed at construction decides which class the stored target is
 * cast to and which method is called. The standing order actions use 15 to 26: 15, 19 and 23 for
 * run, 16 to 18 for OTP callbacks, 20 to 22 for TAN callbacks and 24 to 26 for push callbacks.
 * Lower codes reach SigningCallback, MultiCaseLambda, CallbackForwarder and
 * PinReorderResultHandler.
 */
package at.melnemex.mbanking.viewmodel.signing;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import at.melnemex.mbanking.activities.MultiCaseLambda;
import at.melnemex.mbanking.features.currencyconverter.CallbackForwarder;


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
public final class SigningDispatcher implements Consumer, Action {

    /**
     * Never changes after construction, so each instance always dispatches to the same branch.
     */
    public final int type;
    /**
     * Holds whatever target the type expects, for example the DeleteStandingOrderAction itself for
     * type 15 and an OtpSigningCallback for type 16.
     */
    public final Object viewModel;

    /**
     * viewModel must be the class that type expects, or accept or run fails with
     * ClassCastException.
     */
    public SigningDispatcher(Object callback, int type) {
        this.type = type;
        this.viewModel = callback;
    }

    @Override
    public void accept(Object o) {
        // Types 15, 19 and 23 belong to run. Values without a case here fall to the
        // default and are cast to PushSigningCallback.
        switch (type) {
            // Types 0 to 6 and 8 all forward the value unchanged to SigningCallback.invoke.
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
            // Type 7 is the only code sent to MultiCaseLambda.
            case 7:
                ((MultiCaseLambda) viewModel).invoke(o);
                return;
            case 8:
                ((SigningCallback) viewModel).invoke(o);
                return;
            // Types 9, 10, 13 and 14 go to CallbackForwarder, while 11 and 12 go to
            // PinReorderResultHandler.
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
            // 16 to 18 carry the subscription Disposable, the result and the error of the delete
            // request to OtpSigningCallback.
            case 16:
                ((OtpSigningCallback) viewModel).invoke(o);
                return;
            case 17:
                ((OtpSigningCallback) viewModel).invoke(o);
                return;
            case 18:
                ((OtpSigningCallback) viewModel).invoke(o);
                return;
            // 20 to 22 do the same for the pause request with TanSigningCallback.
            case 20:
                ((TanSigningCallback) viewModel).invoke(o);
                return;
            case 21:
                ((TanSigningCallback) viewModel).invoke(o);
                return;
            case 22:
                ((TanSigningCallback) viewModel).invoke(o);
                return;
            // 24 and 25 serve the update request; its error consumer, type 26, arrives through
            // default.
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
    public void run() {
        switch (type) {
            case 15:
                ((DeleteStandingOrderAction) viewModel).onRequestFinished();
                return;
            case 19:
                ((PauseStandingOrderAction) viewModel).onRequestFinished();
                return;
            // Any type other than 15 and 19, such as 23, takes this branch and must target an
            // UpdateStandingOrderAction.
            default:
                ((UpdateStandingOrderAction) viewModel).onRequestFinished();
                return;
        }
    }
}
