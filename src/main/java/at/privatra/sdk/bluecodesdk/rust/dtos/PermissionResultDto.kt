/*
 * Pairs a permission type with a boolean outcome; with no annotations, Gson uses the property
 * names as keys.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

data class PermissionResultDto(
    val permissionType: PermissionTypeDto,
    val value: Boolean
)
