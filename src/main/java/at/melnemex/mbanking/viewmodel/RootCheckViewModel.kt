/*
 * Collects root-detection findings for the device: the rootIndicators getter combines RootBeer
 * checks with its own shell probes (getprop, which su, mount) and returns the name of each check
 * that fired. Every read recomputes everything and blocks on up to three external processes. The
 * view model also holds loginLiveData, which LoginResultHandler fills with the login outcome.
 */
package at.melnemex.mbanking.viewmodel

import android.app.Application
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.features.accountsettings.ActionTask
import at.melnemex.mbanking.helpers.SharedPreferencesSettings
import at.melnemex.mbanking.models.Login
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.viewmodel.common.Result2
import com.scottyab.rootbeer.RootBeer
import com.scottyab.rootbeer.RootBeerNative
import _COROUTINE.AppUtils
import io.reactivex.disposables.CompositeDisposable
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Scanner

class RootCheckViewModel(bankingSessionService: SessionEntryPoint,
                         preferencesHelper: SharedPreferencesSettings?,
                         modelManager: SharedPreferencesSettings?,
                         rootDetector: RootBeer,
                         application: Application?) : ViewModel(), RootCheckContract, LoginBindingContract {
    @JvmField var lastMessage: String? = null
    val bankingSession: SessionEntryPoint = bankingSessionService
    val preferencesHelper: SharedPreferencesSettings? = preferencesHelper
    val modelManager: SharedPreferencesSettings? = modelManager
    val rootDetector: RootBeer = rootDetector
    val application: Application? = application
    /**
     * Written by LoginResultHandler with either the Login or the failure of the login call.
     */
    val loginLiveData: MutableLiveData<Result2<Login>> = MutableLiveData<Result2<Login>>()
    @JvmField val disposables: CompositeDisposable = CompositeDisposable()
    val lazyValue = lazy(ActionTask(this, 25))

    /**
     * Nothing is cached: each access builds a fresh list, empty when no check fires, in the order
     * of the checks below.
     */
    val rootIndicators: ArrayList<String>
        get() {
            val rootIndicators = ArrayList<String>()
            val detector = rootDetector
            // Run all checks
            if (detector.detectRootManagementApps())
                rootIndicators.add("checkRootManagement")

            if (detector.detectPotentiallyDangerousApps())
                rootIndicators.add("checkPotentiallyDangerousApps")

            // Cloaking apps count directly; otherwise, when the native library loaded, an
            // UnsatisfiedLinkError from the native call is also taken as cloaking.
            if (detector.detectRootCloakingApps()) {
                rootIndicators.add("checkRootCloakingApps")
            } else if (RootBeerNative().wasNativeLibraryLoaded()) {
                val rootBeerNative = RootBeerNative()
                try {
                    rootBeerNative.setLogDebugMessages(true)
                } catch (e: UnsatisfiedLinkError) {
                    rootIndicators.add("checkRootCloakingApps")
                }
            }

            // Build.TAGS may be null, hence the check before contains.
            val tags = Build.TAGS
            if (tags != null && tags.contains("test-keys"))
                rootIndicators.add("checkTestKeys")

            // property values that mark a debuggable or insecure build
            val dangerousProps = HashMap<String, String>()
            dangerousProps["ro.debuggable"] = "1"
            dangerousProps["ro.secure"] = "0"
            var mountLines: Array<String>? = null
            var propProcess: Process? = null
            // Scanner with delimiter \A reads the whole output as one token; empty output throws
            // NoSuchElementException, which is caught and leaves propLines null, so the props
            // check finds nothing.
            val propLines: Array<String>? = try {
                propProcess = Runtime.getRuntime().exec("getprop")
                val inputStream = propProcess.inputStream
                if (inputStream != null)
                    Scanner(inputStream).use { it.useDelimiter("\\A").next().split("\n").toTypedArray() }
                else
                    null
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
                null
            } finally {
                propProcess?.destroy()
            }
            var hasDangerousProps = false
            if (propLines != null) {
                for (line in propLines) {
                    for (key in dangerousProps.keys) {
                        // A match needs the key and the bracketed bad value on the same line, e.g.
                        // "[ro.debuggable]: [1]" matches while "[ro.debuggable]: [0]" does not.
                        if (line.contains(key)) {
                            val badValue = "[" + dangerousProps[key] + "]"
                            if (line.contains(badValue)) {
                                "$key = $badValue detected!"
                                AppUtils.logCallerName()
                                hasDangerousProps = true
                            }
                        }
                    }
                }
            }
            if (hasDangerousProps)
                rootIndicators.add("checkForDangerousProps")

            // Each binary is looked up separately, so both indicators can appear together.
            if (rootDetector.checkForBinary("busybox"))
                rootIndicators.add("checkForBusyBoxBinary")
            if (rootDetector.checkForBinary("su"))
                rootIndicators.add("checkForSuBinary")

            var process: Process? = null
            // A non-null first line of output means which found su; any Throwable, such as a
            // missing which command, counts as not found.
            val suExists = try {
                process = Runtime.getRuntime().exec(arrayOf("which", "su"))
                BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
            } catch (e: Throwable) {
                false
            } finally {
                process?.destroy()
            }
            if (suExists)
                rootIndicators.add("checkSuExists")

            try {
                process = Runtime.getRuntime().exec("mount")
                val inputStream = process.inputStream
                if (inputStream != null)
                    mountLines = Scanner(inputStream).use { it.useDelimiter("\\A").next().split("\n").toTypedArray() }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
            } finally {
                process?.destroy()
            }
            var hasRwSystem = false
            if (mountLines != null) {
                for (line in mountLines) {
                    // Lines are split on single spaces and read as "device on mountpoint type
                    // fstype (options)", e.g. "/dev/block/dm-0 on /system type ext4 (rw,seclabel)"
                    // gives mount point /system and options (rw,seclabel); lines with fewer than
                    // six fields are skipped.
                    val parts = line.split(" ")
                    if (parts.size < 6) {
                        "Error formatting mount line: $line"
                        AppUtils.logCallerName()
                        AppUtils.logCallerName()
                    } else {
                        val mountPoint = parts[2]
                        var mountOptions = parts[5]
                        val paths = arrayOf("/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc")
                        // RootBeer's paths that should not be writable; all seven are
                        // checked.
                        for (i in 0 until 7) {
                            val path = paths[i]
                            if (mountPoint.equals(path, ignoreCase = true)) {
                                // Parentheses are stripped so "(rw,seclabel)" splits into rw and
                                // seclabel; the break below leaves only the option loop, so the
                                // remaining paths are still compared.
                                mountOptions = mountOptions.replace("(", "").replace(")", "")
                                for (option in mountOptions.split(",")) {
                                    if (option.equals("rw", ignoreCase = true)) {
                                        "$path path is mounted with rw permissions! $line"
                                        AppUtils.logCallerName()
                                        hasRwSystem = true
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // One writable listed path is enough to add this indicator once.
            if (hasRwSystem)
                rootIndicators.add("checkForRWSystem")
            return rootIndicators
        }

    companion object {
        @JvmField val LOG: Logger =
                LoggerFactory.getLogger(RootCheckViewModel::class.java)
    }
}
