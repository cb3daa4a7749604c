/*
 * Holds a document's name, title and checked state. setType writes the title field, which both
 * getTitle and getType return, and checked can stay null.
 */
package at.melnemex.mbanking.models;

public class PrivaTraDocument {
	private String name;
	private String title;
	Boolean checked;

	public Boolean getChecked() {
		return checked;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return title;
	}

	public void setChecked(Boolean checked) {
		this.checked = checked;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String title) {
		this.title = title;
	}
}
