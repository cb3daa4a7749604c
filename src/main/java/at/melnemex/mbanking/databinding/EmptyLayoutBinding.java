/*
 * Minimal binding base that adds nothing of its own and forwards all three constructor arguments
 * unchanged to ViewDataBinding.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding extends ViewDataBinding {
    public EmptyLayoutBinding(Object obj, View root, int dirtyBits) {
        super(obj, root, dirtyBits);
    }
}
