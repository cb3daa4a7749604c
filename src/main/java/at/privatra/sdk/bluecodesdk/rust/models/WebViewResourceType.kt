/*
 * Names web view resource kinds, each with a lowercase value string and no Gson name annotation.
 */
package at.privatra.sdk.bluecodesdk.rust.models

enum class WebViewResourceType (val value: String) {
    MAIN("main"),
    SETTINGS("settings"),
    BLUEBUY("bluebuy"),
    CUSTOM("custom"),
    DISCONNECTED("disconnected"),
    UNKNOWN("unknown"),
    UI("ui"),
    NONE("none")
}
