/*
 * Draws a horizontal strip of tab views from a SwipeTabsAdapter, keeps the selected tab centred,
 * and slides the tabs as a paired ViewPager2 scrolls. setAdapter adds one child per item and
 * allocates four offset arrays of that size. computeOffsets fills the left x of each tab for a
 * given centred tab, and recomputeOffsets builds that layout for the selected, next and previous
 * tab. updateScrollOffsets blends between these layouts into tabOffsets, which onLayout applies.
 * The draw methods paint a bottom bar and a fading indicator, and drags on the strip are forwarded
 * to the pager as fake drags.
 */
package at.melnemex.mbanking.uielements;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.fragments.SwipeTabsAdapter;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ViewPager2SwipeTabsView extends ViewGroup {

    public final Paint paint;
    public int selectedIndex = -1;
    /**
     * Left x per tab: currentOffsets centres selectedIndex, nextOffsets centres selectedIndex+1,
     * previousOffsets centres selectedIndex-1, and tabOffsets is the layout actually used for
     * placing children; all are null until setAdapter sees at least one item.
     */
    public int[] currentOffsets, nextOffsets, previousOffsets, tabOffsets;
    public SwipeTabsAdapter adapter;
    public int bottomBarHeight = 2;
    public int tabIndicatorHeight = 3;
    /**
     * Width seen at the last measure; the value -1 forces the next onMeasure to recompute the
     * offsets.
     */
    public int lastMeasuredWidth = -1;
    /**
     * Zero means no drag is in progress, and the next move starts a fake drag.
     */
    public float lastTouchX = 0;
    /**
     * Share of the measured width each tab gets, as a percentage; 80 unless set.
     */
    public double itemWidthPercentage;

    @SuppressWarnings("UnusedDeclaration")
    public ViewPager2SwipeTabsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2SwipeTabsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        itemWidthPercentage = 80;
        getResources().getColor(R.color.swiper_head_textcolor_inactive);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeyTabWidget, defStyle, 0);
        int bottomBarColor = a.getColor(R.styleable.SwipeyTabWidget_bottomBarColor, 0xff96aa39);
        bottomBarHeight = a.getDimensionPixelSize(R.styleable.SwipeyTabWidget_bottomBarHeight, 2);
        tabIndicatorHeight = a.getDimensionPixelSize(R.styleable.SwipeyTabWidget_tabIndicatorHeight, 3);
        a.recycle();

        setClickable(true);
        setHorizontalFadingEdgeEnabled(true);
        setFadingEdgeLength(0);
        // Lets draw run on this ViewGroup so the bottom bar is painted.
        setWillNotDraw(false);
        paint = new Paint();
        paint.setColor(bottomBarColor);
    }

    public void setItemWidthPercentage(double percents) {
        this.itemWidthPercentage = percents;
    }

    /**
     * Held weakly so the strip does not keep the pager alive; every use checks get() for null.
     */
    public WeakReference<ViewPager2> viewPagerRef;

    public void setViewPager2(ViewPager2 vp) {
        this.viewPagerRef = new WeakReference<>(vp);
    }

    /**
     * If bounds violate the view area then readjust them.
     * Positions outside the adapter range fill the offsets with -1.
     */
    public final void computeOffsets(int position, int[] offsets) {
        // Example: width 1000 and 800-wide tabs give the centred tab 100; the left neighbour gets
        // min(-paddingLeft, 100-800) and the right neighbour gets max(200+paddingRight, 900), so
        // with small padding the neighbours sit next to it and partly off-screen.
        if (adapter == null) return;
        int tabsCount = adapter.getItemCount();
        // An out-of-range position sets every entry to -1, for example nextOffsets when the last
        // tab is selected.
        if (0 > position || tabsCount <= position) {
            for (int i = 0; i < offsets.length; i++) {
                offsets[i] = -1;
            }
            return;
        }
        final int viewWidth = getMeasuredWidth();
        View view = getChildAt(position);
        offsets[position] = viewWidth / 2 - view.getMeasuredWidth() / 2;

        {
            int first = position - 1;
            for (int i = first; i >= 0; --i) {
                view = getChildAt(i);
                if (i == first) {
                    offsets[i] = 0 - view.getPaddingLeft();
                } else {
                    offsets[i] = 0 - view.getMeasuredWidth() - viewWidth;
                }
                // Keeps each tab from overlapping the tab to its right.
                offsets[i] = Math.min(offsets[i], offsets[i + 1] - view.getMeasuredWidth());
            }
        }
        {
            int first = position + 1;
            for (int i = first; i < tabsCount; ++i) {
                view = getChildAt(i);
                if (i == first) {
                    offsets[i] = viewWidth - view.getMeasuredWidth() + view.getPaddingRight();
                } else {
                    offsets[i] = 2 * viewWidth;
                }
                // Keeps each tab from overlapping the tab to its left.
                offsets[i] = Math.max(offsets[i], offsets[i - 1] + getChildAt(i - 1).getMeasuredWidth());
            }
        }
    }

    public final Logger log = LoggerFactory.getLogger(ViewPager2SwipeTabsView.class);

    public final void updateScrollOffsets(int position, float offset, int offsetPx) {
        if (adapter == null) return;
        int tabsCount = adapter.getItemCount();
        // A nonzero scroll whose position equals selectedIndex moves toward the next layout. Any
        // other nonzero scroll moves toward the previous layout, with the fraction flipped.
        // Example: selected 2 and the pager reports position 1 with offset 0.25, so dir is 1 and
        // the tabs sit 75% of the way to previousOffsets. With zero pixels, tabOffsets equals
        // currentOffsets.
        int dir = 0;
        if (offsetPx != 0 && selectedIndex == position) {
            dir = -1;
        } else if (offsetPx != 0 && selectedIndex != position) {
            dir = 1;
            offset = 1 - offset;
        } else {
            offset = 0;
        }

        for (int i = 0; i < tabsCount; ++i) {
            // Adds 0.5 before the int cast to round the blended pixel value.
            tabOffsets[i] = currentOffsets[i]
                    + (int) ((dir < 0
                    ? nextOffsets[i] - currentOffsets[i]
                    : dir > 0 ?
                    previousOffsets[i] - currentOffsets[i]
                    : 0f) * offset + 0.5f);
        }
        // The layout request moves the children, and the invalidate repaints the indicator.
        requestLayout();
        invalidate();
    }

    /**
     * Selects a tab.
     *
     * @param tabIndex new tab view position.
     */
    public final void selectTab(int tabIndex) {
        selectedIndex = tabIndex;
        // Passing false leaves tabOffsets as they are until the next scroll update or width
        // change.
        recomputeOffsets(false);
    }

    /**
     * tabs layout.
     *
     * @param tabsAnyway should tabs be relayed.
     */
    public final void recomputeOffsets(boolean tabsAnyway) {
        // Relies on arrays allocated by setAdapter, so it returns when there are no tabs.
        if (adapter == null || adapter.getItemCount() < 1) return;
        computeOffsets(selectedIndex, currentOffsets);
        computeOffsets(selectedIndex + 1, nextOffsets);
        computeOffsets(selectedIndex - 1, previousOffsets);
        if (tabsAnyway) {
            int tabsCount = adapter.getItemCount();
            for (int i = 0; i < tabsCount; ++i) {
                tabOffsets[i] = currentOffsets[i];
            }
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        if (selectedIndex != -1) {
            int tabIndicatorY = getHeight() - getPaddingBottom() - bottomBarHeight - tabIndicatorHeight;
            View selectedView = getChildAt(selectedIndex);
            int selectedViewCenter = selectedView.getMeasuredWidth() + tabOffsets[selectedIndex] - selectedView.getMeasuredWidth() / 2;
            int screenCenter = getWidth() / 2;
            // The indicator is fully opaque when the selected tab is centred and fades out once it
            // is a third of the half-width away. Example: width 900 gives a divisor of 150, so 75
            // px off-centre gives alpha 0.5, which is 127.
            float tabIndicatorAlpha = 1 - Math.min(Math.abs((float) (selectedViewCenter - screenCenter) / (screenCenter / 3)), 1);
            paint.setAlpha((int) (255 * tabIndicatorAlpha));

            int left = tabOffsets[selectedIndex];
            canvas.drawRect(left, tabIndicatorY, left + selectedView.getMeasuredWidth(), tabIndicatorY + tabIndicatorHeight, paint);
        }

        // Drawing the indicator before super places it beneath the tab views.
        super.dispatchDraw(canvas);
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        int bottom = getHeight() - getPaddingBottom() - bottomBarHeight;
        // dispatchDraw may have lowered the alpha, and the bar is painted after the children, so
        // it lies on top.
        paint.setAlpha(255);
        canvas.drawRect(0, bottom, getWidth(), bottom + bottomBarHeight, paint);
    }

    @Override
    public float getLeftFadingEdgeStrength() {
        return 1.0f;
    }

    @Override
    public float getRightFadingEdgeStrength() {
        return 1.0f;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        if (adapter == null) return;
        int tabsCount = adapter.getItemCount();
        for (int i = 0; i < tabsCount; i++) {
            View child = getChildAt(i);
            child.layout(tabOffsets[i], getPaddingTop(), tabOffsets[i] + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        if (adapter != null) {

            // For example, 1000 px at 80% gives each tab 800 px.
            int tabWidth = (int) (MeasureSpec.getSize(widthSpec) * itemWidthPercentage / 100);

            int count = adapter.getItemCount();

            for (int i = 0; i < count; i++) {
                if (getChildAt(i) != null) {
                    LayoutParams childParams = getChildAt(i).getLayoutParams();
                    // WRAP_CONTENT tabs may be narrower than tabWidth; other tabs get exactly that
                    // width.
                    int childWidthSpec = MeasureSpec.makeMeasureSpec(tabWidth,
                            childParams.width == LayoutParams.WRAP_CONTENT ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY);
                    int childHeightSpec = MeasureSpec.makeMeasureSpec(childParams.height,
                            childParams.height == LayoutParams.WRAP_CONTENT ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY);
                    getChildAt(i).measure(childWidthSpec, childHeightSpec);
                }
            }
        }

        int height = 0;
        if (getChildAt(0) != null) {
            height = getChildAt(0).getMeasuredHeight();
        }
        for (int i = 1; getChildAt(i) != null; i++) {  // as tall as the tallest tab, so that none is cut
            height = Math.max(height, getChildAt(i).getMeasuredHeight());
        }

        int measuredWidth = resolveSize(getPaddingLeft() + width + getPaddingRight(), widthSpec);
        // Adds bottomBarHeight so the bar has room below the tabs.
        height = resolveSize(getPaddingTop() + height + bottomBarHeight + getPaddingBottom(), heightSpec);
        setMeasuredDimension(measuredWidth, height);

        // Offsets are rebuilt only when the width changes, or on the first measure after
        // setAdapter.
        if (adapter != null && adapter.getItemCount() != 0 && lastMeasuredWidth != width) {
            lastMeasuredWidth = width;
            recomputeOffsets(true);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Lifting or cancelling the touch ends the pager's fake drag and clears the drag state.
        if (MotionEvent.ACTION_CANCEL == event.getActionMasked() || MotionEvent.ACTION_UP == event.getActionMasked()) {
            lastTouchX = 0;
            if (viewPagerRef != null && viewPagerRef.get() != null) {
                ViewPager2 vp = viewPagerRef.get();
                vp.endFakeDrag();
            }
            return false;
        }

        if (MotionEvent.ACTION_MOVE == event.getActionMasked()) {
            float diffX = 0;

            // The first move only starts the fake drag; diffX stays 0, so the pager does not jump.
            if (lastTouchX == 0) {
                if (viewPagerRef != null && viewPagerRef.get() != null) {
                    ViewPager2 vp = viewPagerRef.get();
                    vp.beginFakeDrag();
                }
            }

            if (lastTouchX != 0) {
                // Moving from x 300 to 280 drags the pager by -20.
                diffX = event.getX() - lastTouchX;
            }

            lastTouchX = event.getX();

            if (viewPagerRef != null && viewPagerRef.get() != null) {
                ViewPager2 vp = viewPagerRef.get();
                vp.fakeDragBy(diffX);
            }
        }
        // Returning true for other events, including down, keeps move events arriving.
        return true;
    }

    public void setAdapter(SwipeTabsAdapter adapter) {
        this.adapter = adapter;
        selectedIndex = -1;
        currentOffsets = null;
        nextOffsets = null;
        previousOffsets = null;
        tabOffsets = null;
        removeAllViews();
        if (this.adapter == null) {
            return;
        }
        int size = this.adapter.getItemCount();
        if (0 < size) {
            for (int i = 0; i < size; ++i) {
                addView(this.adapter.createTabView(i, this));
            }
            selectedIndex = 0;
            currentOffsets = new int[size];
            nextOffsets = new int[size];
            previousOffsets = new int[size];
            tabOffsets = new int[size];
            // Forces a recompute even if the new adapter is measured at the same width.
            lastMeasuredWidth = -1;
            requestLayout();
        }
    }
}
