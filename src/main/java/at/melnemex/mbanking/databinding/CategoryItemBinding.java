/*
 * Binds a category list item that has no variables and no observed fields. It maps eight slots by
 * view id and hands five of them to CircularImageItemBinding. The dirty flag only records whether
 * invalidateAll has happened since the last executeBindings, and executing does nothing but clear
 * it.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import at.melnemex.mbanking.uielements.CircularBackgroundImageView;

@SuppressWarnings("all")
public final class CategoryItemBinding extends CircularImageItemBinding  {

    /**
     * View ids map to slots 1 to 7; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Stays 0 until the constructor's invalidateAll sets bit 0x1.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(at.melnemex.mbanking.R.id.viewBackground, 1);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.delete_icon, 2);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.viewForeground, 3);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.category_icon, 4);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.category_title, 5);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.category_amount, 6);
        sViewsWithIds.put(at.melnemex.mbanking.R.id.arrow, 7);
    }

    public CategoryItemBinding(DataBindingComponent bindingComponent, View root, ImageView imageView, TextView firstText,
            CircularBackgroundImageView iconView, TextView secondText, ConstraintLayout layout) {
        super(bindingComponent, root, imageView, firstText, iconView, secondText, layout);
    }

    /** The generated entry point (DataBinderMapperImpl case 97): maps listitem_pfm_detail_category's 8 slots. */
    public CategoryItemBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (arrow) goes in as the image, 6 (amount) as firstText, 4 as the icon, 5 (title)
        // as secondText and 3 (foreground) as the layout. Slots 1 and 2 are mapped but not passed
        // on.
        this(bindingComponent, root, (ImageView) bindings[7], (TextView) bindings[6], (CircularBackgroundImageView) bindings[4], (TextView) bindings[5], (ConstraintLayout) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change ever asks for a rebind.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id even though nothing is stored.
        return true;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
            return;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
