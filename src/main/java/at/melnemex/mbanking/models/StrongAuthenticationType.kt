/*
 * Names the two strong-authentication kinds, LOGIN and UPGRADE, with no extra data.
 */
package at.melnemex.mbanking.models

enum class StrongAuthenticationType {
    LOGIN,
    UPGRADE
}
