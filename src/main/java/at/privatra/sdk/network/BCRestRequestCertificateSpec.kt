/*
 * Pairs the two alias strings a request can optionally carry.
 */
package at.privatra.sdk.network

class BCRestRequestCertificateSpec(
        val clientCertificateAlias: String,
        val clientCertificatePrivateKeyAlias: String
)
