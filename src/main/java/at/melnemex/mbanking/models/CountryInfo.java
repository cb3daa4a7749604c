/*
 * ORMLite entity that groups Country rows under one generated-id record. Its countries field is a
 * foreign collection that ORMLite loads eagerly, and the array constructor builds one from a plain
 * Country array.
 */
package at.melnemex.mbanking.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;
import java.util.LinkedList;

@DatabaseTable
public class CountryInfo {

    @DatabaseField(generatedId = true)
    public long id;

    @ForeignCollectionField(eager = true)
    public Collection<Country> countries;

    public CountryInfo() {
        countries = new LinkedList<Country>();
    }

    /**
     * Copies the elements into a new LinkedList in index order; the array must be non-null, and an
     * empty array gives an empty collection.
     */
    public CountryInfo(Country[] countries) {
        this.countries = new LinkedList<Country>();
        for (int i = 0; i < countries.length; i++) {
            this.countries.add(countries[i]);
        }
    }

    public Collection<Country> getCountries() {
        return countries;
    }

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
