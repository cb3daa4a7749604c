/*
 * Stores an advertisement article as an ORMLite table row keyed by id and passes it between
 * Android components as a Parcelable. writeToParcel and the private Parcel constructor must handle
 * the same seven fields in the same order: id, headline, body, image URL, contact email, country,
 * then the sticky flag.
 */
package at.melnemex.mbanking.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class AdArticle implements Parcelable {

	public static final Parcelable.Creator<AdArticle> CREATOR = new Parcelable.Creator<AdArticle>() {
		@Override
		public AdArticle createFromParcel(Parcel in) {
			return new AdArticle(in);
		}

		@Override
		public AdArticle[] newArray(int size) {
			throw new UnsupportedOperationException();
		}
	};

	/**
	 * Leaves id at 0, isSticky false and every text field empty rather than null.
	 */
	public AdArticle() {
		this.headline = new String();
		this.body = new String();

		this.imageUrl = new String();
		this.contactEmail = new String();
		this.country = new String();

		this.isSticky = false;
	}

	/**
	 * The description argument is stored as body.
	 */
	public AdArticle(long id, String headline, String imageUrl, String description, String contactEmail, String country, boolean isSticky) {
		this.id = id;
		this.headline = headline;
		this.body = description;

		this.imageUrl = imageUrl;
		this.contactEmail = contactEmail;
		this.country = country;

		this.isSticky = isSticky;
	}

	private AdArticle(Parcel in) {

		id = in.readLong();
		headline = in.readString();
		body = in.readString();

		imageUrl = in.readString();
		contactEmail = in.readString();
		country = in.readString();

		// The flag travels as one byte: 1 for true, 0 for false, and any other byte reads back as
		// false.
		isSticky = in.readByte() == 1;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(getId());
		dest.writeString(getHeadline());
		dest.writeString(getBody());

		dest.writeString(getImageUrl());
		dest.writeString(getContactEmail());
		dest.writeString(getCountry());

		dest.writeByte((byte) (isSticky() ? 1 : 0));
	}

	@DatabaseField
	private String headline;

	@DatabaseField
	private String body;

	/**
	 * Primary key supplied by the caller, not generated by the database.
	 */
	@DatabaseField(id = true)
	private long id;

	@DatabaseField
	private String imageUrl;

	@DatabaseField
	private String contactEmail;

	@DatabaseField
	private String country;

	@DatabaseField
	private boolean isSticky;

	public String getHeadline() {
		return headline;
	}

	public String getBody() {
		return this.body;
	}

	public long getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public String getCountry() {
		return country;
	}

	public boolean isSticky() {
		return isSticky;
	}
}
