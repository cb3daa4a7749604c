/*
 * ORMLite entity pairing a hint name with its content for a Country, and it can be passed through
 * Android Parcels. The two strings travel through a Parcel as name then content. The id and the
 * country link are not parceled, so a rebuilt copy has id 0 and a null country.
 */
package at.melnemex.mbanking.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class CountryMoneyHint implements Parcelable {

	@DatabaseField(generatedId = true)
    public long id;

	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	public Country country;

	@DatabaseField
	public final String hintName;
	@DatabaseField
	public final String hintContent;

    /**
     * No-argument constructor for ORMLite, starting both strings empty.
     */
    public CountryMoneyHint() {
        super();
        hintName = new String();
        hintContent = new String();
    }

	public CountryMoneyHint(String hintName, String hintContent) {
		this.hintName = hintName;
		this.hintContent = hintContent;
	}
    
    /**
     * Reads the strings in the same order writeToParcel writes them.
     */
    private CountryMoneyHint(Parcel in) {
        hintName = in.readString();
        hintContent = in.readString();
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int arg1) {
		out.writeString(hintName);
		out.writeString(hintContent);
	}

	public static final Parcelable.Creator<CountryMoneyHint> CREATOR = new Parcelable.Creator<CountryMoneyHint>() {
		@Override
		public CountryMoneyHint createFromParcel(Parcel in) {
			return new CountryMoneyHint(in);
		}

		@Override
		public CountryMoneyHint[] newArray(int arg0) {
			return new CountryMoneyHint[arg0];
		}
	};
	
	public Country getCountry() {
		return country;
	}
	
	public String getHintContent() {
		return hintContent;
	}

	public String getHintName() {
		return hintName;
	}

	public long getId() {
		return id;
	}

	/**
	 * Sets the foreign link that ORMLite stores as this hint's country column.
	 */
	public void setCountry(Country country) {
		this.country = country;
	}
}
