/*
 * ORMLite row in the imprint table that holds one country's imprint text.
 */
package at.melnemex.mbanking.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "imprint")
public class Imprint {

	@DatabaseField(generatedId = true)
	private long id;

	@DatabaseField
	private String country;

	@DatabaseField
	private String content;

	/**
	 * No-argument constructor used by ORMLite; both strings start empty rather than null.
	 */
	public Imprint() {
		country = new String();
		content = new String();
	}

	public Imprint(String country, String content) {
		this.country = country;
		this.content = content;

	}

	public String getContent() {
		return content;
	}

	public String getCountry() {
		return country;
	}

	public long getId() {
		return id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	/**
	 * Overwrites the generated id, which decides the row ORMLite targets on an update.
	 */
	public void setId(long id) {
		this.id = id;
	}

}
