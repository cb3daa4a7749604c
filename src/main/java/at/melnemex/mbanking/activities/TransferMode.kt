package at.melnemex.mbanking.activities

/**
 * The transfer screen kinds, matched by name against the "TRANSFER_MODE" extra that the callers
 * put ("SEPA", "SELF", "STANDING_ORDER"); SELF and STANDINGORDER_EDIT set their own title.
 */
enum class TransferMode {
    SEPA,
    SELF,
    STANDING_ORDER,
    STANDINGORDER_EDIT,
}
