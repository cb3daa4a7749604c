/*
 * Base binding for the included toolbar layout, holding the Toolbar view.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
	
	// views:
	public final Toolbar toolbar;
	
	public ToolbarBinding(DataBindingComponent bindingComponent, View root, Toolbar toolbar) {
		// Zero local fields means this binding observes nothing itself.
		super((Object) bindingComponent, root, 0);
		this.toolbar = toolbar;
	}
}
