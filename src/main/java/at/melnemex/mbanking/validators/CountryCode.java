/*
 * Enumerates the countries the validators know, each paired with its two-letter country code,
 * which callers read through the public code field.
 */
package at.melnemex.mbanking.validators;

public enum CountryCode {

    ANDORRA("AD"), BELGIUM("BE"), BULGARIA("BG"), DENMARK("DK"), GERMANY("DE"), ESTONIA("EE"),
    FINLAND("FI"), FRANCE("FR"), GIBRALTAR("GI"), GREECE("GR"), GREAT_BRITAIN("GB"), IRELAND("IE"),
    ISLAND("IS"), ITALY("IT"), CROATIA("HR"), LATVIA("LV"), LIECHTENSTEIN("LI"),
    LITHUANIA("LT"), LUXEMBOURG("LU"), MALTA("MT"), MONACO("MC"), NETHERLANDS("NL"),
    NORWAY("NO"), AUSTRIA("AT"), POLAND("PL"), PORTUGAL("PT"), ROMANIA("RO"),
    SWEDEN("SE"), SWITZERLAND("CH"), SLOVAKIA("SK"), SLOVENIA("SI"), SPAIN("ES"),
    CZECH_REPUBLIC("CZ"), HUNGARY("HU"), CYPRUS("CY"), SAN_MARINO("SM"), VATICAN("VA");

    /**
     * Fixed per constant by the constructor, e.g. AUSTRIA holds "AT"; the constant name is never
     * used as the code.
     */
    public final String code;

    CountryCode(String code) { this.code = code; }
}
