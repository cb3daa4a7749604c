package app.init

import android.app.Activity
import quarara.RequestCallback
import session.AppSession
import com.sylator.android.common.DeviceUtils
import com.sylator.android.liveview.network.init.model.MobileInit
import com.sylator.android.liveview.network.init.model.PageProperties
import com.sylator.android.liveview.result.ResultCallback
import kotlin.collections.m0
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.ActivityTracker

object SessionInit {
    private val api = m0.h()
    private val session = AppSession

    /**
     * Describes the current page from the activity and sends the init request. The outcome goes to
     * RequestCallback along with resultCallback, which may be null.
     */
    fun initSession(activity: Activity, isLiveView: Boolean, resultCallback: ResultCallback<*>?) {
        // 세션 설정 조회
        val sessionConfig = session.config

        val optIn = sessionConfig.optIn
        val callbackOnFail = resultCallback

        val pageTitle = ActivityTracker.pageName(activity)
        val displayMetrics = DeviceUtils.getDisplayMetrics(activity)
        val findHighestParent = activity.window.decorView.rootView
        val maybeChatScreen = PageProperties()

        // 페이지 속성 설정
        maybeChatScreen.setHidden(false)
        // Display-metric sizes are set first and then overwritten by the root view's measured
        // size. Before the first layout pass, the measured values are 0 and those are sent.
        maybeChatScreen.setWidth(displayMetrics.widthPixels)
        maybeChatScreen.setHeight(displayMetrics.heightPixels)
        maybeChatScreen.setHeight(findHighestParent.measuredHeight)
        maybeChatScreen.setWidth(findHighestParent.measuredWidth)

        // 세션 초기화를 위한 API 호출
        api
            .sendInit(
                MobileInit.build(
                    session,
                    pageTitle,
                    maybeChatScreen,
                    isLiveView,
                    optIn
                )
            )
            .enqueue(RequestCallback(callbackOnFail, 2))
    }
}
