/*
 * Enumerates the two domain values, BCE and BCN.
 */
package at.privatra.sdk.token

enum class BCDomain {
    BCE,
    BCN
}
