/*
 * Maps the ebox_search_fragment layout into nine slots and passes six of them to the base class.
 * No variable or expression is bound. executeBindings therefore only clears the single
 * invalidation bit, and the fragment variable is accepted without being stored.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.EBoxSearchFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class EBoxSearchBinding extends EBoxSearchBindingBase {
	
	public long dirtyFlags;
	public static final SparseIntArray viewIndices;
	static {
		viewIndices = new SparseIntArray();
		// Slot 0 is the root ScrollView. The private constructor uses slots 2, 4, 7, 8, 0 and 5,
		// so slots 1, 3 and 6 are mapped but not kept.
		viewIndices.put(R.id.searchText_input, 1);
		viewIndices.put(R.id.searchText, 2);
		viewIndices.put(R.id.fromLabel, 3);
		viewIndices.put(R.id.dateFromPickerWidget, 4);
		viewIndices.put(R.id.dateToPickerWidget, 5);
		viewIndices.put(R.id.eBoxSearchButtonContainer, 6);
		viewIndices.put(R.id.negative, 7);
		viewIndices.put(R.id.positive, 8);
	}

	
	public EBoxSearchBinding(DataBindingComponent bindingComponent, View root, TextInputEditText searchTextInput, TextInputEditText searchText, MaterialButton negative, MaterialButton positive, ScrollView scrollViewContent, TextInputEditText dateTo) {
		super(bindingComponent, root, searchTextInput, searchText, negative, positive, scrollViewContent, dateTo);
	}

  /** The generated entry point (DataBinderMapperImpl case 35): maps ebox_search_fragment's 9 slots. */
  public EBoxSearchBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIndices));
  }

  private EBoxSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed by slot position. For example, slot 2 (R.id.searchText) becomes the base's
    // searchTextInput and slot 4 (R.id.dateFromPickerWidget) becomes its searchText.
    this(bindingComponent, root, (TextInputEditText) bindings[2], (TextInputEditText) bindings[4], (MaterialButton) bindings[7], (MaterialButton) bindings[8], (ScrollView) bindings[0], (TextInputEditText) bindings[5]);
    ((ScrollView) bindings[0]).setTag(null);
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
			// 0x2 is the only flag bit this binding ever sets.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}
	
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// The fragment id is reported as set although the value is discarded. Any other id returns
		// false.
		if (BR.fragment == variableId) {
			// The fragment is accepted but not bound to any view
			EBoxSearchFragment fragment = (EBoxSearchFragment) variable;
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
}
