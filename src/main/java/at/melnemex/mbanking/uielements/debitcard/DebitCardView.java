package at.melnemex.mbanking.uielements.debitcard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.CardBindingBase;

import com.google.mlkit.vision.common.internal.CommonUtilsKt;

/*
**** Debit card view. Positions and font sizes of the card details are derived from the DPI
**** and the measured size of the card image resource.
**** Layout for this view is based on a data binding class
*/
public class DebitCardView extends AbstractCardView {

    // Data binding class for the view
    public CardBindingBase binding;

    // configuration with sizes and positions of the card details
    public CardConfiguration configuration;

    public DebitCardView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initViews() {
        // The inflated layout is attached directly to this view, and binding stays null until this
        // runs.
        binding = DataBindingUtil.inflate(getInflater(), R.layout.debitcard_view, this, true);
        // Skipped in the layout editor preview.
        if (!isInEditMode()) {
            binding.cardOwner.setTypeface(null);
            binding.bic.setTypeface(null);
            binding.iban.setTypeface(null);
            binding.validUntil.setTypeface(null);
            binding.cardIndex.setTypeface(null);
        }
    }

    @Override
    public final void updateLayout() {
        // Without a configuration nothing is laid out; setConfiguration triggers this update once
        // one is set.
        if (configuration != null) {
            //Update colors of displayed info
            binding.bic.setTextColor(Color.BLACK);
            binding.iban.setTextColor(Color.BLACK);
            binding.cardOwner.setTextColor(Color.BLACK);
            binding.cardIndex.setTextColor(Color.BLACK);
            binding.validUntil.setTextColor(Color.BLACK);
            //Pre-set background of the card
            binding.cardImage.setImageResource(configuration.imageResource);

            //Uses scaling of positions + sizes based on the displayed size on screen
            final float screenDpi = (float) getContext().getResources().getDisplayMetrics().densityDpi;
            // Measured sizes are 0 before the first measure pass, and every margin and font size
            // below would then be derived from 0.
            final float cardHeight = (float) binding.cardImage.getMeasuredHeight();
            // Converts pixels to dp: at 480 dpi a 900 px tall image gives 900 / 3 = 300 dp.
            // Despite their names, heightPx and widthPx hold these rounded dp values.
            final float heightDp = cardHeight / (screenDpi / 160f);
            final int heightPx = Math.round(heightDp);
            final float cardWidth = (float) binding.cardImage.getMeasuredWidth();
            final float widthDp = cardWidth / (screenDpi / 160f);
            final int widthPx = Math.round(widthDp);

            //IBAN is placed using margins
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.iban.getLayoutParams();
            // Each field is positioned only by its left and top margins, with right and bottom at
            // 0. All five fields get the same font size, taken from the card width alone.
            params.setMargins(
                    CommonUtilsKt.dpToPx(screenDpi, AbstractCardView.scaleWidth(widthPx, configuration.ibanLeft)),
                    CommonUtilsKt.dpToPx(screenDpi, AbstractCardView.scaleHeight(heightPx, configuration.ibanTop)),
                    0,
                    0);
            binding.iban.setLayoutParams(params);
            //Sets up the font-size of the iban displayed
            binding.iban.setTextSize(AbstractCardView.scaleFontSize(widthPx));
            //bic is placed using margins
            params = (RelativeLayout.LayoutParams) binding.bic.getLayoutParams();
            // The BIC top comes from the constant 178, not from the configuration; only its left
            // is configurable.
            params.setMargins(
                    CommonUtilsKt.dpToPx(screenDpi, AbstractCardView.scaleWidth(widthPx, configuration.bicLeft)),
                    CommonUtilsKt.dpToPx(screenDpi, AbstractCardView.scaleHeight(heightPx, 178)),
                    0,
                    0);
            binding.bic.setLayoutParams(params);
            //Sets up the font-size of the bic displayed
            binding.bic.setTextSize(AbstractCardView.scaleFontSize(widthPx));
            //validUntil is placed using margins
            params = (RelativeLayout.LayoutParams) binding.validUntil.getLayoutParams();
            params.setMargins(
                    CommonUtilsKt.dpToPx(screenDpi, AbstractCardView.scaleWidth(widthPx, configuration.validUntilLeft)),
                    CommonUtilsKt.dpToPx(screenDpi, AbstractCardView.scaleHeight(heightPx, configuration.validUntilTop)),
                    0,
                    0);
            binding.validUntil.setLayoutParams(params);
            //Sets up the font-size of the valid until displayed
            binding.validUntil.setTextSize(AbstractCardView.scaleFontSize(widthPx));
            //cardIndex is placed using margins
            params = (RelativeLayout.LayoutParams) binding.cardIndex.getLayoutParams();
            params.setMargins(
                    CommonUtilsKt.dpToPx(screenDpi, AbstractCardView.scaleWidth(widthPx, configuration.cardIndexLeft)),
                    CommonUtilsKt.dpToPx(screenDpi, AbstractCardView.scaleHeight(heightPx, configuration.cardIndexTop)),
                    0,
                    0);
            binding.cardIndex.setLayoutParams(params);
            //Sets up the font-size of the card index displayed
            binding.cardIndex.setTextSize(AbstractCardView.scaleFontSize(widthPx));
            //cardOwner is placed using margins
            params = (RelativeLayout.LayoutParams) binding.cardOwner.getLayoutParams();
            params.setMargins(
                    CommonUtilsKt.dpToPx(screenDpi, AbstractCardView.scaleWidth(widthPx, configuration.cardOwnerLeft)),
                    CommonUtilsKt.dpToPx(screenDpi, AbstractCardView.scaleHeight(heightPx, configuration.cardOwnerTop)),
                    0,
                    0);
            binding.cardOwner.setLayoutParams(params);
            //Sets up the font-size of the card owner displayed
            binding.cardOwner.setTextSize(AbstractCardView.scaleFontSize(widthPx));
        }
    }


    //<editor-fold desc="Data binding interface-methods/implementations">
    public void setBic(String bic) {
        // These setters need initViews to have run first, because binding is assigned only there.
        binding.bic.setText(bic);
    }
    public void setIban(String iban) {
        binding.iban.setText(iban);
    }
    public void setValidUntil(String validUntil) {
        binding.validUntil.setText(validUntil);
    }
    public void setCardIndex(String cardIndex) {
        binding.cardIndex.setText(cardIndex);
    }
    public void setCardOwner(String cardOwner) {
        binding.cardOwner.setText(cardOwner);
    }
    public void setConfiguration(CardConfiguration configuration) {
        // The layout is updated at once, so the card image should already be measured when this is
        // called.
        this.configuration = configuration;
        this.updateLayout();
    }
    //</editor-fold>
}
