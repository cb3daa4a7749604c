/*
 * Forwards CompoundButton checked changes to a CheckedChangeCallback with this listener's fixed
 * id, dropping the button itself. The callback must also be a ViewDataBinding, or the
 * constructor's cast throws.
 */
package at.melnemex.mbanking.generated.callback;

public final class CheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final androidx.databinding.ViewDataBinding binding;
    public final int id;
    public CheckedChangeListener(CheckedChangeCallback callback, int id) {
        this.binding = (androidx.databinding.ViewDataBinding) callback;
        this.id = id;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton c, boolean value) {
        ((CheckedChangeCallback)binding).onCheckedChanged(id, value);
    }

}
