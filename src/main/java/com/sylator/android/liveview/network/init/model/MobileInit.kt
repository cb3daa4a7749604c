/*
 * Models the mobile initialization payload, and Moshi maps each property to a short JSON key. The
 * build factory first derives the visible session id from the action tracker's session id. It then
 * fills a new instance from the given url, page properties and flags, and from AppSession's config
 * share id, tracker ids and tenant id. Finally it stamps the current time as the start date.
 */
package com.sylator.android.liveview.network.init.model

import com.squareup.moshi.Json

import session.AppSession

import java.util.Date

open class MobileInit {
    @Json(name = "shId")
    var shareId: String? = null

    @Json(name = "vsId")
    var visibleSessionId: String? = null

    @Json(name = "cvu")
    var redirectId: String? = null

    @Json(name = "url")
    var url: String? = null

    @Json(name = "init")
    var isInit = false

    @Json(name = "page")
    open var pageProperties: PageProperties? = null

    @Json(name = "vId")
    var visitorId: String? = null

    @Json(name = "sId")
    var sessionId: String? = null

    @Json(name = "viId")
    var visitId: String? = null

    @Json(name = "tId")
    var tenantId: String? = null

    @Json(name = "optin")
    var isOptIn = false

    @Json(name = "start")
    var startDate: Date? = null

    companion object {
        /**
         * The cast throws if the tracker's session id is not a String, and substring(0, 5) throws
         * StringIndexOutOfBoundsException if it has fewer than five characters. For a session id
         * "abcdef123", the visible id is "abcde".
         */
        @JvmStatic
        fun build(
            appSession: AppSession,
            url: String?,
            pageProperties: PageProperties?,
            initTrigger: Boolean?,
            isOptin: Boolean?
        ) = appSession.actionTracker.let {
            // The visible session id is the first five characters of the session id
            (it.d as String).substring(0, 5)
        }.run {
            MobileInit().apply {
                shareId = AppSession.config.shareId
                visibleSessionId = this@run
                this@apply.url = url
                // A null initTrigger here, or a null isOptin below, throws NullPointerException,
                // so build returns no instance.
                isInit = initTrigger!!
                this@apply.pageProperties = pageProperties
                visitorId = AppSession.actionTracker.a()
                sessionId = AppSession.actionTracker.d as String
                visitId = AppSession.actionTracker.c as String
                tenantId = AppSession.tenantId
                this@apply.isOptIn = isOptin!!
                // The start date is the moment build runs.
                startDate = Date()
            }
        }
    }
}
