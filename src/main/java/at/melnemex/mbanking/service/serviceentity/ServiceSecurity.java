/*
 * Converts one security position bound from JSON into the Security model. The constructor copies
 * all fields. getSecurity wraps the price and value strings as Amounts, taking each currency from
 * either the portfolio currency passed in or priceBoughtUnit, and leaves the descriptive fields,
 * the quantity and the percentages as plain strings.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.Security;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ServiceSecurity 
{
	public static final String TAG = "ServiceSecurity";
	
    /**
     * details and priceDate are primitives, so when their JSON keys are absent, Jackson supplies
     * false and 0 under its default settings.
     */
    private final boolean details;
    private final String securityId;
    private final String description1;
    private final String description2;
    private final String isin;
    private final String amount;
    private final String unit;
    private final boolean unitIsCurrency;
    private final String marketValueInPortfolioCurrency;
    private final String priceBought;
    private final String priceCurrent;
    private final String marketValue;
    private final long priceDate;
    private final String priceBoughtUnit;
    private final String tradeCenter;
    private final String marketValueChangePercent;
    private final String marketValueChangeInPortfolioCurrency;
    private final String priceChangeInPortfolioCurrency;
    private final String intradayPriceChange;
	
	@JsonCreator
    public ServiceSecurity(
    		@JsonProperty("details") boolean details, 
    		@JsonProperty("securityId") String securityId, 
    		@JsonProperty("description1") String description1, 
    		@JsonProperty("description2") String description2,
    		@JsonProperty("isin") String isin,
    		@JsonProperty("amount") String amount, 
    		@JsonProperty("unit") String unit,
    		@JsonProperty("unitIsCurrency") Boolean unitIsCurrency,
    		@JsonProperty("marketValueInPortfolioCurrency") String marketValueInPortfolioCurrency,
    		@JsonProperty("priceBought") String priceBought,
    		@JsonProperty("priceCurrent") String priceCurrent,
    		@JsonProperty("marketValue") String marketValue,
    		@JsonProperty("priceDate") long priceDate,
    		@JsonProperty("priceBoughtUnit") String priceBoughtUnit,
    		@JsonProperty("tradeCenter") String tradeCenter,
    		@JsonProperty("marketValueChangePercent") String marketValueChangePercent,
    		@JsonProperty("marketValueChangeInPortfolioCurrency") String marketValueChangeInPortfolioCurrency,
    		@JsonProperty("priceChangeInPortfolioCurrency") String priceChangeInPortfolioCurrency,
    		@JsonProperty("intradayPriceChange") String intradayPriceChange
    	) 
    {
	    this.details = details;
	    this.securityId = securityId;
	    this.description1 = description1;
	    this.description2 = description2;
	    this.isin = isin;
		this.amount = amount;
		this.unit = unit;
	    // unitIsCurrency arrives as a Boolean and is unboxed here, so a missing or null JSON value
	    // throws NullPointerException while the object is built; in practice the key must always
	    // be present.
	    this.unitIsCurrency = unitIsCurrency;
	    this.marketValueInPortfolioCurrency = marketValueInPortfolioCurrency;
	    this.priceBought = priceBought;
	    this.priceCurrent = priceCurrent;
	    this.marketValue = marketValue;
	    this.priceDate = priceDate;
	    this.priceBoughtUnit = priceBoughtUnit;
	    this.tradeCenter = tradeCenter;
	    this.marketValueChangePercent = marketValueChangePercent;
	    this.marketValueChangeInPortfolioCurrency = marketValueChangeInPortfolioCurrency;
	    this.priceChangeInPortfolioCurrency = priceChangeInPortfolioCurrency;
	    this.intradayPriceChange = intradayPriceChange;
    }	
	
	/**
	 * The market value in portfolio currency is always wrapped, even when its string is null. The
	 * current price is wrapped only when priceBoughtUnit is set, and the bought price only when
	 * both the unit and its own value are set. With priceBoughtUnit "USD" and priceBought null,
	 * priceCurrent becomes an Amount in USD and priceBought stays null.
	 */
	public Security getSecurity(String portfolioCurrency)
	{
		Amount marketValueInPortfolioCurrency = new Amount(this.marketValueInPortfolioCurrency, portfolioCurrency);
		
		Amount priceCurrent = null;
		Amount priceBought 	= null;
		if (this.priceBoughtUnit != null) {
			priceCurrent = new Amount(this.priceCurrent, this.priceBoughtUnit);
			if (this.priceBought != null) {
				priceBought = new Amount(this.priceBought, this.priceBoughtUnit);
			}
		}
		
		Amount marketValue = null;
		if (this.marketValue != null) {
			// When unitIsCurrency is true, the market value is never wrapped. Otherwise it is
			// tagged with priceBoughtUnit, which this branch does not check for null.
			if (!this.unitIsCurrency) {
				marketValue = new Amount(this.marketValue, this.priceBoughtUnit);
			}
		}
		
		Amount marketValueChangeInPortfolioCurrency = null;
		// Both change values are wrapped in the portfolio currency only when present; otherwise
		// null is passed.
		if (this.marketValueChangeInPortfolioCurrency != null) {
			marketValueChangeInPortfolioCurrency = new Amount(this.marketValueChangeInPortfolioCurrency, portfolioCurrency);
		}

		Amount priceChangeInPortfolioCurrency = null;
		if (this.priceChangeInPortfolioCurrency != null) {
			priceChangeInPortfolioCurrency = new Amount(this.priceChangeInPortfolioCurrency, portfolioCurrency);
		}
		
		// The model takes priceCurrent before priceBought, the reverse of the field order, so keep
		// this argument order when editing.
		return new Security( 
			this.details,
			this.securityId,
			this.description1,
			this.description2,
			this.isin,
			this.amount,
			this.unit,
			this.unitIsCurrency,
			marketValueInPortfolioCurrency,
			priceCurrent,
			priceBought,
			marketValue,
			this.priceDate,
			this.priceBoughtUnit,
			this.tradeCenter,
			this.marketValueChangePercent,
			marketValueChangeInPortfolioCurrency,
			priceChangeInPortfolioCurrency,
			this.intradayPriceChange
		);
	}
}
