/*
 * Holds the views of a chart screen: an account selector, a title, week, month, quarter and year
 * buttons inside a toggle group, an included loading view, a bar chart and a list. Subclasses do
 * the view lookup and implement setViewModel. This class only keeps the references passed to its
 * constructor.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.uielements.AccountSelectionView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class ChartBinding extends ViewDataBinding  {

    public static final int DEFAULT_VALUE;
    public at.melnemex.mbanking.viewmodel.pfm.PfmLoadable viewModel;
    public final AccountSelectionView accountSelection;
    public final TextView titleText;
    public final MaterialButton weekButton;
    public final MaterialButton monthButton;
    public final MaterialButton quarterButton;
    public final MaterialButton yearButton;
    public final MaterialButtonToggleGroup toggleGroup;
    public final LoadingViewBinding loadingView;
    /**
     * MPAndroidChart bar chart view.
     */
    public final BarChart chart;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ChartBinding(DataBindingComponent bindingComponent, View root
        , AccountSelectionView accountSelection
        , TextView titleText
        , MaterialButton weekButton
        , MaterialButton monthButton
        , MaterialButton quarterButton
        , MaterialButton yearButton
        , MaterialButtonToggleGroup toggleGroup
        , LoadingViewBinding loadingView
        , BarChart chart
        , RecyclerView recyclerView
    ) {
        // The third argument sizes the table of four observable fields that a subclass may
        // register and receive in onFieldChange.
        super((Object) bindingComponent, root, 4);
        this.accountSelection = accountSelection;
        this.titleText = titleText;
        this.weekButton = weekButton;
        this.monthButton = monthButton;
        this.quarterButton = quarterButton;
        this.yearButton = yearButton;
        this.toggleGroup = toggleGroup;
        this.loadingView = loadingView;
        this.chart = chart;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(at.melnemex.mbanking.viewmodel.pfm.PfmLoadable viewModel);
}
