/*
 * Builds a user-agent string from the host app's label and version, the SDK's fixed name and
 * version, and the Android release, build ID and device model. Only getUserAgent and getDeviceType
 * are public; the other helpers feed the pipe-separated sections of that string.
 */
package at.privatra.sdk.bluecodesdk.business.models

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import timber.log.Timber

internal object DeviceInfo {

    /**
     * For example, app Shop with version 1.2 and code 5, scheme shop, on Android 14 gives "Shop
     * (shop) 1.2#5 | BCSDK 7.2.3#70203 | Android 14#build<id>, <device>".
     */
    fun getUserAgent(context: Context, appScheme: String) =
        "${getAppName(context)} ($appScheme) ${getAppVersion(context)} | " +
                "${getSdkName()} ${getSdkVersion()}#${getSdkVersionCode()} | " +
                "${getOsName()} ${getOsVersion()}#build${getOsBuilId()}, ${getDeviceType()}"

    private fun getAppName(context: Context): String {
        val applicationInfo = context.applicationInfo
        // A labelRes of 0 means there is no string resource, so the raw nonLocalizedLabel is used
        // instead.
        return if (applicationInfo.labelRes == 0) {
            applicationInfo.nonLocalizedLabel.toString()
        } else {
            context.getString(applicationInfo.labelRes)
        }
    }

    private fun getAppVersion(context: Context): String? {
        var versionName: String? = null
        var versionCode = 0

        try {
            versionName = context.packageManager.getPackageInfo(
                context.packageName, 0
            ).versionName

            versionCode = PackageInfoCompat.getLongVersionCode(
                context.packageManager.getPackageInfo(
                    context.packageName, 0
                )
            ).toInt()
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e("Failed to get app version name and/or code.")
        }

        // If the lookup throws, the defaults remain and this gives "null#0". The long version code
        // is truncated to Int.
        return "$versionName#$versionCode"
    }

    private fun getSdkVersion() = "7.2.3"

    private fun getSdkVersionCode() = "70203"

    private fun getSdkName() = "BCSDK"

    private fun getOsName() = "Android"

    private fun getOsVersion() = Build.VERSION.RELEASE

    private fun getOsBuilId() = Build.ID

    fun getDeviceType(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL

        // Models that already start with the manufacturer name are used alone, capitalized
        return if (model.startsWith(manufacturer, ignoreCase = false)) {
            // Pipes become spaces so the device part cannot add separators to the user agent. For
            // example, model "X1|a" becomes "X1 a".
            model[0].uppercaseChar() + model.substring(1)
                .replace("|", " ")
        } else {
            "$manufacturer $model"
                .replace("|", " ")
        }
    }

}
