package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

/** Leitet eine Aktion an `onAction` des ViewModels weiter. */
class ViewModelMethodReference(
    private val receiver: SecuritiesOrderInfoViewModel,
) : (SecuritiesOrderInfoAction) -> Unit {
    override fun invoke(action: SecuritiesOrderInfoAction) {
        // Forwards every action unchanged; no filtering happens here.
        receiver.onAction(action)
    }

}
