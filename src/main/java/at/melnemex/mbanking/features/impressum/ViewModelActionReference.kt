/*
 * Wraps handleAction as a plain function value that can be passed as onAction.
 */
package at.melnemex.mbanking.features.impressum

class ViewModelActionReference(private val viewModel: FaqImprintViewModel) : Function1<ImprintLinkData, Unit> {
    override fun invoke(action: ImprintLinkData) {
        viewModel.handleAction(action)
    }
}
