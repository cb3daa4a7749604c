/*
 * Turns failures into user-facing text and dialogs. getErrorMessage first checks for a
 * ResultException and uses its result message. It then checks for a Retrofit HttpException, whose
 * JSON error body is parsed with Gson and whose text may map to a localized string resource.
 * Anything else goes to getExceptionMessage, which maps network exception types to the timeout
 * string. showErrorDialog reuses the ResultException check and the exception text, and keeps one
 * dialog per fragment tag; codes that ask for no popup get a toast instead.
 */
package at.melnemex.mbanking.helpers

import android.accounts.NetworkErrorException
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.transfer.TransferDialogClickListener
import at.melnemex.mbanking.fragments.ConfirmationDialogFragment
import at.melnemex.mbanking.services.backend.BackendErrorCode
import at.melnemex.mbanking.services.backend.helios.model.HeliosErrorResponseBody
import at.melnemex.mbanking.services.exception.ResultException
import com.google.gson.Gson
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.apache.commons.lang3.StringUtils
import org.apache.http.conn.ConnectTimeoutException
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import retrofit2.HttpException

object ErrorUtils {
    private val log: Logger = LoggerFactory.getLogger(ErrorUtils::class.java)

    /**
     * isAssignableFrom on the runtime class matches ResultException and any subclass. A null
     * throwable skips both branches and reaches getExceptionMessage, which returns the generic
     * unknown-error string.
     */
    @JvmStatic fun getErrorMessage(context: Context, throwable: Throwable?): String {
        if (throwable != null && ResultException::class.java.isAssignableFrom(throwable.javaClass)) {
            val resultException = asServiceException(throwable)
            val result = resultException!!.result
            // trimToNull treats a null, empty or whitespace-only message as missing, so a message
            // of "  " yields the generic string; otherwise the untrimmed message is returned.
            return if (StringUtils.trimToNull(result.getMessage()) != null) result.getMessage()!! else context.getString(R.string.alert_generic_unknown_error)
        }

        if (throwable is HttpException) {
            val errorBody = throwable.response()?.errorBody()?.string()
            // Any parse failure, such as a body that isn't JSON, leaves errorResponse null, so the
            // message ends up blank and falls through to the generic string.
            val errorResponse = try {
                Gson().fromJson(errorBody, HeliosErrorResponseBody::class.java)
            } catch (t: Exception) {
                log.javaClass
                null
            }
            // trimToEmpty turns a missing text into an empty string, so message is never null
            // below.
            var message = StringUtils.trimToEmpty(errorResponse?.text)!!

            val resources = context.getResources()
            // The first configured locale does the lowercasing, so a text of "ABC_1" looks up
            // eamr_errorcode_abc_1.
            val locale = context.getResources().getConfiguration().locales[0]
            // the error code selects a localized string resource, if one exists
            val errorCode = message.lowercase(locale)
            // getIdentifier returns 0 when no string resource has that name; the server text
            // itself is then kept unless it is blank.
            val id = resources.getIdentifier("eamr_errorcode_${errorCode}", "string", context.getPackageName())
            if (id != 0) {

                message = context.getString(id)
            }
            else if (message.isBlank()) {
                message = context.getString(R.string.alert_generic_unknown_error)
            }

            return message
        }

        return getExceptionMessage(context, throwable)
    }

    /**
     * Classifies by exception type only. Connect and socket timeouts, network errors, unknown
     * hosts, socket failures and SSL failures all map to the response-timeout string. Subclasses
     * match too, so a ConnectException counts through SocketException.
     */
    @JvmStatic fun getExceptionMessage(context: Context, throwable: Throwable?): String {
        log.javaClass
        if (throwable == null) {
            return context.getString(R.string.alert_generic_unknown_error)
        }
        if (ConnectTimeoutException::class.java.isAssignableFrom(throwable.javaClass)
                || SocketTimeoutException::class.java.isAssignableFrom(throwable.javaClass)) {
            return context.getString(R.string.alert_response_timeout)
        } else if (NetworkErrorException::class.java.isAssignableFrom(throwable.javaClass)
                || UnknownHostException::class.java.isAssignableFrom(throwable.javaClass)
                || SocketException::class.java.isAssignableFrom(throwable.javaClass)
                || SSLException::class.java.isAssignableFrom(throwable.javaClass)) {
            return context.getString(R.string.alert_response_timeout)
        }
        return context.getString(R.string.alert_generic_unknown_error)
    }

    /**
     * Returns true when a dialog is shown or already present. Returns false for a toast, or for a
     * throwable that isn't an Exception, such as an Error.
     */
    @JvmStatic fun showErrorDialog(throwable: Throwable, fragmentManager: FragmentManager, context: FragmentActivity): Boolean {
        log.javaClass

        if (Exception::class.java.isAssignableFrom(throwable.javaClass)) {
            if (ResultException::class.java.isAssignableFrom(throwable.javaClass)) {
                val exception = ResultException::class.java.cast(throwable)
                val result = exception!!.result
                val backendErrorCode = BackendErrorCode.getByStatusCode(result.getCode())
                // Codes mapped to IMPEDE_NO_POPUP get a long toast instead of a dialog, with the
                // same blank-message fallback as getErrorMessage.
                if (BackendErrorCode.IMPEDE_NO_POPUP == backendErrorCode) {
                    val message = if (StringUtils.trimToNull(result.getMessage()) != null) result.getMessage() else context.getString(R.string.alert_generic_unknown_error)
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    return false
                }
                // The tag keeps a single result dialog. If one is already shown, only its click
                // listener is replaced, so the newest error code drives the button while the old
                // message stays on screen.
                var fragment = fragmentManager.findFragmentByTag("throwable_dialog") as ConfirmationDialogFragment?
                if (fragment == null) {
                    fragment = ConfirmationDialogFragment.newInstance(result.getMessage(), context.getString(R.string.alert_button_ok))
                    // Non-cancelable, so back presses and outside taps don't dismiss it; it closes
                    // through its button.
                    fragment.setCancelable(false)
                    fragment.clickListener = TransferDialogClickListener(6, backendErrorCode!!, context)
                    fragment.show(fragmentManager, "throwable_dialog")
                } else {
                    fragment.clickListener = TransferDialogClickListener(6, backendErrorCode!!, context)
                }
                return true
            } else {
                val exception = Exception::class.java.cast(throwable)
                // A further exception while this dialog is open is dropped, yet the method still
                // returns true.
                if (fragmentManager.findFragmentByTag("exception_dialog") as ConfirmationDialogFragment? == null) {
                    val errorDialog = ConfirmationDialogFragment.newInstance(getExceptionMessage(context, exception), context.getString(R.string.alert_button_ok))
                    errorDialog.setCancelable(false)
                    errorDialog.show(fragmentManager, "exception_dialog")
                }
                return true
            }
        }

        return false
    }

    /**
     * Returns the throwable cast to ResultException, or null for any other type.
     */
    @JvmStatic fun asServiceException(throwable: Throwable): ResultException? {
        return if (ResultException::class.java.isAssignableFrom(throwable.javaClass)) {
            ResultException::class.java.cast(throwable)
        } else null
    }
}
