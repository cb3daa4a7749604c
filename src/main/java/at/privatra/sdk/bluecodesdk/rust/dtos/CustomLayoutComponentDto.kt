package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * Names the custom layout component (header or footer) that the bridge mounts, shows or hides.
 */
data class CustomLayoutComponentDto(@SerializedName("component") val component: CustomLayoutComponent)
