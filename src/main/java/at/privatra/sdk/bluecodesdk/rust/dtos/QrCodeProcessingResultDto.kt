/*
 * Describes what follows QR code processing: a required result kind, plus a title, web view URL,
 * mini app id, active-account flag and error code, each nullable.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class QrCodeProcessingResultDto(
    @SerializedName("qrCodeResult")
    val qrCodeResult: QrCodeResultTypesDto,

    @SerializedName("title")
    val title: String?,

    @SerializedName("webviewUrl")
    val webviewUrl: String?,

    @SerializedName("miniAppId")
    val miniAppId: String?,

    @SerializedName("activeBankAccountRequired")
    val activeBankAccountRequired: Boolean?,

    @SerializedName("errorCode")
    val errorCode: String?,
)
