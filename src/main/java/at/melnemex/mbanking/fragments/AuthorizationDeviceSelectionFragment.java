/*
 * Shows a list of authorization devices in a RecyclerView backed by a view model. onCreate obtains
 * the view model and observes its live data. onCreateView inflates the data-bound layout,
 * configures the list and attaches the adapter. On a fresh start only, onViewCreated posts the
 * devices passed in the fragment arguments as a successful result, which then reaches the observer
 * registered in onCreate.
 */
package at.melnemex.mbanking.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import at.privatra.sdk.bluecodesdk.presentation.binding.ModelChangeObserver;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.adapters.AuthorizationDeviceSelectionAdapter;
import at.melnemex.mbanking.databinding.FragmentAuthorizationDeviceSelectionBinding;
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementListener;
import at.melnemex.mbanking.helpers.SectionDividerItemDecoration;
import at.melnemex.mbanking.viewmodel.AuthorizationDeviceSelectionListViewModel;
import at.melnemex.mbanking.viewmodel.AuthorizationDeviceSelectionContract;
import at.melnemex.mbanking.viewmodel.common.Result2;

import org.parceler.Parcels;

import java.util.List;

public class AuthorizationDeviceSelectionFragment extends ListFragmentHiltBase {

    public AuthorizationDeviceSelectionAdapter deviceAdapter;
    public FragmentAuthorizationDeviceSelectionBinding binding;
    public AuthorizationDeviceSelectionContract viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must exist before onCreateView, which binds it into the layout.
        viewModel = new ViewModelProvider(this).get(AuthorizationDeviceSelectionListViewModel.class);
        ((AuthorizationDeviceSelectionListViewModel) viewModel).liveData.observe(this, new ModelChangeObserver(this, 3));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_authorization_device_selection, container, false);
        binding.setVariable(16, viewModel);
        // setHasFixedSize tells RecyclerView that item changes never alter the list's own size, so
        // it can skip relayout of the container.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SectionDividerItemDecoration decoration = new SectionDividerItemDecoration(getContext());
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.listitem_divider));
        binding.recyclerView.addItemDecoration(decoration);
        // deviceAdapter is never created in this class, so it must already be assigned before
        // onCreateView runs; a null here throws when the listener is set.
        AuthorizationDeviceSelectionAdapter adapter = this.deviceAdapter;
        adapter.listener = new BigDataAgreementListener(this, 18);
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only on a fresh start; after recreation the arguments are not posted again, and a
        // retained view model keeps its earlier value.
        if (savedInstanceState == null) {
            // The arguments must carry ARG_DEVICES wrapped with Parceler; missing arguments throw,
            // while a null unwrapped list posts nothing.
            final List authorizationDevices = (List) Parcels.unwrap(getArguments().getParcelable("ARG_DEVICES"));
            AuthorizationDeviceSelectionListViewModel deviceViewModel = (AuthorizationDeviceSelectionListViewModel) viewModel;
            if (authorizationDevices != null) {
                // postValue delivers on the main thread to the observer registered in onCreate.
                deviceViewModel.liveData.postValue(Result2.success(authorizationDevices));
            }
        }
    }
}
