/*
 * Lists supported country codes with how many decimal digits amounts use in each; findByCode maps
 * a code to its entry.
 */
package at.melnemex.mbanking.models;

import org.apache.commons.lang3.StringUtils;

public enum Country {
	AT("AT", 2),
	DE("DE", 2),
	SK("SK", 2),
	CZ("CZ", 2),
	HU("HU", 0);
	
	private final String code;
	private final int amountDecimalDigits;
	
	private Country(String code, int amountDecimalDigits) {
		this.code = code;
		this.amountDecimalDigits = amountDecimalDigits;
	}
	
	/**
	 * Case-insensitive match, so "at" finds AT; returns null for an unknown or null code.
	 */
	public static Country findByCode(String code) {
		for (Country c : Country.values()) {
			if (StringUtils.equalsIgnoreCase(c.code, code)) {
				return c;
			}
		}
		
		return null;
	}
	
	public int getAmountDecimalDigits() {
		return amountDecimalDigits;
	}
	
	public String getCode() {
		return code;
	}
}
