/*
 * Binds eleven variables of an account card onto its views. setVariable stores each value in a
 * superclass field and sets one dirty bit, and executeBindings later takes and clears all bits and
 * pushes only the changed values into the views. The dirtyFlags word is the state shared by
 * setVariable, invalidateAll, hasPendingBindings and executeBindings, and each of them reads or
 * writes it under the binding's own lock. Construction ends with invalidateAll, so the first pass
 * sets every view. The bit meanings are listed in the flag mapping at the end of the class.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.melnemex.mbanking.R;

public final class AccountCardLayoutBindingImpl extends AccountCardBinding {
  /**
   * Tells mapBindings to put the views with these five layout ids into slots 10 to 14 of the
   * fifteen-slot bindings array; the private constructor reads only slots 0 to 9.
   */
  public static final SparseIntArray idToIndex;

  /**
   * Bits 0 to 10 (0x1 to 0x400) each belong to one variable. Bit 11 (0x800) is set only by
   * invalidateAll, and every mask in executeBindings includes it. Always accessed inside
   * synchronized(this).
   */
  public long dirtyFlags;

  public AccountCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      ImageView bg, TextView amountView, TextView currencyView, TextView ibanLabel,
      TextView ibanView, ImageView nameLabel, TextView nameView, ImageView type,
      TextView typeLabel) {
    super(bindingComponent, root, bg, amountView, currencyView, ibanLabel, ibanView, nameLabel,
        nameView, type, typeLabel);
  }

  /** The generated entry point (DataBinderMapperImpl case 1): maps account_card_layout's 15 slots. */
  public AccountCardLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
    // Passes no included layouts, so the 15 slots are filled from the root's own views, and the
    // private constructor then picks out the typed ones.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, idToIndex));
  }

  private AccountCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: amountView is slot 6, typeLabel is slot 1 and type
    // is slot 9. An index that points at a view of another class throws ClassCastException here.
    this(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[6], (TextView) bindings[5],
        (TextView) bindings[4], (TextView) bindings[3], (ImageView) bindings[8], (TextView) bindings[7],
        (ImageView) bindings[9], (TextView) bindings[1]);
    ((ImageView) bindings[2]).setTag(null);
    ((TextView) bindings[3]).setTag(null);
    ((TextView) bindings[5]).setTag(null);
    ((TextView) bindings[4]).setTag(null);
    ((TextView) bindings[6]).setTag(null);
    ((ImageView) bindings[8]).setTag(null);
    ((TextView) bindings[7]).setTag(null);
    ((ImageView) bindings[9]).setTag(null);
    ((TextView) bindings[1]).setTag(null);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view, so it can be looked up from that view later.
    setRootTag(root);
    // Schedules the first full bind. Without it the views keep their layout defaults until a
    // variable is set, and then only that variable's views update.
    invalidateAll();
  }

  static {
    idToIndex = new SparseIntArray();
    idToIndex.put(R.id.card, 10);
    idToIndex.put(R.id.name_container, 11);
    idToIndex.put(R.id.name_label, 12);
    idToIndex.put(R.id.iban_container, 13);
    idToIndex.put(R.id.iban_label, 14);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x800 alone is enough. Each view-update mask contains
        // that bit, so the next executeBindings refreshes all eleven outputs from the current
        // field values.
        dirtyFlags = 0x800l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true while any bit, whether for a variable or for a full invalidate, is still
    // waiting for executeBindings to clear it.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable objects are registered, so field-change callbacks never mark anything dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Each branch stores the value in the field it names, ORs in that variable's bit, notifies
      // under the same BR id and requests a rebind. The BR id and the field do not share a name
      // (BR.lineColor writes colorFrom), and the flag mapping lists the bits by field name. A
      // value of the wrong type throws ClassCastException before the bit is set.
      if (BR.lineColor == variableId) {
          this.colorFrom = (Integer) variable;
          synchronized(this) {
              dirtyFlags |= 0x1l;
          }
          notifyPropertyChanged(BR.lineColor);
          super.requestRebind();
      }
      else if (BR.showArrow == variableId) {
          this.ibanVisible = (Boolean) variable;
          synchronized(this) {
              dirtyFlags |= 0x2l;
          }
          notifyPropertyChanged(BR.showArrow);
          super.requestRebind();
      }
      else if (BR.amountBalance == variableId) {
          this.iban = (String) variable;
          synchronized(this) {
              dirtyFlags |= 0x4l;
          }
          notifyPropertyChanged(BR.amountBalance);
          super.requestRebind();
      }
      else if (BR.availableAmount == variableId) {
          this.username = (String) variable;
          synchronized(this) {
              dirtyFlags |= 0x8l;
          }
          notifyPropertyChanged(BR.availableAmount);
          super.requestRebind();
      }
      else if (BR.accountName == variableId) {
          this.type = (String) variable;
          synchronized(this) {
              dirtyFlags |= 0x10l;
          }
          notifyPropertyChanged(BR.accountName);
          super.requestRebind();
      }
      else if (BR.amountColor == variableId) {
          this.iconColor = (Integer) variable;
          synchronized(this) {
              dirtyFlags |= 0x20l;
          }
          notifyPropertyChanged(BR.amountColor);
          super.requestRebind();
      }
      else if (BR.showIcon == variableId) {
          this.nameVisible = (Boolean) variable;
          synchronized(this) {
              dirtyFlags |= 0x40l;
          }
          notifyPropertyChanged(BR.showIcon);
          super.requestRebind();
      }
      else if (BR.accountOwner == variableId) {
          this.secondaryText = (String) variable;
          synchronized(this) {
              dirtyFlags |= 0x80l;
          }
          notifyPropertyChanged(BR.accountOwner);
          super.requestRebind();
      }
      else if (BR.icon == variableId) {
          this.icon = (Integer) variable;
          synchronized(this) {
              dirtyFlags |= 0x100l;
          }
          notifyPropertyChanged(BR.icon);
          super.requestRebind();
      }
      else if (BR.accountNumber == variableId) {
          this.balance = (String) variable;
          synchronized(this) {
              dirtyFlags |= 0x200l;
          }
          notifyPropertyChanged(BR.accountNumber);
          super.requestRebind();
      }
      else if (BR.showCheckmark == variableId) {
          this.iconVisible = (Boolean) variable;
          synchronized(this) {
              dirtyFlags |= 0x400l;
          }
          notifyPropertyChanged(BR.showCheckmark);
          super.requestRebind();
      }
      else {
          // An unknown id leaves the flags untouched and reports false to the caller.
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void executeBindings() {
    // The bits are copied and zeroed inside one lock. A setVariable that runs during this pass
    // sets fresh bits for the next pass, so its change is not wiped out.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Fields are read once into locals after the flags are taken; a value set after this point is
    // applied by the next pass that its bit triggers.
    java.lang.Integer colorFrom = this.colorFrom;
    Boolean ibanVisible = this.ibanVisible;
    java.lang.String iban = this.iban;
    java.lang.String username = this.username;
    java.lang.String type = this.type;
    java.lang.Integer iconColor = this.iconColor;
    java.lang.Boolean nameVisible = this.nameVisible;
    java.lang.String secondaryText = this.secondaryText;
    java.lang.Integer icon = this.icon;
    java.lang.String balance = this.balance;
    java.lang.Boolean iconVisible = this.iconVisible;
    // Each derived value starts at 0, but it is applied only under the same mask that computed it,
    // so the placeholder never reaches a view.
    int androidxDatabindingViewDataBindingSafeUnboxColorFrom = 0;
    int ibanVisibleViewVISIBLEViewGONE = 0;
    int androidxDatabindingViewDataBindingSafeUnboxIconColor = 0;
    int nameVisibleViewVISIBLEViewGONE = 0;
    int androidxDatabindingViewDataBindingSafeUnboxIcon = 0;
    int iconVisibleViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x801l) != 0) {
        // safeUnbox turns a null Integer into 0, so an unset colorFrom yields the color 0 (fully
        // transparent ARGB) instead of throwing.
        androidxDatabindingViewDataBindingSafeUnboxColorFrom = ViewDataBinding.safeUnbox(colorFrom);
    }
    if ((dirtyFlags & 0x802l) != 0) {
        // A null or false ibanVisible maps to View.GONE. For example, setVariable(BR.showArrow,
        // true) sets 0x2; 0x802 & 0x2 is nonzero, so ibanIcon becomes VISIBLE on the next pass.
        ibanVisibleViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(ibanVisible)) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x820l) != 0) {
        androidxDatabindingViewDataBindingSafeUnboxIconColor = ViewDataBinding.safeUnbox(iconColor);
    }
    if ((dirtyFlags & 0x840l) != 0) {
        nameVisibleViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(nameVisible)) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x900l) != 0) {
        androidxDatabindingViewDataBindingSafeUnboxIcon = ViewDataBinding.safeUnbox(icon);
    }
    if ((dirtyFlags & 0xc00l) != 0) {
        iconVisibleViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(iconVisible)) ? (View.VISIBLE) : (View.GONE));
    }
        // iconView takes two outputs that refresh independently: its visibility from nameVisible
        // (0x40) and its image from icon (0x100).
        if ((dirtyFlags & 0x840l) != 0) {
            this.iconView.setVisibility(nameVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x900l) != 0) {
            this.iconView.setImageResource(androidxDatabindingViewDataBindingSafeUnboxIcon);
        }
        if ((dirtyFlags & 0x810l) != 0) {
            // Strings, including null, go to the adapter unchanged; only the boxed Integer and
            // Boolean values pass through safeUnbox.
            TextViewBindingAdapter.setText(this.typeView, type);
        }
        if ((dirtyFlags & 0xa00l) != 0) {
            TextViewBindingAdapter.setText(this.balanceView, balance);
        }
        if ((dirtyFlags & 0x880l) != 0) {
            TextViewBindingAdapter.setText(this.availableAmountView, secondaryText);
        }
        if ((dirtyFlags & 0x804l) != 0) {
            TextViewBindingAdapter.setText(this.ibanView, iban);
        }
        if ((dirtyFlags & 0x820l) != 0) {
            // ibanView also takes two outputs: its text from iban (0x4) and its text color from
            // iconColor (0x20).
            this.ibanView.setTextColor(androidxDatabindingViewDataBindingSafeUnboxIconColor);
        }
        if ((dirtyFlags & 0x802l) != 0) {
            this.ibanIcon.setVisibility(ibanVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x808l) != 0) {
            TextViewBindingAdapter.setText(this.nameView, username);
        }
        if ((dirtyFlags & 0xc00l) != 0) {
            this.indicatorIcon.setVisibility(iconVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x801l) != 0) {
            // After invalidateAll the flags are 0x800, and 0x800 & 0x801 is nonzero, so the
            // background is assigned even when colorFrom was never set.
            this.colorView.setBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxColorFrom);
        }
  }
  /* flag mapping
      flag 0 (0x1L): colorFrom
      flag 1 (0x2L): ibanVisible
      flag 2 (0x4L): iban
      flag 3 (0x8L): username
      flag 4 (0x10L): type
      flag 5 (0x20L): iconColor
      flag 6 (0x40L): nameVisible
      flag 7 (0x80L): secondaryText
      flag 8 (0x100L): icon
      flag 9 (0x200L): balance
      flag 10 (0x400L): iconVisible
      flag 11 (0x800L): null
    flag mapping end*/
}
