package com.huawei.secure.android.common.ssl.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import at.melnemex.mbanking.activities.LoginActivity
import at.melnemex.mbanking.features.main.DrawerRouter
import at.melnemex.mbanking.models.DrawerItemIdentifier

/**
 * The app's screen intents (the shrinker moved these helpers into this package). A screen that
 * needs a session is reached through LoginActivity while logged out: LoginActivity starts the
 * "forwardIntent" after a successful login.
 */
fun createIntent(context: Context, isLoggedIn: Boolean, target: Class<*>, flags: Int?, extras: Bundle?): Intent {
    val intent = Intent(context, target)
    if (flags != null) {
        intent.flags = flags
    }
    if (extras != null) {
        intent.putExtras(extras)
    }
    if (isLoggedIn) {
        return intent
    }
    return Intent(context, LoginActivity::class.java).putExtra("forwardIntent", intent)
}

/**
 * Opens a compose screen by its route, as DrawerRouter.openScreen does, after a login when no
 * session is active.
 */
fun openScreen(
    activity: Activity,
    composeDirectionSubRoute: String,
    isLoggedIn: Boolean,
    identifier: DrawerItemIdentifier?,
    clearTop: Boolean
) {
    if (isLoggedIn) {
        DrawerRouter.openScreen(activity, composeDirectionSubRoute, identifier, clearTop)
        return
    }
    val extras = Bundle()
    extras.putString("compose_direction_bundle", composeDirectionSubRoute)
    identifier?.let { extras.putLong("compose_screen_menu_item_identifier", it.id) }
    var flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
    if (clearTop) {
        flags = flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
    activity.startActivity(
        createIntent(activity, false, DrawerRouter.resolveActivityClass(identifier), flags, extras)
    )
}
