/*
 * Enumerates the QR processing result kinds sent over the wire. Gson writes each one as its
 * annotated camel-case string, for example INTERNALWEB as "internalWeb", and reads back only those
 * strings.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class QrCodeResultTypesDto {
    @SerializedName("success")
    SUCCESS,

    @SerializedName("error")
    ERROR,

    @SerializedName("web")
    WEB,

    @SerializedName("internalWeb")
    INTERNALWEB,

    @SerializedName("silent")
    SILENT,

    @SerializedName("serverError")
    SERVERERROR,

    @SerializedName("noCardError")
    NOCARDERROR,

    @SerializedName("noNetworkError")
    NONETWORKERROR,
}
