/*
 * Holds server translations for UI text, loads them once per process and looks up keys with a
 * fallback.
 */
package quarara

import com.sylator.android.liveview.result.Result
import com.sylator.android.liveview.result.ResultCallback
import java.util.Locale
import kotlin.collections.m0

object UiStrings {

    var translations: Map<String, String>? = null

    val api = m0.h()

    /**
     * Returns def when no map is loaded or the key is absent; with {"ok": "OK"}, translate("ok",
     * "x") gives "OK" and translate("no", "x") gives "x".
     */
    fun translate(key: String, def: String): String? {
        val strings = translations ?: return def
        return if (strings.containsKey(key))
            strings[key]
        else
            def
    }

    @Suppress("UNCHECKED_CAST")
    fun load(tenantId: String, callback: ResultCallback<*>) {
        // Once translations are loaded, later loads report success at once without a request.
        if (translations != null) {
            (callback as ResultCallback<Any?>).onSuccess(
                Result(
                    "UIStrings",
                    "Loaded strings",
                    Unit
                )
            )
            return
        }
        // Requests translations for the device language code, for example "de", and the given
        // tenant.
        api.getTranslations(Locale.getDefault().language, tenantId)
            .enqueue(
                RequestCallback(
                    callback,
                    RequestCallback.REQUEST_TRANS
                )
            )
    }
}
