/*
 * Binding for a login form that binds no data. It maps seven ids plus the root into 8 slots and
 * passes the save-login checkbox, PIN field, error text, login button, container, disposer field
 * and info box to IncludedLoginBinding. setVariable accepts anything, and executeBindings only
 * clears the single pending bit that invalidateAll sets.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import at.melnemex.mbanking.uielements.InfoBox;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

public final class LoginFormBinding extends IncludedLoginBinding  {

    /**
     * Maps layout ids to slots 1 to 7 of the 8-slot bindings array. Slot 0 is the root
     * LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0 by default and becomes 0x1 when the view-based constructor calls invalidateAll.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(at.melnemex.mbanking.R.id.disposer, 1);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.pin, 2);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.error_message, 3);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.checkbox_save_login, 4);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.rootingInfoBox, 5);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.login, 6);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.secure_login_container, 7);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and ignores the value, so a caller never sees a variable
        // rejected.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public LoginFormBinding(DataBindingComponent bindingComponent, View root,
                            MaterialCheckBox checkboxSaveLogin,
                            TextInputEditText pin,
                            TextView errorMessage,
                            MaterialButton login,
                            LinearLayout secureLoginContainer,
                            TextInputEditText disposer,
                            InfoBox rootingInfoBox) {
        // This constructor takes the views directly. It does not clear tags, set the root tag or
        // invalidate; only the view-based path below does those steps.
        super(bindingComponent, root, checkboxSaveLogin, pin, errorMessage, login, secureLoginContainer, disposer, rootingInfoBox);
    }

    /** The generated entry point (DataBinderMapperImpl case 105): maps login_form's 8 slots. */
    public LoginFormBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills 8 slots from root using the id map, with no include layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 4 checkbox, 2 PIN, 3 error text, 6 login button, 0 root as the container, 1
        // disposer, 5 info box.
        this(bindingComponent, root, (MaterialCheckBox) bindings[4], (TextInputEditText) bindings[2], (TextView) bindings[3], (MaterialButton) bindings[6], (LinearLayout) bindings[0], (TextInputEditText) bindings[1], (InfoBox) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the single pending bit and schedules one executeBindings, which only clears it.
        invalidateAll();
    }
}
