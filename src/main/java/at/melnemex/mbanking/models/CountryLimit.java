/*
 * ORMLite entity holding one currency with import and export limit strings for a Country, and it
 * can be passed through Android Parcels. Only the three strings cross a Parcel, so a copy rebuilt
 * from a Parcel has id 0 and no country until setCountry links it.
 */
package at.melnemex.mbanking.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class CountryLimit implements Parcelable {

	@DatabaseField(generatedId = true)
    public long id;

	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	public Country country;

	@DatabaseField
	public String limitCurrency;
	@DatabaseField
	public String limitImport;
	@DatabaseField
	public String limitExport;

    /**
     * No-argument constructor for ORMLite; it defaults the currency to EUR and both limits to
     * empty strings.
     */
    public CountryLimit() {
        super();
		limitCurrency = "EUR";
		limitImport = new String();
		limitExport = new String();
    }

    public CountryLimit(String limitCurrency, String limitImport, String limitExport) {
		this.limitCurrency = limitCurrency;
		this.limitImport = limitImport;
		this.limitExport = limitExport;
	}
    
    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * would swap the values.
     */
    private CountryLimit(Parcel in) {
        limitCurrency = in.readString();
        limitImport = in.readString();
        limitExport = in.readString();
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int arg1) {
		out.writeString(limitCurrency);
		out.writeString(limitImport);
		out.writeString(limitExport);
	}

	public static final Parcelable.Creator<CountryLimit> CREATOR = new Parcelable.Creator<CountryLimit>() {
		@Override
		public CountryLimit createFromParcel(Parcel in) {
			return new CountryLimit(in);
		}

		@Override
		public CountryLimit[] newArray(int arg0) {
			return new CountryLimit[arg0];
		}
	};
	
	public Country getCountry() {
		return country;
	}
	
	public long getId() {
		return id;
	}

	public String getLimitCurrency() {
		return limitCurrency;
	}

	public String getLimitExport() {
		return limitExport;
	}

	public String getLimitImport() {
		return limitImport;
	}

	public void setCountry(Country country) {
		this.country = country;
	}
}
