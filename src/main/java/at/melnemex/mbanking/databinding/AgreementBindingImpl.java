/*
 * Binds the agreement screen's four radio options, its submit, accept and cancel buttons, status
 * text, section and progress views to an agreement view model, and routes their clicks back into
 * it. Each observable the view model exposes gets a local id from 0 to 10 and a matching dirty
 * bit. onFieldChange sets that bit, and executeBindings rereads only the fields whose bits are
 * set, then pushes the values to the views. Bit 2048 marks a new view model from setVariable and
 * bit 4096 a full invalidation; every field mask includes both, so either one rereads every field,
 * while listeners are attached only on 4096. Clicks reach onClick with the id each ClickListener
 * was built with, and the submit and accept ids start a backend agreement update through the
 * session manager.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.generated.callback.ClickCallback;
import at.melnemex.mbanking.generated.callback.ClickListener;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.AccountsViewModelContract;
import at.melnemex.mbanking.viewmodel.AgreementViewModel;
import at.melnemex.mbanking.viewmodel.AgreementViewModelCallback;
import at.melnemex.mbanking.viewmodel.BaseAgreementViewModel;
import at.melnemex.mbanking.viewmodel.BaseAgreementViewModel;

import com.google.android.material.button.MaterialButton;

public final class AgreementBindingImpl extends MaterialButtonsBinding implements ClickCallback {

    /**
     * Maps the ids of views that carry no binding expression to slots 11 to 17 of the array
     * mapBindings fills; slots 0 to 10 hold the root and the tagged, bound views, which the
     * constructor pulls out by index.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 11);
        sViewsWithIds.put(R.id.documentsContainer, 12);
        sViewsWithIds.put(R.id.email_container, 13);
        sViewsWithIds.put(R.id.telephone_container, 14);
        sViewsWithIds.put(R.id.label_authorize_with, 15);
        sViewsWithIds.put(R.id.authorizationDevice, 16);
        sViewsWithIds.put(R.id.progressbar, 17);
    }

    /**
     * Click callbacks, each built in the constructor with the id onClick switches on: option1 to
     * option4 use 1 to 4, submit uses 5, accept uses 6 and contact uses 7, the last one being
     * wired to cancelButton.
     */
    public final ClickListener option3Callback;
    public final ClickListener acceptCallback;
    public final ClickListener submitCallback;
    public final ClickListener option4Callback;
    public final ClickListener contactCallback;
    public final ClickListener option2Callback;
    public final ClickListener option1Callback;
    public final AppCompatRadioButton radioOption1;
    public final AppCompatRadioButton radioOption2;
    public final AppCompatRadioButton radioOption3;
    public final AppCompatRadioButton radioOption4;
    public final LinearLayout sectionContainer;
    public final MaterialButton submitButton;
    /**
     * Attached to the four radio buttons through CompoundButtonBindingAdapter.setListeners as
     * their checked-attribute change listeners; the second constructor argument is 0 for the pair
     * bound to the email fields and 1 for the pair bound to the phone fields.
     */
    public final FirstCheckBoxInverseListener radioOneCheckedListener = new FirstCheckBoxInverseListener(this, 0);
    public final SecondCheckBoxInverseListener radioTwoCheckedListener = new SecondCheckBoxInverseListener(this, 0);
    public final FirstCheckBoxInverseListener radioThreeCheckedListener = new FirstCheckBoxInverseListener(this, 1);

    public final SecondCheckBoxInverseListener radioFourCheckedListener = new SecondCheckBoxInverseListener(this, 1);

    /**
     * Bits 0 to 10 follow the observable local ids, 2048 marks a view-model change and 4096 a full
     * invalidation; starting at -1 sets every bit, so hasPendingBindings reports true even before
     * the constructor's invalidateAll narrows it to 4096.
     */
    public long dirtyFlags = -1L;

    public AgreementBindingImpl(View view, DataBindingComponent component) {
        // Asks mapBindings for an 18-slot array: tagged views land in slots 0 to 10 and the views
        // listed in sViewsWithIds land in slots 11 to 17.
        this(component, view, ViewDataBinding.mapBindings(component, view, 18, null, sViewsWithIds));
    }

    private AgreementBindingImpl(DataBindingComponent component, View view, Object[] objectArray) {
        // The superclass receives seven of the mapped views by slot; acceptButton, cancelButton,
        // statusText and progressContainer used below are inherited from it rather than declared
        // here.
        super(component, view, (MaterialButton) objectArray[16], (MaterialButton) objectArray[8],
                (MaterialButton) objectArray[9], (LinearLayout) objectArray[12], (TextView) objectArray[7],
                (FrameLayout) objectArray[10], (ScrollView) objectArray[11]);

        // Each bound view's layout tag is reset to null once it has been looked up by index.
        acceptButton.setTag(null);
        cancelButton.setTag(null);
        statusText.setTag(null);
        ((FrameLayout) objectArray[0]).setTag(null);
        this.radioOption1 = (AppCompatRadioButton) objectArray[1];
        radioOption1.setTag(null);
        this.radioOption2 = (AppCompatRadioButton) objectArray[2];
        radioOption2.setTag(null);
        this.radioOption3 = (AppCompatRadioButton) objectArray[3];
        this.radioOption3.setTag(null);
        this.radioOption4 = (AppCompatRadioButton) objectArray[4];
        radioOption4.setTag(null);
        this.submitButton = (MaterialButton) objectArray[5];
        submitButton.setTag(null);
        this.sectionContainer = (LinearLayout) objectArray[6];
        sectionContainer.setTag(null);
        progressContainer.setTag(null);

        // Tags the root with this binding so lookups on the view return it; the callbacks are
        // created before invalidateAll so the first executeBindings has them to attach.
        setRootTag(view);
        option2Callback = new ClickListener(this, 2);
        this.submitCallback = new ClickListener(this, 5);
        this.option3Callback = new ClickListener(this, 3);
        this.contactCallback = new ClickListener(this, 7);
        this.acceptCallback = new ClickListener(this, 6);
        this.option4Callback = new ClickListener(this, 4);
        this.option1Callback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int n) {
        // The view model is read once into a local so every case works on one instance even if
        // setVariable swaps it, and each case does nothing when none is set. Cases cast to
        // AgreementViewModel or BaseAgreementViewModel, so a view model of another type throws
        // ClassCastException here.
        AccountsViewModelContract currentViewModel = this.viewModel;

        switch (n) {
            case 1:
                // Ids 1 and 3 (radioOption1 and radioOption3) both call applyVisibility, while ids
                // 2 and 4 both call refreshVisibility.
                if (currentViewModel != null) {
                    ((AgreementViewModel) currentViewModel).applyVisibility();
                }
                break;
            case 2:
                if (currentViewModel != null) {
                    ((AgreementViewModel) currentViewModel).refreshVisibility();
                }
                break;
            case 3:
                if (currentViewModel != null) {
                    ((AgreementViewModel) currentViewModel).applyVisibility();
                }
                break;
            case 4:
                if (currentViewModel != null) {
                    ((AgreementViewModel) currentViewModel).refreshVisibility();
                }
                break;
            case 5:
                if (currentViewModel != null) {
                    AgreementViewModel viewModel = (AgreementViewModel) currentViewModel;

                    // The tap is ignored while pendingCount is non-zero, so nothing is sent until
                    // it drops back to 0.
                    if (viewModel.pendingCount.get() != 0) {
                        return;
                    }

                    SessionEntryPoint provider = viewModel.session;
                    Boolean TRUE = Boolean.TRUE;
                    // TRUE.equals turns a null field value into false, so an unset choice is sent
                    // as not accepted.
                    final boolean isEmailAccepted = TRUE.equals(viewModel.emailAccepted.get());
                    final boolean isSmsAccepted = TRUE.equals(viewModel.phoneAccepted.get());

                    // The session entry point is cast to SessionManager to reach the session id,
                    // portal id and backend service; any other implementation throws
                    // ClassCastException.
                    final SessionManager sessionManager = (SessionManager) provider;
                    final String user = sessionManager.session.sessionId;
                    final String partner = sessionManager.getPortalId();

                    // Passes null as the device id, unlike the accept path. The callback ids pick
                    // what runs: 4 on subscribe, 1 after success or error, 5 on success and 3 on
                    // error; the accept path shares 1 and 3 but uses 0 and 2.
                    io.reactivex.disposables.Disposable disposable = sessionManager.backendService.updateAffirmationNetigateAgreement(user, isEmailAccepted, isSmsAccepted, null, partner)
                            .doOnSubscribe(new AgreementViewModelCallback(viewModel, 4))
                            .doAfterTerminate(new AgreementViewModelCallback(viewModel, 1))
                            .subscribe(new AgreementViewModelCallback(viewModel, 5), new AgreementViewModelCallback(viewModel, 3));

                    // The returned subscription goes into the view model's disposables; this
                    // binding keeps no reference to it.
                    viewModel.disposables.add(disposable);
                }
                break;
            case 6:
                if (currentViewModel != null) {
                    AgreementViewModel viewModel = (AgreementViewModel) currentViewModel;

                    if (viewModel.pendingCount.get() != 0) {
                        return;
                    }

                    AgreementViewModel.logger.getClass();

                    // Setting declinedField to TRUE shows statusText: it is local field 4, so its
                    // change sets dirty bit 16, and the next executeBindings maps true to
                    // View.VISIBLE.
                    viewModel.declinedField.set(Boolean.TRUE);

                    SessionEntryPoint provider = viewModel.session;
                    // The selected device's id is sent with the update; selectedDevice must be
                    // non-null here or this line throws NullPointerException.
                    String deviceId = viewModel.selectedDevice.id;

                    Boolean TRUE = Boolean.TRUE;
                    final boolean isEmailAccepted = TRUE.equals(viewModel.emailAccepted.get());
                    final boolean isSmsAccepted = TRUE.equals(viewModel.phoneAccepted.get());

                    final SessionManager sessionManager = (SessionManager) provider;
                    final String user = sessionManager.session.sessionId;
                    final String partner = sessionManager.getPortalId();

                    io.reactivex.disposables.Disposable disposable = sessionManager.backendService.updateAffirmationNetigateAgreement(user, isEmailAccepted, isSmsAccepted, deviceId, partner)
                            .doOnSubscribe(new AgreementViewModelCallback(viewModel, 0))
                            .doAfterTerminate(new AgreementViewModelCallback(viewModel, 1))
                            .subscribe(new AgreementViewModelCallback(viewModel, 2), new AgreementViewModelCallback(viewModel, 3));

                    viewModel.disposables.add(disposable);
                }
                break;
            case 7:
                if (currentViewModel != null) {
                    // Case 7 comes from cancelButton and casts only to BaseAgreementViewModel to
                    // call skipAgreement.
                    BaseAgreementViewModel viewModelB = (BaseAgreementViewModel) currentViewModel;
                    viewModelB.skipAgreement();
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;

        int sectionVisibility;
        int loadingVisibility;
        int skipVisibility;
        int statusVisibility;
        int submitVisibility;
        boolean submitEnabled;
        boolean acceptEnabled;
        boolean emailAccepted;
        boolean statusVisible;
        boolean smsAccepted;
        boolean smsDeclined;
        boolean emailDeclined;

        // Flags are copied and cleared under the lock, so a field change arriving while views are
        // updated sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AccountsViewModelContract viewModel = this.viewModel;
        // These defaults stand for a skipped or null field: 0 (View.VISIBLE) for visibilities and
        // false for flags. Each value is written only under the same mask that computes it, so a
        // skipped default never reaches a view.
        loadingVisibility = 0;
        sectionVisibility = 0;
        skipVisibility = 0;
        statusVisibility = 0;
        submitVisibility = 0;
        submitEnabled = false;
        acceptEnabled = false;
        emailAccepted = false;
        statusVisible = false;
        smsAccepted = false;
        smsDeclined = false;
        emailDeclined = false;

        // 8191 covers bits 0 to 12, which is every field bit plus 2048 and 4096, so the read phase
        // is skipped only when nothing is dirty.
        if ((8191L & flags) != 0L) {

            // Example: a progressField change sets dirty value 1 through onFieldChange(0); 1 &
            // 6145 is non-zero, so this block rereads it, while 1 & 6146 is 0 and the submit field
            // is left alone. Because 6145 is 4096 | 2048 | 1, a new view model or invalidateAll
            // also reaches here.
            if ((flags & 6145L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = ((BaseAgreementViewModel) viewModel).progressField;
                } else {
                    field = null;
                }

                // updateRegistration ties local id 0 to this field and drops any listener on a
                // previously registered one, so the next change arrives as onFieldChange(0);
                // passing null, when there is no view model, only unregisters.
                this.updateRegistration(0, field);
                // safeUnbox turns a null field or null value into 0, which is View.VISIBLE.
                loadingVisibility = ViewDataBinding.safeUnbox(field != null ? (Integer) field.get() : null);
            }

            if ((flags & 6146L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = ((AgreementViewModel) viewModel).submitEnabled;
                } else {
                    field = null;
                }

                this.updateRegistration(1, field);
                submitEnabled = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
            }

            if ((flags & 6148L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = ((BaseAgreementViewModel) viewModel).skippableVisibility;
                } else {
                    field = null;
                }

                this.updateRegistration(2, field);
                skipVisibility = ViewDataBinding.safeUnbox(field != null ? (Integer) field.get() : null);
            }

            if ((flags & 6152L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = ((AgreementViewModel) viewModel).emailAccepted;
                } else {
                    field = null;
                }

                this.updateRegistration(3, field);
                emailAccepted = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
            }

            if ((flags & 6160L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = ((BaseAgreementViewModel) viewModel).declinedField;
                } else {
                    field = null;
                }

                this.updateRegistration(4, field);
                // declinedField drives statusText: true gives View.VISIBLE, and false or null
                // gives View.GONE.
                statusVisible = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
                if ((flags & 6160L) != 0L) {
                    if (statusVisible) {
                        flags |= 16384L;
                    } else {
                        flags |= 8192L;
                    }
                }

                if (statusVisible) {
                    statusVisibility = View.VISIBLE;
                } else {
                    statusVisibility = View.GONE;
                }
            }

            if ((flags & 6176L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = ((AgreementViewModel) viewModel).phoneDeclined;
                } else {
                    field = null;
                }

                this.updateRegistration(5, field);
                smsDeclined = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
            }

            if ((flags & 6208L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = ((AgreementViewModel) viewModel).emailDeclined;
                } else {
                    field = null;
                }

                this.updateRegistration(6, field);
                emailDeclined = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
            }

            if ((flags & 6272L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = ((AgreementViewModel) viewModel).primaryVisibility;
                } else {
                    field = null;
                }

                this.updateRegistration(7, field);
                submitVisibility = ViewDataBinding.safeUnbox(field != null ? (Integer) field.get() : null);
            }

            if ((flags & 6400L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = ((AgreementViewModel) viewModel).phoneAccepted;
                } else {
                    field = null;
                }

                this.updateRegistration(8, field);
                smsAccepted = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
            }

            if ((flags & 6656L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = ((AgreementViewModel) viewModel).acceptedField;
                } else {
                    field = null;
                }

                this.updateRegistration(9, field);
                acceptEnabled = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
            }

            if ((flags & 7168L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = ((AgreementViewModel) viewModel).secondaryVisibility;
                } else {
                    field = null;
                }

                this.updateRegistration(10, field);
                sectionVisibility = ViewDataBinding.safeUnbox(field != null ? (Integer) field.get() : null);
            }
        }

        if ((flags & 6656L) != 0L) {
            this.acceptButton.setEnabled(acceptEnabled);
        }

        if ((flags & 4096L) != 0L) {
            // Listeners are attached only on a full invalidation (4096), which the constructor
            // triggers once. A view-model change alone (2048) does not reattach them, because the
            // callbacks read this.viewModel at click time.
            this.acceptButton.setOnClickListener(this.acceptCallback);
            this.cancelButton.setOnClickListener(this.contactCallback);

            this.radioOption1.setOnClickListener(this.option1Callback);
            // Passing null installs no plain checked-change listener and sets the inverse listener
            // as the attribute-change callback.
            CompoundButtonBindingAdapter.setListeners(this.radioOption1, null, this.radioOneCheckedListener);
            this.radioOption2.setOnClickListener(this.option2Callback);
            CompoundButtonBindingAdapter.setListeners(this.radioOption2, null, this.radioTwoCheckedListener);
            this.radioOption3.setOnClickListener(this.option3Callback);
            CompoundButtonBindingAdapter.setListeners(this.radioOption3, null, this.radioThreeCheckedListener);
            this.radioOption4.setOnClickListener(this.option4Callback);
            CompoundButtonBindingAdapter.setListeners(this.radioOption4, null, this.radioFourCheckedListener);
            this.submitButton.setOnClickListener(this.submitCallback);
        }

        if ((flags & 6148L) != 0L) {
            this.cancelButton.setVisibility(skipVisibility);
        }

        if ((flags & 6160L) != 0L) {
            this.statusText.setVisibility(statusVisibility);
        }

        if ((flags & 6152L) != 0L) {
            // Radio 1 shows emailAccepted, radio 2 emailDeclined, radio 3 phoneAccepted and radio
            // 4 phoneDeclined; each write runs only when its own bit, 2048 or 4096 is set.
            CompoundButtonBindingAdapter.setChecked(this.radioOption1, emailAccepted);
        }

        if ((flags & 6208L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.radioOption2, emailDeclined);
        }

        if ((flags & 6400L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.radioOption3, smsAccepted);
        }

        if ((flags & 6176L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.radioOption4, smsDeclined);
        }

        if ((flags & 6146L) != 0L) {
            this.submitButton.setEnabled(submitEnabled);
        }

        if ((flags & 6272L) != 0L) {
            this.submitButton.setVisibility(submitVisibility);
        }

        if ((flags & 7168L) != 0L) {
            this.sectionContainer.setVisibility(sectionVisibility);
        }

        if ((flags & 6145L) != 0L) {
            this.progressContainer.setVisibility(loadingVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // A non-zero value covers -1 before the first bind, 4096 after invalidateAll, and any
        // field or view-model bit that executeBindings has not yet consumed.
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }

        }

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 4096 alone satisfies every mask in executeBindings, so any
            // other pending bits would add nothing.
            this.dirtyFlags = 4096L;
        }

        // requestRebind schedules executeBindings rather than running it within this call.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;

        // localFieldId is the id given to updateRegistration. Its bit is set only for whole-object
        // changes (BR._all), which is what ObservableField.set reports; any other property id is
        // returned as not handled.
        switch (localFieldId) {
            case 0:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 1:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 2:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    break;
                } else {
                    handled = false;
                    break;
                }
            // Example: emailAccepted is local id 3, so its change sets 8, and executeBindings then
            // updates only the view whose mask contains 8, radioOption1.
            case 3:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 4:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 5:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 6:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                    }
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 7:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 128L;
                    }
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 8:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 256L;
                    }
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 9:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 512L;
                    }
                    break;
                } else {
                    handled = false;
                    break;
                }
            case 10:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024L;
                    }
                    break;
                } else {
                    handled = false;
                    break;
                }
            // Ids above 10 are never registered by executeBindings, so they fall through as
            // unhandled.
            default:
                handled = false;
        }

        return handled;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only the viewModel variable is accepted, and its value must implement
        // AccountsViewModelContract or the cast throws.
        if (BR.viewModel == variableId) {
            this.viewModel = (AccountsViewModelContract) variable;
            synchronized (this) {
                // Bit 2048 is in every field mask, so the next pass rereads and re-registers all
                // eleven fields against the new view model.
                this.dirtyFlags |= 2048L;
            }

            // Notifies observers of this binding that its viewModel property changed, then
            // schedules executeBindings.
            this.notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}
