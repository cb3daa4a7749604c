package at.melnemex.mbanking.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Currency exchange rate between country <code>anyCountry</> and EUR.
 * 
 */
@DatabaseTable
public class CountryExchangeRateCurrency implements android.os.Parcelable {

	/** currency */
	@DatabaseField(id=true)
	private final String currency;

	/** foreignToEur */
	@DatabaseField
	private final String foreignToEur;

	/** eurToForeign */
	@DatabaseField
	private final String eurToForeign;
	
	/**
	 * No-argument constructor, which ORMLite needs. All three values start as empty strings.
	 */
	public CountryExchangeRateCurrency() {
		super();
		this.currency = new String();
		this.foreignToEur = new String();
		this.eurToForeign = new String();
	}

	/**
	 * Constructor
	 * @param aCurrency
	 * @param aForeignToEur
	 * @param aEurToForeign
	 */
	public CountryExchangeRateCurrency(String aCurrency, String aForeignToEur, String aEurToForeign) {
		// The rates are stored as the strings given and are not parsed. A malformed value is
		// accepted here and only surfaces where a caller parses it.
		super();
		this.currency = aCurrency;
		this.foreignToEur = aForeignToEur;
		this.eurToForeign = aEurToForeign;
	}

	/**
	 * Constructor
	 * @param in
	 */
	private CountryExchangeRateCurrency(Parcel in) {
		// Private and reached only through CREATOR. It reads the three strings in the order
		// writeToParcel writes them.
		super();
		this.currency = in.readString();
		this.foreignToEur = in.readString();
		this.eurToForeign = in.readString();
	}

	/**
	 * Get Currency
	 * @return
	 */
	public String getCurrency() {
		return currency;
	}

	/**
	 * Get Currency to 1 Unit of EUR
	 * @return
	 */
	public String getForeignToEur() {
		return foreignToEur;
	}

	/**
	 * Get EUR to 1 Unit of Currency
	 * @return
	 */
	public String getEurToForeign() {
		return eurToForeign;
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
		// The write order of currency, foreignToEur, then eurToForeign must stay in step with the
		// Parcel constructor.
		dest.writeString(this.currency);
		dest.writeString(this.foreignToEur);
		dest.writeString(this.eurToForeign);
	}
	
	public static final Parcelable.Creator<CountryExchangeRateCurrency> CREATOR = new Parcelable.Creator<CountryExchangeRateCurrency>() {
		@Override
		public CountryExchangeRateCurrency createFromParcel(Parcel source) {
			return new CountryExchangeRateCurrency(source);
		}

		@Override
		public CountryExchangeRateCurrency[] newArray(int size) {
			return new CountryExchangeRateCurrency[size];
		}
	};

}
