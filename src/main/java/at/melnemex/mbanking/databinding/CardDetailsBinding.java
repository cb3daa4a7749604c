/*
 * Binds a card view made of a background image and three text views but binds no variables.
 * Construction maps five slots, passes slots 1 to 4 to the superclass and schedules one pass, and
 * that pass only clears the single dirty bit.
 */
package at.melnemex.mbanking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import at.melnemex.mbanking.R;
import android.widget.RelativeLayout;

public final class CardDetailsBinding extends AccountItemBinding {
  public static final SparseIntArray idToIndex;

  public long dirtyFlags;

  public CardDetailsBinding(DataBindingComponent bindingComponent, View root,
      ImageView cardBackground, TextView owner, TextView number, TextView amount) {
    super(bindingComponent, root, cardBackground, owner, number, amount);
  }

  /** The generated entry point (DataBinderMapperImpl case 28): maps creditcard_view's 5 slots. */
  public CardDetailsBinding(View root, DataBindingComponent bindingComponent) {
    // Passes no included layouts; idToIndex alone places the four child views into slots 1 to 4 by
    // layout id, and slot 0 holds the RelativeLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, idToIndex));
  }

  private CardDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in order, so the view with id validUntil (slot 4) fills the amount
    // parameter.
    this(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  static {
    idToIndex = new SparseIntArray();
    idToIndex.put(R.id.card_background, 1);
    idToIndex.put(R.id.card_owner, 2);
    idToIndex.put(R.id.number, 3);
    idToIndex.put(R.id.validUntil, 4);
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
      // Returns true for every id and stores nothing, so any variable appears accepted.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only takes and clears the flags; no view is written.
   */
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
