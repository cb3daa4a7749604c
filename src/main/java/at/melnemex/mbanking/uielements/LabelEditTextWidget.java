/*
 * A labelled amount field: a RelativeLayout that inflates a label, an EditText tagged "amount" and
 * a currency TextView, and returns the typed value as a BigDecimal. From XML, the constructor
 * reads the label attribute first and onFinishInflate then builds the views, so labelText is set
 * before initViews copies it onto the label. The one-argument constructor builds the views at
 * once, with no label. Amount and currency text are saved in a Bundle that wraps the parent state.
 * Each hint setter also clears the typed text.
 */
package at.melnemex.mbanking.uielements;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.melnemex.mbanking.R;

import java.math.BigDecimal;

public class LabelEditTextWidget extends RelativeLayout {

    public RelativeLayout container;
    public EditText amountInput;
    public TextView labelView;
    public String labelText;
    public String currencyText;
    public TextView currencyView;

    public LabelEditTextWidget(Context context) {
        super(context);
        initViews();
    }

    public LabelEditTextWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public LabelEditTextWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    /**
     * Every other method uses amountInput or currencyView, so this must run first; calling it
     * again adds a second container.
     */
    public final void initViews(){

        this.container = (RelativeLayout)inflate(getContext(), 
        		R.layout.label_edittext_widget, null);
        this.amountInput = (EditText)container.findViewWithTag("amount");
        labelView = (TextView) container.findViewById(R.id.label);
        labelView.setText(labelText);
        this.currencyView= (TextView) container.findViewById(R.id.currency);
        this.currencyView.setText(currencyText);
        resetHint();
        addView(container);
    }

    public void setHint(int resId){
        this.amountInput.setText("");
        this.amountInput.setHint(getContext().getString(resId));
    }

    /**
     * The label is only stored here, because the views do not exist until initViews runs.
     */
    public final void readAttributes(AttributeSet attrs){
        TypedArray a = getContext().obtainStyledAttributes(attrs,R.styleable.LabelEditTextWidget);
        for(int i = 0; i < a.getIndexCount(); ++i){
            if(a.getIndex(i) == R.styleable.LabelEditTextWidget_label){
                labelText = a.getString(0);
            }
        }
        a.recycle();
    }

    public void setHint(String text){
        this.amountInput.setText("");
        this.amountInput.setHint(text);
    }

    public void resetHint(){
        setHint(R.string.statement_search_no_constraint);
    }

    /**
     * Empty text gives null, meaning no amount was entered. Otherwise the text is parsed, so
     * "12.50" gives 12.50, and text BigDecimal cannot parse throws NumberFormatException.
     */
    public BigDecimal getAmount() {
		return this.amountInput.getText().toString()
		.equals("") ? null
				: new BigDecimal(this.amountInput.getText()
						.toString());
	}

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if(state instanceof Bundle){
            Bundle bundle = (Bundle)state;
            String amount = bundle.getString("amount_restore_key");
            this.amountInput.setText(amount);
            currencyText = bundle.getString("currency_restore_key");
            this.currencyView.setText(currencyText);
            super.onRestoreInstanceState(
                    bundle.getParcelable("instanceState"));
        }else{
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * The parent state is nested under its own key so onRestoreInstanceState can recognise this
     * Bundle and pass the inner state back to RelativeLayout.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putString("amount_restore_key",this.amountInput.getText().toString());
        bundle.putString("currency_restore_key", currencyText);
        return bundle;
    }

    /**
     * The code is kept in currencyText as well as shown, since that field is what
     * onSaveInstanceState stores.
     */
    public void setCurrency(String localeCurrencyCode) {
		this.currencyText = localeCurrencyCode;
		this.currencyView.setText(localeCurrencyCode);
	}

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.amountInput.setText("");
        this.amountInput.setHint(
        		getContext().getString(R.string.statement_search_no_constraint));
    }

	public void setFilters(InputFilter[] filters) {
		this.amountInput.setFilters(filters);
	}

}
