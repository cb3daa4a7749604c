/*
 * Resolves a base endpoint string from app resources according to the chosen environment. The when
 * is an expression without else, so a new Environment value will not compile until it gets a
 * branch here.
 */
@file:JvmName("BCDomainKt")

package at.privatra.sdk.token

import android.content.Context
import at.privatra.sdk.bluecodesdk.R

fun BCDomain.getBaseEndpoint(
    context: Context,
    environment: BCTokenManager.Environment
): String {
    return when (environment) {
        BCTokenManager.Environment.SANDBOX -> context.getString(R.string.privatra_sdk_token_base_endpoint_bcn_sandbox)
        BCTokenManager.Environment.PRODUCTION -> context.getString(R.string.privatra_sdk_token_base_endpoint_bcn_production)
        BCTokenManager.Environment.STAGING -> context.getString(R.string.privatra_sdk_token_base_endpoint_bcn_staging)
    }
}
