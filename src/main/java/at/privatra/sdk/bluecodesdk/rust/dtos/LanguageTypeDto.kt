/*
 * Restricts language values to DE or EN, serialized under the same names.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class LanguageTypeDto { @SerializedName("DE") DE, @SerializedName("EN") EN; }
