/*
 * Serves as the SDK's static entry point: init validates a CustomConfiguration and writes tenant,
 * token, context, hosts and colors into the shared AppSession state. It does this through an
 * InitConfiguration builder, then sends one message through DefaultOptions.client. Configuration
 * and InitConfiguration do not keep values of their own; every setter writes straight to
 * AppSession, so the last call wins, whichever class made it. Both server setters also clear m0.d.
 * The optional overrides are applied only after the base init has called AppSession.initVisitor,
 * and they replace what it left. CustomConfiguration is a mutable holder whose shorter
 * constructors fill the fields they omit with null or false.
 */
package com.sylator.android

import android.content.Context
import androidx.annotation.ColorInt
import at.melnemex.mbanking.services.session.SessionCallbackDispatcher
import quarara.QuararaManager
import com.sylator.android.chat.SylatorWebChat
import com.sylator.android.cobrowsing.SylatorCoBrowsing
import com.sylator.android.liveview.SylatorLiveView
import com.sylator.android.liveview.sessionSharing.SharedSessionProvider
import com.sylator.android.user.SylatorUser
import com.sylator.app.communication.shared.CommunicationChannel
import kotlin.collections.m0
import liveview.LiveViewController
import options.DefaultOptions
import session.AppSession

/**
 * Sylator extends this class, so its companion members are reached through Sylator's base.
 */
abstract class SylatorBase {

    companion object {

        const val CLOSE_CHAT_EVENT = "com.sylator.android.chat.CLOSE_CHAT_EVENT"

        /**
         * 包含控制合作浏览的方法
         */
        @JvmField
        val coBrowsing: SylatorCoBrowsing = SylatorCoBrowsing()

        /**
         * 包含控制实时视图的方法
         */
        @JvmField
        val liveView: SylatorLiveView = SylatorLiveView()

        /**
         * 包含启动Web聊天会话的方法
         */
        @JvmField
        val webChat: SylatorWebChat = SylatorWebChat()

        /**
         * 包含聊天用户相关的方法
         */
        @JvmField
        val user: SylatorUser = SylatorUser()

        /**
         * 为了初始化SDK，必须向此方法提供平台令牌和租户ID。
         */
        @JvmStatic
        fun init(config: CustomConfiguration) {
            // isBlank rejects whitespace-only values too, so a token of "  " throws just like an
            // empty one.
            if (config.tenantId.isBlank() || config.token.isBlank()) {
                throw Exception("TenantId and Token need to be set")
            }
            // Only the sharing flag of this call decides whether a context is required.
            if (config.sharing && config.applicationContext == null) {
                throw Exception("If session sharing is enabled, ApplicationContext needs to be set")
            }

            // The overload is chosen by whether a context is present, not by sharing, so a context
            // passed with sharing=false is still stored.
            val initConfig = when (config.applicationContext) {
                null -> InitConfiguration().init(config.tenantId, config.token, config.sharing)
                else -> InitConfiguration().init(config.tenantId, config.token, config.sharing, config.applicationContext!!)
            }

            // Each override runs after initVisitor, so for example a serverUrl replaces the host
            // that init left in AppSession.serverHost.
            if (config.serverUrl != null) {
                initConfig.withCustomServer(config.serverUrl!!)
            }
            if (config.cdnServerUrl != null) {
                initConfig.withCustomCdnServer(config.cdnServerUrl!!)
            }
            // The overlay color is stored in AppSession.pendingRequestCode and the controls color
            // in AppSession.retryCount, as the InitConfiguration setters below do.
            if (config.overlayBackgroundColor != null) {
                initConfig.withOverlayBackgroundColor(config.overlayBackgroundColor!!)
            }
            if (config.controlsColor != null) {
                initConfig.withControlsColor(config.controlsColor!!)
            }

            // Makes sure the co-browsing object is initialized.
            QuararaManager

            // Sent only after every AppSession write above, so it runs with the final
            // configuration.
            DefaultOptions.client.send("SCB", CommunicationChannel.SCB, "", SessionCallbackDispatcher(20), "")
        }

        /**
         * 使用租户ID和令牌初始化SDK。
         */
        @Deprecated("")
        @JvmStatic
        fun init(tenantId: String, token: String) {
            // Equivalent to init(CustomConfiguration(tenantId, token, false)): no context and no
            // server, CDN or color overrides.
            val initConfig = CustomConfiguration(tenantId, token, false)
            init(initConfig)
        }

        /**
         * 设置与另一个应用程序的共享会话
         */
        @JvmStatic
        fun setUpSharedSession(list: ArrayList<String>, ownPackageName: String) {
            // Makes sure the live view object is initialized.
            LiveViewController
            // The context comes from AppSession, which in the code shown only the four-argument
            // InitConfiguration.init assigns.
            SharedSessionProvider.setUpSharedSession(
                AppSession.requireContext(), list, ownPackageName
            )
        }

    }

    /**
     * 包含访问自定义Chatvisor服务器的方法。
     */
    @Deprecated("")
    class Configuration {

        /**
         * 设置自定义服务器url。
         */
        fun setServer(server: String) {
            // Has the same effect as InitConfiguration.withCustomServer, including clearing m0.d.
            AppSession.serverHost = server
            m0.d = null
        }

        /**
         * 设置自定义CDN服务器。
         */
        fun setCdnServer(cdnServer: String) {
            AppSession.fallbackHost = cdnServer
        }

        /**
         * Read live from AppSession, so it also reflects hosts set through InitConfiguration.
         */
        val server: String?
            get() {
                return AppSession.serverHost;
            }

        val cdnPath: String?
            get() {
                return AppSession.fallbackHost;
            }

    }

    /**
     * 初始化Chatvisor SDK的配置生成器。
     */
    class InitConfiguration {

        /**
         * 使用租户ID、令牌和上下文初始化。
         */
        fun init(
            tenantId: String,
            token: String,
            sharing: Boolean,
            context: Context
        ): InitConfiguration {
            // Tenant, token and context are assigned before initVisitor runs.
            AppSession.tenantId = tenantId
            AppSession.visitorSessionId = token
            AppSession.applicationContext = context
            AppSession.initVisitor(null, null)
            // Set after initVisitor.
            AppSession.config.tracking = sharing
            // Returning this lets init chain the optional with* calls.
            return this
        }

        /**
         * 使用租户ID和令牌初始化。
         */
        fun init(tenantId: String, token: String, sharing: Boolean): InitConfiguration {
            AppSession.tenantId = tenantId
            AppSession.visitorSessionId = token
            AppSession.initVisitor(null, null)
            AppSession.config.tracking = sharing
            return this
        }

        /**
         * 强制使用提供的Chatvisor服务器，而不是SDK使用的默认服务器。
         */
        fun withCustomServer(hostname: String): InitConfiguration {
            // Clearing m0.d happens together with every server change, in this method and in
            // Configuration.setServer.
            AppSession.serverHost = hostname
            m0.d = null
            return this
        }

        /**
         * 强制使用提供的Chatvisor文件服务器，而不是SDK使用的默认服务器
         * 
         */
        fun withCustomCdnServer(cdnServer: String): InitConfiguration {
            AppSession.fallbackHost = cdnServer
            return this
        }

        /**
         * 设置所有实时查看控件的主要颜色。
         */
        fun withControlsColor(
            @ColorInt controlsColor: Int): InitConfiguration {
            // The color value is written to AppSession.retryCount.
            AppSession.retryCount = controlsColor
            return this
        }

        /**
         * 设置所有实时视频控制覆盖的背景颜色。
         */
        fun withOverlayBackgroundColor(
            @ColorInt overlayBackgroundColor: Int): InitConfiguration {
            // The color value is written to AppSession.pendingRequestCode.
            AppSession.pendingRequestCode = overlayBackgroundColor
            return this
        }

        /**
         * 不执行任何操作，返回此配置。
         */
        fun withNotifications(
            context: Context?,
            projectId: String?,
            applicationId: String?,
            apiKey: String?,
            senderId: String?
        ): InitConfiguration {
            return this
        }

        /**
         * 不执行任何操作，返回此配置。
         */
        fun withNotifications(context: Context?): InitConfiguration {
            return this
        }

    }

    /**
     * 初始化SDK所用的配置。
     */
    class CustomConfiguration(
        var tenantId: String,
        var token: String,
        var serverUrl: String?,
        var cdnServerUrl: String?,
        var sharing: Boolean = false,
        var applicationContext: Context? = null,
        var overlayBackgroundColor: Int? = null,
        var controlsColor: Int? = null
    ) {

        /**
         * Same as the three-argument constructor with sharing=false.
         */
        @Deprecated("")
        constructor(
            tenantId: String,
            token: String
        ) : this(tenantId, token, null, null, false, null, null, null)

        constructor(
            tenantId: String,
            token: String,
            sharing: Boolean
        ) : this(tenantId, token, null, null, sharing, null, null, null)

        constructor(
            tenantId: String,
            token: String,
            sharing: Boolean,
            context: Context
        ) : this(tenantId, token, null, null, sharing, context, null, null)

        /**
         * None of the secondary constructors set server URLs; they are null unless given to the
         * primary constructor or assigned to the vars later.
         */
        constructor(
            tenantId: String,
            token: String,
            sharing: Boolean,
            context: Context,
            overlayBackgroundColor: Int?,
            controlsColor: Int?
        ) : this(tenantId, token, null, null, sharing, context, overlayBackgroundColor, controlsColor)

    }

}
