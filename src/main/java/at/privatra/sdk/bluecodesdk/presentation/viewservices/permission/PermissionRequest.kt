/*
 * Pairs the permissions to ask for with a callback that receives exactly one PermissionResult per
 * handled request.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.permission

public class PermissionRequest(
    public val permissions: Array<String>,
    public val askPermissionRationale: Boolean = false,
    public val result: (PermissionResult) -> Unit
) {
    public enum class PermissionResult {
        GRANTED,
        DENIED,
        ASK_PERMISSION_RATIONALE,
        PERMANENTLY_DENIED,
    }
}
