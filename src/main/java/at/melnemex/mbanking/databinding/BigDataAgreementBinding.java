/*
 * Holds the views of an agreement screen: two radio buttons, accept, decline and continue buttons,
 * a button row, a description, a frame and a scroll view, plus a slot for the view model. The
 * class is abstract, so subclasses pass the views in through the constructor. The base keeps them
 * in final fields for direct access.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementViewModelAccess;

import com.google.android.material.button.MaterialButton;

public abstract class BigDataAgreementBinding extends ViewDataBinding {

    /**
     * This field is not final and nothing here assigns it, so it stays null until other code sets
     * it.
     */
    public BigDataAgreementViewModelAccess viewModel;
    public final MaterialButton acceptButton;
    public final LinearLayout buttonContainer;
    public final MaterialButton continueButton;
    public final MaterialButton declineButton;
    public final TextView descriptionText;
    public final FrameLayout contentFrame;
    public final AppCompatRadioButton firstRadioButton;
    public final AppCompatRadioButton secondRadioButton;
    public final ScrollView scrollView;

    public BigDataAgreementBinding(DataBindingComponent bindingComponent, View view, AppCompatRadioButton firstRadioButton, MaterialButton acceptButton, MaterialButton declineButton, MaterialButton continueButton, LinearLayout buttonContainer, TextView descriptionText, AppCompatRadioButton secondRadioButton, FrameLayout contentFrame, ScrollView scrollView) {
        // The 6 tells ViewDataBinding how many observable slots subclasses may register through
        // updateRegistration.
        super((Object) bindingComponent, view, 6);
        this.firstRadioButton = firstRadioButton;
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.continueButton = continueButton;
        this.buttonContainer = buttonContainer;
        this.descriptionText = descriptionText;
        this.secondRadioButton = secondRadioButton;
        this.contentFrame = contentFrame;
        this.scrollView = scrollView;
    }
}
