/*
 * A clickable RelativeLayout overlay that attaches itself to the activity's content view during
 * construction. The activity is held weakly. The id set in the constructor lets getExistingOverlay
 * find an overlay that is already attached to the window. Subclasses supply show().
 */
package com.sylator.android.overlay;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public abstract class AbstractContentOverlay extends RelativeLayout implements Overlay {
    public WeakReference<Activity> activity;

    public AbstractContentOverlay(@NonNull Activity activity, int id) {
        super(activity);
        // The id must be set before insertion so that getExistingOverlay can locate this view by
        // id.
        setId(id);
        // A clickable view consumes touch events, so taps on the overlay do not reach the views
        // underneath.
        setClickable(true);
        this.activity = new WeakReference<>(activity);
        insertView();
    }

    public static void runInsertView(AbstractContentOverlay _this, ViewGroup parentView) {
        _this.addToParent(parentView);
    }

    public static View getExistingOverlay(Activity activity, int id) {
        return activity.getWindow().findViewById(id);
    }

    private void insertView() {
        ViewGroup parentView = getParentView();
        // The parent is looked up on the calling thread, and addView is posted to the UI thread.
        // runOnUiThread runs the task at once when the caller is already on that thread.
        this.activity.get().runOnUiThread(() -> runInsertView(this, parentView));
    }

    private void addToParent(ViewGroup parentView) {
        parentView.addView(this);
    }

    @Override
    public ViewGroup getParentView() {
        return (ViewGroup) this.activity.get().getWindow().findViewById(android.R.id.content);
    }

    abstract public void show();
}
