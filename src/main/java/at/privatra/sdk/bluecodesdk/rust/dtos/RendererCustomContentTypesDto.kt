package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * Constant names must match BCUiRendererCustomContentType names, because toDto looks them up with
 * valueOf.
 */
enum class RendererCustomContentTypesDto {
    @SerializedName("prefix") PREFIX,
    @SerializedName("suffix") SUFFIX
}
