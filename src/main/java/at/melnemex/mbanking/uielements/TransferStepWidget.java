/*
 * Draws a row of step indicator images, one per step, with the current step highlighted.
 * totalSteps and currentStep come from the step and steps XML attributes at construction.
 * rebuildSteps replaces all children with a fresh horizontal row whenever inflation finishes or
 * setStep or setSteps changes a value.
 */
package at.melnemex.mbanking.uielements;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import at.melnemex.mbanking.R;

public class TransferStepWidget extends LinearLayout {
    public LinearLayout stepContainer;
    public int currentStep, totalSteps;

    public TransferStepWidget(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public TransferStepWidget(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    /**
     * Attributes that are absent keep their defaults: totalSteps 2 and currentStep 0, which
     * highlights no step. recycle returns the TypedArray to the framework and must follow the last
     * read.
     */
    public final void readAttributes(final AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TransferStepWidget);
        int amount = typedArray.getIndexCount();

        totalSteps = 2;
        for (int i = 0; i < amount; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.TransferStepWidget_step) {
                currentStep = typedArray.getInteger(attr, 0);
            } else if (attr == R.styleable.TransferStepWidget_steps) {
                totalSteps = typedArray.getInteger(attr, 2);
            }
        }

        typedArray.recycle();
    }

    public final void rebuildSteps() {
        removeAllViews();

        stepContainer = new LinearLayout(getContext());
        stepContainer.setOrientation(HORIZONTAL);
        final LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // id always equals stepNo, so the steps get ids 0 to totalSteps-1; a totalSteps of 0 or
        // less yields an empty row.
        for (int stepNo = 0, id = 0; stepNo < totalSteps; stepNo++, id++) {
            ImageView step = new ImageView(getContext());
            step.setId(id);

            // currentStep is 1-based: with totalSteps 3 and currentStep 2, the images at index 0,
            // 1 and 2 get normal, highlighted and normal.
            if (stepNo == currentStep - 1) {
                step.setImageResource(R.drawable.icon_step_highlighted);
            } else {
                step.setImageResource(R.drawable.icon_step);
            }

            float dpi = getResources().getDisplayMetrics().xdpi;
            // Horizontal padding uses 6 and vertical padding 4, each converted by dpToPx with the
            // screen's horizontal dpi.
            step.setPadding(com.google.mlkit.vision.common.internal.CommonUtilsKt.dpToPx(dpi, 6),
                    com.google.mlkit.vision.common.internal.CommonUtilsKt.dpToPx(dpi, 4),
                    com.google.mlkit.vision.common.internal.CommonUtilsKt.dpToPx(dpi, 6),
                    com.google.mlkit.vision.common.internal.CommonUtilsKt.dpToPx(dpi, 4));
            stepContainer.addView(step);
        }

        addView(stepContainer, params);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        rebuildSteps();
    }

    /**
     * Each setter rebuilds the whole row, so changing the step and the count together builds it
     * twice.
     */
    public void setStep(final int step) {
        currentStep = step;
        rebuildSteps();
    }

    public void setSteps(final int stepCount) {
        totalSteps = stepCount;
        rebuildSteps();
    }
}
