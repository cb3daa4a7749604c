package at.melnemex.mbanking.activities

/**
 * The transfer screen kinds that set their own title, matched by name against the
 * "TRANSFER_MODE" extra.
 */
enum class TransferMode {
    SELFTRANSFER,
    STANDINGORDER_EDIT,
}
