/*
 * A thin ViewDataBinding base that passes the component, root view and observable slot count
 * straight through.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {

    public ViewBindingBase(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
