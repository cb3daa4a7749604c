/*
 * Abstract holder for a list screen that keeps a title, a progress bar and a recycler view, all
 * fixed once the constructor returns.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public ListScreenBinding(DataBindingComponent bindingComponent, View root, TextView titleText, ProgressBar progressBar, RecyclerView recyclerView) {

        // Zero observable slots: this base registers no watched fields, so nothing here updates
        // the three views on its own.
        super((Object) bindingComponent, root, 0);
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }


}
