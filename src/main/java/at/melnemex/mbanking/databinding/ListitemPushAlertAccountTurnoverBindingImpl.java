/*
 * Maps the listitem_push_alert_account_turnover row into fifteen slots and passes eleven of them
 * to the AccountCardBindingBase constructor. No variable or expression is bound. A single dirty
 * bit is set by invalidateAll and cleared by executeBindings, so the row counts as pending until
 * its first binding pass.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import at.melnemex.mbanking.R;
import android.widget.RelativeLayout;

public final class ListitemPushAlertAccountTurnoverBindingImpl extends AccountCardBindingBase {
	
	public long dirtyFlags;
	public static final SparseIntArray viewIndices;
	static {
		viewIndices = new SparseIntArray();
		// Slot 0 is the root RelativeLayout. The card (1), amount_container (3) and icon_container
		// (7) slots are mapped but not passed on.
		viewIndices.put(R.id.card, 1);
		viewIndices.put(R.id.line, 2);
		viewIndices.put(R.id.amount_container, 3);
		viewIndices.put(R.id.accountImg, 4);
		viewIndices.put(R.id.accountName, 5);
		viewIndices.put(R.id.amountBalance, 6);
		viewIndices.put(R.id.icon_container, 7);
		viewIndices.put(R.id.arrowImg, 8);
		viewIndices.put(R.id.accountNumber, 9);
		viewIndices.put(R.id.accountOwner, 10);
		viewIndices.put(R.id.incoming_label, 11);
		viewIndices.put(R.id.incoming_amount, 12);
		viewIndices.put(R.id.outgoing_label, 13);
		viewIndices.put(R.id.outgoing_amount, 14);
	}
	
	public ListitemPushAlertAccountTurnoverBindingImpl(DataBindingComponent bindingComponent, View root, ImageView accountImg, TextView accountName, TextView amountBalance, TextView accountNumber, TextView accountOwner, TextView incomingLabel, TextView incomingAmount, TextView outGoingLabel, TextView outgoingAmount, TextView arrowImg, View categoryColor) {
		super(bindingComponent, root, accountImg, accountName, amountBalance, accountNumber, accountOwner, incomingLabel, incomingAmount, outGoingLabel, outgoingAmount, arrowImg, categoryColor);
	}

  /** The generated entry point (DataBinderMapperImpl case 100): maps listitem_push_alert_account_turnover's 15 slots. */
  public ListitemPushAlertAccountTurnoverBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIndices));
  }

  private ListitemPushAlertAccountTurnoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 (R.id.line) becomes the base's categoryColor view and slot 8 (R.id.arrowImg) is
    // passed in the arrowImg position.
    this(bindingComponent, root, (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[8], (View) bindings[2]);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

	@Override
	public final void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// Assigning the bit rather than OR-ing it is enough, because this binding has no other
			// flag.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}
	
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// Reports every variable id as set even though nothing is stored.
		return true;
	}
}
