package com.google.mlkit.common.model

import android.view.View
import app.constants.ChatWebViewBase
import com.sylator.android.chat.dto.WebChatConfigurationDTO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback merged by the shrinker under this name. Kind 17 (FileChooserWebView): applies
 * the tenant's web chat configuration to the chat web view held in owner's field b (a
 * SevenZip.Compression.LZMA.b_2): popover and close-button visibility.
 */
class WebChatConfigurationCallback(@JvmField val owner: Any, @JvmField val kind: Int) : Callback<WebChatConfigurationDTO?> {
    override fun onResponse(call: Call<WebChatConfigurationDTO?>, response: Response<WebChatConfigurationDTO?>) {
        val params = response.body()?.params ?: return
        val webView = (owner as SevenZip.Compression.LZMA.b_2).b as ChatWebViewBase
        params.hideMobileChatPopover?.let { webView.hideChatPopOver = it }
        webView.closeButton?.visibility = if (params.hideCloseButton == true) View.GONE else View.VISIBLE
    }

    override fun onFailure(call: Call<WebChatConfigurationDTO?>, t: Throwable) = Unit
}
