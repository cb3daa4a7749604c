/*
 * Detail screen for one authorization device. onCreate obtains the view model, shows the device
 * passed in the arguments, subscribes four observers to the view model's live data and starts a
 * fetch of the device list whose stages are reported back into the same view model. onCreateView
 * then binds the layout to that view model and wires two buttons. The view model is the shared
 * state: observers read its results and the fetch writes them, so onCreate must run before
 * onCreateView, which reads viewModel.
 */
package at.melnemex.mbanking.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.FragmentAuthorizationDeviceDetailBinding;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.AuthorizationDeviceCallback;
import at.melnemex.mbanking.viewmodel.AuthorizationDeviceDetailViewModel;
import at.melnemex.mbanking.viewmodel.ContactContract;

import io.reactivex.disposables.Disposable;
import org.parceler.Parcels;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthorizationDeviceDetailFragment extends Hilt_AuthorizationDeviceDetailFragment
{
    public final Logger logger = LoggerFactory.getLogger(
            AuthorizationDeviceDetailFragment.class);

    /**
     * All three stay null until onCreate or onCreateView assigns them.
     */
    public AuthorizationDevice device = null;
    public AuthorizationDeviceDetailViewModel viewModel = null;
    public FragmentAuthorizationDeviceDetailBinding binding = null;

    public AuthorizationDeviceDetailFragment() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model instance is returned for the fragment's
        // owner on repeated lookups.
        viewModel = new ViewModelProvider(this).get(AuthorizationDeviceDetailViewModel.class);
        // getArguments() must not be null or this throws NullPointerException; only the
        // "arg_device" entry inside it is optional.
        final Parcelable p = this.getArguments().getParcelable(
                "arg_device");
        if (p != null) {
            this.device = Parcels.unwrap(p);
            this.viewModel.showDevice(
                    this.device);
        }

        // Codes 0 to 3 pick which of the four results each observer handles; with the fragment as
        // lifecycle owner they are only called while it is active.
        this.viewModel.message.observe(this,
                new AuthorizationDeviceObserver(this, 0)
        );
        this.viewModel.deviceResult.observe(this,
                new AuthorizationDeviceObserver(this, 1)
        );
        this.viewModel.lockResult.observe(this,
                new AuthorizationDeviceObserver(this, 2)
        );
        this.viewModel.unlockResult.observe(this,
                new AuthorizationDeviceObserver(this, 3)
        );

        AuthorizationDeviceDetailViewModel vm = viewModel;
        // Runs on every onCreate; false is passed to getAuthorizationDevices, and codes 1 to 4
        // mark subscribe, terminate, success and error.
        Disposable disposable = ((SessionManager) vm.session).getAuthorizationDevices(false)
                .doOnSubscribe(new AuthorizationDeviceCallback(vm, 1))
                .doOnTerminate(new AuthorizationDeviceCallback(vm, 2))
                .subscribe(
                        new AuthorizationDeviceCallback(vm, 3),
                        new AuthorizationDeviceCallback(vm, 4)
                );
        vm.disposables.add(disposable);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState)
    {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_authorization_device_detail, container, false
        );
        // The layout's viewModel variable is given the view model as a ContactContract, so the
        // layout binds through that type.
        binding.setVariable(
                BR.viewModel,
                (ContactContract) viewModel
        );
        // Codes 0 and 1 let ButtonClickListener tell the two buttons apart.
        binding.firstButton.setOnClickListener(
                new ButtonClickListener(this, 0)
        );
        binding.secondButton.setOnClickListener(
                new ButtonClickListener(this, 1)
        );
        return binding.getRoot();
    }
}
