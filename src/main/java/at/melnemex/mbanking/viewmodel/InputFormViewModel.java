/*
 * Holds the bound text and visibility fields of an input form, plus a single event object for
 * submission. Text fields start empty and visibility fields start at 8 (hidden), so nothing shows
 * until a screen sets them. The getters hand back these same field objects under other names, so a
 * value set through either name appears under the other.
 */
package at.melnemex.mbanking.viewmodel;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent;

public final class InputFormViewModel extends ViewModel {
    public final ObservableField errorText;
    public final ObservableField hintText;
    public final ObservableField label;
    public final ObservableField secondaryText;
    public final ObservableField text;
    public final ObservableField errorVisibility = new ObservableField(8);
    public final ObservableField labelVisibility = new ObservableField(8);
    public final ObservableField hintVisibility = new ObservableField(8);
    public final SingleLiveEvent submitEvent = new SingleLiveEvent();
    public final Context context;

    public InputFormViewModel(Context context) {
        ObservableField observableField = new ObservableField("");
        this.text = observableField;
        this.secondaryText = new ObservableField("");
        this.hintText = new ObservableField("");
        this.errorText = new ObservableField("");
        this.label = new ObservableField("");
        this.context = context;
    }

    // The credit card detail screen reads the same fields under its own names.

    public final ObservableField getDisplayName() {
        // Returns the field itself, not a copy.
        return this.text;
    }

    public final ObservableField getCardOwner() {
        return this.secondaryText;
    }

    public final ObservableField getMaskedNumber() {
        return this.hintText;
    }

    public final ObservableField getValidUntil() {
        return this.errorText;
    }

    public final ObservableField getAccountStatus() {
        return this.label;
    }

    public final ObservableField getNumberVisibility() {
        // Starts at 8 like the error visibility, because it is the same field.
        return this.errorVisibility;
    }

    public final ObservableField getBlockCardVisibility() {
        return this.labelVisibility;
    }

    public final ObservableField getUnblockVisibility() {
        return this.hintVisibility;
    }

    /**
     * Submissions and actions share one event object, so an observer of either name sees both.
     */
    public final SingleLiveEvent<Object> getActions() {
        return this.submitEvent;
    }
}
