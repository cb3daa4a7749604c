/*
 * Wraps the view model as a function value that forwards every action to onAction.
 */
package at.melnemex.mbanking.features.eamdetails

class EventHandlerReference(private val viewModel: EamDetailsViewModel) : (EamDetailsActionBase) -> Unit {
    override fun invoke(event: EamDetailsActionBase) = viewModel.onAction(event)
}
