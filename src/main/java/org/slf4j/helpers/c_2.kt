package org.slf4j.helpers

import android.content.Context
import android.net.Uri
import com.sylator.android.liveview.sessionSharing.SharedSession
import com.sylator.android.liveview.sessionSharing.SharedSessionProvider

/**
 * Shared-session helper of the co-browsing SDK (merged by the shrinker under this name): b is the
 * session-sharing setting taken when co-browsing started; b(context, uri) reads the shared session
 * that a provider holds, c(context) this app's own one.
 */
object c_2 {
    @JvmField
    val a: c_2 = this

    @JvmField
    var b: Boolean = false

    @JvmStatic
    fun b(context: Context, uri: Uri): SharedSession? {
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return null
            return SharedSession().apply {
                setSessionId(cursor.getString(cursor.getColumnIndexOrThrow(SharedSessionProvider.SESSION_ID)))
                setShareId(cursor.getString(cursor.getColumnIndexOrThrow(SharedSessionProvider.SHARE_ID)))
                setTenantId(cursor.getString(cursor.getColumnIndexOrThrow(SharedSessionProvider.TENANT_ID)))
                setInitiatorApplicationId(cursor.getString(cursor.getColumnIndexOrThrow(SharedSessionProvider.INITIATOR_APPLICATION_ID)))
                setSessionState(SharedSession.SessionState.valueOf(cursor.getString(cursor.getColumnIndexOrThrow(SharedSessionProvider.SESSION_STATE))))
            }
        }
        return null
    }

    @JvmStatic
    fun c(context: Context): SharedSession? {
        SharedSessionProvider.updateList(context)
        return b(context, SharedSessionProvider.OWN_CONTENT_URI)
    }
}
