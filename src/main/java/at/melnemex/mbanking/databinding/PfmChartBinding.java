/*
 * Holds the views of a chart screen, namely a category list, a pie chart, a Compose view and a
 * nested loading-layout binding, together with its event-listener view model, and inflates the
 * layout through DataBindingUtil.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import at.melnemex.mbanking.viewmodel.pfm.PfmEventListener;

public abstract class PfmChartBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;
    public final RecyclerView categoryRecycler;
    public final PieChart chartView;
    public final ComposeView composeView;
    public final LoadingViewBinding headerView;

    public PfmEventListener viewModel;

    public PfmChartBinding(DataBindingComponent bindingComponent, View root, RecyclerView itemList, PieChart chartView, ComposeView composeView, LoadingViewBinding headerView) {
        // 3 reserves local field ids 0 to 2 for observables a subclass registers.
        super((Object) bindingComponent, root, 3);

        this.categoryRecycler = itemList;
        this.chartView = chartView;
        this.composeView = composeView;
        this.headerView = headerView;
    }

    public abstract void setViewModel(PfmEventListener viewModel);

    /** Inflates fragment_pfm_category_detail (PFMCategoryDetailFragment). */
    public static PfmChartBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root comes back detached, so the caller
        // must add it to a hierarchy. The generic result is cast to PfmChartBinding, which holds
        // only if the layout's generated binding extends it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, at.melnemex.mbanking.R.layout.fragment_pfm_category_detail, null, false);
    }
}
