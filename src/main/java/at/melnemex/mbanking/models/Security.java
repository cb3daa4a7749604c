package at.melnemex.mbanking.models;

import at.melnemex.mbanking.exceptions.MbankingArgumentException;

/**
 * Class describing a security
 */
public class Security {

	public final boolean details;

	public final String securityId;

	public final String description1;

	public final String description2;

	public final String isin;

	public final String amount;

	public final String unit;

	/**
	 * Boxed, so it can be null when the unit kind is not given.
	 */
	public final Boolean unitIsCurrency;

	public final Amount marketValueInPortfolioCurrency;

	public final Amount priceCurrent;

	public final Amount priceBought;

	public final Amount marketValue;

	public final long priceDate;

	public final String priceBoughtUnit;

	public final String tradeCenter;

	public final String marketValueChangePercent;

	public final Amount marketValueChangeInPortfolioCurrency;

	public final Amount priceChangeInPortfolioCurrency;

	public final String intradayPriceChange;

	/**
	 * Creates a new security instance with the specified values. If both description1 and description2 are null, an exception will be thrown.
	 */
	public Security(boolean details, String securityId, String description1, String description2, String isin, String amount, String unit, Boolean unitIsCurrency, Amount marketValueInPortfolioCurrency, Amount priceCurrent, Amount priceBought, Amount marketValue, long priceDate, String priceBoughtUnit, String tradeCenter, String marketValueChangePercent, Amount marketValueChangeInPortfolioCurrency, Amount priceChangeInPortfolioCurrency, String intradayPriceChange) {
		super();
		this.details = details;
		this.securityId = securityId;
		this.description1 = description1;
		this.description2 = description2;
		this.isin = isin;
		this.amount = amount;
		this.unit = unit;
		this.unitIsCurrency = unitIsCurrency;
		this.marketValueInPortfolioCurrency = marketValueInPortfolioCurrency;
		this.priceCurrent = priceCurrent;
		this.priceBought = priceBought;
		this.marketValue = marketValue;
		this.priceDate = priceDate;
		this.priceBoughtUnit = priceBoughtUnit;
		this.tradeCenter = tradeCenter;
		this.marketValueChangePercent = marketValueChangePercent;
		this.marketValueChangeInPortfolioCurrency = marketValueChangeInPortfolioCurrency;
		this.priceChangeInPortfolioCurrency = priceChangeInPortfolioCurrency;
		this.intradayPriceChange = intradayPriceChange;
		// The check runs only after every field is assigned, and the message includes the ISIN,
		// which may itself be null. An instance never exists with both descriptions null.
		if (description1 == null && description2 == null) {
			throw new MbankingArgumentException("Both description1 and description2 of security " + isin + " are null");
		}
	}

	/**
	 * Details boolean
	 */
	public boolean isDetails() {
		return details;
	}

	/**
	 * Securtity id
	 * @return String security id
	 */
	public String getSecurityId() {
		return securityId;
	}

	/**
	 *
	 * @return both description lines joined by a space, the one that is set, or an empty string
	 */
	public String getDescription() {
		// For example, "Bond 2.5%" and "Series A" give "Bond 2.5% Series A". When only one
		// description is set, it is returned without added spaces.
		if (description1 != null && description2 != null) {
			return description1 + " " + description2;
		} else if (description1 != null && description2 == null) {
			return description1;
		} else if (description1 == null && description2 != null) {
			return description2;
		} else if (description1 == null && description2 == null) {
			return "";
		}
		return "";
	}


	/**
	 *
	 * @return the ISIN-Code of the security
	 */
	public String getIsin() {
		return isin;
	}

	/**
	 *
	 * @return the amount of the underlying security
	 */
	public String getAmount() {
		return amount;
	}

	/**
	 *
	 * @return unit of the underlying security
	 */
	public String getUnit() {
		return unit;
	}

	/**
	 *
	 * @return Indicates whether unit is a currency (true) or a security (false)
	 */
	public Boolean getUnitIsCurrency() {
		return unitIsCurrency;
	}

	/**
	 *
	 * @return the current market value of the underlying security given in portfolio currency
	 */
	public Amount getMarketValueInPortfolioCurrency() {
		return marketValueInPortfolioCurrency;
	}

	/**
	 *
	 * @return the current price of the underlying security
	 */
	public Amount getPriceCurrent() {
		return priceCurrent;
	}

	/**
	 *
	 * @return the total market value, used in place of the current price in portfolio currency
	 */
	public Amount getPriceCurrentInPortfolioCurrency() {
		// Returns the same object as getMarketValue, not a converted price.
		return marketValue;
	}

	/**
	 *
	 * @return the price at which the underlying security was bought
	 */
	public Amount getPriceBought() {
		return priceBought;
	}

	/**
	 *
	 * @return the total market value of the underlying security
	 */
	public Amount getMarketValue() {
		return marketValue;
	}

	/**
	 *
	 * @return the as-of date of the current price of the underlying security
	 */
	public long getPriceDate() {
		return priceDate;
	}

	/**
	 *
	 * @return the unit of the price at which the underlying security was bought
	 */
	public String priceBoughtUnit() {
		// Same value as getPriceBoughtUnit. Both accessors read the one field.
		return priceBoughtUnit;
	}

	/**
	 *
	 * @return the unit of the price at which the underlying security was bought
	 */
	public String getPriceBoughtUnit() {
		return priceBoughtUnit;
	}

	/**
	 *
	 * @return trading center of the security
	 */
	public String getTradeCenter() {
		return tradeCenter;
	}

	/**
	 *
	 * @return relative change of the market value of the security (in percent)
	 */
	public String getMarketValueChangePercent() {
		return marketValueChangePercent;
	}

	/**
	 *
	 * @return absolute change of the market value of the security (in portfolio currency)
	 */
	public Amount getMarketValueChangeInPortfolioCurrency() {
		return marketValueChangeInPortfolioCurrency;
	}

	/**
	 *
	 * @return change of the price of the underlying security (in portfolio currency)
	 */
	public Amount getPriceChangeInPortfolioCurrency() {
		return priceChangeInPortfolioCurrency;
	}

	/**
	 *
	 * @return intraday change of the price of the security
	 */
	public String getIntradayPriceChange() {
		return intradayPriceChange;
	}
}
