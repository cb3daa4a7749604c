/*
 * Binds a message list row. mapBindings finds the header, originator, subject, readText and
 * infoText views and the lock, attachment and arrow images, and the private constructor passes
 * seven of them to the ListItemBinding superclass. Nothing is bound by expression, so the dirty
 * flag only records that a rebind was asked for, and executeBindings just clears it.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import at.melnemex.mbanking.R;

public final class MessageItemBinding extends ListItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 come from these ids; slot 0 is the root LinearLayout, giving mapBindings
        // eleven slots.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.textContainer, 2);
        sViewsWithIds.put(R.id.originator, 3);
        sViewsWithIds.put(R.id.subject, 4);
        sViewsWithIds.put(R.id.readText, 5);
        sViewsWithIds.put(R.id.infoText, 6);
        sViewsWithIds.put(R.id.icon_container, 7);
        sViewsWithIds.put(R.id.lockImg, 8);
        sViewsWithIds.put(R.id.attachmentImg, 9);
        sViewsWithIds.put(R.id.arrowImg, 10);
    }
    /**
     * Starts at -1 so every bit is pending; the constructor's invalidateAll then narrows it to
     * 0x1.
     */
    public long dirtyFlags = -1L;

    public MessageItemBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 7 and 10 (textContainer, icon_container, arrowImg) are located but not passed
        // on.
        super(bindingComponent, root
            , (ImageView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (ImageView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Claims every variable id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
