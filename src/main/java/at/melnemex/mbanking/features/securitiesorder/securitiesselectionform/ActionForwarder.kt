/*
 * Function object that passes each selection form action unchanged to the view model's onAction.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesselectionform

class ActionForwarder(private val viewModel: SecuritiesSelectionFormViewModel) : (SecuritiesSelectionFormBase) -> Unit {
    override fun invoke(action: SecuritiesSelectionFormBase) = viewModel.onAction(action)
}
