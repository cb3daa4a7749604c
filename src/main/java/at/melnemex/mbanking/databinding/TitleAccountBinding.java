/*
 * Binding for a layout with a title and an account view that has no variables and observes
 * nothing, so each binding pass only clears a single dirty flag.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import at.melnemex.mbanking.R;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;

public final class TitleAccountBinding extends TitleAccountBaseBinding {

	/**
	 * title and account have no binding expressions and are found by id into slots 1 and 2; slot 0
	 * is the root LinearLayout.
	 */
	public static final SparseIntArray viewIds = new SparseIntArray();
	static {
		viewIds.put(R.id.title, 1);
		viewIds.put(R.id.account, 2);
	}

	public long dirtyFlags;

	@Override
	public final void executeBindings() {
		// Clearing the flag is the whole pass; there are no views to update.
		synchronized (this) {
			dirtyFlags = 0L;
			return;
		}
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Setting 1 makes hasPendingBindings report true until the next executeBindings clears
			// it.
			dirtyFlags = 1L;
		}
		requestRebind();
	}
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// no variables in this binding
		return true;
	}

	public TitleAccountBinding(Object obj, View root, int dirtyBits) {
		super(obj, root, dirtyBits);
	}

  /** The generated entry point (DataBinderMapperImpl case 96): maps listitem_orderrecipient_autocomplete's 3 slots. */
  public TitleAccountBinding(View root, DataBindingComponent bindingComponent) {
    // Resolves to the private array constructor below, which in turn calls the (Object, View, int)
    // constructor with no observed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
  }

  private TitleAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, 0);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
