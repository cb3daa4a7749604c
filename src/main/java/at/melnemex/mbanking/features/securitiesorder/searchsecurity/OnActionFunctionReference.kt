package at.melnemex.mbanking.features.securitiesorder.searchsecurity

/**
 * Forwards each action unchanged to viewModel.onAction.
 */
class OnActionFunctionReference(
    private val viewModel: SearchSecurityViewModel,
) : (SearchSecurityActions) -> Unit {
    override fun invoke(p1: SearchSecurityActions) {
        viewModel.onAction(p1)
    }
}
