/*
 * Binds a LimitEditViewModel to a limits screen with atm, cashpoint, foyer and onlineBankingCz
 * sections, each with a seek bar, min and max labels and current and new limit texts, plus an
 * included button pair. The constructor maps the views and calls invalidateAll. After that,
 * setVariable and onFieldChange only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * then reads and clears those bits under the lock, pulls the matching values from the view model
 * and writes them to the views. Each observable field is registered under a fixed local id whose
 * bit is 1 shifted left by that id, so one changed field refreshes only its own views.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.uielements.TransferStepWidget;
import at.melnemex.mbanking.viewmodel.LimitEditViewModel;

/**
 * Holds the layout's own views as fields. The seek bars, min labels, scroll view and
 * transferButtons used below come from the TransferLimitsBinding superclass, filled through the
 * super call in the private constructor.
 */
public final class TransferLimitsBindingImpl extends TransferLimitsBinding {

    /**
     * Filled in the static block; tells mapBindings that the view in slot 1 includes
     * transfer_buttons, whose binding lands in slot 30.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource ids of views to capture in the bindings array, each mapped to its slot from 31 to
     * 42.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The seek bar progress callbacks are created lazily in executeBindings and kept in these
     * fields, so a later view model change only retargets the existing objects instead of
     * allocating new ones.
     */
    @Nullable
    public LimitSeekBarListener limitSeekBarListener;
    @Nullable
    public AtmLimitSeekBarListener atmLimitSeekBarListener;
    /**
     * Like the other cached callbacks, this stays null until the first pass in which the view
     * model is set and non-null.
     */
    @Nullable
    public FoyerLimitListener foyerLimitListener;
    @Nullable
    public CashpointLimitListener cashpointLimitListener;
    /**
     * These are handed to the adapters in the InverseBindingListener slot: the eight text
     * listeners when the whole binding is rebound, and the four progress listeners whenever the
     * seek bar callbacks are re-attached. Being final, they never need re-wiring after that.
     */
    public final ViewModelInverseListener foyerNewLimitTextChanged = new ViewModelInverseListener(this, 1);
    public final MultiFieldChangeListener onlineBankingCzCurrentLimitTextChanged = new MultiFieldChangeListener(this, 2);
    public final ViewModelInverseListener atmCurrentLimitTextChanged = new ViewModelInverseListener(this, 2);
    public final MultiFieldChangeListener onlineBankingCzNewLimitTextChanged = new MultiFieldChangeListener(this, 3);
    public final ViewModelInverseListener cashpointCurrentLimitTextChanged = new ViewModelInverseListener(this, 3);
    public final MultiFieldChangeListener cashpointNewLimitTextChanged = new MultiFieldChangeListener(this, 4);
    public final ViewModelInverseListener atmNewLimitTextChanged = new ViewModelInverseListener(this, 4);
    public final MultiFieldChangeListener foyerCurrentLimitTextChanged = new MultiFieldChangeListener(this, 5);
    public final ViewModelInverseListener atmProgressChanged = new ViewModelInverseListener(this, 5);
    public final MultiFieldChangeListener cashpointProgressChanged = new MultiFieldChangeListener(this, 0);
    public final ViewModelInverseListener foyerProgressChanged = new ViewModelInverseListener(this, 0);
    public final MultiFieldChangeListener onlineBankingCzProgressChanged = new MultiFieldChangeListener(this, 1);
    // One bit per observed view model field, 0x80000 for the view model itself, 0x100000 for a full rebind
    public long mDirtyFlags = -1L;
    public final RelativeLayout foyerNewLimitLayout;
    public final TextView foyerNewLimitValue;
    public final LinearLayout foyerSeekBarLayout;
    public final TextView foyerLimitMax;
    public final TextView onlineBankingCzLimitLabel;
    public final RelativeLayout onlineBankingCzCurrentLimitLayout;
    public final TextView onlineBankingCzCurrentLimitValue;
    public final RelativeLayout onlineBankingCzNewLimitLayout;
    public final TextView atmCurrentLimitValue;
    public final TextView onlineBankingCzNewLimitValue;
    public final LinearLayout onlineBankingCzSeekBarLayout;
    public final TextView onlineBankingCzLimitMax;
    public final TextView cashpointCurrentLimitValue;
    public final TextView cashpointNewLimitValue;
    public final TextView cashpointLimitMax;
    public final TextView atmNewLimitValue;
    public final TextView atmLimitMax;
    public final TextView foyerLimitLabel;
    public final RelativeLayout foyerCurrentLimitLayout;
    public final TextView foyerCurrentLimitValue;

    /**
     * mapBindings walks root and fills an array of 43 slots, using sIncludes and sViewsWithIds to
     * place included and id-only views; the private constructor then casts the slots to their view
     * types.
     */
    public TransferLimitsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    private TransferLimitsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 is the ScrollView root, slot 30 the included ButtonPairBinding and slot 31 the
        // TransferStepWidget; if the layout and these casts disagree, a ClassCastException is
        // thrown here.
        super(bindingComponent, root, (ButtonPairBinding) bindings[30], (TextView) bindings[42], (TextView) bindings[5], (TextView) bindings[28], (TextView) bindings[14], (TextView) bindings[23], (ScrollView) bindings[0], (AppCompatSeekBar) bindings[4], (AppCompatSeekBar) bindings[27], (AppCompatSeekBar) bindings[13], (AppCompatSeekBar) bindings[22], (TransferStepWidget) bindings[31]);
        // Registers transferButtons as a child binding; invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings below also reach into it.
        setContainedBinding(transferButtons);
        ((LinearLayout) bindings[1]).setTag(null);
        foyerNewLimitLayout = (RelativeLayout) bindings[10];
        // mapBindings locates bound views by their layout tags, so each tag is cleared once the
        // view is stored in its field.
        foyerNewLimitLayout.setTag(null);
        foyerNewLimitValue = (TextView) bindings[11];
        foyerNewLimitValue.setTag(null);
        foyerSeekBarLayout = (LinearLayout) bindings[12];
        foyerSeekBarLayout.setTag(null);
        foyerLimitMax = (TextView) bindings[15];
        foyerLimitMax.setTag(null);
        onlineBankingCzLimitLabel = (TextView) bindings[16];
        onlineBankingCzLimitLabel.setTag(null);
        onlineBankingCzCurrentLimitLayout = (RelativeLayout) bindings[17];
        onlineBankingCzCurrentLimitLayout.setTag(null);
        onlineBankingCzCurrentLimitValue = (TextView) bindings[18];
        onlineBankingCzCurrentLimitValue.setTag(null);
        onlineBankingCzNewLimitLayout = (RelativeLayout) bindings[19];
        onlineBankingCzNewLimitLayout.setTag(null);
        atmCurrentLimitValue = (TextView) bindings[2];
        atmCurrentLimitValue.setTag(null);
        onlineBankingCzNewLimitValue = (TextView) bindings[20];
        onlineBankingCzNewLimitValue.setTag(null);
        onlineBankingCzSeekBarLayout = (LinearLayout) bindings[21];
        onlineBankingCzSeekBarLayout.setTag(null);
        onlineBankingCzLimitMax = (TextView) bindings[24];
        onlineBankingCzLimitMax.setTag(null);
        cashpointCurrentLimitValue = (TextView) bindings[25];
        cashpointCurrentLimitValue.setTag(null);
        cashpointNewLimitValue = (TextView) bindings[26];
        cashpointNewLimitValue.setTag(null);
        cashpointLimitMax = (TextView) bindings[29];
        cashpointLimitMax.setTag(null);
        atmNewLimitValue = (TextView) bindings[3];
        atmNewLimitValue.setTag(null);
        atmLimitMax = (TextView) bindings[6];
        atmLimitMax.setTag(null);
        foyerLimitLabel = (TextView) bindings[7];
        foyerLimitLabel.setTag(null);
        foyerCurrentLimitLayout = (RelativeLayout) bindings[8];
        foyerCurrentLimitLayout.setTag(null);
        foyerCurrentLimitValue = (TextView) bindings[9];
        foyerCurrentLimitValue.setTag(null);
        atmLimitMin.setTag(null);
        cashpointLimitMin.setTag(null);
        foyerLimitMin.setTag(null);
        onlineBankingCzLimitMin.setTag(null);
        scrollView.setTag(null);
        atmLimitSeekBar.setTag(null);
        cashpointLimitSeekBar.setTag(null);
        foyerLimitSeekBar.setTag(null);
        onlineBankingCzLimitSeekBar.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the -1 start flags with the full-rebind bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    static {
        // 43 slots, matching the array size given to mapBindings; slot 1 is the LinearLayout that
        // hosts the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        sIncludes.setIncludes(1, new String[] {"transfer_buttons"}, new int[] {30}, new int[] {R.layout.transfer_buttons});
        sViewsWithIds = new SparseIntArray();
        // Slots 31 and 42 from this table are passed to the superclass constructor as the step
        // widget and a TextView.
        sViewsWithIds.put(R.id.transferStepWidget, 31);
        sViewsWithIds.put(R.id.currentLimit, 32);
        sViewsWithIds.put(R.id.newLimit, 33);
        sViewsWithIds.put(R.id.currentLimitFoyer, 34);
        sViewsWithIds.put(R.id.newLimitFoyer, 35);
        sViewsWithIds.put(R.id.currentLimitOnlineBankingCz, 36);
        sViewsWithIds.put(R.id.newLimitOnlineBankingCz, 37);
        sViewsWithIds.put(R.id.currentLimitCashpoint, 38);
        sViewsWithIds.put(R.id.newLimitCashpoint, 39);
        sViewsWithIds.put(R.id.formSeparator, 40);
        sViewsWithIds.put(R.id.errormessage_container, 41);
        sViewsWithIds.put(R.id.error_message, 42);
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear the flags under the lock; a change reported while this pass runs sets
        // fresh bits and is picked up by a later pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so the whole pass works on a single view model reference.
        LimitEditViewModel viewModel = this.viewModel;
        String nextText;
        int foyerMaxValue;
        LimitSeekBarListener limitSeekBarListener;
        String onlineBankingCzMinText;
        String foyerMinText;
        String atmMaxText;
        int onlineBankingCzProgressValue;
        int atmMaxValue;
        String atmCurrentLimit;
        int onlineBankingCzMaxValue;
        int atmProgressValue;
        int cashpointProgressValue;
        int foyerProgressValue;
        int cashpointMaxValue;
        String cashpointNewLimit;
        CashpointLimitListener cashpointLimitListener;
        String cashpointMinText;
        String foyerNewLimit;
        String atmNewLimit;
        String resetText;
        String atmMinText;
        FoyerLimitListener foyerLimitListener;
        String onlineBankingCzNewLimit;
        String cashpointCurrentLimit;
        String foyerCurrentLimit;
        String onlineBankingCzCurrentLimit;
        String onlineBankingCzMaxText;
        String cashpointMaxText;
        String foyerMaxText;
        AtmLimitSeekBarListener atmLimitSeekBarListener;
        int foyerVisibility;
        int onlineBankingCzVisibility;
        // 0x1ffbff covers bits 0 to 20 except 0x400, the included buttons bit. If that is the only
        // bit set, every local keeps its default and only the child binding is run at the end.
        if ((0x1ffbffL & dirtyFlags) != 0L) {
            // Each block below re-reads one value when its own bit, the view model bit 0x80000 or
            // the full-rebind bit 0x100000 is set. For example, flags of 0x1 match 0x180001 but
            // not 0x180000, so only onlineBankingCzVisibility is read again.
            if ((dirtyFlags & 0x180001L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.onlineBankingCzVisibility;
                } else {
                    field = null;
                }
                // updateRegistration ties this observable to local id 0, so its changes come back
                // through onFieldChange as bit 0x1. A null field drops the earlier registration
                // for that id, so a replaced view model stops reporting.
                updateRegistration(0, field);
                // safeUnbox turns a missing field or a null value into 0, which equals
                // View.VISIBLE, so the section shows by default.
                onlineBankingCzVisibility = ViewDataBinding.safeUnbox(field != null ? (Integer) field.get() : null);
            } else {
                // Placeholder only: the views are written under the same 0x180001 test, so this 0
                // is never applied.
                onlineBankingCzVisibility = 0;
            }
            // The min and max labels, button texts and seek bar callbacks depend only on the view
            // model reference, not on observables, so they are rebuilt only when the view model is
            // set or everything is rebound.
            if ((dirtyFlags & 0x180000L) != 0L && viewModel != null) {
                // Needs viewModel.context and, below, viewModel.limitEdit to be non-null, or this
                // pass throws a NullPointerException.
                resetText = viewModel.context.getString(R.string.transfer_btn_reset);
                // Reuse the cached callback and point it at the current view model, so each seek
                // bar keeps one listener object across view model changes.
                limitSeekBarListener = this.limitSeekBarListener;
                if (limitSeekBarListener == null) {
                    limitSeekBarListener = new LimitSeekBarListener();
                    this.limitSeekBarListener = limitSeekBarListener;
                }
                limitSeekBarListener.viewModel = viewModel;
                // Min and max labels format limitEdit's bounds with its currency through
                // formatAmount. These are plain reads, so a later change to limitEdit shows only
                // after setVariable or invalidateAll.
                onlineBankingCzMaxText = LimitEditViewModel.formatAmount(viewModel.limitEdit.getCurrency(), viewModel.limitEdit.getLimitOnlineCzMax());
                atmLimitSeekBarListener = this.atmLimitSeekBarListener;
                if (atmLimitSeekBarListener == null) {
                    atmLimitSeekBarListener = new AtmLimitSeekBarListener();
                    this.atmLimitSeekBarListener = atmLimitSeekBarListener;
                }
                // This listener keeps its target in a field named value rather than viewModel.
                atmLimitSeekBarListener.value = viewModel;
                atmMinText = LimitEditViewModel.formatAmount(viewModel.limitEdit.getCurrency(), viewModel.limitEdit.getLimitAtmMin());
                foyerMaxText = LimitEditViewModel.formatAmount(viewModel.limitEdit.getCurrency(), viewModel.limitEdit.getLimitFoyerMax());
                cashpointMaxText = LimitEditViewModel.formatAmount(viewModel.limitEdit.getCurrency(), viewModel.limitEdit.getLimitCashpointMax());
                nextText = viewModel.context.getString(R.string.transfer_btn_next);
                onlineBankingCzMinText = LimitEditViewModel.formatAmount(viewModel.limitEdit.getCurrency(), viewModel.limitEdit.getLimitOnlineCzMin());
                foyerLimitListener = this.foyerLimitListener;
                if (foyerLimitListener == null) {
                    foyerLimitListener = new FoyerLimitListener();
                    this.foyerLimitListener = foyerLimitListener;
                }
                foyerLimitListener.viewModel = viewModel;
                foyerMinText = LimitEditViewModel.formatAmount(viewModel.limitEdit.getCurrency(), viewModel.limitEdit.getLimitFoyerMin());
                cashpointLimitListener = this.cashpointLimitListener;
                if (cashpointLimitListener == null) {
                    cashpointLimitListener = new CashpointLimitListener();
                    this.cashpointLimitListener = cashpointLimitListener;
                }
                cashpointLimitListener.viewModel = viewModel;
                cashpointMinText = LimitEditViewModel.formatAmount(viewModel.limitEdit.getCurrency(), viewModel.limitEdit.getLimitCashpointMin());
                atmMaxText = LimitEditViewModel.formatAmount(viewModel.limitEdit.getCurrency(), viewModel.limitEdit.getLimitAtmMax());
            } else {
                // Reached when the view model is null or neither bit is set. In the null case
                // these nulls are written out under 0x180000 below, clearing the labels and
                // passing null progress callbacks. In the other case they are never written, since
                // the views use the same test.
                atmMaxText = null;
                resetText = null;
                limitSeekBarListener = null;
                onlineBankingCzMaxText = null;
                atmLimitSeekBarListener = null;
                atmMinText = null;
                foyerMaxText = null;
                cashpointMaxText = null;
                nextText = null;
                cashpointLimitListener = null;
                onlineBankingCzMinText = null;
                foyerMinText = null;
                foyerLimitListener = null;
                cashpointMinText = null;
            }
            // Same pattern for each observable: a null view model gives a null field, which
            // unregisters the id and yields a null text. Here onlineCzLimitSubtext feeds
            // onlineBankingCzNewLimitValue through id 1 and bit 0x2.
            if ((dirtyFlags & 0x180002L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.onlineCzLimitSubtext;
                } else {
                    field = null;
                }
                updateRegistration(1, field);
                if (field != null) {
                    onlineBankingCzNewLimit = (String) field.get();
                } else {
                    onlineBankingCzNewLimit = null;
                }
            } else {
                onlineBankingCzNewLimit = null;
            }
            if ((dirtyFlags & 0x180004L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.foyerLimitSubtext;
                } else {
                    field = null;
                }
                updateRegistration(2, field);
                if (field != null) {
                    foyerNewLimit = (String) field.get();
                } else {
                    foyerNewLimit = null;
                }
            } else {
                foyerNewLimit = null;
            }
            // Progress and max values unbox to 0 when absent, so a missing onlineCzSliderValue
            // puts that seek bar at 0.
            if ((dirtyFlags & 0x180008L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.onlineCzSliderValue;
                } else {
                    field = null;
                }
                updateRegistration(3, field);
                onlineBankingCzProgressValue = ViewDataBinding.safeUnbox(field != null ? (Integer) field.get() : null);
            } else {
                onlineBankingCzProgressValue = 0;
            }
            if ((dirtyFlags & 0x180010L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.cashpointLimitText;
                } else {
                    field = null;
                }
                updateRegistration(4, field);
                if (field != null) {
                    cashpointCurrentLimit = (String) field.get();
                } else {
                    cashpointCurrentLimit = null;
                }
            } else {
                cashpointCurrentLimit = null;
            }
            // atmSliderMax uses id 5 and bit 0x20; its value is only pushed to
            // atmLimitSeekBar.setMax under the same mask.
            if ((dirtyFlags & 0x180020L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.atmSliderMax;
                } else {
                    field = null;
                }
                updateRegistration(5, field);
                atmMaxValue = ViewDataBinding.safeUnbox(field != null ? (Integer) field.get() : null);
            } else {
                atmMaxValue = 0;
            }
            if ((dirtyFlags & 0x180040L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.atmLimitText;
                } else {
                    field = null;
                }
                updateRegistration(6, field);
                if (field != null) {
                    atmCurrentLimit = (String) field.get();
                } else {
                    atmCurrentLimit = null;
                }
            } else {
                atmCurrentLimit = null;
            }
            if ((dirtyFlags & 0x180080L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.onlineCzSliderMax;
                } else {
                    field = null;
                }
                updateRegistration(7, field);
                onlineBankingCzMaxValue = ViewDataBinding.safeUnbox(field != null ? (Integer) field.get() : null);
            } else {
                onlineBankingCzMaxValue = 0;
            }
            if ((dirtyFlags & 0x180100L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.atmSliderValue;
                } else {
                    field = null;
                }
                updateRegistration(8, field);
                atmProgressValue = ViewDataBinding.safeUnbox(field != null ? (Integer) field.get() : null);
            } else {
                atmProgressValue = 0;
            }
            if ((dirtyFlags & 0x180200L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.foyerLimitText;
                } else {
                    field = null;
                }
                updateRegistration(9, field);
                if (field != null) {
                    foyerCurrentLimit = (String) field.get();
                } else {
                    foyerCurrentLimit = null;
                }
            } else {
                foyerCurrentLimit = null;
            }
            // Id 10 is skipped in this sequence because onFieldChange reserves it for the buttons
            // binding, so atmLimitSubtext takes id 11 and bit 0x800.
            if ((dirtyFlags & 0x180800L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.atmLimitSubtext;
                } else {
                    field = null;
                }
                updateRegistration(11, field);
                if (field != null) {
                    atmNewLimit = (String) field.get();
                } else {
                    atmNewLimit = null;
                }
            } else {
                atmNewLimit = null;
            }
            if ((dirtyFlags & 0x181000L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.cashpointSliderValue;
                } else {
                    field = null;
                }
                updateRegistration(12, field);
                cashpointProgressValue = ViewDataBinding.safeUnbox(field != null ? (Integer) field.get() : null);
            } else {
                cashpointProgressValue = 0;
            }
            // The foyer views are driven by selfServiceVisibility, registered under id 13.
            if ((dirtyFlags & 0x182000L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.selfServiceVisibility;
                } else {
                    field = null;
                }
                updateRegistration(13, field);
                foyerVisibility = ViewDataBinding.safeUnbox(field != null ? (Integer) field.get() : null);
            } else {
                foyerVisibility = 0;
            }
            if ((dirtyFlags & 0x184000L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.foyerSliderValue;
                } else {
                    field = null;
                }
                updateRegistration(14, field);
                foyerProgressValue = ViewDataBinding.safeUnbox(field != null ? (Integer) field.get() : null);
            } else {
                foyerProgressValue = 0;
            }
            if ((dirtyFlags & 0x188000L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.onlineCzLimitText;
                } else {
                    field = null;
                }
                updateRegistration(15, field);
                if (field != null) {
                    onlineBankingCzCurrentLimit = (String) field.get();
                } else {
                    onlineBankingCzCurrentLimit = null;
                }
            } else {
                onlineBankingCzCurrentLimit = null;
            }
            if ((dirtyFlags & 0x190000L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.cashpointSliderMax;
                } else {
                    field = null;
                }
                updateRegistration(16, field);
                cashpointMaxValue = ViewDataBinding.safeUnbox(field != null ? (Integer) field.get() : null);
            } else {
                cashpointMaxValue = 0;
            }
            if ((dirtyFlags & 0x1a0000L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.cashpointLimitSubtext;
                } else {
                    field = null;
                }
                updateRegistration(17, field);
                if (field != null) {
                    cashpointNewLimit = (String) field.get();
                } else {
                    cashpointNewLimit = null;
                }
            } else {
                cashpointNewLimit = null;
            }
            // Id 18 gives bit 0x40000, the highest observable bit, just below the view model bit
            // 0x80000.
            if ((dirtyFlags & 0x1c0000L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = viewModel.foyerSliderMax;
                } else {
                    field = null;
                }
                updateRegistration(18, field);
                foyerMaxValue = ViewDataBinding.safeUnbox(field != null ? (Integer) field.get() : null);
            } else {
                foyerMaxValue = 0;
            }
        } else {
            // Flags hold nothing but the buttons bit, or none at all: every value is a placeholder
            // and no view below is touched.
            onlineBankingCzMinText = null;
            cashpointLimitListener = null;
            foyerMinText = null;
            cashpointMinText = null;
            atmMinText = null;
            atmMaxText = null;
            cashpointMaxText = null;
            onlineBankingCzMaxText = null;
            foyerLimitListener = null;
            atmLimitSeekBarListener = null;
            foyerMaxText = null;
            nextText = null;
            resetText = null;
            cashpointMaxValue = 0;
            atmProgressValue = 0;
            atmMaxValue = 0;
            foyerCurrentLimit = null;
            atmNewLimit = null;
            cashpointNewLimit = null;
            cashpointCurrentLimit = null;
            onlineBankingCzNewLimit = null;
            atmCurrentLimit = null;
            onlineBankingCzCurrentLimit = null;
            onlineBankingCzVisibility = 0;
            foyerNewLimit = null;
            foyerVisibility = 0;
            cashpointProgressValue = 0;
            foyerMaxValue = 0;
            foyerProgressValue = 0;
            onlineBankingCzMaxValue = 0;
            onlineBankingCzProgressValue = 0;
            limitSeekBarListener = null;
        }
        // Re-attaching the seek bar listeners here pairs each current progress callback with its
        // fixed inverse listener.
        if ((dirtyFlags & 0x180000L) != 0L) {
            // Button texts go to the included binding; its views pick them up when
            // executeBindingsOn runs it at the end of this method.
            transferButtons.setFirstText(resetText);
            transferButtons.setSecondText(nextText);
            TextViewBindingAdapter.setText(foyerLimitMax, foyerMaxText);
            TextViewBindingAdapter.setText(onlineBankingCzLimitMax, onlineBankingCzMaxText);
            TextViewBindingAdapter.setText(cashpointLimitMax, cashpointMaxText);
            TextViewBindingAdapter.setText(atmLimitMax, atmMaxText);
            TextViewBindingAdapter.setText(atmLimitMin, atmMinText);
            TextViewBindingAdapter.setText(cashpointLimitMin, cashpointMinText);
            TextViewBindingAdapter.setText(foyerLimitMin, foyerMinText);
            TextViewBindingAdapter.setText(onlineBankingCzLimitMin, onlineBankingCzMinText);
            // Adapter arguments are start tracking, stop tracking, progress changed and the
            // inverse listener; only the last two are supplied.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(atmLimitSeekBar, null, null, atmLimitSeekBarListener, atmProgressChanged);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(cashpointLimitSeekBar, null, null, cashpointLimitListener, cashpointProgressChanged);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(foyerLimitSeekBar, null, null, foyerLimitListener, foyerProgressChanged);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(onlineBankingCzLimitSeekBar, null, null, limitSeekBarListener, onlineBankingCzProgressChanged);
        }
        // One visibility value drives the four foyer containers together, so they always show or
        // hide as a group.
        if ((dirtyFlags & 0x182000L) != 0L) {
            foyerNewLimitLayout.setVisibility(foyerVisibility);
            foyerSeekBarLayout.setVisibility(foyerVisibility);
            foyerLimitLabel.setVisibility(foyerVisibility);
            foyerCurrentLimitLayout.setVisibility(foyerVisibility);
        }
        if ((dirtyFlags & 0x180004L) != 0L) {
            // The new limit text follows foyerLimitSubtext through bit 0x4; the text adapter skips
            // the write when the text is unchanged.
            TextViewBindingAdapter.setText(foyerNewLimitValue, foyerNewLimit);
        }
        // Text watchers are installed only on a full rebind, since their listeners are final
        // fields; a view model switch leaves them in place.
        if ((dirtyFlags & 0x100000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(foyerNewLimitValue, null, null, null, foyerNewLimitTextChanged);
            TextViewBindingAdapter.setTextWatcher(onlineBankingCzCurrentLimitValue, null, null, null, onlineBankingCzCurrentLimitTextChanged);
            TextViewBindingAdapter.setTextWatcher(atmCurrentLimitValue, null, null, null, atmCurrentLimitTextChanged);
            TextViewBindingAdapter.setTextWatcher(onlineBankingCzNewLimitValue, null, null, null, onlineBankingCzNewLimitTextChanged);
            TextViewBindingAdapter.setTextWatcher(cashpointCurrentLimitValue, null, null, null, cashpointCurrentLimitTextChanged);
            TextViewBindingAdapter.setTextWatcher(cashpointNewLimitValue, null, null, null, cashpointNewLimitTextChanged);
            TextViewBindingAdapter.setTextWatcher(atmNewLimitValue, null, null, null, atmNewLimitTextChanged);
            TextViewBindingAdapter.setTextWatcher(foyerCurrentLimitValue, null, null, null, foyerCurrentLimitTextChanged);
        }
        // onlineBankingCzVisibility shows or hides the label, both limit rows and the seek bar
        // container of that section at once.
        if ((dirtyFlags & 0x180001L) != 0L) {
            onlineBankingCzLimitLabel.setVisibility(onlineBankingCzVisibility);
            onlineBankingCzCurrentLimitLayout.setVisibility(onlineBankingCzVisibility);
            onlineBankingCzNewLimitLayout.setVisibility(onlineBankingCzVisibility);
            onlineBankingCzSeekBarLayout.setVisibility(onlineBankingCzVisibility);
        }
        if ((dirtyFlags & 0x188000L) != 0L) {
            TextViewBindingAdapter.setText(onlineBankingCzCurrentLimitValue, onlineBankingCzCurrentLimit);
        }
        if ((dirtyFlags & 0x180040L) != 0L) {
            TextViewBindingAdapter.setText(atmCurrentLimitValue, atmCurrentLimit);
        }
        if ((dirtyFlags & 0x180002L) != 0L) {
            TextViewBindingAdapter.setText(onlineBankingCzNewLimitValue, onlineBankingCzNewLimit);
        }
        if ((dirtyFlags & 0x180010L) != 0L) {
            TextViewBindingAdapter.setText(cashpointCurrentLimitValue, cashpointCurrentLimit);
        }
        if ((dirtyFlags & 0x1a0000L) != 0L) {
            TextViewBindingAdapter.setText(cashpointNewLimitValue, cashpointNewLimit);
        }
        if ((dirtyFlags & 0x180800L) != 0L) {
            TextViewBindingAdapter.setText(atmNewLimitValue, atmNewLimit);
        }
        if ((dirtyFlags & 0x180200L) != 0L) {
            TextViewBindingAdapter.setText(foyerCurrentLimitValue, foyerCurrentLimit);
        }
        // Max is applied before progress, so a larger range is in place first. With an old max of
        // 100, a new max of 500 and progress 300, setting progress first would clamp it to 100.
        if ((dirtyFlags & 0x180020L) != 0L) {
            atmLimitSeekBar.setMax(atmMaxValue);
        }
        if ((dirtyFlags & 0x180100L) != 0L) {
            // SeekBarBindingAdapter.setProgress skips the call when the bar already shows that
            // value, so echoing the user's own drag back does not fire the listener again.
            SeekBarBindingAdapter.setProgress(atmLimitSeekBar, atmProgressValue);
        }
        if ((dirtyFlags & 0x190000L) != 0L) {
            cashpointLimitSeekBar.setMax(cashpointMaxValue);
        }
        if ((dirtyFlags & 0x181000L) != 0L) {
            SeekBarBindingAdapter.setProgress(cashpointLimitSeekBar, cashpointProgressValue);
        }
        if ((dirtyFlags & 0x1c0000L) != 0L) {
            foyerLimitSeekBar.setMax(foyerMaxValue);
        }
        if ((dirtyFlags & 0x184000L) != 0L) {
            SeekBarBindingAdapter.setProgress(foyerLimitSeekBar, foyerProgressValue);
        }
        if ((dirtyFlags & 0x180080L) != 0L) {
            onlineBankingCzLimitSeekBar.setMax(onlineBankingCzMaxValue);
        }
        if ((dirtyFlags & 0x180008L) != 0L) {
            SeekBarBindingAdapter.setProgress(onlineBankingCzLimitSeekBar, onlineBankingCzProgressValue);
        }
        // Runs the included button binding's pending work, including the texts set above, even
        // when none of this binding's own bits were dirty.
        ViewDataBinding.executeBindingsOn(transferButtons);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if any own bit is set; otherwise this defers to the included binding, so a
        // change only inside transferButtons still counts.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return transferButtons.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the single bit 0x100000 is part of every mask in
            // executeBindings, so it alone makes every block run.
            mDirtyFlags = 1048576L;
        }
        // The child keeps its own dirty bits, so it must be invalidated separately.
        transferButtons.invalidateAll();
        requestRebind();
    }

    // Marks the dirty bit of the registered observable that changed; id 10 is the included buttons binding
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each registered observable reports a whole-value change as BR._all. Any other field id
        // is declined with false and marks nothing, so no rebind follows from it.
        boolean handled = true;
        switch (localFieldId) {
            case 0: {
                ObservableField field = (ObservableField) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                ObservableField field = (ObservableField) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                ObservableField field = (ObservableField) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3: {
                ObservableField field = (ObservableField) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4: {
                ObservableField field = (ObservableField) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5: {
                ObservableField field = (ObservableField) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 6: {
                ObservableField field = (ObservableField) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 7: {
                ObservableField field = (ObservableField) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 8: {
                ObservableField field = (ObservableField) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 9: {
                ObservableField field = (ObservableField) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Bit 0x400 is left out of the 0x1ffbff mask, so it triggers no recomputation here;
            // the buttons' own pass still runs through executeBindingsOn.
            case 10: {
                ButtonPairBinding buttons = (ButtonPairBinding) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 11: {
                ObservableField field = (ObservableField) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 12: {
                ObservableField field = (ObservableField) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 13: {
                ObservableField field = (ObservableField) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 14: {
                ObservableField field = (ObservableField) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 15: {
                ObservableField field = (ObservableField) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 16: {
                ObservableField field = (ObservableField) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 17: {
                ObservableField field = (ObservableField) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 18: {
                ObservableField field = (ObservableField) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            // Ids outside 0 to 18 are not registered by this binding and are declined.
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included binding so both follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        transferButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // nothing was set.
        if (BR.viewModel != i) {
            return false;
        }
        // Assigned outside the lock; executeBindings reads it once at the start of its pass.
        viewModel = (LimitEditViewModel) obj;
        synchronized (this) {
            // 524288 is 0x80000, the view model bit present in every mask, so every value is
            // re-read and the labels and seek bar callbacks are rebuilt.
            mDirtyFlags |= 524288;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings; until it runs, the views still show the previous view model's
        // values.
        super.requestRebind();
        return true;
    }
}
