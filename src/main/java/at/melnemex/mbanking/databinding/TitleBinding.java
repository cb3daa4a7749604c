/*
 * Binds a LinearLayout and its title TextView with no variables. Slot 0 is the LinearLayout passed
 * as title, and slot 1 is the text view found by id R.id.title. Each pass clears the only dirty
 * bit without writing any view.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import at.melnemex.mbanking.R;

public final class TitleBinding extends LinearTextBinding {
  public static final SparseIntArray idToIndex;

  public long dirtyFlags;

  public TitleBinding(DataBindingComponent bindingComponent, View root, LinearLayout title,
      TextView titleText) {
    super(bindingComponent, root, title, titleText);
  }

  /** The generated entry point (DataBinderMapperImpl case 93): maps listitem_authorization_device_selection's 2 slots. */
  public TitleBinding(View root, DataBindingComponent bindingComponent) {
    // No included layouts; idToIndex alone places the title text view in slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, idToIndex));
  }

  private TitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The same LinearLayout in slot 0 becomes the title field, and its tag is then cleared.
    this(bindingComponent, root, (LinearLayout) bindings[0], (TextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  static {
    idToIndex = new SparseIntArray();
    idToIndex.put(R.id.title, 1);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit, and only invalidateAll sets it.
        dirtyFlags = 0x1l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Returns true for any id without storing the value.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
