package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * Constant names must match BCUiRenderType names, because toDto looks them up with valueOf.
 */
enum class RenderTypesDto {
    @SerializedName("barcode") BARCODE,
    @SerializedName("qrCode") QR_CODE
}
