/*
 * A clickable FrameLayout overlay that attaches itself to the root of the window's decor view
 * while it is being constructed. After it is added, it gets top and bottom margins equal to the
 * status bar and navigation bar heights, so its content sits between the system bars. The activity
 * is held weakly, and its id lets getExistingOverlay find it later.
 */
package com.sylator.android.overlay;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public abstract class AbstractFullscreenOverlay extends FrameLayout implements Overlay {
    public WeakReference<Activity> activity;

    public AbstractFullscreenOverlay(@NonNull Activity activity, int id) {
        super(activity);
        setId(id);
        setClickable(true);
        this.activity = new WeakReference<>(activity);
        insertView();
    }

    public static void runInsertView(AbstractFullscreenOverlay _this, ViewGroup parentView) {
        _this.addToParent(parentView);
    }

    public static View getExistingOverlay(Activity activity, int id) {
        return activity.getWindow().findViewById(id);
    }

    private void insertView() {
        ViewGroup parentView = getParentView();
        this.activity.get().runOnUiThread(() -> runInsertView(this, parentView));
    }

    private void addToParent(ViewGroup parentView) {
        parentView.addView(this);
        // The margins can only be set after addView, because that is when the parent assigns the
        // layout params.
        setMargin();
    }

    private void setMargin(){
        // Inside this FrameLayout subclass, LayoutParams means FrameLayout.LayoutParams. The cast
        // relies on the params the parent gave this view during addView.
        LayoutParams layoutParams = (LayoutParams) this.getLayoutParams();
        // Either height resolves to 0 when the platform has no matching dimension resource, which
        // leaves that margin empty.
        layoutParams.topMargin = BitmapUtils.getStatusBarHeight(activity.get());
        layoutParams.bottomMargin = BitmapUtils.getNavigationBarHeight(activity.get());
        this.setLayoutParams(layoutParams);
    }

    @Override
    public ViewGroup getParentView() {
        return (ViewGroup) this.activity.get().getWindow().getDecorView().getRootView();
    }

    public abstract void show();
}
