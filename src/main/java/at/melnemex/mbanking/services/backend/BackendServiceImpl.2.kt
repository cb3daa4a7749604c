/*
 * Labels backend requests and unpacks backend responses by reflection over public getters, and
 * supplies reactive stream transformers for threading and monitoring. getRequestSet and
 * getResponse both use isGetter to pick zero-argument get/is methods. The first gathers the
 * return-type names of the non-null getters; the second finds the sub-response of a wanted class
 * and checks its result code. The five per-operation result methods each call getResponse first,
 * so a failed or missing sub-response throws before l.just is reached.
 */
package at.melnemex.mbanking.services.backend

import android.os.Build
import at.melnemex.mbanking.services.backend.model.Result
import at.melnemex.mbanking.services.backend.model.requests.BackendRequest
import at.melnemex.mbanking.services.backend.model.requests.Request
import at.melnemex.mbanking.services.backend.model.responses.AbstractResponse
import at.melnemex.mbanking.services.backend.model.responses.BackendResponse
import at.melnemex.mbanking.services.backend.model.responses.ChangeAuthorizationDeviceStateResponse
import at.melnemex.mbanking.services.backend.model.responses.ChangeStatementCategoryResponse
import at.melnemex.mbanking.services.backend.model.responses.ChangeSubPortalResponse
import at.melnemex.mbanking.services.backend.model.responses.CheckBankIdentifierResponse
import at.melnemex.mbanking.services.backend.model.responses.Response
import at.melnemex.mbanking.services.backend.model.responses.UpdatePfmActivationResponse
import at.melnemex.mbanking.services.disposer.DisposerService
import at.melnemex.mbanking.services.disposer.DisposerServiceImpl
import at.melnemex.mbanking.services.exception.ResultException
import com.dynatrace.android.agent.c0
import com.dynatrace.android.agent.d0
import com.dynatrace.android.agent.p_2
import com.dynatrace.android.agent.u_2
import io.reactivex.l
import io.reactivex.q_2
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.ArrayList
import java.util.HashSet

/**
 * The injected disposer service is the only instance state, and appendDynatrace casts it to
 * DisposerServiceImpl, so that concrete type must be passed in.
 */
@java.lang.Deprecated
open class BackendServiceImpl(private val disposerService: DisposerService) : BackendService {

    // Times the web request with Dynatrace and reports the request types and any error on the action.
    private fun <T> appendDynatrace(action: p_2, requestTypes: Set<String>): q_2<T, T> {
        val actionName = action.b()
        val agentState = u_2.a
        // timing is created once per appendDynatrace call, so every subscription through the
        // returned transformer reads and writes this same instance.
        val timing = d0(actionName)
        // doOnError sits downstream of doFinally, and doFinally forwards the error before running
        // its own block, so action.c is called before action.a.
        return q_2 { upstream ->
            upstream.doOnSubscribe {
                val requestInfo: c0? = timing.a
                if (requestInfo != null && !timing.b) {
                    timing.c = requestInfo.b.c()
                }
                // There is one action.d call per request type: a set of two names gives two calls
                // and an empty set gives none. The order is not fixed, because getRequestSet fills
                // a HashSet.
                for (requestType in requestTypes) {
                    action.d(requestType)
                }
            }.doFinally {
                val disposer = disposerService as DisposerServiceImpl
                // The key is read when the stream terminates or is disposed, not when it was
                // subscribed.
                timing.a(disposer.lookup(disposer.currentKey()))
                action.a()
            }.doOnError { error ->
                action.c(DYNATRACE_EXCEPTION_NAME, error)
            }
        }
    }

    /**
     * Each application puts subscription work on io.reactivex.schedulers.e.a and delivers
     * downstream callbacks on the scheduler returned by b_2.a().
     */
    private fun <T> applySchedulers(): q_2<T, T> {
        return q_2 { upstream ->
            upstream.subscribeOn(io.reactivex.schedulers.e.a)
                .observeOn(io.reactivex.android.schedulers.b_2.a())
        }
    }

    /**
     * The wrapper's list holds exactly one fresh Request, and getRequestSet reports only those of
     * its getters that are non-null when it is called.
     */
    private fun createBackendRequest(): BackendRequest {
        val backendRequest = BackendRequest()
        val request = Request()
        backendRequest.request = ArrayList()
        backendRequest.request.add(request)
        return backendRequest
    }

    private fun enterDynatraceAction(): p_2 {
        return u_2.a(DYNATRACE_ACTION_NAME)
    }

    // Turns a four digit time like "0930" into "09:30".
    private fun formatExecutionTime(executionTime: String?): String? {
        // Only the length is checked, not whether the characters are digits, so "ab12" becomes
        // "ab:12". Any other length is returned as is, e.g. "930" stays "930".
        if (org.apache.commons.lang3.a_2.k(executionTime) == FORMAT_EXECUTION_TIME_LENGTH) {
            return org.apache.commons.lang3.a_2.r(executionTime, 0, 2) + FORMAT_EXECUTION_TIME_SEPARATOR +
                    org.apache.commons.lang3.a_2.r(executionTime, 2, 4)
        }
        return executionTime
    }

    // Collects the type names of all sub-requests that are set on the request.
    private fun getRequestSet(backendRequest: BackendRequest): Set<String> {
        // A type set on several Request elements is listed once.
        val requestTypes = HashSet<String>()
        for (request in backendRequest.request) {
            // declaredMethods covers only methods declared on the concrete class, not inherited
            // ones.
            for (method in request.javaClass.declaredMethods) {
                if (isGetter(method)) {
                    try {
                        if (method.invoke(request) != null) {
                            // The entry is the return type's simple name, not the getter's name,
                            // e.g. getFoo returning a Foo adds "Foo".
                            requestTypes.add(method.returnType.simpleName)
                        }
                    } catch (e: IllegalAccessException) {
                        // getters that cannot be invoked are skipped
                    } catch (e: InvocationTargetException) {
                        // getters that cannot be invoked are skipped
                    }
                }
            }
        }
        return requestTypes
    }

    // Returns the first non-null sub-response of the given type and fails if its result is not a success.
    @Throws(ResultException::class)
    private fun <T : AbstractResponse> getResponse(backendResponse: BackendResponse, responseClass: Class<T>): T {
        // Response elements are searched in list order, and the first non-null matching getter
        // ends the search.
        for (response: Response in backendResponse.response) {
            for (method in response.javaClass.declaredMethods) {
                // The return class must equal responseClass exactly, so a getter declared with a
                // supertype does not match.
                if (isGetter(method) && responseClass == method.returnType) {
                    try {
                        val abstractResponse = method.invoke(response) as AbstractResponse?
                        if (abstractResponse != null) {
                            val result: Result = abstractResponse.result
                            val byStatusCode = BackendErrorCode.getByStatusCode(result.code)
                            // The ResultException is not one of the caught types below, so it
                            // leaves getResponse at once.
                            if (BackendErrorCode.CODE_SUCCESS != byStatusCode) {
                                throw ResultException(result)
                            }
                            @Suppress("UNCHECKED_CAST")
                            return abstractResponse as T
                        }
                    } catch (e: IllegalAccessException) {
                        // getters that cannot be invoked are skipped
                    } catch (e: InvocationTargetException) {
                        // getters that cannot be invoked are skipped
                    }
                }
            }
        }
        // This is reached when no element has a non-null getter of that class, including when the
        // response list is empty.
        throw RuntimeException("Requested response $responseClass could not be found!")
    }

    private fun getSystemInfo(): String {
        // The result has the shape Android;release;manufacturer brand model: semicolons separate
        // the fields and spaces separate the device parts.
        return "Android;" + Build.VERSION.RELEASE + ";" + Build.MANUFACTURER + " " + Build.BRAND + " " + Build.MODEL
    }

    private fun isGetter(method: Method): Boolean {
        // A method qualifies if it is public and takes no parameters. Its name must then be get
        // followed by an uppercase letter with a non-void return, or is followed by an uppercase
        // letter with a primitive boolean return. getX qualifies, but getter and an isOn returning
        // a boxed Boolean do not.
        if (Modifier.isPublic(method.modifiers) && method.parameterTypes.isEmpty()) {
            if (method.name.matches(Regex(GETTER_PREFIX_DEFAULT)) && method.returnType != Void.TYPE) {
                return true
            }
            if (method.name.matches(Regex(GETTER_PREFIX_BOOLEAN)) &&
                method.returnType == Boolean::class.javaPrimitiveType
            ) {
                return true
            }
        }
        return false
    }

    /**
     * The response is used only for getResponse's check; l.just receives a fresh Any().
     */
    private fun checkBankIdentifierResult(backendResponse: BackendResponse): io.reactivex.p_2<*> {
        val response = getResponse(backendResponse, CheckBankIdentifierResponse::class.java)
        return l.just(Any())
    }

    /**
     * The check is the same as in checkBankIdentifierResult, but an empty string is passed on.
     */
    private fun changeSubPortalResult(backendResponse: BackendResponse): io.reactivex.p_2<*> {
        val response = getResponse(backendResponse, ChangeSubPortalResponse::class.java)
        return l.just("")
    }

    private fun changeStatementCategoryResult(backendResponse: BackendResponse): io.reactivex.p_2<*> {
        val response = getResponse(backendResponse, ChangeStatementCategoryResponse::class.java)
        return l.just(Any())
    }

    /**
     * This result method passes on a value derived from the response, via
     * mapChangeAuthorizationDeviceStateResponse.
     */
    private fun changeAuthorizationDeviceStateResult(backendResponse: BackendResponse): io.reactivex.p_2<*> {
        val response = getResponse(backendResponse, ChangeAuthorizationDeviceStateResponse::class.java)
        return l.just(mapChangeAuthorizationDeviceStateResponse(response))
    }

    private fun activatePersonalFinanceManagerResult(backendResponse: BackendResponse): io.reactivex.p_2<*> {
        // The found response's txReference is passed on.
        val response = getResponse(backendResponse, UpdatePfmActivationResponse::class.java)
        return l.just(response.txReference)
    }

    companion object {

        private val log: Logger = LoggerFactory.getLogger(BackendServiceImpl::class.java)

        private const val FORMAT_EXECUTION_TIME_LENGTH = 4
        private const val FORMAT_EXECUTION_TIME_SEPARATOR = ":"

        /**
         * Regex.matches must cover the whole name, so the uppercase letter has to follow the
         * prefix directly.
         */
        private const val GETTER_PREFIX_DEFAULT = "^get[A-Z].*"
        private const val GETTER_PREFIX_BOOLEAN = "^is[A-Z].*"

        /**
         * The first name goes to u_2.a in enterDynatraceAction; the second labels errors in
         * action.c.
         */
        private const val DYNATRACE_ACTION_NAME = "webrequest"
        private const val DYNATRACE_EXCEPTION_NAME = "webrequestException"

    }

}
