/*
 * Jackson-bound wire form of a payment template, converted to the Template model by getTemplate.
 * Nine fields come in through the creator constructor. paymentReference and usage are filled
 * afterwards through their annotated fields. NON_NULL keeps null fields out of the JSON when an
 * instance is serialized.
 */
package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.Template;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class ServiceTemplate{

	// Fields declaration //
	private String name;
	private String amount;
	private String recipient;
	private String accountIdentifier;
	private String accountIdentifierPrefix;
	private String bankIdentifier;
	private String variableSymbol;
	private String constantSymbol;
	private String specificSymbol;

	/**
	 * Not a constructor parameter, so it stays null unless the JSON contains the key, and it is
	 * set only after construction.
	 */
	@JsonProperty("paymentReference")
	private String paymentReference;

	@JsonProperty("usage")
	private String usage;

	// Constructor //
	@JsonCreator
	public ServiceTemplate(
			@JsonProperty("name") final String name,
			@JsonProperty("amount") final String amount,
			@JsonProperty("recipient") final String recipient,
			@JsonProperty("accountIdentifier") final String accountIdentifier,
			@JsonProperty("accountIdentifierPrefix") final String accountIdentifierPrefix,
			@JsonProperty("bankIdentifier") final String bankIdentifier,
			@JsonProperty("variableSymbol") final String variableSymbol,
			@JsonProperty("constantSymbol") final String constantSymbol,
			@JsonProperty("specificSymbol") final String specificSymbol){

		this.name = name;
		this.amount = amount;
		this.recipient = recipient;
		this.accountIdentifier = accountIdentifier;
		this.accountIdentifierPrefix = accountIdentifierPrefix;
		this.bankIdentifier = bankIdentifier;
		this.variableSymbol = variableSymbol;
		this.constantSymbol = constantSymbol;
		this.specificSymbol = specificSymbol;
	}

	public Template getTemplate(){
		// A present amount is always given the currency EUR, whatever the wire data says; a
		// missing amount yields a null Amount.
		Amount amount = null != this.amount ? new Amount(this.amount, "EUR") : null;

		// The last two constructor arguments are left null; the reference text is set in the
		// branch below instead.
		Template template = new Template(name, amount, recipient, accountIdentifier, accountIdentifierPrefix, bankIdentifier, variableSymbol, constantSymbol, specificSymbol, null, null);

		// Only one of the two texts is copied. A present paymentReference wins and usage is
		// dropped; otherwise usage, which may itself be null, becomes the reason of payment.
		if(null != paymentReference){
			template.setPaymentReference(paymentReference);
		}else{
			template.setReasonOfPayment(usage);
		}

		return template;
	}
}
