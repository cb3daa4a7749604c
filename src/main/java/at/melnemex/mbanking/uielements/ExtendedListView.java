package at.melnemex.mbanking.uielements;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import at.melnemex.mbanking.R;

/**
 * Frame that switches between list, loading and error content through setState. It starts in the
 * LIST state.
 */
public class ExtendedListView extends FrameLayout {

    public View listFrame;
    public ListView listView;
    public ViewGroup loadingFrame, errorFrame;
    public TextView loadingProgressLabel, noDataLabel, errorMessageLabel;
    public Button errorMessageButton;
    public LoadMoreWidget loadMoreWidget;

    public ExtendedListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public ExtendedListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * initializes all Views of the ExtendedListView
     */
    public final void initViews(final Context context) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Attaching to this makes the layout's views children of this view, so findViewById below
        // can find them.
        inflater.inflate(R.layout.extended_list_view, this, true);

        // find all necessary Views
        listFrame = findViewById(R.id.elv_list_frame);
        listView = (ListView) findViewById(R.id.elv_list);
        loadingFrame = (ViewGroup) findViewById(R.id.elv_frame_loading);
        errorFrame = (ViewGroup) findViewById(R.id.elv_frame_error);
        loadingProgressLabel = (TextView) findViewById(R.id.elv_loading_progressbar_label);
        noDataLabel = (TextView) findViewById(R.id.elv_no_data_label);
        errorMessageLabel = (TextView) findViewById(R.id.elv_error_message_label);
        errorMessageButton = (Button) findViewById(R.id.elv_error_message_button);

        // Set no-data-label as empty view;
        listView.setEmptyView(noDataLabel);

        // Hide the error message button.
        errorMessageButton.setVisibility(View.GONE);

        // Create LoadMoreWidget and add it to the ListView
        loadMoreWidget = new LoadMoreWidget(context);
        // A LoadMoreWidget created in code never receives onFinishInflate, so its content must be
        // inflated here, and only once.
        loadMoreWidget.inflateContent();
        loadMoreWidget.setVisibility(View.GONE);
        // The load-more footer is added before the spacer, so it sits above it. Both footers are
        // added before any adapter from setListAdapter.
        listView.addFooterView(loadMoreWidget);

        // add margin on the bottom of the list view
        View marginView = inflater.inflate(R.layout.listfooter_placeholder, null, false);
        // Passing false makes the spacer footer non-selectable and gives it no data item.
        listView.addFooterView(marginView, null, false);

        listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.separator_line)));
        // The divider is exactly one pixel high.
        listView.setDividerHeight(1);

        // Set init state
        setState(LoadState.LIST);
    }

    /**
     * Getter for the list view.
     *
     * @return the list view.
     */
    public ListView getListView() {
        return listView;
    }

    /**
     * Sets the text that is shown under the loading spinner.
     *
     * @param text the text to set.
     */
    public void setLoadingProgressLabelText(final String text) {
        loadingProgressLabel.setText(text);
    }

    /**
     * Sets the text that is shown if the list is empty.
     *
     * @param text the text to set.
     */
    public void setEmptyListText(final String text) {
        noDataLabel.setText(text);
    }

    /**
     * Sets the text that is shown in the error state.
     *
     * @param text the text to set.
     */
    public void setErrorMessageText(final String text) {
        errorMessageLabel.setText(text);
    }

    /**
     * Sets wether this ListView has more
     * elements than currently shown.
     *
     * @param hasMoreEntries true if there are more entries, false if not.
     */
    public void setHasMoreEntries(final boolean hasMoreEntries) {
        // With false, the footer changes to a disabled "no more entries" row.
        loadMoreWidget.setHasMoreEntries(hasMoreEntries);
    }

    /**
     * Sets the adapter for the ListView.
     *
     * @param listAdapter the adapter to use for the ListView.
     */
    public void setListAdapter(final ListAdapter listAdapter) {
        listView.setAdapter(listAdapter);
    }

    /**
     * Sets whether or not the LoadMoreWidget should be
     * visible as loading or not.
     *
     * @param loading true if the load more button is displayed as loading, false if not.
     */
    public void setLoadMoreLoading(final boolean loading) {
        loadMoreWidget.setLoading(loading);
    }

    /**
     * Sets a listener for clicks upon items in the ListView.
     *
     * @param listener the listener to set.
     */
    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * Passes a listener to the LoadMoreWidget and also
     * makes the widget visible.
     *
     * @param listener the listener to set.
     */
    public void setOnLoadMoreListener(final ElementMarker listener) {
        // LoadMoreWidget ignores the listener, so the only effect here is making the footer
        // visible.
        loadMoreWidget.setOnLoadMoreListener(listener);
        loadMoreWidget.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the current state. Makes the appropriate subviews visible and invisible.
     * @param state the state to set.
     */
    public void setState(final LoadState state) {
        // A null or unlisted state leaves the visibilities as they are. ERROR enables the button,
        // but it stays hidden after initViews unless shown elsewhere.
        if (state == LoadState.LIST) {
            listFrame.setVisibility(View.VISIBLE);
            loadingFrame.setVisibility(View.GONE);
            errorFrame.setVisibility(View.GONE);
        } else if (state == LoadState.LOADING) {
            listFrame.setVisibility(View.GONE);
            loadingFrame.setVisibility(View.VISIBLE);
            errorFrame.setVisibility(View.GONE);
        } else if (state == LoadState.ERROR) {
            listFrame.setVisibility(View.GONE);
            loadingFrame.setVisibility(View.GONE);
            errorFrame.setVisibility(View.VISIBLE);
            errorMessageButton.setEnabled(true);
        }
    }
}
