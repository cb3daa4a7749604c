package at.privatra.sdk.token

/**
 * unlockTypeName is null only for BCUnlockTypeUnknown. Every other constant carries a fixed name
 * string.
 */
enum class BCUnlockType(val unlockTypeName: String?) {
    /**
     * Unknown unlock type.
     */
    BCUnlockTypeUnknown(null),

    /**
     * App is unlocked with a 4-digit passcode (PIN).
     */
    BCUnlockTypePin4("PIN4"),

    /**
     * App is unlocked with a 6-digit passcode (PIN).
     */
    BCUnlockTypePin6("PIN6"),

    /**
     * App is unlocked with a 8-digit passcode (PIN).
     */
    BCUnlockTypePin8("PIN8"),

    /**
     * App is unlocked with fingerprint reader.
     */
    BCUnlockTypeTouchId("TouchID"),

    /**
     * App is unlocked with facial recognition.
     */
    BCUnlockTypeFaceId("FaceID")
}
