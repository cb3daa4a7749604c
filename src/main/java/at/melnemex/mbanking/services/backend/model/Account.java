/*
 * Carries the data of one bank account as received from the backend, mapped by Gson through the
 * @SerializedName keys, plus further fields that no annotation names. The class has no logic
 * beyond accessors. Amounts and limits stay as strings exactly as delivered, and date-like values
 * are numbers. Flags are split between primitive booleans, which read false when absent, and boxed
 * Booleans, which read null. Any formatting, comparing or unboxing of these values happens in the
 * code that reads them.
 */
package at.melnemex.mbanking.services.backend.model;

import com.google.gson.annotations.SerializedName;

/**
 * diese klasse repräsentiert ein bankkonto.
 */
public class Account
{

	@SerializedName("accountIdentifier")
	private String accountIdentifier;

	@SerializedName("accountName")
	private String accountName;

	@SerializedName("accountOwner")
	private String accountOwner;

	/**
	 * Amounts are held as text. No parsing or currency handling happens in this class, so the
	 * format is whatever the backend sends.
	 */
	@SerializedName("amountAvailable")
	private String amountAvailable;

	@SerializedName("balance")
	private String balance;

	@SerializedName("bankIdentifier")
	private String bankIdentifier;

	@SerializedName("categoryName")
	private String categoryName;

	/**
	 * Stored as a primitive int, so it reads 0 when the key is missing, and getCategory boxes it
	 * and never returns null.
	 */
	@SerializedName("category")
	private int category;

	@SerializedName("country")
	private String country;

	@SerializedName("currency")
	private String currency;

	/**
	 * Boxed so that a missing key leaves null, which differs from an explicit false. Callers that
	 * unbox it must handle null first.
	 */
	@SerializedName("hidden")
	private Boolean hidden;

	@SerializedName("displayType")
	private String displayType;

	/**
	 * Primitive flag, so an absent key reads as false.
	 */
	@SerializedName("details")
	private boolean details;

	@SerializedName("limit")
	private String limit;

	@SerializedName("number")
	private String number;

	/**
	 * Boxed like hidden, so null means the backend sent no value.
	 */
	@SerializedName("transferable")
	private Boolean transferable;

	@SerializedName("turnoverDetailAvailable")
	private boolean turnoverDetailAvailable;

	// flag ob es sich um das default konto handelt.
	@SerializedName("isDefaultAccount")
	private Boolean isDefaultAccount;

	/**
	 * Starts as false, so a freshly constructed account reports false rather than null;
	 * setCategorizeable can still store null.
	 */
	private Boolean categorizeable = false;

	// flag, ob ein default konto vorliegt.
	private boolean defaultAccountAvailable;

	/**
	 * Null when the key is not delivered, like the other boxed flags.
	 */
	@SerializedName("unavailable")
	private Boolean unavailable;

	@SerializedName("settlementRecipient")
	private Boolean settlementRecipient;

	private Integer categorySortIndex;

	private String categoryColor;

	private boolean additionalInstantPaymentFee;

	/**
	 * This upper limit is kept as text, like the other amounts.
	 */
	private String instantPaymentUpperLimit;

	private boolean investmentSaveable;

	private boolean investmentTransferable;

	/**
	 * The JSON key differs from the field name: the backend's investorProfileStateType lands here.
	 * disposerInvestorProfileStateType has no annotation and holds a separate value.
	 */
	@SerializedName("investorProfileStateType")
	private String generalInvestorProfileStateType;

	private String disposerInvestorProfileStateType;

	/**
	 * Boxed Long, so it is null when unknown. By contrast, creditCardLastBillingDate is a
	 * primitive long and reads 0 when missing.
	 */
	private Long investorProfileExpiresAt;

	// flag ob das profile verlängert werden kann.
	private boolean investorProfileExtendable;

	/**
	 * Only stored here. Nothing in this class swaps amountAvailable and balance, so acting on the
	 * flag is up to the code that reads it.
	 */
	private boolean swapAvailableAmountAndBalance;

	@SerializedName("creditCardSettlementAccount")
	private String creditCardSettlementAccount;

	@SerializedName("creditCardLastBillingDate")
	private long creditCardLastBillingDate;

	/**
	 * accountDescription and description are independent fields with separate accessors; setting
	 * one leaves the other untouched.
	 */
	private String accountDescription;

	@SerializedName("productName")
	private String productName;


	private String description;

	@SerializedName("settlementCreditor")
	private Boolean settlementCreditor;

	/**
	 * Null when the backend gives no booking date; the same holds for
	 * nextStandingOrderBookingDate.
	 */
	private Long nextBookingDate;

	private Long nextStandingOrderBookingDate;

	private boolean instantPaymentNationalAvailable;

	private boolean instantPaymentSepaAvailable;


	/**
	 * Boxed, so it stays null until set.
	 */
	private Long ratedAt;

	public String getAccountDescription()
	{
		return accountDescription;
	}

	public String getAccountIdentifier()
	{
		return this.accountIdentifier;
	}

	public String getAccountName()
	{
		return this.accountName;
	}

	public String getAccountOwner()
	{
		return this.accountOwner;
	}

	public String getAmountAvailable()
	{
		return this.amountAvailable;
	}

	public String getBalance()
	{
		return this.balance;
	}

	public String getBankIdentifier()
	{
		return this.bankIdentifier;
	}

	public Boolean getCategorizeable()
	{
		return this.categorizeable;
	}

	/**
	 * Autoboxes the primitive category, so the result is never null.
	 */
	public Integer getCategory()
	{
		return this.category;
	}

	public String getCategoryColor()
	{
		return this.categoryColor;
	}

	public String getCategoryName()
	{
		return this.categoryName;
	}

	public Integer getCategorySortIndex()
	{
		return this.categorySortIndex;
	}

	public String getCountry()
	{
		return this.country;
	}

	public long getCreditCardLastBillingDate()
	{
		return this.creditCardLastBillingDate;
	}

	public String getCreditCardSettlementAccount()
	{
		return this.creditCardSettlementAccount;
	}

	public String getCurrency()
	{
		return this.currency;
	}

	public String getDescription()
	{
		return this.description;
	}

	/**
	 * Returns a primitive boolean, yet is named getDetails rather than isDetails.
	 */
	public boolean getDetails()
	{
		return this.details;
	}

	public String getDisplayType()
	{
		return this.displayType;
	}

	public String getDisposerInvestorProfileStateType()
	{
		return this.disposerInvestorProfileStateType;
	}

	public String getGeneralInvestorProfileStateType()
	{
		return this.generalInvestorProfileStateType;
	}

	public Boolean getHidden()
	{
		return this.hidden;
	}

	public String getInstantPaymentUpperLimit()
	{
		return this.instantPaymentUpperLimit;
	}

	public Long getInvestorProfileExpiresAt()
	{
		return this.investorProfileExpiresAt;
	}

	/**
	 * Can return null. Unboxing it directly, as in an if condition, throws NullPointerException
	 * when the key was missing.
	 */
	public Boolean getIsDefaultAccount()
	{
		return isDefaultAccount;
	}

	public String getLimit()
	{
		return this.limit;
	}

	public Long getNextBookingDate()
	{
		return this.nextBookingDate;
	}

	public Long getNextStandingOrderBookingDate()
	{
		return this.nextStandingOrderBookingDate;
	}

	public String getNumber()
	{
		return this.number;
	}

	public String getProductName()
	{
		return this.productName;
	}

	public Long getRatedAt()
	{
		return this.ratedAt;
	}

	public Boolean getSettlementCreditor()
	{
		return this.settlementCreditor;
	}

	public Boolean getSettlementRecipient()
	{
		return settlementRecipient;
	}

	public Boolean getTransferable()
	{
		return transferable;
	}

	public Boolean getUnavailable()
	{
		return unavailable;
	}

	public boolean isAdditionalInstantPaymentFee()
	{
		return this.additionalInstantPaymentFee;
	}

	public boolean isDefaultAccountAvailable()
	{
		return this.defaultAccountAvailable;
	}

	public boolean isInstantPaymentNationalAvailable()
	{
		return this.instantPaymentNationalAvailable;
	}

	public boolean isInstantPaymentSepaAvailable()
	{
		return this.instantPaymentSepaAvailable;
	}

	public boolean isInvestmentSaveable()
	{
		return this.investmentSaveable;
	}

	public boolean isInvestmentTransferable()
	{
		return this.investmentTransferable;
	}

	public boolean isInvestorProfileExtendable()
	{
		return this.investorProfileExtendable;
	}

	public boolean isSwapAvailableAmountAndBalance()
	{
		return this.swapAvailableAmountAndBalance;
	}

	public boolean isTurnoverDetailAvailable()
	{
		return this.turnoverDetailAvailable;
	}

	public void setAccountDescription(String accountDescription)
	{
		this.accountDescription = accountDescription;
	}

	public void setAccountIdentifier(String accountIdentifier)
	{
		this.accountIdentifier = accountIdentifier;
	}

	public void setAccountName(String accountName)
	{
		this.accountName = accountName;
	}

	public void setAccountOwner(String accountOwner)
	{
		this.accountOwner = accountOwner;
	}

	public void setAdditionalInstantPaymentFee(boolean additionalInstantPaymentFee)
	{
		this.additionalInstantPaymentFee = additionalInstantPaymentFee;
	}

	public void setAmountAvailable(String amountAvailable)
	{
		this.amountAvailable = amountAvailable;
	}

	public void setBalance(String balance)
	{
		this.balance = balance;
	}

	public void setBankIdentifier(String bankIdentifier)
	{
		this.bankIdentifier = bankIdentifier;
	}

	public void setCategorizeable(Boolean categorizeable)
	{
		this.categorizeable = categorizeable;
	}

	/**
	 * Unboxes into the primitive field, so passing null throws NullPointerException.
	 */
	public void setCategory(Integer category)
	{
		this.category = category;
	}

	public void setCategoryColor(String categoryColor)
	{
		this.categoryColor = categoryColor;
	}

	public void setCategoryName(String categoryName)
	{
		this.categoryName = categoryName;
	}

	public void setCategorySortIndex(Integer categorySortIndex)
	{
		this.categorySortIndex = categorySortIndex;
	}

	public void setCountry(String country)
	{
		this.country = country;
	}

	/**
	 * The parameter is primitive, so the value can never be cleared to null; 0 is the only empty
	 * value it can hold.
	 */
	public void setCreditCardLastBillingDate(long creditCardLastBillingDate)
	{
		this.creditCardLastBillingDate = creditCardLastBillingDate;
	}

	public void setCreditCardSettlementAccount(String creditCardSettlementAccount)
	{
		this.creditCardSettlementAccount = creditCardSettlementAccount;
	}

	public void setCurrency(String currency)
	{
		this.currency = currency;
	}

	public void setDefaultAccountAvailable(boolean defaultAccountAvailable)
	{
		this.defaultAccountAvailable = defaultAccountAvailable;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setDetails(boolean details)
	{
		this.details = details;
	}

	public void setDisplayType(String displayType)
	{
		this.displayType = displayType;
	}

	public void setDisposerInvestorProfileStateType(String disposerInvestorProfileStateType)
	{
		this.disposerInvestorProfileStateType = disposerInvestorProfileStateType;
	}

	public void setGeneralInvestorProfileStateType(String generalInvestorProfileStateType)
	{
		this.generalInvestorProfileStateType = generalInvestorProfileStateType;

	}

	public void setHidden(Boolean hidden)
	{
		this.hidden = hidden;
	}

	public void setInstantPaymentNationalAvailable(boolean instantPaymentNationalAvailable)
	{
		this.instantPaymentNationalAvailable = instantPaymentNationalAvailable;
	}

	public void setInstantPaymentSepaAvailable(boolean instantPaymentSepaAvailable)
	{
		this.instantPaymentSepaAvailable = instantPaymentSepaAvailable;
	}

	public void setInstantPaymentUpperLimit(String instantPaymentUpperLimit)
	{
		this.instantPaymentUpperLimit = instantPaymentUpperLimit;
	}

	public void setInvestmentSaveable(boolean investmentSaveable)
	{
		this.investmentSaveable = investmentSaveable;
	}

	public void setInvestmentTransferable(boolean investmentTransferable)
	{
		this.investmentTransferable = investmentTransferable;
	}

	public void setInvestorProfileExpiresAt(Long investorProfileExpiresAt)
	{
		this.investorProfileExpiresAt = investorProfileExpiresAt;
	}

	public void setInvestorProfileExtendable(boolean investorProfileExtendable)
	{
		this.investorProfileExtendable = investorProfileExtendable;
	}

	/**
	 * Stores null as given, and getIsDefaultAccount then returns that null.
	 */
	public void setIsDefaultAccount(Boolean isDefaultAccount)
	{
		this.isDefaultAccount = isDefaultAccount;
	}

	public void setLimit(String limit)
	{
		this.limit = limit;
	}

	public void setNextBookingDate(Long nextBookingDate)
	{
		this.nextBookingDate = nextBookingDate;
	}

	public void setNextStandingOrderBookingDate(Long nextStandingOrderBookingDate)
	{
		this.nextStandingOrderBookingDate = nextStandingOrderBookingDate;
	}

	public void setNumber(String number)
	{
		this.number = number;
	}

	public void setProductName(String productName)
	{
		this.productName = productName;
	}

	public void setRatedAt(Long ratedAt)
	{
		this.ratedAt = ratedAt;
	}

	public void setSettlementCreditor(Boolean settlementCreditor)
	{
		this.settlementCreditor = settlementCreditor;
	}

	public void setSettlementRecipient(Boolean settlementRecipient)
	{
		this.settlementRecipient = settlementRecipient;
	}

	public void setSwapAvailableAmountAndBalance(boolean swapAvailableAmountAndBalance)
	{
		this.swapAvailableAmountAndBalance = swapAvailableAmountAndBalance;
	}

	public void setTransferable(Boolean transferable)
	{
		this.transferable = transferable;
	}

	public void setTurnoverDetailAvailable(boolean turnoverDetailAvailable)
	{
		this.turnoverDetailAvailable = turnoverDetailAvailable;
	}

	/**
	 * Accepts null, which afterwards reads as not delivered rather than as false.
	 */
	public void setUnavailable(Boolean unavailable)
	{
		this.unavailable = unavailable;
	}
}
