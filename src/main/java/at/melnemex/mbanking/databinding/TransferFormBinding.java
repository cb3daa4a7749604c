/*
 * Holds the views of a transfer entry form for a concrete binding subclass: text inputs and their
 * layouts, a CurrencyEditText for the amount, buttons and toggle groups, check boxes, source and
 * target AccountSelectionView widgets, a TransferStepWidget and several layout containers. Every
 * view field is final and set once, by position, in the single constructor; only viewModel, a
 * TransferNotifier, stays mutable and is not set here.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.activities.transfer.TransferNotifier;
import at.melnemex.mbanking.uielements.AccountSelectionView;
import at.melnemex.mbanking.uielements.CurrencyEditText;
import at.melnemex.mbanking.uielements.TransferStepWidget;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TransferFormBinding extends ViewDataBinding {

    /**
     * This class never assigns it, so it stays null until set from outside, and any code reading
     * it must allow for null.
     */
    public TransferNotifier viewModel;
    public final TextInputEditText accountIdentifierInput;
    /**
     * The amount field is the CurrencyEditText, the one custom input type among the text fields.
     */
    public final CurrencyEditText amountInput;
    public final TextInputLayout inputLayout1;
    public final MaterialButton backButton;
    public final TextView textView1;
    public final TextInputEditText bankIdentifierInput;
    public final LinearLayout eamLayout;
    public final MaterialButton addButton;
    public final MaterialButton categoryButton;
    public final MaterialButton button4;
    public final MaterialButton button5;
    public final MaterialButton button6;
    public final MaterialButton button7;
    /**
     * option1Button to option3Button are plain Button views, unlike the MaterialButton fields, so
     * Material-only methods are not available on them.
     */
    public final Button option1Button;
    public final Button option2Button;
    public final Button option3Button;
    public final AppCompatCheckBox checkBox1;
    public final AppCompatCheckBox checkBox2;
    public final AppCompatCheckBox checkBox3;
    public final AppCompatCheckBox checkBox4;
    public final TextInputEditText filteredInput;
    public final TextInputLayout inputLayout2;
    public final TextView textView2;
    public final MaterialButton button8;
    public final MaterialButton instantButton;
    public final TextInputEditText noteInput;
    public final TextInputEditText ibanInput;
    public final ImageButton imageButton1;
    public final TextInputLayout inputLayout3;
    public final TextView textView3;
    public final MaterialButton button10;
    public final TextInputEditText recipientInput;
    public final MaterialButton button11;
    public final TextInputEditText input7;
    public final TextInputEditText input8;
    public final FrameLayout eamDetailsLayout;
    public final MaterialButton button12;
    /**
     * One of two MaterialButtonToggleGroup fields, with typeToggleGroup below; they are separate
     * views and each keeps its own checked state.
     */
    public final MaterialButtonToggleGroup accountTypeToggle;
    public final ImageButton imageButton2;
    public final TextInputLayout inputLayout4;
    public final TextView textView4;
    /**
     * The only AppCompatAutoCompleteTextView, so it is the one input here that can show a
     * suggestion dropdown.
     */
    public final AppCompatAutoCompleteTextView recipientNameInput;
    public final RelativeLayout eamInfoLayout;
    public final RelativeLayout nonEamLayout;
    public final TextInputEditText input9;
    public final MaterialButton standardButton;
    /**
     * sourceAccountView and targetAccountView share the AccountSelectionView type, so swapping
     * their constructor arguments still compiles and binds each to the other's view.
     */
    public final AccountSelectionView sourceAccountView;
    /**
     * A Space view draws nothing and only takes up room in the layout.
     */
    public final Space space;
    public final TextInputEditText input10;
    public final TextInputLayout inputLayout5;
    public final TextInputEditText input11;
    public final AccountSelectionView targetAccountView;
    public final MaterialButton executionsButton;
    public final MaterialButtonToggleGroup typeToggleGroup;
    public final TextView textView5;
    public final TransferStepWidget stepWidget;
    public final TextInputEditText input12;
    public final TextInputLayout inputLayout6;
    public final MaterialButton button15;

    /**
     * Views are matched to fields by argument position only; many parameters share a type
     * (TextInputEditText, MaterialButton, TextInputLayout, TextView), so a caller passing two of
     * them in the wrong order still compiles and silently wires the wrong view to a field.
     */
    public TransferFormBinding(DataBindingComponent dataBindingComponent, View view, TextInputEditText accountIdentifierInput, CurrencyEditText amountInput, TextInputLayout inputLayout1, MaterialButton backButton, TextView textView1, TextInputEditText bankIdentifierInput, LinearLayout eamLayout, MaterialButton addButton, MaterialButton categoryButton, MaterialButton button4, MaterialButton button5, MaterialButton button6, MaterialButton button7, Button option1Button, Button option2Button, Button option3Button, AppCompatCheckBox checkBox1, AppCompatCheckBox checkBox2, AppCompatCheckBox checkBox3, AppCompatCheckBox checkBox4, TextInputEditText filteredInput, TextInputLayout inputLayout2, TextView textView2, MaterialButton button8, MaterialButton instantButton, TextInputEditText noteInput,
                                   TextInputEditText ibanInput, ImageButton imageButton1, TextInputLayout inputLayout3, TextView textView3, MaterialButton button10, TextInputEditText recipientInput, MaterialButton button11, TextInputEditText input7, TextInputEditText input8, FrameLayout eamDetailsLayout, MaterialButton button12, MaterialButtonToggleGroup accountTypeToggle, ImageButton imageButton2, TextInputLayout inputLayout4, TextView textView4, AppCompatAutoCompleteTextView recipientNameInput, RelativeLayout eamInfoLayout, RelativeLayout nonEamLayout, TextInputEditText input9, MaterialButton standardButton, AccountSelectionView sourceAccountView, Space space,
                                   TextInputEditText input10, TextInputLayout inputLayout5, TextInputEditText input11, AccountSelectionView targetAccountView, MaterialButton executionsButton, MaterialButtonToggleGroup typeToggleGroup, TextView textView5, TransferStepWidget stepWidget, TextInputEditText input12, TextInputLayout inputLayout6, MaterialButton button15) {
        // 112 is the local observable field count handed to ViewDataBinding, so a subclass may
        // register observables under local ids 0 to 111.
        super((Object) dataBindingComponent, view, 112);
        // Each assignment copies one parameter to the field of the same name; when types agree,
        // the compiler catches no mismatch here.
        this.accountIdentifierInput = accountIdentifierInput;
        this.amountInput = amountInput;
        this.inputLayout1 = inputLayout1;
        this.backButton = backButton;
        this.textView1 = textView1;
        this.bankIdentifierInput = bankIdentifierInput;
        this.eamLayout = eamLayout;
        this.addButton = addButton;
        this.categoryButton = categoryButton;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.option1Button = option1Button;
        this.option2Button = option2Button;
        this.option3Button = option3Button;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.filteredInput = filteredInput;
        this.inputLayout2 = inputLayout2;
        this.textView2 = textView2;
        this.button8 = button8;
        this.instantButton = instantButton;
        this.noteInput = noteInput;
        this.ibanInput = ibanInput;
        this.imageButton1 = imageButton1;
        this.inputLayout3 = inputLayout3;
        this.textView3 = textView3;
        this.button10 = button10;
        this.recipientInput = recipientInput;
        this.button11 = button11;
        this.input7 = input7;
        this.input8 = input8;
        this.eamDetailsLayout = eamDetailsLayout;
        this.button12 = button12;
        this.accountTypeToggle = accountTypeToggle;
        this.imageButton2 = imageButton2;
        this.inputLayout4 = inputLayout4;
        this.textView4 = textView4;
        this.recipientNameInput = recipientNameInput;
        this.eamInfoLayout = eamInfoLayout;
        this.nonEamLayout = nonEamLayout;
        this.input9 = input9;
        this.standardButton = standardButton;
        this.sourceAccountView = sourceAccountView;
        this.space = space;
        this.input10 = input10;
        this.inputLayout5 = inputLayout5;
        this.input11 = input11;
        this.targetAccountView = targetAccountView;
        this.executionsButton = executionsButton;
        this.typeToggleGroup = typeToggleGroup;
        this.textView5 = textView5;
        this.stepWidget = stepWidget;
        this.input12 = input12;
        this.inputLayout6 = inputLayout6;
        this.button15 = button15;
    }
}
