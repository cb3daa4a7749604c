/*
 * Abstract binding for the device pairing settings screen, holding an included loading view
 * binding, a header title and a message layout. It also holds the view model that a subclass reads
 * when it rebinds, and it can inflate its own layout.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.viewmodel.setting.SettingsDevicePairingCallbacks;

public abstract class DevicePairingBinding extends ViewDataBinding {
    public static final int defaultLayoutId = 0;

    /**
     * Left unset by the constructor; the subclass fills it in setVariable and reads it during
     * executeBindings.
     */
    public SettingsDevicePairingCallbacks mViewModel;
    public final LoadingViewBinding loadingView;
    public final TextView headerTitle;
    public final ConstraintLayout messageLayout;

    public DevicePairingBinding(DataBindingComponent bindingComponent, View root,
            LoadingViewBinding loadingView, TextView headerTitle, ConstraintLayout messageLayout) {
        // Two local fields are reserved, which the subclass uses for the view model's loading
        // field and the included loading view.
        super((Object) bindingComponent, root, 2);
        this.loadingView = loadingView;
        this.headerTitle = headerTitle;
        this.messageLayout = messageLayout;
    }

    /** Inflates fragment_device_pairing_settings (DevicePairingFragment's content). */
    public static DevicePairingBinding inflate(android.view.LayoutInflater inflater) {
        // The parent is null and attachToParent is false, so the root comes back detached and the
        // caller must add it to a container.
        return androidx.databinding.DataBindingUtil.inflate(inflater, at.melnemex.mbanking.R.layout.fragment_device_pairing_settings, null, false);
    }
}
