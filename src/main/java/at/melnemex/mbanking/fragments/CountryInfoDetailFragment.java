/*
 * Shows a country's information page from the Country parcel stored as "country" in the host
 * activity's intent. The page has the flag, name, currency with its sub-unit ratio, optional
 * descriptions, import and export limit lists, money hints, and an exchange-rate panel. The order
 * of steps is: onAttach stores the host, onCreate injects the presenter and reads the country,
 * onCreateView binds and fills the views, and onResume loads the rates. For non-EUR currencies,
 * onResume subscribes to the presenter's rate lookup and either fills the panel or shows the error
 * state. The subscription lives in disposables and is cleared in onPause.
 */
package at.melnemex.mbanking.fragments;

import a7.Logger;
import a7.LoggerFactory;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MelneMexBaseActivity;
import at.melnemex.mbanking.models.Country;
import at.melnemex.mbanking.models.CountryExchangeRateCurrency;
import at.melnemex.mbanking.models.CountryLimit;
import at.melnemex.mbanking.models.CountryMoneyHint;

import g.AppComponent;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import r0.CountryInfoPresenter;

import w.MelneMexBaseFragment;

import z4.CompositeDisposable;

public class CountryInfoDetailFragment extends MelneMexBaseFragment {

    public static final Logger LOG = LoggerFactory.getLogger(CountryInfoDetailFragment.class);

    /**
     * Set by injection at the start of onCreate.
     */
    @Inject
    public CountryInfoPresenter presenter;
    /**
     * Emptied in onPause and filled again by each onResume.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set in onAttach and read for the bank configuration when rates arrive.
     */
    public MelneMexBaseActivity activity;

    public Country country;

    public ImageView flagImage;
    public TextView countryNameText;
    public TextView countryText;
    public TextView currencyNameText;
    public TextView ratioText;
    public TextView descriptionCurrencyText;
    public TextView limitDescriptionText;
    public TextView youpayOneUnitText;
    public TextView yougetOneUnitText;
    public TextView yougetAmountText;
    public TextView youpayAmountText;
    public TextView dateText;
    public TextView pricePerText;
    public ProgressBar exchangeProgress;
    public TextView exchangeErrorText;
    public LinearLayout importsLayout;
    public LinearLayout exportsLayout;
    public LinearLayout moneyHintLayout;
    public LinearLayout hintsPlaceholder;
    public LinearLayout exchangePayLayout;
    public LinearLayout exchangeGetLayout;
    public LinearLayout priceWrapper;

    /**
     * Parsed from the first rate entry in onResume and used only for display.
     */
    public double eurToForeignRate;
    public double foreignToEurRate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((AppComponent)getComponent()).inject(this);
        super.onCreate(savedInstanceState);
        // Requires the host's intent to carry extras with a "country" parcelable, because
        // getExtras() is dereferenced without a check.
        country = ((Country)getActivity().getIntent().getExtras().getParcelable("country"));
    }

    @Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
		View v = layoutInflater.inflate(R.layout.countryinfodetail_fragment, container, false);

		flagImage = (ImageView) v.findViewById(R.id.countryinfodetail_iv_flag);
		countryNameText = (TextView) v.findViewById(R.id.countryinfodetail_tv_countryname);
		countryText = (TextView) v.findViewById(R.id.countryinfodetail_tv_country);
		currencyNameText = (TextView) v.findViewById(R.id.countryinfodetail_currencyname);
		ratioText = (TextView) v.findViewById(R.id.countryinfodetail_tv_ratio);
		descriptionCurrencyText = (TextView) v.findViewById(R.id.countryinfodetail_tv_descriptioncurrency);
		limitDescriptionText = (TextView) v.findViewById(R.id.countryinfodetail_tv_limitdescription);
		yougetOneUnitText = (TextView) v.findViewById(R.id.countryinfodetail_tv_yougetoneunit);
		youpayOneUnitText = (TextView) v.findViewById(R.id.countryinfodetail_tv_youpayoneunit);
		yougetAmountText = (TextView) v.findViewById(R.id.countryinfodetail_tv_yougetamount);
		youpayAmountText = (TextView) v.findViewById(R.id.countryinfodetail_tv_youpayamount);
		hintsPlaceholder = (LinearLayout) v.findViewById(R.id.countryinfodetail_ll_placeholder4hints);
		importsLayout = (LinearLayout) v.findViewById(R.id.countryinfodetail_ll_layout4imports);
		exportsLayout = (LinearLayout) v.findViewById(R.id.countryinfodetail_ll_layout4exports);
		exchangePayLayout = (LinearLayout) v.findViewById(R.id.countryinfodetail_ll_exchangepay);
		exchangeGetLayout = (LinearLayout) v.findViewById(R.id.countryinfodetail_ll_exchangeget);
		priceWrapper = (LinearLayout) v.findViewById(R.id.countryinfodetail_pricewrapper);
		dateText = (TextView) v.findViewById(R.id.countryinfodetail_tv_date);
		pricePerText = (TextView) v.findViewById(R.id.countryinfodetail_price_per);
		exchangeProgress = (ProgressBar) v.findViewById(R.id.countryinfodetail_pb_exchange);
		exchangeErrorText = (TextView) v.findViewById(R.id.countryinfodetail_tv_exchangeerror);

		// The code is lowercased with Locale.US so that locale-specific case rules cannot change
		// the resource name. For example, "AT" gives "country_at.png", which is looked up as
		// drawable "country_at". A result of 0 means no such drawable, so the flag is hidden.
		if (getFlagResourceId("country_" + country.getCountry().toLowerCase(Locale.US) + ".png") == 0) {
			flagImage.setVisibility(View.GONE);
		} else {
			flagImage.setImageResource(getFlagResourceId("country_" + country.getCountry().toLowerCase(Locale.US) + ".png"));
		}

        countryNameText.setText(country.getCountryName());
        countryText.setText("(" + country.getCountry() + ")");
        // This text opens a parenthesis that ratioText closes. For example, currency "XYZ" with
        // ratio 100 and sub-unit "cent" reads "XYZ <name> (" followed by "1 XYZ = 100 cent)".
        currencyNameText.setText(country.getCurrency() + " " + country.getCurrencyName() + " (");
        ratioText.setText("1 " + country.getCurrency() + " = " + country.getCurrencyMainToSub() + " " + country.getCurrencySubUnit() + ")");

        // Both optional texts are hidden when the country gives none.
        if (country.getMinBuyBackStep() != null) {
            descriptionCurrencyText.setText(country.getMinBuyBackStep());
        } else {
            descriptionCurrencyText.setVisibility(View.GONE);
        }

        if (country.getLimitDescription() != null) {
            limitDescriptionText.setText(country.getLimitDescription());
        } else {
            limitDescriptionText.setVisibility(View.GONE);
        }

        // Today's date, in the default locale's short format, is shown as the date of the rates.
        SimpleDateFormat dateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT, Locale.getDefault());

        dateText.setText(" " + dateFormat.format(new Date()));
        // These placeholders stay until rates arrive.
        yougetAmountText.setText(" --,---- " + country.getCurrency());
        youpayAmountText.setText(" --,---- " + country.getCurrency());

		// No rate lookup is made for EUR, so the spinner is hidden at once.
		if (country.getCurrency().equals("EUR")) {
            exchangeProgress.setVisibility(View.GONE);
		}

        Collection<CountryLimit> collection = country.getLimits();
        CountryLimit[] limits = collection.toArray(new CountryLimit[collection.size()]);

		// One dp is converted to pixels and truncated. For example, density 2.0 gives 2 px and
		// density 1.5 gives 1 px. The same params object is shared by every separator.
		int separatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, separatorHeight);

		// Each limit adds a row and a separator to both the imports list and the exports list. For
		// example, three limits give six children in each list.
		for (CountryLimit limit : limits) {
			LinearLayout limitLayout = (LinearLayout) layoutInflater.inflate(R.layout.countryinfodetail_limit, null);
			TextView currencyTextView = (TextView) limitLayout.findViewById(R.id.countryinfodetail_limit_tv_currency);
			TextView descriptionTextView = (TextView) limitLayout.findViewById(R.id.countryinfodetail_limit_tv_description);

			currencyTextView.setText(limit.getLimitCurrency());
			descriptionTextView.setText(limit.getLimitImport());
			importsLayout.addView(limitLayout);

			View separator = new View(v.getContext());
			separator.setBackgroundColor(getResources().getColor(R.color.separator_line));
			separator.setLayoutParams(params);
			importsLayout.addView(separator);

			LinearLayout limitExportLayout = (LinearLayout) layoutInflater.inflate(R.layout.countryinfodetail_limit, null);
			TextView currencyExportTextView = (TextView) limitExportLayout.findViewById(R.id.countryinfodetail_limit_tv_currency);
			TextView descriptionExportTextView = (TextView) limitExportLayout.findViewById(R.id.countryinfodetail_limit_tv_description);

			currencyExportTextView.setText(limit.getLimitCurrency());
			descriptionExportTextView.setText(limit.getLimitExport());
			exportsLayout.addView(limitExportLayout);

			View separatorExport = new View(v.getContext());
			separatorExport.setBackgroundColor(getResources().getColor(R.color.separator_line));
			separatorExport.setLayoutParams(params);
			exportsLayout.addView(separatorExport);
		}

		for (CountryMoneyHint moneyHint : country.getMoneyHints()) {
			// The field is overwritten on each pass, so afterwards it refers to the last hint's
			// layout.
			moneyHintLayout = (LinearLayout) layoutInflater.inflate(R.layout.countryinfodetail_moneyhint, null);
			TextView headlineTextView = (TextView) moneyHintLayout.findViewById(R.id.countryinfodetail_moneyhint_tv_headline);
			TextView textTextView = (TextView) moneyHintLayout.findViewById(R.id.countryinfodetail_moneyhint_tv_text);

			headlineTextView.setText(moneyHint.getHintName());
			textTextView.setText(moneyHint.getHintContent());
			hintsPlaceholder.addView(moneyHintLayout);

			View separator = new View(v.getContext());
			separator.setBackgroundColor(getResources().getColor(R.color.separator_line));
			separator.setLayoutParams(params);
			hintsPlaceholder.addView(separator);
		}

		return v;
	}

    @Override
    public void onResume() {
        super.onResume();

        // EUR needs no lookup. Every other currency is requested as a one-element list.
        if (!country.getCurrency().equals("EUR")) {
            String[] currencies = new String[1];
            currencies[0] = country.getCurrency();

            disposables.add(presenter.getExchangeRates(Arrays.asList(currencies)).subscribe(
                    currencyEurRates -> {
                        List<CountryExchangeRateCurrency> currencyEurRatesList = new ArrayList<>(currencyEurRates);

                        // Only the first entry is used, and it needs both rates present. An empty
                        // list or a missing rate shows the error state instead.
                        if ((currencyEurRatesList.size() > 0) &&
                                (currencyEurRatesList.get(0).getEurToForeign() != null) &&
                                (currencyEurRatesList.get(0).getForeignToEur() != null)) {
                            eurToForeignRate = Double.valueOf(currencyEurRatesList.get(0).getEurToForeign());
                            foreignToEurRate = Double.valueOf(currencyEurRatesList.get(0).getForeignToEur());

                            // Rates are shown with exactly four decimals in the default locale.
                            // For example, 25.1 shows as "25.1000" in a US locale.
                            NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
                            format.setMinimumFractionDigits(4);
                            format.setMaximumFractionDigits(4);

                            // A bank id starting with "CZ" selects the CZK unit labels. Every
                            // other bank gets the EUR labels.
                            if (activity.getBankConfig().getBankId().startsWith("CZ")) {
                                yougetOneUnitText.setText(getResources().getString(R.string.countryinfodetail_currency_czk));
                                youpayOneUnitText.setText(getResources().getString(R.string.countryinfodetail_currency_czk));
                            } else {
                                yougetOneUnitText.setText(getResources().getString(R.string.countryinfodetail_currency_eur));
                                youpayOneUnitText.setText(getResources().getString(R.string.countryinfodetail_currency_eur));
                            }

                            // The "get" row shows the EUR-to-foreign rate and the "pay" row the
                            // foreign-to-EUR rate, each followed by the currency code from the
                            // response.
                            yougetAmountText.setText(" " + format.format(eurToForeignRate) + " " + currencyEurRatesList.get(0).getCurrency());
                            youpayAmountText.setText(" " + format.format(foreignToEurRate) + " " + currencyEurRatesList.get(0).getCurrency());

                            exchangeProgress.setVisibility(View.GONE);
                            priceWrapper.setVisibility(View.VISIBLE);
                            exchangeGetLayout.setVisibility(View.VISIBLE);
                            exchangePayLayout.setVisibility(View.VISIBLE);
                        } else {
                            showExchangeError();
                        }
                    },
                    throwable -> {
                        // A failed lookup is logged and ends in the same error state as an
                        // unusable response.
                        LOG.error("onResume, failed because of {}", throwable);
                        showExchangeError();
                    })
            );
        }
    }

    /** Hides the rates and shows the error text in their place. */
    private void showExchangeError() {
        // The date and the per-unit label are also hidden, and priceWrapper keeps its visibility.
        exchangeProgress.setVisibility(View.GONE);
        exchangeGetLayout.setVisibility(View.GONE);
        exchangePayLayout.setVisibility(View.GONE);
        pricePerText.setVisibility(View.GONE);
        dateText.setVisibility(View.GONE);
        exchangeErrorText.setVisibility(View.VISIBLE);
    }

	/**
	 * Cuts the name at its last '.' and looks it up as a drawable in the host's package.
	 * getIdentifier returns 0 when none exists. The name must contain a dot, or substring throws.
	 */
	public final int getFlagResourceId(String resourceName){

		String newResourceName = resourceName.substring(0, resourceName.lastIndexOf("."));

		return getResources().getIdentifier(newResourceName, "drawable", getActivity().getPackageName());
	}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MelneMexBaseActivity, or this cast throws.
        this.activity = (MelneMexBaseActivity) activity;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clearing stops a pending lookup from updating the views while paused. The next onResume
        // asks again.
        disposables.clear();
    }
}
