/*
 * Supplies one ViewPager2 page and one swipe tab for each EBox in boxes. Each page is a new
 * EBoxMessageListFragment whose arguments hold a Parceler-wrapped EBoxSearchFilter set to that
 * box's uuid. Each tab is an inflated icon-and-text header bound to a fresh FieldGroup that
 * carries the box name and icon.
 */
package at.melnemex.mbanking.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import org.parceler.Parcels;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.ItemImageBinding;
import at.melnemex.mbanking.models.EBox;
import at.melnemex.mbanking.models.EBoxSearchFilter;
import at.melnemex.mbanking.uielements.ViewPager2SwipeTabsView;
import at.melnemex.mbanking.viewmodel.FieldGroup;

import java.util.List;

public final class EBoxPagerAdapter extends FragmentStateAdapter implements SwipeTabsAdapter {
    /**
     * Held by reference, and the position in this list is both the page index and the tab index,
     * so a position outside 0..size()-1 makes either index method throw IndexOutOfBoundsException.
     */
    @NonNull
    public final List<EBox> boxes;

    public EBoxPagerAdapter(@NonNull FragmentActivity fragmentActivity, @NonNull List<EBox> boxes) {
        super(fragmentActivity);
        this.boxes = boxes;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        // Each call builds a new fragment, and all it receives is the filter stored in its
        // arguments under ebox_filter.
        EBox box = boxes.get(position);
        EBoxSearchFilter searchFilter = new EBoxSearchFilter();
        searchFilter.setEboxUuid(box.getUuid());
        Parcelable parcelable = Parcels.wrap(searchFilter);
        Fragment fragment = new EBoxMessageListFragment();
        Bundle args = new Bundle();
        args.putParcelable("ebox_filter", parcelable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return boxes.size();
    }

    @NonNull
    @Override
    public final View createTabView(int position, @NonNull ViewPager2SwipeTabsView parent) {
        ItemImageBinding itemImageBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.icon_text_header_item, parent, false);
        // All three fields are created before setViewModel, so none of them is null when the
        // binding first reads them.
        FieldGroup viewModel = new FieldGroup();
        viewModel.primaryField = new ObservableField<>();
        viewModel.secondaryField = new ObservableField<>();
        viewModel.tertiaryField = new ObservableField<>();
        itemImageBinding.setViewModel(viewModel);
        String title = boxes.get(position).getName();
        int icon = R.drawable.icon_ebox;
        // tertiaryField is set to TRUE and secondaryField to the icon id only when the id is
        // positive; otherwise both keep their empty initial value.
        if (icon > 0) {
            viewModel.tertiaryField.set(Boolean.TRUE);
            viewModel.secondaryField.set(icon);
        }
        // The box name goes into primaryField after the icon fields are set.
        viewModel.primaryField.set(title);
        return itemImageBinding.getRoot();
    }
}
