/*
 * Base binding for a screen that shows a title, subtitle and avatar above a recycler list, with a
 * loading view, a spacer and an empty-state text; its view model is a PfmSortable that subclasses
 * receive through setViewModel.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.uielements.CircularBackgroundImageView;
import at.melnemex.mbanking.viewmodel.pfm.PfmSortable;

public abstract class PfmFragmentBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final TextView titleText;
    public final CircularBackgroundImageView avatarImage;
    public final TextView subtitleText;
    public final LoadingViewBinding loadingView;
    public final RecyclerView itemList;
    public final Space spacer;
    public final TextView emptyText;

    /**
     * Holds the current PfmSortable; setViewModel is abstract, so how assigning it triggers a
     * rebind is up to each subclass.
     */
    public PfmSortable viewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public PfmFragmentBinding(DataBindingComponent bindingComponent, View root, TextView titleText,
                              CircularBackgroundImageView avatarImage, TextView subtitleText,
                              LoadingViewBinding loadingView, RecyclerView itemList, Space spacer, TextView emptyText) {
        // Six observed-field slots are reserved for the observables this layout watches.
        super((Object) bindingComponent, root, 6);
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.loadingView = loadingView;
        this.itemList = itemList;
        this.spacer = spacer;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(PfmSortable vm);
}
