/*
 * Status box that, once inflated from XML, inflates the infobox layout, looks up its icon, title,
 * description and spacer, and adds it at full width and wrapped height. The lookups happen in
 * onFinishInflate, so every setter depends on it having run first.
 */
package at.melnemex.mbanking.uielements;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import at.melnemex.mbanking.R;

public class InfoBox extends RelativeLayout {

    public ViewGroup root;
    public ImageView statusImage;
    public TextView titleView, descriptionView;
    public View boxRoot, spaceView;

    public InfoBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InfoBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        root = (ViewGroup) inflate(getContext(), R.layout.infobox, null);
        RelativeLayout.LayoutParams rootLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        statusImage = (ImageView) root.findViewById(R.id.statusImg);
        boxRoot = root.findViewById(R.id.infobox_root);
        titleView = (TextView) root.findViewById(R.id.title);
        descriptionView = (TextView) root.findViewById(R.id.description);
        spaceView = root.findViewById(R.id.space_infobox);
        addView(root, rootLayoutParams);
    }

    /**
     * Tints the inner box's background instead of setting this view's own background; if the box
     * has no background the call does nothing.
     */
    @Override
    public void setBackgroundColor(int color) {
        if(boxRoot.getBackground()!= null)
            boxRoot.getBackground().setTint(color);
    }

    /**
     * The color is an Integer that is unboxed for tinting, so null throws a NullPointerException.
     */
    public final void setStatusIcon(final int drawableId, final Integer color) {
        final Drawable defaultIcon = getResources().getDrawable(drawableId);
        DrawableCompat.setTint(defaultIcon, color);
        statusImage.setImageDrawable(defaultIcon);
    }

    public final void setTitle(final int color, String text) {
        titleView.setText(text);
        titleView.setTextColor(color);
    }

    public void setTitleVisibility(final int visibility) {
        titleView.setVisibility(visibility);
    }

    public void setDescription(String text) {
        // Null or empty text hides the description and its spacer. Later non-empty text sets the
        // description again and shows both.
        if (text != null && !text.equals("")) {
            descriptionView.setText(text);
            descriptionView.setVisibility(VISIBLE);
            spaceView.setVisibility(View.VISIBLE);
        } else {
            descriptionView.setVisibility(GONE);
            spaceView.setVisibility(View.GONE);
        }
    }

    /**
     * Changes only the color, so text and visibility set through setDescription stay as they are.
     */
    public final void setDescriptionColor(int color) {
        descriptionView.setTextColor(color);
    }

    /**
     * The color is applied even when empty text hides the description, so it is already in place
     * once later text makes the description visible.
     */
    public final void setDescriptionWithColor(String text, Integer color) {
        setDescription(text);
        descriptionView.setTextColor(color);
    }
}
