/*
 * Sends backend requests through the injected BackendInterface, each inside a UEM monitoring
 * action, and unpacks typed results from the combined response. apiCall opens the action and
 * reports the request's non-null getter types as events. It then posts the request with the
 * headers from getHeaderMap and closes the action whether the call succeeds or fails. Callers then
 * pass the returned BackendResponse to getTypedResponse, which uses reflection to find the getter
 * for the wanted class and turns non-success result codes into ResultException. Both reflective
 * walks rely on isGetter's JavaBean naming test.
 */
package at.melnemex.mbanking.business.networking

import android.content.Context
import android.os.Build
import at.melnemex.mbanking.R
import at.melnemex.mbanking.app.MelneMexApp
import at.melnemex.mbanking.helpers.SharedPreferencesSettings
import at.melnemex.mbanking.services.backend.BackendErrorCode
import at.melnemex.mbanking.services.backend.model.BackendInterface
import at.melnemex.mbanking.services.backend.model.requests.BackendRequest
import at.melnemex.mbanking.services.backend.model.responses.AbstractResponse
import at.melnemex.mbanking.services.backend.model.responses.BackendResponse
import at.melnemex.mbanking.services.disposer.DisposerService
import at.melnemex.mbanking.services.disposer.DisposerServiceImpl
import at.melnemex.mbanking.services.exception.ResultException
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.services.settings.SettingsService
import com.dynatrace.android.agent.d0
import com.dynatrace.apm.uem.mobile.android.DynatraceUEM
import com.dynatrace.apm.uem.mobile.android.UemAction
import dagger.Lazy
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.regex.Pattern
import org.apache.commons.lang3.StringUtils
import org.slf4j.LoggerFactory

/**
 * Base-Client to use for communicate with our Backend via Retrofit.
 */
abstract class AbstractCoroutineRestClient(
    private val context: Context,
    private val settingsService: SettingsService,
    private val bankingSessionService: Lazy<SessionEntryPoint>,
    private val backendInterface: BackendInterface,
    private val disposerService: DisposerService) {
    private val log = LoggerFactory.getLogger(AbstractCoroutineRestClient::class.java)

    /**
     * Call any method of the Middleware API asynchronously.
     */
    suspend fun apiCall(request: BackendRequest): BackendResponse {
        val tag = DYNATRACE_WEBREQUEST_ACTION
        // The action opened here must be left in the finally block, and its request tag links
        // requestTimer and the x-dynatrace header to this action.
        val parentSession: UemAction = DynatraceUEM.enterAction(tag)
        val requestTimer = d0(parentSession.getRequestTag())

        try {
            // start the web request timing
            val timerParent = requestTimer.a
            if (timerParent != null && !requestTimer.b) {
                requestTimer.c = timerParent.b.c()
            }

            // Each non-null request part adds one event named by its getter's return type, so two
            // parts of the same type report only one event.
            for (responseClass in collectGetterTypes(request)) {
                parentSession.reportEvent(responseClass)
            }

            // Session id and portal id come from the entry point cast to SessionManager; any other
            // implementation throws ClassCastException, which the catch below reports and
            // rethrows.
            val call = backendInterface.post2(request, getHeaderMap((bankingSessionService.get() as SessionManager).session.sessionId, parentSession, (bankingSessionService.get() as SessionManager).portalId))
            // A non-2xx reply is reported with its error body as BackendError and, because the
            // thrown IllegalArgumentException lands in the catch below, reported again under
            // webrequestException.
            if (!call.isSuccessful) {
                val errorBodyLog = call.errorBody()?.string()
                parentSession.reportError("BackendError", java.lang.Exception(errorBodyLog))
                throw IllegalArgumentException("response must be successful response")
            }

            // A successful reply with a null body also throws, so a normal return always carries a
            // non-null BackendResponse.
            return  call.body() ?: throw java.lang.Exception("Empty response body")
        } catch (e: java.lang.Exception) {
            parentSession.reportError(tag + "Exception", e)
            throw e
        } finally {
            // Runs after both the return and any rethrow, so the backend URL of the disposer's
            // current environment is recorded and the action is left on every path that reaches
            // here.
            requestTimer.a((disposerService as DisposerServiceImpl).getBackendUrl(disposerService.environment))
            parentSession.leaveAction()
        }
    }

    /**
     * Prepares a Map with all parameters about this app that are needed by the Middleware to determine the version and
     * type of this app that is currently accessing the API.
     *
     * @return Map with required key-value Pairs for App-Identification
     */
    open fun getHeaderMap(sessionId: String?, parentSession: UemAction?, portalId: String?): Map<String, String> {
        val headerMap: MutableMap<String, String> = HashMap()

        // The constructor's context must be the MelneMexApp application object; any other Context
        // throws ClassCastException.
        val context = context as MelneMexApp
        val contextInformation = context.contextInformation()
        headerMap["Content-Type"] = "application/json; charset=UTF-8"
        headerMap["X-3BEG-App"] = contextInformation.appName
        headerMap["X-3BEG-App-Platform"] = contextInformation.appPlatform
        headerMap["X-3BEG-App-Version"] = contextInformation.appVersion
        headerMap["X-3BEG-App-Language"] = contextInformation.osLanguage
        val settings = settingsService as SharedPreferencesSettings
        // Falls back to AT both when the preference is absent and when it is stored as null.
        headerMap["X-3BEG-App-Countries"] = settings.prefs.getString("country_list", "AT") ?: "AT"

        // Produces a value shaped like Android;<release>;<manufacturer> <brand> <model>.
        headerMap[HEADER_KEY_SYSTEMINFO] = "Android;" + Build.VERSION.RELEASE + ";" + Build.MANUFACTURER + " " +
                Build.BRAND + " " + Build.MODEL
        // Session, tracing and portal headers are left out entirely when their value is null
        // rather than sent empty.
        if (sessionId != null) {
            headerMap["X-3BEG-SessionId"] = sessionId
        }
        if (parentSession != null) {
            headerMap["x-dynatrace"] =
                    parentSession.getRequestTag()
        }
        if (portalId != null) {
            headerMap["X-3BEG-PortalId"] = portalId
        }
        return headerMap
    }

    /**
     * Needs generic type for the specific response type.
     *
     * @param response      API Response returned from the Middleware.
     * @param responseClass contains the class of the response.
     * @return converted response as AbstractResponse-Object
     */
    fun <T : AbstractResponse> getTypedResponse(
        response: BackendResponse,
        responseClass: Class<T>
    ): T {
        // Entries are scanned in order, and the first getter whose declared return type equals
        // responseClass exactly wins; a getter returning a subclass or superclass does not match.
        // A null response list throws NullPointerException.
        for (responseEntry in response.response!!) {
            val methods = responseEntry.javaClass.declaredMethods
            for (method in methods) {
                if (isGetter(method) && responseClass == method.returnType) {
                    val responseResult: T = method.invoke(responseEntry) as T
                    val result = responseResult.result
                    val responseCode: BackendErrorCode = BackendErrorCode.getByStatusCode(result.code)

                    // handle common BackendErrors here
                    if (BackendErrorCode.CODE_SUCCESS != responseCode) {
                        var message = result.message
                        // A null, empty or whitespace-only message is replaced in the result
                        // object itself with the localized generic error text, so ResultException
                        // handlers get a non-blank message.
                        if (StringUtils.trimToNull(message) == null) {
                            message = context.getString(R.string.alert_generic_unknown_error)
                            result.message = message
                        }
                        throw ResultException(result)
                    }
                    return responseResult
                }
            }
        }
        // Reached when no entry has a matching getter, including when the response list is empty.
        throw RuntimeException("Requested response $responseClass could not be found!")
    }

    /**
     * Extracts the values which will be added as filter to webrequest
     *
     * @return Set with types
     */
    fun collectGetterTypes(request: BackendRequest): HashSet<String> {
        val types: HashSet<String> = HashSet()

        // Only methods declared directly on each part's class are checked; declaredMethods
        // excludes inherited getters.
        for (`object` in request.request!!) {
            val methods: Array<Method> = `object`.javaClass.declaredMethods
            for (method in methods) {
                if (isGetter(method)) {
                    try {
                        val value = method.invoke(`object`)
                        if (value != null) {
                            types.add(method.returnType.simpleName)
                        }
                    } catch (e: IllegalAccessException) {
                        // getters that cannot be invoked are skipped
                    } catch (e: InvocationTargetException) {
                        // getters that cannot be invoked are skipped
                    }
                }
            }
        }

        return types
    }

    companion object {
        private const val DYNATRACE_WEBREQUEST_ACTION = "webrequest"
        private const val HEADER_KEY_APP = "X-3BEG-App"
        private const val HEADER_KEY_VERSION = "X-3BEG-App-Version"
        private const val HEADER_KEY_PLATFORM = "X-3BEG-App-Platform"
        private const val HEADER_KEY_LANGUAGE = "X-3BEG-App-Language"
        private const val HEADER_KEY_COUNTRIES = "X-3BEG-App-Countries"
        private const val HEADER_KEY_CONTENT_TYPE = "Content-Type"
        private const val HEADER_KEY_SYSTEMINFO = "X-3BEG-SystemInfo"

        /**
         * Compare Naming-Convention defined in JavaBean Specification
         */
        @JvmStatic
        fun isGetter(method: Method): Boolean {
            if (!Modifier.isPublic(method.modifiers) || method.parameterTypes.size != 0) {
                return false
            }
            val regex1 = Pattern.compile("^get[A-Z].*")
            val regex2 = Pattern.compile("^is[A-Z].*")
            // For example, getName returning String and isActive returning primitive boolean both
            // qualify, while isActive returning boxed Boolean, get with no capital after it, or a
            // void getX do not.
            return regex1.matcher(method.name).matches() && method.returnType != Void.TYPE ||
                    regex2.matcher(method.name).matches() && method.returnType == java.lang.Boolean.TYPE
        }
    }
}
