/*
 * One class covers all four callbacks of the template request, selected by callbackType. As an
 * Action it hides the progress bar. As a Consumer it shows the bar on subscribe, replaces the
 * adapter contents on success, or forwards breaking service errors to the host activity.
 */
package at.melnemex.mbanking.fragments.transfers.regular;

import android.view.View;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.helpers.ErrorUtils;
import at.melnemex.mbanking.services.backend.BackendErrorCode;
import at.melnemex.mbanking.services.backend.ResultType;
import at.melnemex.mbanking.services.exception.ResultException;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks for loading the templates in
 * {@link SepaTemplateSelectionFragment#onResume()}.
 */
public final class TemplateListCallback implements Consumer, Action {
    /**
     * Fixed at construction. Only accept() reads it; run() ignores it.
     */
    public final int callbackType;
    public final SepaTemplateSelectionFragment fragment;

    /**
     * Create a TemplateListCallback.
     *
     * @param fragment The fragment.
     * @param i        The type of callback: 0 on subscribe, 1 after terminate, 2 on success, others on error.
     */
    public TemplateListCallback(SepaTemplateSelectionFragment fragment, int i) {
        this.callbackType = i;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // SepaTemplateSelectionFragment registers this through doAfterTerminate, so the bar is
        // hidden after both success and error.
        this.fragment.binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void accept(final Object obj) {
        int i = this.callbackType;

        switch (i) {
            case 0:
                Disposable disposable = (Disposable) obj;
                this.fragment.binding.progressBar.setVisibility(View.VISIBLE);
                return;
            case 2:
                final List list = (List) obj;
                SepaTemplateSelectionFragment sepaTemplateSelectionFragment = this.fragment;
                // The result is copied once, and the same copy feeds both sections and items after
                // both were cleared, so the adapter holds only the latest response.
                final ArrayList arrayList = new ArrayList(list);
                sepaTemplateSelectionFragment.adapter.clear();
                sepaTemplateSelectionFragment.adapter.sections.clear();
                sepaTemplateSelectionFragment.adapter.sections.addAll(arrayList);
                sepaTemplateSelectionFragment.adapter.setItems(arrayList);
                sepaTemplateSelectionFragment.adapter.notifyDataSetChanged();
                // Only an empty result changes the title; a response with, for example, 3
                // templates leaves titleText as it was.
                if (list.size() <= 0) {
                    sepaTemplateSelectionFragment.binding.titleText.setText(sepaTemplateSelectionFragment.getString(R.string.template_list_zero_templates));
                    return;
                }
                return;
            default:
                final Throwable th = (Throwable) obj;
                SepaTemplateSelectionFragment sepaTemplateSelectionFragment2 = this.fragment;
                ResultException asServiceException = ErrorUtils.asServiceException(th);
                // Only errors that convert to a ResultException whose status code maps to
                // ResultType.BREAK reach the activity. Any other error is dropped here, and the
                // progress bar is still hidden by the after-terminate callback.
                if (asServiceException != null && ResultType.BREAK.equals(BackendErrorCode.getByStatusCode(asServiceException.result.getCode()).getResultType())) {
                    sepaTemplateSelectionFragment2.activity.handleServiceException(asServiceException);
                    return;
                }
                return;
        }
    }
}
