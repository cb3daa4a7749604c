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

/**
 * Holds every view of the transfer form. The fields are final and assigned once in the
 * constructor. viewModel is not set there and stays null until assigned.
 */
public abstract class TransferFormBinding extends ViewDataBinding {

    public TransferNotifier viewModel;
    public final TextInputEditText input1;
    public final CurrencyEditText amountInput;
    public final TextInputLayout inputLayout1;
    public final MaterialButton button1;
    public final TextView textView1;
    public final TextInputEditText input2;
    public final LinearLayout container;
    public final MaterialButton button2;
    public final MaterialButton button3;
    public final MaterialButton button4;
    public final MaterialButton button5;
    public final MaterialButton button6;
    public final MaterialButton button7;
    public final Button option1Button;
    public final Button option2Button;
    public final Button option3Button;
    public final AppCompatCheckBox checkBox1;
    public final AppCompatCheckBox checkBox2;
    public final AppCompatCheckBox checkBox3;
    public final AppCompatCheckBox checkBox4;
    public final TextInputEditText input3;
    public final TextInputLayout inputLayout2;
    public final TextView textView2;
    public final MaterialButton button8;
    public final MaterialButton button9;
    public final TextInputEditText input4;
    public final TextInputEditText input5;
    public final ImageButton imageButton1;
    public final TextInputLayout inputLayout3;
    public final TextView textView3;
    public final MaterialButton button10;
    public final TextInputEditText input6;
    public final MaterialButton button11;
    public final TextInputEditText input7;
    public final TextInputEditText input8;
    public final FrameLayout frameLayout;
    public final MaterialButton button12;
    public final MaterialButtonToggleGroup toggleGroup1;
    public final ImageButton imageButton2;
    public final TextInputLayout inputLayout4;
    public final TextView textView4;
    public final AppCompatAutoCompleteTextView autoCompleteInput;
    public final RelativeLayout relativeLayout1;
    public final RelativeLayout relativeLayout2;
    public final TextInputEditText input9;
    public final MaterialButton button13;
    public final AccountSelectionView accountSelection1;
    public final Space space;
    public final TextInputEditText input10;
    public final TextInputLayout inputLayout5;
    public final TextInputEditText input11;
    public final AccountSelectionView accountSelection2;
    public final MaterialButton button14;
    public final MaterialButtonToggleGroup toggleGroup2;
    public final TextView textView5;
    public final TransferStepWidget stepWidget;
    public final TextInputEditText input12;
    public final TextInputLayout inputLayout6;
    public final MaterialButton button15;

    /**
     * The parameters are positional and map one to one onto the fields of the same name. Many
     * share a type, such as MaterialButton, TextInputEditText or TextInputLayout. Swapping two of
     * the same type still compiles but puts the wrong view in a field.
     */
    public TransferFormBinding(DataBindingComponent dataBindingComponent, View view, TextInputEditText input1, CurrencyEditText amountInput, TextInputLayout inputLayout1, MaterialButton button1, TextView textView1, TextInputEditText input2, LinearLayout container, MaterialButton button2, MaterialButton button3, MaterialButton button4, MaterialButton button5, MaterialButton button6, MaterialButton button7, Button option1Button, Button option2Button, Button option3Button, AppCompatCheckBox checkBox1, AppCompatCheckBox checkBox2, AppCompatCheckBox checkBox3, AppCompatCheckBox checkBox4, TextInputEditText input3, TextInputLayout inputLayout2, TextView textView2, MaterialButton button8, MaterialButton button9, TextInputEditText input4,
                                   TextInputEditText input5, ImageButton imageButton1, TextInputLayout inputLayout3, TextView textView3, MaterialButton button10, TextInputEditText input6, MaterialButton button11, TextInputEditText input7, TextInputEditText input8, FrameLayout frameLayout, MaterialButton button12, MaterialButtonToggleGroup toggleGroup1, ImageButton imageButton2, TextInputLayout inputLayout4, TextView textView4, AppCompatAutoCompleteTextView autoCompleteInput, RelativeLayout relativeLayout1, RelativeLayout relativeLayout2, TextInputEditText input9, MaterialButton button13, AccountSelectionView accountSelection1, Space space,
                                   TextInputEditText input10, TextInputLayout inputLayout5, TextInputEditText input11, AccountSelectionView accountSelection2, MaterialButton button14, MaterialButtonToggleGroup toggleGroup2, TextView textView5, TransferStepWidget stepWidget, TextInputEditText input12, TextInputLayout inputLayout6, MaterialButton button15) {
        // 112 sets the size of the base class table of observable field slots. Every registration
        // id used by an implementation must fall within 0 to 111, and registering more fields
        // means raising this count.
        super((Object) dataBindingComponent, view, 112);
        this.input1 = input1;
        this.amountInput = amountInput;
        this.inputLayout1 = inputLayout1;
        this.button1 = button1;
        this.textView1 = textView1;
        this.input2 = input2;
        this.container = container;
        this.button2 = button2;
        this.button3 = button3;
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
        this.input3 = input3;
        this.inputLayout2 = inputLayout2;
        this.textView2 = textView2;
        this.button8 = button8;
        this.button9 = button9;
        this.input4 = input4;
        this.input5 = input5;
        this.imageButton1 = imageButton1;
        this.inputLayout3 = inputLayout3;
        this.textView3 = textView3;
        this.button10 = button10;
        this.input6 = input6;
        this.button11 = button11;
        this.input7 = input7;
        this.input8 = input8;
        this.frameLayout = frameLayout;
        this.button12 = button12;
        this.toggleGroup1 = toggleGroup1;
        this.imageButton2 = imageButton2;
        this.inputLayout4 = inputLayout4;
        this.textView4 = textView4;
        this.autoCompleteInput = autoCompleteInput;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.input9 = input9;
        this.button13 = button13;
        this.accountSelection1 = accountSelection1;
        this.space = space;
        this.input10 = input10;
        this.inputLayout5 = inputLayout5;
        this.input11 = input11;
        this.accountSelection2 = accountSelection2;
        this.button14 = button14;
        this.toggleGroup2 = toggleGroup2;
        this.textView5 = textView5;
        this.stepWidget = stepWidget;
        this.input12 = input12;
        this.inputLayout6 = inputLayout6;
        this.button15 = button15;
    }
}
