package at.privatra.sdk.token

/**
 * Each constant keeps its lowercase string form in value.
 */
enum class BCAcknowledgeType(val value: String) {
    /**
     * The operation was confirmed.
     */
    OK("ok"),

    /**
     * The operation was cancelled.
     */
    CANCEL("cancel");
}
