/*
 * Acts as a one-argument function with two modes fixed by the constructor used. With a WebView
 * reference, it builds a WebView for the given Context, stores it in that reference, configures it
 * and loads text as a URL. With a RootCheckViewModel, it handles a Login by saving text as the
 * banking number and posting a successful login result. Owner and extra are cast back to the types
 * each constructor took.
 */
package at.melnemex.mbanking.ui.component

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import android.content.Context
import android.content.SharedPreferences
import android.webkit.WebView
import at.melnemex.mbanking.fragments.MultiKeyListener
import at.melnemex.mbanking.models.EncryptedUserData
import at.melnemex.mbanking.models.Login
import at.melnemex.mbanking.viewmodel.RootCheckViewModel
import at.melnemex.mbanking.viewmodel.common.Result2
import com.dynatrace.android.agent.u_2
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalPermissionsApi::class)
class WebViewSetup private constructor(
    val id: Int,
    val owner: Any,
    val text: String,
    val flag: Boolean,
    val extra: Any?
) : Function1<Any, Any?> {

    constructor(owner: RootCheckViewModel, text: String, flag: Boolean, extra: String?) :
        this(1, owner, text, flag, extra)

    constructor(
        owner: Ref.ObjectRef<WebView>,
        flag: Boolean,
        extra: com.google.accompanist.permissions.PermissionState,
        text: String
    ) : this(0, owner, text, flag, extra)

    override fun invoke(p1: Any): Any? {
        return when (id) {
            0 -> {
                val context = p1 as Context
                // The new view is stored in the shared reference before it is configured, so the
                // holder sees the same instance that is then set up and loaded.
                WebView(context).also { webView ->
                    (owner as Ref.ObjectRef<WebView?>).element = webView
                    with(webView.settings) {
                        javaScriptEnabled = true
                        loadWithOverviewMode = true
                        useWideViewPort = true
                        allowFileAccess = true
                        allowContentAccess = true
                        domStorageEnabled = true
                    }
                    webView.webViewClient = LinkOpeningWebViewClient(context)

                    // flag only decides whether a MultiKeyListener is attached; the download
                    // listener below is always set.
                    if (flag) {
                        webView.setOnKeyListener(MultiKeyListener(webView, 2))
                    }

                    webView.setDownloadListener(
                        WebDownloadListener(
                            extra as com.google.accompanist.permissions.PermissionState,
                            context
                        )
                    )
                    webView.loadUrl(text)
                }
            }
            else -> {
                val login = p1 as Login
                val rootCheckViewModel = owner as RootCheckViewModel
                // Commits are synchronous and happen before postValue, so observers of
                // loginLiveData see the banking number already saved; a null preferencesHelper or
                // modelManager throws at its assertion.
                rootCheckViewModel.preferencesHelper!!.prefs.edit().putString("settings_bankingnumber", text).commit()
                if (flag) {
                    rootCheckViewModel.lastMessage = extra as String?
                    u_2.c(text)
                } else {
                    val encryptedUserData = EncryptedUserData()
                    (rootCheckViewModel.modelManager!!.preferences as SharedPreferences).edit().putString("UD", encryptedUserData.encryptedData).commit()
                }
                rootCheckViewModel.loginLiveData.postValue(Result2.success(login))
                Unit
            }
        }
    }
}
