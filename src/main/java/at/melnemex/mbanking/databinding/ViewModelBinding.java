/*
 * Abstract base that only passes its arguments through to ViewDataBinding.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewModelBinding extends ViewDataBinding {
	
	public ViewModelBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
}
