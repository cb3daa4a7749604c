/*
 * Lists the three environments the UI config can select; BCUiConfig defaults to PRODUCTION.
 */
package at.privatra.sdk.bluecodesdk.public_.models

enum class BCUiEnvironment {
    PRODUCTION, SANDBOX, STAGING
}
