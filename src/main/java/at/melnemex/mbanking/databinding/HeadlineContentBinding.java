/*
 * Maps the item_headline_text layout, which binds no variables or expressions, into three slots.
 * It keeps one dirty bit, so hasPendingBindings reports work until executeBindings has run once.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import at.melnemex.mbanking.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class HeadlineContentBinding extends EmptyLayoutBinding {
	
	public long dirtyFlags;
	public static final SparseIntArray viewIndices;
	static {
		viewIndices = new SparseIntArray();
		// The headline and contentline views go into slots 1 and 2 but no field keeps them.
		viewIndices.put(R.id.headline, 1);
		viewIndices.put(R.id.contentline, 2);
	}
	
	public HeadlineContentBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

  /** The generated entry point (DataBinderMapperImpl case 87): maps item_headline_text's 3 slots. */
  public HeadlineContentBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndices));
  }

  private HeadlineContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 reserves no observable listeners, which matches onFieldChange
    // always returning false.
    this(bindingComponent, root, 0);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
			// A single bit is enough here because nothing but a full invalidation ever marks this
			// binding dirty.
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
		// Accepts every variable id and stores nothing.
		return true;
	}
}
