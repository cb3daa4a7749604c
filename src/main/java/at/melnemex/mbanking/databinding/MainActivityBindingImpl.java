/*
 * Binds a drawer activity layout that has an included toolbar and a fragment container but no
 * variables of its own. Its work is keeping the included toolbar binding in step: invalidation,
 * pending-binding checks, the lifecycle owner and executeBindings are all passed on to
 * appBarBinding.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import at.melnemex.mbanking.R;
import android.widget.LinearLayout;

public final class MainActivityBindingImpl extends DrawerFragmentBinding {

    /**
     * The included toolbar layout fills slot 2 inside the view in slot 1, and the fragment
     * container is looked up by id into slot 3 of the 4-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1
            , new String[] {"app_toolbar"}
            , new int[] {2}
            , new int[] {R.layout.app_toolbar});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 3);
    }


    /**
     * 0x1 marks a change reported for the included binding and 0x2 a full refresh; executeBindings
     * reads neither and always runs the toolbar's pending bindings.
     */
    public long mDirtyFlags;


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full refresh here also refreshes the
        // toolbar.
        appBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending work here.
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Has no variables to store; every id is reported as handled.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding uses the same lifecycle owner as this one.
        appBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarBinding((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarBinding(ToolbarBinding AppBarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass.
        ViewDataBinding.executeBindingsOn(appBarBinding);
    }

    public MainActivityBindingImpl (DataBindingComponent _bindingComponent, View _root, FragmentContainerView fragmentContainer, DrawerLayout drawerLayout, ToolbarBinding appBarBinding) {
        super(_bindingComponent, _root, fragmentContainer, drawerLayout, appBarBinding);
    }

    /** The generated entry point (DataBinderMapperImpl case 11): maps activity_pfm_categories's 4 slots. */
    public MainActivityBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (FragmentContainerView) bindings[3], (DrawerLayout) bindings[0], (ToolbarBinding) bindings[2]);
        ((LinearLayout) bindings[1]).setTag(null);
        ((DrawerLayout) bindings[0]).setTag(null);
        // Makes the toolbar binding a child of this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(((ToolbarBinding) bindings[2]));
        setRootTag(root);
        invalidateAll();
    }


}
