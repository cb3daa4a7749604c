package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * Carries a list to the bridge as an object, since the bridge takes no bare JSON arrays.
 */
data class NativeJsBridgeArrayWrapperDto(@SerializedName("data") val data: List<Any>)
