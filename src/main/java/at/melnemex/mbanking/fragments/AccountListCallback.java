/*
 * Kotlin function callback for BlockCardConfirmationFragment that branches on its action id. Id 0
 * takes an account list, looks up the card's electronic cash account in it and refreshes the card
 * view. Any other id takes a Throwable.
 */
package at.melnemex.mbanking.fragments;

import java.util.List;

public final class AccountListCallback implements kotlin.jvm.functions.Function1 {
	public final BlockCardConfirmationFragment fragment;

	public AccountListCallback(BlockCardConfirmationFragment fragment, int callbackActionId) {
		this.callbackActionId = callbackActionId;
		this.fragment = fragment;
	}

	public final int callbackActionId;

	@Override
	public final Object invoke(Object p1) {
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		BlockCardConfirmationFragment fragment = this.fragment;
		switch (callbackActionId) {
			case 0:
				List list = (List) p1;
				int index = BlockCardConfirmationFragment.DEFAULT_INDEX;
				BlockCardConfirmationFragment owner = fragment;
				// The lookup uses the card's account number and card index. The card view is
				// refreshed after the lookup in every id 0 call.
				owner.accountFinder.findElectronicCashAccount(list, owner.card.getAccountNumber(), owner.card.getCardIndex());
				owner.cardView.setData(owner.card);
				return unit;
			default:
				// The cast needs a Throwable or null here. This branch leaves the card view
				// unchanged and returns Unit, as id 0 does.
				Throwable t = (Throwable) p1;
				fragment.logger.getClass();
				return unit;
		}
	}
}
