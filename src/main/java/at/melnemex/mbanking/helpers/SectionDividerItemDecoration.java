/*
 * Draws a divider from the theme's listDivider attribute under the rows of a RecyclerView and
 * reserves room for it. The constructor reads the drawable once. getItemOffsets adds the
 * drawable's height below every item during layout. onDraw paints into that gap for each visible
 * child except the last, and skips any row where this item or the next has view type 1, unless the
 * alternative flavor is active. setDrawable replaces the drawable that both methods use.
 */
package at.melnemex.mbanking.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SectionDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * This array has a single attribute, so the constructor reads the drawable at index 0.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    public Drawable divider;
    public final int orientation;
    /**
     * The same Rect is reused for every child on each draw pass, so onDraw allocates no Rect.
     */
    public final Rect bounds = new Rect();

    public SectionDividerItemDecoration(@NonNull Context context) {
        // If the theme defines no listDivider, divider is null, onDraw draws nothing and
        // getItemOffsets reserves no space; recycle hands the TypedArray back to the framework
        // after the read.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        this.divider = a.getDrawable(0);
        a.recycle();
        this.orientation = RecyclerView.VERTICAL;
    }

    @Override
    public final void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without a layout manager or a divider, nothing is drawn.
        if (parent.getLayoutManager() != null && this.divider != null) {
            if (this.orientation == RecyclerView.VERTICAL) {
                int left;
                int right;
                // save and restore bracket the clip, so it does not carry over into later drawing
                // on the same canvas.
                c.save();
                // When the list clips to its padding, dividers span only the inner width and are
                // clipped to the padded area; otherwise they run the full width.
                if (parent.getClipToPadding()) {
                    left = parent.getPaddingLeft();
                    right = parent.getWidth() - parent.getPaddingRight();
                    c.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
                } else {
                    left = 0;
                    right = parent.getWidth();
                }

                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    View child = parent.getChildAt(i);
                    int itemPosition = parent.getChildAdapterPosition(child);
                    // The last visible child gets no divider.
                    if (i != childCount - 1) {
                        // no divider next to items of view type 1, unless the flavor always shows dividers
                        if (ThemeAndFlavorResolver.isAlternativeFlavor(parent.getContext()) || (i >= (childCount - 1) || parent.getAdapter().getItemViewType(itemPosition + 1) != 1) && parent.getAdapter().getItemViewType(itemPosition) != 1) {
                            parent.getDecoratedBoundsWithMargins(child, this.bounds);
                            // The divider sits at the bottom of the item's decorated area and
                            // moves with its translation: a bottom of 300, translationY 12.4 and
                            // intrinsic height 2 give bottom 312 and top 310.
                            int bottom = this.bounds.bottom + Math.round(child.getTranslationY());
                            int top = bottom - this.divider.getIntrinsicHeight();
                            this.divider.setBounds(left, top, right, bottom);
                            this.divider.draw(c);
                        }
                    }
                }

                c.restore();
            } else {
                c.save();
                int top;
                int bottom;
                if (parent.getClipToPadding()) {
                    top = parent.getPaddingTop();
                    bottom = parent.getHeight() - parent.getPaddingBottom();
                    c.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
                } else {
                    top = 0;
                    bottom = parent.getHeight();
                }

                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    View child = parent.getChildAt(i);
                    parent.getLayoutManager().getDecoratedBoundsWithMargins(child, this.bounds);
                    int right = this.bounds.right + Math.round(child.getTranslationX());
                    int left = right - this.divider.getIntrinsicWidth();
                    this.divider.setBounds(left, top, right, bottom);
                    this.divider.draw(c);
                }

                c.restore();
            }

        }
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without a divider no space is reserved.
        if (this.divider == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            if (this.orientation == RecyclerView.VERTICAL) {
                // The height is reserved below every item, including the last one and type-1 items
                // that onDraw leaves blank.
                outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
            }

        }
    }

    public final void setDrawable(@NonNull Drawable drawable) {
        // @NonNull is not checked at runtime, so null is rejected here; later getItemOffsets and
        // onDraw calls use the new drawable.
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        } else {
            this.divider = drawable;
        }
    }
}
