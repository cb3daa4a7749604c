/*
 * Base binding for a list layout that has a title, an add button, a toggle and a RecyclerView
 * inside a container. It holds an AccountSettingsContract view model and reserves six observable
 * local fields. All views are fixed when the binding is constructed.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.viewmodel.AccountSettingsContract;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class RecyclerListBinding extends ViewDataBinding {
	
	// views:
	public final TextView titleView;
	
	public final FloatingActionButton addButton;
	
	public final FrameLayout frameContainer;
	
	public final SwitchCompat toggle;
	
	public final RecyclerView listView;
	
	public final LinearLayout listContainer;
	
	// variables:
	public AccountSettingsContract mViewModel;
	
	public RecyclerListBinding(DataBindingComponent bindingComponent, View root, TextView titleView, FloatingActionButton addButton, FrameLayout frameContainer, SwitchCompat toggle, RecyclerView listView, LinearLayout listContainer) {
		// Six observable local fields are reserved, so subclass field indices must fall in the
		// range 0 to 5.
		super((Object) bindingComponent, root, 6);
		this.titleView = titleView;
		this.addButton = addButton;
		this.frameContainer = frameContainer;
		this.toggle = toggle;
		this.listView = listView;
		this.listContainer = listContainer;
	}
}
