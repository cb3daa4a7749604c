/*
 * Lists e-box messages found by EBoxSearchViewModel, using the filter passed in the arguments
 * under ebox_filter. The base class builds the adapter during attach, onViewCreated attaches it to
 * the RecyclerView, and onResume runs the search each time the fragment resumes. Results flow back
 * through the results LiveData observed from onCreate. When a screen started for request code 1
 * reports a deletion with result code 1, the deleted row is dropped at once and the search runs
 * again.
 */
package at.melnemex.mbanking.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.parceler.Parcels;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.EBoxSearchResultActivity;
import at.melnemex.mbanking.activities.MonthHelpers;
import at.melnemex.mbanking.adapters.EboxMessageListAdapter;
import at.melnemex.mbanking.databinding.RelativeRecyclerBinding;
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementListener;
import at.melnemex.mbanking.helpers.SectionDividerItemDecoration;
import at.melnemex.mbanking.helpers.SearchFilterHelper;
import at.melnemex.mbanking.models.EBoxMessage;
import at.melnemex.mbanking.models.EBoxSearchFilter;
import at.melnemex.mbanking.viewmodel.EBoxSearchContract;
import at.melnemex.mbanking.viewmodel.EBoxSearchViewModel;

public class EBoxMessageListFragment extends Hilt_EBoxMessageListFragment {
    public RelativeRecyclerBinding binding;
    public EBoxSearchContract viewModel;
    public EboxMessageListAdapter messageAdapter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory comes from the base class's getDefaultViewModelProviderFactory, which wraps
        // the default one with Hilt's.
        this.viewModel = new ViewModelProvider(this).get(EBoxSearchViewModel.class);

        setHasOptionsMenu(true);

        ((EBoxSearchViewModel)this.viewModel).results.observe(this, new at.privatra.sdk.bluecodesdk.presentation.binding.ModelChangeObserver(this, 7));
    }

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, final MenuInflater menuInflater) {
        //Do not show second time the menu
        Bundle b = getArguments();
        // A filter under ebox_filter that SearchFilterHelper accepts means this instance shows
        // search results, so no menu is added; getArguments() must be non-null.
        if(b.containsKey("ebox_filter") && SearchFilterHelper.isValid((EBoxSearchFilter)Parcels.unwrap(getArguments().getParcelable("ebox_filter")))){
            return;
        }

        // Inside the search-result activity the menu is left out too, even without a valid filter.
        if(!(getActivity() instanceof EBoxSearchResultActivity)) {
            menuInflater.inflate(R.menu.ebox_menu, menu);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ebox_message_list, container, false);

        this.binding.setVariable(BR.viewModel, this.viewModel);

        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter was created during attach by Hilt_EBoxMessageListFragment, so it is already set by this
        // point.
        this.messageAdapter.setAgreementHandler(new BigDataAgreementListener(this, 22));

        // Fixed size lets RecyclerView skip a full relayout of itself when items are added or
        // removed, such as the single-row removal in onActivityResult.
        this.binding.recyclerView.setHasFixedSize(true);
        this.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));

        final SectionDividerItemDecoration contactDividerItemDecoration = new SectionDividerItemDecoration(this.getContext());
        contactDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.listitem_divider));

        this.binding.recyclerView.addItemDecoration(contactDividerItemDecoration);
        this.binding.recyclerView.setAdapter(this.messageAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        final Bundle extras = getArguments();

        // Without an ebox_filter key nothing is searched and the layout keeps its current
        // visibility.
        if (extras.containsKey("ebox_filter")) {
            final EBoxSearchFilter filter = Parcels.unwrap(extras.getParcelable("ebox_filter"));

            // The root layout is made visible before the search starts, so results arrive into a
            // shown list.
            this.binding.rootLayout.setVisibility(View.VISIBLE);

            ((EBoxSearchViewModel)this.viewModel).search(filter);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @NonNull final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 with result code 1 (Activity.RESULT_FIRST_USER) marks a successful
        // deletion; any other pair is ignored.
        if(requestCode == 1) {
            if(resultCode == 1){

                Context context = requireContext();

                String message = getString(R.string.ebox_deletion_success_message);

                MonthHelpers.showToast(context, Toast.LENGTH_LONG, R.style.stylabletoast_info, message);

                // If the extra is absent this is null, and equalsIgnoreCase treats two nulls as
                // equal, so the first row whose uuid is null would be removed.
                String messageId = data.getStringExtra("uuid");

                // Only the first item with a matching uuid is removed. The search below then
                // reloads the whole list with the same filter used in onResume.
                for(int i=0; i<this.messageAdapter.getItems().size(); i++){

                    // Each item is cast to EBoxMessage, so the adapter must hold only those; uuids
                    // match regardless of case.
                    if(org.apache.commons.lang3.StringUtils.equalsIgnoreCase(((EBoxMessage) this.messageAdapter.getItems().get(i)).getUuid(), messageId)) {
                        // The entry leaves the list before notifyItemRemoved, so the adapter's
                        // count already matches when RecyclerView animates the removal at position
                        // i.
                        this.messageAdapter.getItems().remove(i);
                        this.messageAdapter.notifyItemRemoved(i);
                        break;
                    }
                }

                // Get the searh filter and reload all elements from the EBox
                Bundle b = getArguments();
                EBoxSearchFilter filter = Parcels.unwrap(b.getParcelable("ebox_filter"));

                this.binding.rootLayout.setVisibility(View.VISIBLE);
                ((EBoxSearchViewModel)this.viewModel).search(filter);
            }
        }
    }

}
