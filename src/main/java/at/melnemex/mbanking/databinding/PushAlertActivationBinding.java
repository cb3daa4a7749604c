/*
 * Binds a push-alert settings block: a switch, an action button and a container whose visibility
 * follows the view model. The switch works both ways: executeBindings pushes accountsField into
 * it, and switchListener writes the user's changes back. A click on the button goes through
 * callback to onClick, which stores the switch state in the push setting and starts the session
 * update. Dirty bits: 1 means progressVisibility changed, 2 means accountsField changed, 4 means
 * the view model was set, and 8 means full invalidation.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.pushnotification.EBoxPushNotificationSetting;
import at.melnemex.mbanking.generated.callback.ClickCallback;
import at.melnemex.mbanking.generated.callback.ClickListener;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.EboxPushSettingsViewModel;
import at.melnemex.mbanking.viewmodel.EboxPushSettingsContract;
import at.melnemex.mbanking.viewmodel.EboxPushSettingCallback;

import com.google.android.material.button.MaterialButton;

import io.reactivex.disposables.Disposable;

public final class PushAlertActivationBinding extends SwitchButtonBinding implements ClickCallback {

    public static final SparseIntArray sViewsWithIds;
    public final androidx.databinding.InverseBindingListener switchListener;
    public final ClickListener callback;
    /**
     * The initial -1 is replaced by 8 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public PushAlertActivationBinding(View view, DataBindingComponent bindingComponent) {
        // The map has six slots: 0 is the root frame, 1 the toggle, 2 the action button, 3 the
        // container, and 4 and 5 the description and activation container, found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private PushAlertActivationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (FrameLayout) bindings[3], (SwitchCompat) bindings[1], (MaterialButton) bindings[2]);
        // Once attached, this runs on each checked change of toggle. It does nothing without a
        // view model, and a non-null model must be an EboxPushSettingsViewModel.
        this.switchListener = () -> { if (viewModel != null) ((EboxPushSettingsViewModel) viewModel).accountsField.set(toggle.isChecked()); };
        // These two views are only read into locals and are not kept.
        TextView description = (TextView) bindings[4];
        LinearLayout pushAlertActivationContainer = (LinearLayout) bindings[5];
        ((FrameLayout) bindings[0]).setTag(null);
        this.container.setTag(null);
        this.toggle.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(view);
        // Source id 1 is what onClick receives, and this binding is the ClickCallback the listener
        // forwards to.
        this.callback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The flags are read and cleared under the lock, so changes that arrive during the
            // pass set fresh bits.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int progressVisible = 0;
        boolean pushAlertEnabled = false;

        EboxPushSettingsContract model = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 1|4|8 and covers the visibility field; 0xe is 2|4|8 and covers the switch
            // field. For example, a switch change alone sets 2 and skips this branch.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<Integer> progressVisibility = null;
                if (model != null) {
                    // The view model must be an EboxPushSettingsViewModel. Any other
                    // EboxPushSettingsContract throws ClassCastException here.
                    progressVisibility = ((EboxPushSettingsViewModel) model).progressVisibility;
                }
                this.updateRegistration(0, progressVisibility);
                // A missing model or a null value becomes 0, which setVisibility treats as
                // View.VISIBLE.
                int progressVisibilityGetInt = ViewDataBinding.safeUnbox(progressVisibility != null ? progressVisibility.get() : null);
                progressVisible = progressVisibilityGetInt;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Boolean> accountsField = null;
                if (model != null) {
                    accountsField = ((EboxPushSettingsViewModel) model).accountsField;
                }
                this.updateRegistration(1, accountsField);
                // A missing model or a null value becomes false, so the switch shows unchecked.
                boolean accountsFieldGetBoolean = ViewDataBinding.safeUnbox(accountsField != null ? accountsField.get() : null);
                pushAlertEnabled = accountsFieldGetBoolean;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.container.setVisibility(progressVisible);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // On the first pass the checked state is set before any listener is attached, so the
            // initial value is not written back into accountsField.
            CompoundButtonBindingAdapter.setChecked(this.toggle, pushAlertEnabled);
        }
        // Bit 8 is set only by invalidateAll, so the listeners are attached on full invalidation
        // and not on each field change.
        if ((dirtyFlags & 0x8L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.toggle, null, this.switchListener);
            this.actionButton.setOnClickListener(this.callback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                {
                    ObservableField<Integer> progressVisibility = (ObservableField<Integer>) object;
                    // Only a whole-object change marks slot 0 dirty.
                    if (fieldId != BR._all) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
            case 1:
                {
                    ObservableField<Boolean> accountsField = (ObservableField<Boolean>) object;
                    if (fieldId != BR._all) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
            default:
                break;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean processed = true;
        // Only BR.viewModel is accepted. Setting bit 4 makes the next pass read both fields again
        // from the new model; other ids return false.
        if (BR.viewModel == variableId) {
            this.viewModel = (EboxPushSettingsContract) variable;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        } else {
            processed = false;
        }
        return processed;
    }

    // Stores the switch state in the push setting and sends it to the session service.
    @Override
    public final void onClick(int sourceId) {
        // sourceId is not used, and nothing happens without a view model.
        EboxPushSettingsContract model = this.viewModel;
        if (model != null) {
            EboxPushSettingsViewModel vm = (EboxPushSettingsViewModel) model;
            // The current switch value is copied into the setting before the setting is sent.
            vm.pushSetting.setActive((Boolean) vm.accountsField.get());
            SessionEntryPoint session = vm.sessionService;
            EBoxPushNotificationSetting setting = vm.pushSetting;
            // The session entry point must be a SessionManager for this cast. Callback variant 0
            // runs on subscribe and 1 after success or error; 2 receives the success value and 3
            // the error.
            Disposable result = ((SessionManager) session).updatePushNotificationSetting(setting)
                .doOnSubscribe(new EboxPushSettingCallback(vm, 0))
                .doAfterTerminate(new EboxPushSettingCallback(vm, 1))
                .subscribe(new EboxPushSettingCallback(vm, 2), new EboxPushSettingCallback(vm, 3));

            // The subscription is kept in the view model's disposables.
            vm.disposables.add(result);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the two unbound views need id entries. Slots 1 to 3 are the bound views handed to
        // the superclass.
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.pushAlert_activation_container, 5);
    }
}
