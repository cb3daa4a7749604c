package at.melnemex.mbanking.activities

/**
 * The kind of e-service order that EServiceActivity edits, taken from the edit passed to it; NONE
 * when the edit is of no known kind.
 */
enum class EServiceType {
    GEO,
    LIMIT,
    BLOCKCARD,
    PINREORDER,
    CREDITCARD_BLOCKOP,
    NONE
}
