/*
 * Maps one JSON statement record, bound by Jackson through the annotated constructor, onto the
 * app's Statement model. The constructor only stores the raw wire values. All parsing and object
 * building happens in getStatement, and the caller must pass the statement type to it. The same
 * record shape serves both account and credit-card statements, and that type decides which model
 * is built and which fields are read.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.helpers.TimestampHelper;
import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.CreditCardStatement;
import at.melnemex.mbanking.models.Statement;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.Calendar;

@Deprecated
public class ServiceStatement{

	// Fields declaration //
	private final String id;
	private final String text;
	private final long bookingDate;
	private final String amount;
	private final String currency;
	private final String additionalInfo;
	/**
	 * Boxed, unlike the other timestamps, so an absent valueDate can stay null; the primitive
	 * longs read as 0 when their key is missing.
	 */
	private final Long valueDate;
	private final long transactionDate;
	private final String foreignAmount;
	private final String foreignCurrency;
	private final String exchangeRate;
	private final String charges;

	// Constructor //
	@JsonCreator
	public ServiceStatement(
			@JsonProperty("id") final String id,
			@JsonProperty("text") final String text,
			@JsonProperty("bookingDate") final long bookingDate,
			@JsonProperty("amount") final String amount,
			@JsonProperty("currency") final String currency,
			@JsonProperty("additionalInfo") final String additionalInfo,
			@JsonProperty("valueDate") final Long valueDate,
			@JsonProperty("transactionDate") final long transactionDate,
			@JsonProperty("foreignAmount") final String foreignAmount,
			@JsonProperty("foreignCurrency") final String foreignCurrency,
			@JsonProperty("exchangeRate") final String exchangeRate,
			@JsonProperty("charges") final String charges){
		this.id = id;
		this.text = text;
		this.bookingDate = bookingDate;
		this.amount = amount;
		this.currency = currency;
		this.additionalInfo = additionalInfo;
		this.valueDate = valueDate;
		this.transactionDate = transactionDate;
		this.foreignAmount = foreignAmount;
		this.foreignCurrency = foreignCurrency;
		this.exchangeRate = exchangeRate;
		this.charges = charges;
	}

	/**
	 * Returns null for a missing value date instead of converting it, so the built statement
	 * simply carries no value date.
	 */
	private Calendar getValueDate(final Long date){
		if(null != date){
			return TimestampHelper.toCalendar(date);
		}
		return null;
	}

	public Statement getStatement(Statement.Type type){
		// Treats bookingDate as epoch milliseconds, placed in the default time zone and locale
		// that Calendar.getInstance() uses.
		Calendar bookingDate = Calendar.getInstance();
		bookingDate.setTimeInMillis(this.bookingDate);

		Amount amount = new Amount(this.amount, currency);

		if(type == Statement.Type.ACCOUNT){

			return new Statement(id, text, bookingDate, amount, additionalInfo, getValueDate(valueDate));
		}

		else if(type == Statement.Type.CREDITCARD){

			// A foreign amount needs both its value and its currency; if either is absent the
			// statement gets null rather than a half-filled Amount.
			final Amount foreignAmount = (null != this.foreignAmount && null != foreignCurrency) ? new Amount(this.foreignAmount, foreignCurrency) : null;

			// new BigDecimal throws NumberFormatException for a non-numeric rate string, and that
			// exception leaves getStatement uncaught.
			final BigDecimal exchangeRate = (null != this.exchangeRate) ? new BigDecimal(this.exchangeRate) : null;

			// Charges are built with the statement's own currency, not the foreign one.
			final Amount charges = (null != this.charges) ? new Amount(this.charges, currency) : null;

			return new CreditCardStatement(id, text, bookingDate, amount, additionalInfo, getValueDate(valueDate), transactionDate, foreignAmount, exchangeRate, charges);
		}

		// Reached for a null type or any Type other than ACCOUNT and CREDITCARD.
		throw new RuntimeException("Failed converting a json statement (ServiceStatement to a internal Statement");
	}
}
