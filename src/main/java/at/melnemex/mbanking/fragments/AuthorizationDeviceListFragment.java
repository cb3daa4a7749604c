/*
 * Shows the user's authorization devices in a list backed by DeviceListViewModel, whose items and
 * errors LiveData are observed once the view exists. Rows can be deleted through the adapter
 * listener or by swiping, and each path has its own AuthorizationDeviceDeleteHandler. An options
 * menu item opens the add screen with request code 2. Results from the add or edit screens reload
 * the list, and edit outcomes also show a toast. Because the view model keeps its data across
 * recreation, the first load runs only on a fresh start, and a restored dialog gets the shared
 * callback back.
 */
package at.melnemex.mbanking.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.AddAuthorizationDeviceActivity;
import at.melnemex.mbanking.activities.StyleableToastHelper;
import at.melnemex.mbanking.adapters.AuthorizationDeviceAdapter;
import at.melnemex.mbanking.adapters.SwipeToDismissCallback;
import at.melnemex.mbanking.databinding.ProgressListBinding;
import at.melnemex.mbanking.helpers.SectionDividerItemDecoration;
import at.melnemex.mbanking.viewmodel.DeviceListViewModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthorizationDeviceListFragment extends AuthorizationDeviceListBaseFragment implements LifecycleOwner {

    public DeviceListViewModel viewModel;

    public AuthorizationDeviceAdapter adapter;

    public ProgressListBinding binding;

    /**
     * One callback instance is handed to the dialog tagged quitterDialog. onCreate has to reassign
     * it because the restored dialog's listener field is a plain field and is not part of the
     * saved fragment state.
     */
    public final AuthorizationDeleteCallback callback = new AuthorizationDeleteCallback(this, 0);

    public static final Logger LOG = LoggerFactory.getLogger(AuthorizationDeviceListFragment.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The view model is scoped to this fragment, so the same DeviceListViewModel instance
        // comes back after a configuration change and its loaded items survive.
        viewModel = new ViewModelProvider(this).get(DeviceListViewModel.class);
        if(savedInstanceState!=null){
            // reattach the listener to a restored dialog
            MessageDialogFragment alertDialog = (MessageDialogFragment)getFragmentManager().findFragmentByTag("quitterDialog");
            if (alertDialog!=null) {
                alertDialog.listener = callback;
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_authorization_device_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.menu_item_add_device) {
            Intent addIntent = new Intent(getActivity(), AddAuthorizationDeviceActivity.class);
            // Request code 2 marks the add flow, and onActivityResult reloads for it only when the
            // result code is 2.
            startActivityForResult(addIntent, 2);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_authorization_device_list, container, false);
        // This binds the view model into the layout for the bound views. viewModel is already set
        // here because onCreate runs before onCreateView.
        this.binding.setVariable(BR.viewModel, viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setHasFixedSize(true);

        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        SectionDividerItemDecoration itemDecoration = new SectionDividerItemDecoration(getContext());
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.listitem_divider));
        binding.recyclerView.addItemDecoration(itemDecoration);

        // Delete requests from row controls go through this handler. A second instance below
        // serves swipes, and both are bound to this fragment.
        adapter.listener = new AuthorizationDeviceDeleteHandler(this);
        binding.recyclerView.setAdapter(adapter);
        // load the data only when there is no previous state
        if (savedInstanceState == null) {
            // On recreation the view model still holds its data, so loading again is skipped. The
            // LiveData observers below hand the last value to the new view.
            this.viewModel.loadItems(true);
        }

        // Swipe gestures on rows reach a separate delete handler through SwipeToDismissCallback.
        ItemTouchHelper swipeToDismissTouchHelper = new ItemTouchHelper(new SwipeToDismissCallback(new AuthorizationDeviceDeleteHandler(this)));
        swipeToDismissTouchHelper.attachToRecyclerView(binding.recyclerView);

        // The observers use the view lifecycle, so they are removed in onDestroyView and a
        // recreated view does not stack duplicates. Variant 0 receives items and variant 1
        // receives errors.
        this.viewModel.itemsResult.observe(this.getViewLifecycleOwner(), new AuthorizationDeviceListObserver(this, 0));
        this.viewModel.errorResult.observe(this.getViewLifecycleOwner(), new AuthorizationDeviceListObserver(this, 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // In the edit flow (request 1), result codes 1, 2 and 3 each reload with loadItems(false)
        // and show the matching success message. Any other result code changes nothing.
        if (requestCode == 1) { // edit req. code
            if (resultCode == 1) { // saved
                viewModel.loadItems(false);
                Context context = requireContext();
                String message = getString(R.string.authorizationdevice_save_success);
                StyleableToastHelper.showToast(context, 1, R.style.stylabletoast_info, message);
            } else if (resultCode == 2) { // locked
                viewModel.loadItems(false);
                Context context = requireContext();
                String message = getString(R.string.authorizationdevice_lock_success);
                StyleableToastHelper.showToast(context, 1, R.style.stylabletoast_info, message);
            } else if (resultCode == 3) { // deleted
                viewModel.loadItems(false);
                Context context = requireContext();
                String message = getString(R.string.authorizationdevice_delete_success);
                StyleableToastHelper.showToast(context, 1, R.style.stylabletoast_info, message);
            }
        } else if (requestCode == 2) { // add req. code
            // In the add flow (request 2), only result code 2 triggers a reload, here with
            // loadItems(true) as in the first load, and no toast is shown.
            if (resultCode == 2) { // saved
                viewModel.loadItems(true);
            }
        }
    }

}
