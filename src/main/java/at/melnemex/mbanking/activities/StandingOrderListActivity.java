/*
 * Shows standing orders in a tabbed view pager backed by a StandingOrderViewModel. onCreate binds
 * the layout, wires the add button to a transfer screen and observes the view model's account and
 * loaded data. Each onResume builds the drawer and reloads the standing orders through the
 * session, with load state handlers for subscribe, success and error. It registers the page change
 * listener only on the first resume. On restore, the pager position is read back from the
 * viewpagerPosition key.
 */
package at.melnemex.mbanking.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.ViewPagerTabsBindingBase;
import at.melnemex.mbanking.models.DrawerItemIdentifier;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.LoadStateHandler;
import at.melnemex.mbanking.viewmodel.PlaceholderContract;
import at.melnemex.mbanking.viewmodel.StandingOrderViewModel;
import at.melnemex.mbanking.viewmodel.ViewModelCallback;
import io.reactivex.disposables.Disposable;

/**
 * Lists the standing orders of the customer in a view pager.
 */
public class StandingOrderListActivity extends StandingOrderListHiltBaseActivity {

  public PlaceholderContract viewModel;

  public ViewPagerTabsBindingBase binding;

  public StandingOrderAccountPagerAdapter pagerAdapter;

  static final public int DEFAULT_POSITION = 0;

  /**
   * Pager page index; 0 until a value is restored from saved state.
   */
  public int viewPagerPosition = 0;

  /**
   * Creation bundle kept for setupDrawer in onResume; null on a fresh start.
   */
  public Bundle savedState = null;

  /**
   * Created on the first resume and then kept, so later resumes do not register the callback a
   * second time.
   */
  private StandingOrderPageChangeListener pageChangeListener;

  private static final Logger LOG = LoggerFactory.getLogger(StandingOrderListActivity.class);

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    savedState = savedInstanceState;
    viewModel = new ViewModelProvider(this).get(StandingOrderViewModel.class);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_standingorder_list);
    binding.bindViewModel(viewModel);
    binding.titleText.setVisibility(View.GONE);
    // Setup action bar
    setTitle(R.string.actionbar_title_standingorder_list);
    setupToolbar(R.id.app_toolbar);
    // The add button starts a transfer in STANDING_ORDER mode.
    binding.fabButton.setOnClickListener(v -> {
      Intent intent = new Intent(v.getContext(), at.melnemex.mbanking.activities.transfer.TransferActivity.class).putExtra("TRANSFER_MODE", "STANDING_ORDER");
      startActivity(intent);
    });
    // Observe livedata
    ((StandingOrderViewModel) viewModel).accountsLiveData.observe(this, new StandingOrderObserver());
    ((StandingOrderViewModel) viewModel).loadedLiveData.observe(this, new at.privatra.sdk.bluecodesdk.presentation.binding.ModelChangeObserver(this, 1));
  }

  @Override
  public final void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // getInt returns 0, the first page, when the key is absent.
    viewPagerPosition = savedInstanceState.getInt("viewpagerPosition");
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Setup drawer navigation
    long selection = DrawerItemIdentifier.StandingOrder.INSTANCE.getId();
    setupDrawer(savedState, selection);
    // Load the standing orders
    StandingOrderViewModel standingOrderViewModel = (StandingOrderViewModel) viewModel;
    // The load restarts on every resume, so returning to the screen refetches the list.
    io.reactivex.Observable standingOrders = ((SessionManager) standingOrderViewModel.getSession()).getStandingOrders();
    LoadStateHandler onSubscribe = new LoadStateHandler(standingOrderViewModel, 0);
    io.reactivex.Observable loadingStandingOrders = standingOrders.doOnSubscribe(new ViewModelCallback(onSubscribe, 16));
    LoadStateHandler onSuccess = new LoadStateHandler(standingOrderViewModel, 1);
    ViewModelCallback successCallback = new ViewModelCallback(onSuccess, 17);
    LoadStateHandler onError = new LoadStateHandler(standingOrderViewModel, 2);
    // Separate load state handlers serve subscribe, success and error, and the view model's
    // disposables hold the resulting subscription.
    Disposable disposable = loadingStandingOrders.subscribe(successCallback, new ViewModelCallback(onError, 18));
    standingOrderViewModel.disposables.add(disposable);
    if (pageChangeListener == null) {
      pageChangeListener = new StandingOrderPageChangeListener(this);
      binding.viewPager.registerOnPageChangeCallback(pageChangeListener);
    }
  }

  @Override
  public final String getScreenName() {
    return "Standing Order Screen";
  }
}
