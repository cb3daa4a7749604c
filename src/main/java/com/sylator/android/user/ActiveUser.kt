package com.sylator.android.user

/**
 * The user that a visitor session is tagged with: sent as the body of the tag request and kept
 * in AppSession.activeUser. Only the id is required; the other fields may stay empty.
 */
class ActiveUser @JvmOverloads constructor(
    val id: String?,
    val firstname: String? = null,
    val lastname: String? = null,
    val email: String? = null
)
