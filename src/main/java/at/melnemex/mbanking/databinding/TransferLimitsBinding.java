package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import at.melnemex.mbanking.uielements.TransferStepWidget;
import at.melnemex.mbanking.viewmodel.LimitEditViewModel;

/**
 * The card limit form (fragment_limit): a seek bar and minimum per limit, the step widget and the
 * transfer buttons.
 */
public abstract class TransferLimitsBinding extends ViewDataBinding {
  public final ButtonPairBinding transferButtons;
  public final TextView errorMessage;
  public final TextView atmLimitMin;
  public final TextView cashpointLimitMin;
  public final TextView foyerLimitMin;
  public final TextView onlineBankingCzLimitMin;
  public final ScrollView scrollView;
  public final AppCompatSeekBar atmLimitSeekBar;
  public final AppCompatSeekBar cashpointLimitSeekBar;
  public final AppCompatSeekBar foyerLimitSeekBar;
  public final AppCompatSeekBar onlineBankingCzLimitSeekBar;
  public final TransferStepWidget transferStepWidget;

  @Bindable
  public LimitEditViewModel viewModel;

  public TransferLimitsBinding(DataBindingComponent bindingComponent, View root,
      ButtonPairBinding transferButtons,
      TextView errorMessage,
      TextView atmLimitMin,
      TextView cashpointLimitMin,
      TextView foyerLimitMin,
      TextView onlineBankingCzLimitMin,
      ScrollView scrollView,
      AppCompatSeekBar atmLimitSeekBar,
      AppCompatSeekBar cashpointLimitSeekBar,
      AppCompatSeekBar foyerLimitSeekBar,
      AppCompatSeekBar onlineBankingCzLimitSeekBar,
      TransferStepWidget transferStepWidget) {
    super((Object) bindingComponent, root, 19);
    this.transferButtons = transferButtons;
    this.errorMessage = errorMessage;
    this.atmLimitMin = atmLimitMin;
    this.cashpointLimitMin = cashpointLimitMin;
    this.foyerLimitMin = foyerLimitMin;
    this.onlineBankingCzLimitMin = onlineBankingCzLimitMin;
    this.scrollView = scrollView;
    this.atmLimitSeekBar = atmLimitSeekBar;
    this.cashpointLimitSeekBar = cashpointLimitSeekBar;
    this.foyerLimitSeekBar = foyerLimitSeekBar;
    this.onlineBankingCzLimitSeekBar = onlineBankingCzLimitSeekBar;
    this.transferStepWidget = transferStepWidget;
  }
}
