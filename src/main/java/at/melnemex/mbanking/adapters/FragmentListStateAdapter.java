/*
 * Feeds a ViewPager2 from a list whose size is the page count, while subclasses create each page's
 * fragment. The list is stored as passed, not copied.
 */
package at.melnemex.mbanking.adapters;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import at.melnemex.mbanking.fragments.SwipeTabsAdapter;

import java.util.List;

public abstract class FragmentListStateAdapter extends FragmentStateAdapter implements SwipeTabsAdapter {
    public final List list;

    public FragmentListStateAdapter(FragmentActivity fragmentActivity, List items) {
        super(fragmentActivity);
        list = items;
    }

    @Override
    public final int getItemCount() {
        return list.size();
    }
}
