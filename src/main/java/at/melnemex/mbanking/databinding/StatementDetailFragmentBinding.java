/*
 * Holds the typed view references for a statement detail screen, together with an included
 * loading-view binding, a ComposeView and a StatementDetailContract view-model field. It has no
 * binding logic of its own: the constructor stores each reference it is given in a final field,
 * and nothing here reads the view model or updates a view.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.viewmodel.StatementDetailContract;

import com.google.android.material.button.MaterialButton;

public abstract class StatementDetailFragmentBinding extends ViewDataBinding {

   @NonNull
   public final TextView titleText;

    @NonNull
   public final ImageView iconImage;

    @NonNull
   public final TextView subtitleText;

    @NonNull
   public final TextView dateText;

    @NonNull
   public final ImageButton menuButton;

   @NonNull
   public final MaterialButton primaryButton;

   @NonNull
   public final MaterialButton secondaryButton;

   @NonNull
   public final LinearLayout headerContainer;

   @NonNull
   public final TextView headerText;

   @NonNull
   public final LinearLayout amountContainer;

   @NonNull
   public final TextView amountText;

   @NonNull
   public final TextView amountLabel;

   @NonNull
   public final LinearLayout recipientContainer;

   @NonNull
   public final TextView recipientText;

   @NonNull
   public final LinearLayout accountContainer;

   @NonNull
   public final TextView accountText;

   @NonNull
   public final LinearLayout referenceContainer;

   @NonNull
   public final LinearLayout dateContainer;

   @NonNull
   public final TextView dateValueText;

   @NonNull
   public final TextView statusText;

   @NonNull
   public final AppCompatCheckBox confirmCheckBox;

   @NonNull
   public final RelativeLayout bottomBar;

   @NonNull
   public final TextView footerText;

   /**
    * Holds the binding of an included layout rather than a View; it is filled from the constructor
    * parameter named toolbar.
    */
   @NonNull
   public final LoadingViewBinding entrydetailsToolbar;

   @NonNull
   public final TextView noteText;

   /**
    * labelOneText through labelElevenText are eleven separate fields of one type, each set from
    * its own parameter in the same order.
    */
   @NonNull
   public final TextView labelOneText;

   @NonNull
   public final TextView labelTwoText;

   @NonNull
   public final TextView labelThreeText;

   @NonNull
   public final TextView labelFourText;

   @NonNull
   public final TextView labelFiveText;

   @NonNull
   public final TextView labelSixText;

   @NonNull
   public final TextView labelSevenText;

   @NonNull
   public final TextView labelEightText;

   @NonNull
   public final TextView labelNineText;

   @NonNull
   public final TextView labelTenText;

   @NonNull
   public final TextView labelElevenText;

   @NonNull
   public final LinearLayout currencyAmountContainer;

   @NonNull
   public final TextView currencyAmountText;

   @NonNull
   public final TextView processingFeeText;

    /**
     * Declared last but passed fifth to the constructor, right after dateText.
     */
    @NonNull
   public final ComposeView composeView;

   /**
    * Assigning this field raises no dirty flag and requests no rebind in this class.
    */
   public StatementDetailContract mViewModel;


   /**
    * Argument order differs from field order: composeView comes fifth and toolbar comes after
    * footerText, so callers must follow this parameter list, not the field list. Swapping two
    * arguments of the same type, such as any two of the many TextViews, still compiles and stores
    * the wrong view in each field.
    */
   public StatementDetailFragmentBinding(
       DataBindingComponent _bindingComponent,
       View _root,
       TextView titleText,
       ImageView iconImage,
       TextView subtitleText,
       TextView dateText,
       ComposeView composeView,
       ImageButton menuButton,
       MaterialButton primaryButton,
       MaterialButton secondaryButton,
       LinearLayout headerContainer,
       TextView headerText,
       LinearLayout amountContainer,
       TextView amountText,
       TextView amountLabel,
       LinearLayout recipientContainer,
       TextView recipientText,
       LinearLayout accountContainer,
       TextView accountText,
       LinearLayout referenceContainer,
       LinearLayout dateContainer,
       TextView dateValueText,
       TextView statusText,
       AppCompatCheckBox confirmCheckBox,
       RelativeLayout bottomBar,
       TextView footerText,
       LoadingViewBinding toolbar,
       TextView noteText,
       TextView labelOneText,
       TextView labelTwoText,
       TextView labelThreeText,
       TextView labelFourText,
       TextView labelFiveText,
       TextView labelSixText,
       TextView labelSevenText,
       TextView labelEightText,
       TextView labelNineText,
       TextView labelTenText,
       TextView labelElevenText,
       LinearLayout currencyAmountContainer,
       TextView currencyAmountText,
       TextView processingFeeText
       ) {
      // Reserves 9 observable field slots for change tracking.
      super((Object) _bindingComponent, _root, 9);

      this.titleText = titleText;
      this.iconImage = iconImage;
      this.subtitleText = subtitleText;
      this.dateText = dateText;
       this.composeView = composeView;
      this.menuButton = menuButton;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.headerContainer = headerContainer;
      this.headerText = headerText;
      this.amountContainer = amountContainer;
      this.amountText = amountText;
      this.amountLabel = amountLabel;
      this.recipientContainer = recipientContainer;
      this.recipientText = recipientText;
      this.accountContainer = accountContainer;
      this.accountText = accountText;
      this.referenceContainer = referenceContainer;
      this.dateContainer = dateContainer;
      this.dateValueText = dateValueText;
      this.statusText = statusText;
      this.confirmCheckBox = confirmCheckBox;
      this.bottomBar = bottomBar;
      this.footerText = footerText;
      // The only assignment whose field name differs from its parameter name.
      this.entrydetailsToolbar = toolbar;
      this.noteText = noteText;
      this.labelOneText = labelOneText;
      this.labelTwoText = labelTwoText;
      this.labelThreeText = labelThreeText;
      this.labelFourText = labelFourText;
      this.labelFiveText = labelFiveText;
      this.labelSixText = labelSixText;
      this.labelSevenText = labelSevenText;
      this.labelEightText = labelEightText;
      this.labelNineText = labelNineText;
      this.labelTenText = labelTenText;
      this.labelElevenText = labelElevenText;
      this.currencyAmountContainer = currencyAmountContainer;
      this.currencyAmountText = currencyAmountText;
      // Each of the 40 final fields is assigned exactly once in this constructor.
      this.processingFeeText = processingFeeText;
   }

}
