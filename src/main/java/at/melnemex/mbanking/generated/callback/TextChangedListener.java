/*
 * Forwards data-binding text changes to a TextChangedCallback with this listener's fixed id and
 * the new text, dropping start, count and after. The callback must also be a ViewDataBinding, or
 * the constructor's cast throws.
 */
package at.melnemex.mbanking.generated.callback;

public final class TextChangedListener implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
    public final androidx.databinding.ViewDataBinding binding;
    public final int id;
    public TextChangedListener(TextChangedCallback callback, int id) {
        this.binding = (androidx.databinding.ViewDataBinding) callback;
        this.id = id;
    }

    @Override
    public final void onTextChanged(java.lang.CharSequence s, int start, int count, int after) {
        ((TextChangedCallback)binding).onTextChanged(id, s);
    }

}
