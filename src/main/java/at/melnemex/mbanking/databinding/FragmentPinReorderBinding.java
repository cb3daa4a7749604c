/*
 * Abstract holder for a step-by-step form: four step labels, two action buttons, a content frame,
 * two radio options and a step widget, all passed in once and kept final. It also has a view model
 * reference that is left open for later assignment.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.uielements.TransferStepWidget;

import com.google.android.material.button.MaterialButton;

/**
 * Base for the transfer form layout. It holds the views that have ids and the bound
 * PinReorderViewModel (fragment_pin_reorder).
 */
public abstract class FragmentPinReorderBinding extends ViewDataBinding {

    public final TextView stepOneLabel;
    public final TextView stepTwoLabel;
    public final TextView stepThreeLabel;
    public final TextView stepFourLabel;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final FrameLayout contentFrame;
    public final AppCompatRadioButton optionFirst;
    public final AppCompatRadioButton optionSecond;
    public final TransferStepWidget stepWidget;

    public FragmentPinReorderBinding(DataBindingComponent bindingComponent, View root,
                                   TextView stepOneLabel, TextView stepTwoLabel, TextView stepThreeLabel, TextView stepFourLabel,
                                   MaterialButton primaryButton, MaterialButton secondaryButton, FrameLayout contentFrame,
                                   AppCompatRadioButton optionFirst, AppCompatRadioButton optionSecond, TransferStepWidget stepWidget) {

        // Ten local observable slots are reserved, so up to ten watched fields can be registered
        // at indexes 0 to 9.
        super((Object) bindingComponent, root, 10);
        this.stepOneLabel = stepOneLabel;
        this.stepTwoLabel = stepTwoLabel;
        this.stepThreeLabel = stepThreeLabel;
        this.stepFourLabel = stepFourLabel;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentFrame = contentFrame;
        this.optionFirst = optionFirst;
        this.optionSecond = optionSecond;
        this.stepWidget = stepWidget;
    }

    /**
     * Not final and not set by the constructor, so it is null until something assigns it; any
     * reader must handle null.
     */
    public at.melnemex.mbanking.viewmodel.PinReorderViewModel viewModel;

}
