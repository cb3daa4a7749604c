/*
 * Base binding that holds four label TextViews. It reserves no observable slots. It also offers a
 * static inflate that builds the binding from listitem_pfm_overview.
 */
package at.melnemex.mbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class QuadLabelBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;

    static {
        DEFAULT_VALUE = 0;
    }

    public QuadLabelBindingBase(DataBindingComponent bindingComponent, View root, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel) {
        // Zero local field ids, so subclasses have no observables to register through this base.
        super((Object) bindingComponent, root, 0);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    /**
     * Inflates listitem_pfm_overview, the layout this binding is made for.
     */
    public static QuadLabelBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. If the layout's binding
        // class is not a QuadLabelBindingBase, the inferred cast throws ClassCastException.
        return DataBindingUtil.inflate(inflater, at.melnemex.mbanking.R.layout.listitem_pfm_overview, root, attachToRoot);
    }
}
