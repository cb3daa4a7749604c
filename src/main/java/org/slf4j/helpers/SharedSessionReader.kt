package org.slf4j.helpers

import android.content.Context
import android.net.Uri
import com.sylator.android.liveview.sessionSharing.SharedSession
import com.sylator.android.liveview.sessionSharing.SharedSessionProvider

/**
 * Shared-session helper of the co-browsing SDK (merged by the shrinker under this name): sessionSharingEnabled is
 * the session-sharing setting taken when co-browsing started; readSession(context, uri) reads the
 * shared session that a provider holds, readOwnSession(context) this app's own one.
 */
object SharedSessionReader {
    @JvmField
    val a: SharedSessionReader = this

    @JvmField
    var sessionSharingEnabled: Boolean = false

    @JvmStatic
    fun readSession(context: Context, uri: Uri): SharedSession? {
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
    fun readOwnSession(context: Context): SharedSession? {
        SharedSessionProvider.updateList(context)
        return readSession(context, SharedSessionProvider.OWN_CONTENT_URI)
    }
}
