/*
 * Adapts the view model's onAction into a plain function value that forwards each action.
 */
package at.melnemex.mbanking.features.eamoverviewscreen

internal class ActionReference(val receiver: EamOverviewViewModel) : Function1<EamOverviewPlaceholder, Unit> {

  override fun invoke(action: EamOverviewPlaceholder) {
    receiver.onAction(action)
  }

}
