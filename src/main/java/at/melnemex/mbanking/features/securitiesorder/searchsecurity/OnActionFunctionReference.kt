/*
 * Wraps the view model as a plain function value that passes every action to handleAction.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity

class OnActionFunctionReference(
    private val viewModel: SearchSecurityViewModel,
) : (SearchSecurityNamespace) -> Unit {
    override fun invoke(p1: SearchSecurityNamespace) {
        viewModel.handleAction(p1)
    }
}
