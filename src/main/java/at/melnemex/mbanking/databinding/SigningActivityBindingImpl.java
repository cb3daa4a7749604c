package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import at.melnemex.mbanking.R;

/**
 * The binding of signing_activity (DataBinderMapperImpl case 112): a drawer whose ConstraintLayout
 * (index 1) holds the included app toolbar (index 2) and the content frame (index 3) the signing
 * fragments go into. It binds no variables; its only work is forwarding to the included toolbar.
 */
public class SigningActivityBindingImpl extends SigningActivityBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(1, new String[] {"app_toolbar"}, new int[] {2}, new int[] {R.layout.app_toolbar});
        sViewsWithIds.put(R.id.content, 3);
    }

    /** The content frame and the included toolbar under the names the mapper uses. */
    public final FrameLayout layoutSigningDrawerContentFrameLayoutId;
    public final ToolbarBinding includeToolbarId;

    public long mDirtyFlags = -1L;

    public SigningActivityBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout contentFrame,
            DrawerLayout drawer, ToolbarBinding toolbarBinding) {
        super(bindingComponent, root, contentFrame, drawer, toolbarBinding);
        this.layoutSigningDrawerContentFrameLayoutId = contentFrame;
        this.includeToolbarId = toolbarBinding;
    }

    /** The generated entry point: maps signing_activity's 4 slots with the included toolbar. */
    public SigningActivityBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SigningActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (FrameLayout) bindings[3], (DrawerLayout) bindings[0], (ToolbarBinding) bindings[2]);
        ((View) bindings[1]).setTag(null);
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public void setContainedBinding(ViewDataBinding binding) {
        super.setContainedBinding(binding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
}
