package at.melnemex.mbanking.features.bigdataagreement

import at.melnemex.mbanking.models.BigDataAgreement

/**
 * Callbacks of the agreement requests, the one to run is selected by [type].
 */
class BigDataAgreementCallback(val viewModel: BigDataAgreementViewModel, val type: Int) : Function1<Any, Unit> {

	override fun invoke(o: Any) {
		when (type) {
			1 -> {
				viewModel.transactionId = o as String
			}
			2, 4 -> {
				// failures are not handled further
			}
			3 -> {
				val agreement = o as BigDataAgreement
				val isAgreed = agreement.agreed
				// Agreed is nullable: true and false set exactly one flag, while null clears both,
				// so the agreed and declined flags are never both true.
				if (isAgreed == true) {
					viewModel.agreed.set(true)
					viewModel.declined.set(false)
				}
				else if (isAgreed == false) {
					viewModel.declined.set(true)
					viewModel.agreed.set(false)
				}
				else {
					viewModel.declined.set(false)
					viewModel.agreed.set(false)
				}
				// Posted after both flags are set, so observers of the result see flags that
				// already match it.
				viewModel.agreementResult.postValue(agreement)
			}
			else -> {
				// a request was subscribed
				viewModel.incrementProgress()
			}
		}
	}
}
