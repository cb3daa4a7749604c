/*
 * Supplies a fixed URL for legal metadata and turns the fetched JSON text into a BCLegal, throwing
 * if parsing yields nothing.
 */
package at.privatra.sdk.token

internal class BCDefaultLegalProvider : BCCustomLegalProvider {
    override fun getLegalUrl(): String {
        return "https://assets-privatra-sdk.privatra.com/meta.json"
    }

    override fun mapLegalUrlResponse(response: String): BCLegal {
        return BCLegal.fromJson(response) ?: throw Exception("Failed to map legal response.")
    }
}
