/*
 * Abstract holder for a signing screen. The constructor keeps twelve views in final fields, three
 * of them typed only as View, and reserves eleven observable slots for a subclass. The viewModel
 * field starts null and is assigned separately.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.uielements.InfoBox;
import at.melnemex.mbanking.uielements.TransferStepWidget;
import at.melnemex.mbanking.viewmodel.signing.SigningView;

import com.google.android.material.button.MaterialButton;

public abstract class SigningFragmentBinding extends ViewDataBinding {
    public SigningFragmentBinding(DataBindingComponent bindingComponent, View root, MaterialButton confirmButton, InfoBox topInfoBox, TextView amountLabel, MaterialButton cancelButton, MaterialButton retryButton, FrameLayout progressContainer, LinearLayout stepsContainer, TransferStepWidget stepWidget, InfoBox bottomInfoBox, View ipt, View mojJournal, View indicator) {
        // Eleven local field slots, so a subclass may register observables only under ids 0 to 10.
        super((Object) bindingComponent, root, 11);
        this.confirmButton = confirmButton;
        this.topInfoBox = topInfoBox;
        this.amountLabel = amountLabel;
        this.cancelButton = cancelButton;
        this.retryButton = retryButton;
        this.progressContainer = progressContainer;
        this.stepsContainer = stepsContainer;
        this.stepWidget = stepWidget;
        this.bottomInfoBox = bottomInfoBox;
        this.ipt = ipt;
        this.mojJournal = mojJournal;
        this.indicator = indicator;
    }
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public SigningView viewModel;
    public final MaterialButton confirmButton;
    public final InfoBox topInfoBox;
    public final TextView amountLabel;
    public final MaterialButton cancelButton;
    public final MaterialButton retryButton;
    public final FrameLayout progressContainer;
    public final LinearLayout stepsContainer;
    public final TransferStepWidget stepWidget;
    public final InfoBox bottomInfoBox;
    /**
     * ipt, mojJournal and indicator are plain View fields, so callers need a cast to use anything
     * beyond View methods.
     */
    public final View ipt;
    public final View mojJournal;
    public final View indicator;
}
