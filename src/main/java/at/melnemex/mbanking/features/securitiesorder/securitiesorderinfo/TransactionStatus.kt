package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

/** Where a securities order's signing stands: shown for information, accepted, failed or cancelled. */
enum class TransactionStatus {
    INFO,
    ACCEPTED,
    ERROR,
    CANCELED_BY_USER,
}
