package at.melnemex.mbanking.activities

/**
 * The transfer screen kinds, matched by name against the "TRANSFER_MODE" extra that the callers
 * put ("SEPA", "SELF", "STANDING_ORDER"); the last two set their own title.
 */
enum class TransferMode {
    SEPA,
    SELF,
    STANDING_ORDER,
    SELFTRANSFER,
    STANDINGORDER_EDIT,
}
