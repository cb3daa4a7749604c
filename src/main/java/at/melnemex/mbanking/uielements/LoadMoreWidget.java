package at.melnemex.mbanking.uielements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.ClickHandler;

/**
 * Button which is shown when available more data to load.
 * when setViewState function is called with visible = true, the button is displayed, otherwise it is hidden.
 */
public class LoadMoreWidget extends RelativeLayout {

    public RelativeLayout contentLayout;
    public ProgressBar progressBar;
    public Button loadMoreButton;

    public LoadMoreWidget(Context context) {
        super(context);
    }

    public LoadMoreWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Makes the button invisible or visible.
     *
     * @param visible true to make the button visible, false to make it invisible.
     */
    public void setViewState(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden widget takes no space.
        setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * @deprecated should be replaced by {@link #setViewState(boolean)} with no param integer
     * @param visible true to make the button visible, false to make it invisible.
     */
    @Deprecated
    public void setViewState(int visible) {
        // Any non-zero value shows the widget. View.VISIBLE is 0, so passing it hides the widget.
        setViewState(visible != 0);
    }

    /**
     * Sets whether there are more elements available or not and enables/disables the button accordingly.
     *
     * @param moreAvailable true if there are more elements, false if not.
     */
    public void setHasMoreEntries(boolean moreAvailable) {
        // setLoading restores the button text, its enabled state and the progress bar.
        // contentLayout stays disabled and keeps the list item background.
        if (!moreAvailable) {
            // replace button text with "no more entries" string.
            loadMoreButton.setText(R.string.no_more_entries);
            // disable button
            loadMoreButton.setEnabled(false);
            // remove progress bar
            progressBar.setVisibility(View.GONE);
            // disable click listener on parent frame
            contentLayout.setEnabled(false);
            // set background of parent frame like the listview item background
            contentLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.listitem_account_default));
        } else {
            // reset view to show default "Load more entries" button
            setLoading(false);
        }
    }

    /**
     * Sets whether the button is in loading mode or not.
     * In loading mode the button is disabled and shows a progressbar and the label for loading.
     * In normal mode (false) the button is enabled and shows a label.
     *
     * @param loading true if the button is in loading modes, false if not.
     */
    public void setLoading(boolean loading) {
        loadMoreButton.setText(loading ? R.string.loading_entries : R.string.load_more_entries);
        // The button is disabled while loading, so no second load can start from it.
        loadMoreButton.setEnabled(!loading);
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Has no effect; the given listener is not used.
     *
     * @param clickHandler the listener.
     */
    public void setOnLoadMoreListener(final ElementMarker clickHandler) {
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        inflateContent();
    }

    /**
     * Adds a new content layout on every call, so it must run exactly once. Inflation from XML
     * runs it from onFinishInflate; code-created widgets must call it themselves.
     */
    public final void inflateContent() {
        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        contentLayout = (RelativeLayout) inflate(getContext(), R.layout.load_more_widget, null);
        progressBar = (ProgressBar) contentLayout.findViewById(R.id.progressBar);
        loadMoreButton = (Button) contentLayout.findViewById(R.id.loadMoreButton);
        loadMoreButton.setOnClickListener(new ClickHandler(this, 4));

        // Starts in the normal, non-loading state.
        setLoading(false);

        addView(contentLayout, contentLayoutParams);
        // Hidden until setViewState(true) or setVisibility(VISIBLE) is called.
        setVisibility(View.GONE);
    }
}
