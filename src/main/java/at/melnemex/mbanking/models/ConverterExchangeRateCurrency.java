/*
 * Holds one foreign currency's rate against EUR together with its country, names, favourite flag
 * and display position, stored as an ORMLite table row and passed between Android components as a
 * Parcelable. Instances sort by position, which defaults to 999, so entries never given a position
 * sort after any with a lower one. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them.
 */
package at.melnemex.mbanking.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Currency;

/**
 * Currency exchange rate between foreign currency <code>anyCurrency</> and EUR.
 * 
 */
@DatabaseTable
public class ConverterExchangeRateCurrency implements Parcelable, Comparable<ConverterExchangeRateCurrency> {
	
	/** country */
	@DatabaseField(id=true)
	private final String country;
	
	/** currency */
	@DatabaseField(dataType=DataType.SERIALIZABLE)
	private final Currency currency;
	
	/** currencyName */
	@DatabaseField
	private final String currencyName;
	
	/** currencySubUnit */
	@DatabaseField
	private final String currencySubUnit;

	/** foreignToEur */
	@DatabaseField
	private double foreignToEur;
	
	/** isFavorite */
	@DatabaseField
	private boolean isFavorite = false;

	/** position */
	@DatabaseField
	private int position = 999;
	
	/**
	 * Returns the position difference: positions 3 and 999 give -996, so this entry sorts first;
	 * equal positions give 0.
	 */
	@Override
	public int compareTo(ConverterExchangeRateCurrency currency) {
		int res_size = 0;

		res_size = this.getPosition() - currency.getPosition();

		return res_size;
	}
	
	/**
	 * No-arg constructor for ORMLite; defaults to empty strings, EUR and a rate of 0.0.
	 */
	public ConverterExchangeRateCurrency() {
		super();
		country = new String();
		currency = Currency.getInstance("EUR");
		currencyName = new String();
		currencySubUnit = new String();
		foreignToEur = 0.0;
		isFavorite = false;
	}

	/**
	 * Constructor
	 * @param aginfoCurrency - country
	 */
	public ConverterExchangeRateCurrency(String aginfoCurrency, String aginfoCurrencyCode, String aginfoCurrencyName, String aginfoCurrencySubUnit, String aginfoForeignToEur) {
		// Builds from text values: Currency.getInstance rejects an unknown ISO code with
		// IllegalArgumentException and Double.parseDouble rejects an unparsable rate with
		// NumberFormatException; position stays at 999.
		super();
		this.country = aginfoCurrency;
		this.currency = Currency.getInstance(aginfoCurrencyCode);
		this.currencyName = aginfoCurrencyName;
		this.currencySubUnit = aginfoCurrencySubUnit;
		this.foreignToEur = Double.parseDouble(aginfoForeignToEur);
		this.isFavorite = false;
	}
	
	/**
	 * Copies every field including position, so the copy sorts like the source; the Currency
	 * reference is shared.
	 */
	public ConverterExchangeRateCurrency(ConverterExchangeRateCurrency aCurrency) {
		super();
		this.country = aCurrency.getCountry();
		this.currency = aCurrency.getCurrency();
		this.currencyName = aCurrency.getCurrencyName();
		this.currencySubUnit = aCurrency.getCurrencySubUnit();
		this.foreignToEur = aCurrency.getForeignToEur();
		this.isFavorite = aCurrency.isFavorite();
		this.position = aCurrency.getPosition();
	}
	
	/**
	 * Unlike the copy constructor, this leaves position at its default of 999.
	 */
	public ConverterExchangeRateCurrency(String aCountry, Currency aCurrency, String aCurrencyName, String aCurrencySubUnit, double aForeignToEur, boolean aIsFavorite) {
		super();
		this.country = aCountry;
		this.currency = aCurrency;
		this.currencyName = aCurrencyName;
		this.currencySubUnit = aCurrencySubUnit;
		this.foreignToEur = aForeignToEur;
		this.isFavorite = aIsFavorite;
	}
	
	/**
	 * Reads in the same order writeToParcel writes; reordering either side shifts every later
	 * field. The favourite flag travels as a byte, 1 meaning true.
	 */
	public ConverterExchangeRateCurrency(Parcel in) {
		super();
		this.country = in.readString();
		this.currency = (Currency) in.readSerializable();
		this.currencyName = in.readString();
		this.currencySubUnit = in.readString();
		this.foreignToEur = in.readDouble();
		this.isFavorite = (in.readByte() == 1) ? true : false;
		this.position = in.readInt();
	}


	/**
	 * Get Country
	 * @return
	 */
	public String getCountry() {
		return country;
	}

	/**
	 * Get Currency
	 * @return
	 */
	public Currency getCurrency() {
		return currency;
	}

	/**
	 * Get Currency Name
	 * @return
	 */
	public String getCurrencyName() {
		return currencyName;
	}

	/**
	 * Get CurrencySubUnit
	 * @return
	 */
	public String getCurrencySubUnit() {
		return currencySubUnit;
	}

	/**
	 * Get Currency to 1 Unit of EUR
	 * @return
	 */
	public double getForeignToEur() {
		return foreignToEur;
	}

	/**
	 * Set Currency to 1 Unit of EUR
	 * @param foreignToEur
	 */
	public void setForeignToEur(double foreignToEur) {
		this.foreignToEur = foreignToEur;
	}
	
	/**
	 * Is Favorite Rate
	 * @return
	 */
	public boolean isFavorite() {
		return isFavorite;
	}

	/**
	 * Set Is Favorite Rate
	 * @param isFavorite
	 */
	public void setFavorite(boolean isFavorite) {
		this.isFavorite = isFavorite;
	}
	
	/**
	 * return position
	 */
	public int getPosition() {
		return this.position;
	}
	
	/**
	 * set position
	 */
	public void setPosition(int aPosition) {
		// Changing position changes compareTo results, so a list already sorted is not reordered
		// until it is sorted again.
		this.position = aPosition;
	}
	

	/* (non-Javadoc)
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order of these writes defines the parcel layout that the Parcel constructor reads
		// back.
		dest.writeString(this.country);
		dest.writeSerializable(this.currency);
		dest.writeString(this.currencyName);
		dest.writeString(this.currencySubUnit);
		dest.writeDouble(this.foreignToEur);
		dest.writeByte((byte) (this.isFavorite ? 1 : 0 ));
		dest.writeInt(this.position);
	}
	
	/**
	 * Android uses CREATOR to rebuild instances and arrays from a Parcel; createFromParcel
	 * delegates to the Parcel constructor.
	 */
	public static final Parcelable.Creator<ConverterExchangeRateCurrency> CREATOR = new Parcelable.Creator<ConverterExchangeRateCurrency>() {
		@Override
		public ConverterExchangeRateCurrency createFromParcel(Parcel source) {
			return new ConverterExchangeRateCurrency(source);
		}

		@Override
		public ConverterExchangeRateCurrency[] newArray(int size) {
			return new ConverterExchangeRateCurrency[size];
		}
	};

}
