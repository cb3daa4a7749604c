/*
 * Holds the data of one standing order as private fields with plain getters and setters. The
 * setters store references as given and the getters return them as stored, so lists and Dates are
 * shared with callers rather than copied. StandingOrder$$Parcelable reads and writes most fields
 * by their name strings, not through these accessors. It relies on the no-argument constructor's
 * defaults: empty lists and a STANDARD execution type. Two separate cancel flags exist: cancelled,
 * exposed through the overriding isCanceled and setCanceled and included in the parcel, and
 * cancel, which stays out of the parcel along with deleteSucc.
 */
package at.melnemex.mbanking.models;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Model of a standing order (Dauerauftrag)
 */
public class StandingOrder implements CancelableSignable{
    /**
     * StandingOrder$$Parcelable accesses these fields by their exact names and casts each to its
     * declared type. Renaming or retyping a field must be matched there, and a new field needs a
     * write and a read at the same position.
     */
    private String recipientName;
    private String recipientAccountIdentifier;
    private String recipientAccountIdentifierPrefix;
    private String recipientBankIdentifier;
    /**
     * The Date fields are mutable objects held by reference, so changing a returned Date changes
     * this order.
     */
    private Date lastExecution;
    private Date nextExecution;
    /**
     * A BigDecimal keeps the exact decimal value. The parcel carries it as Serializable and casts
     * it back to BigDecimal.
     */
    private BigDecimal amount;
    private String variableSymbol;
    private String docmentUrl;
    private String paymentReference;
    private String settlementAccountIdentifier;
    private String currency;
    /**
     * deleteable defaults to false and is parceled as 1 or 0.
     */
    private boolean deleteable;
    private String usage;
    private String standingOrderId;
    private String executionTime;
    private String settlementName;
    private String settlementAccountNumber;
    private String settlementBankIdentifier;
    /**
     * executions is an Integer so that it can be null. The parcel marks null with -1, and
     * otherwise writes 1 and then the value.
     */
    private Integer executions;
    /**
     * vopResult is parceled inline through VopResult$$Parcelable with the same identity
     * collection.
     */
    private VopResult vopResult;
    /**
     * This is the flag behind isCanceled and setCanceled, and it is part of the parcel.
     */
    private boolean cancelled = false;
    /** Set by the signing screen after a cancellation (isCancel) or a finished deletion (isDeleteSucc). */
    private boolean cancel;
    /**
     * Like cancel, deleteSucc is not written to the parcel, so a copy read back from one has it
     * false.
     */
    private boolean deleteSucc;
    private String pfmCategoryId;
    
    /**
     * state is stored in the parcel by enum name.
     */
    private StandingOrderStatus state;
    
    /**
     * months starts as an empty list, but setMonths(null) or a parcel count of -1 can replace it
     * with null, so getMonths may return null.
     */
    private List<StandingOrderMonth> months = new ArrayList<>();
    
    private StandingOrderRemainingCreditType remainingCredit;
    
    /**
     * setAmount stores the BigDecimal as given, with no null or scale check.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
    
    /**
     * weekDays starts empty and follows the same null rules as months.
     */
    private List<StandingOrderWeekDay> weekDays = new ArrayList<>();
    
    private StandingOrderEntitlementType entitlement;
    private Date start;
    private Date stop;
    
    private StandingOrderScheduleType scheduleType;
    
    /**
     * A new instance starts as STANDARD. A parcel read overwrites this default, with null if null
     * was written.
     */
    private StandingOrderExecutionType executionType = StandingOrderExecutionType.STANDARD;
    
    public void setExecutionType(StandingOrderExecutionType executionType) {
        this.executionType = executionType;
    }
    
    private StandingOrderInterval interval;
    
    /**
     * days starts empty and follows the same null rules as months.
     */
    private List<StandingOrderDayOfMonth> days = new ArrayList<>();
    
    private String constantSymbol;
    private String specificSymbol;
    private boolean editable;
    private boolean suspendable;
    private boolean ultimo;
    
    
    public BigDecimal getAmount() {
        return this.amount;
    }
    
    public String getConstantSymbol() {
        return this.constantSymbol;
    }
    
    public String getCurrency() {
        return this.currency;
    }
    
    /**
     * getDays returns the stored list itself, so adding or removing entries changes this order.
     */
    public List<StandingOrderDayOfMonth> getDays() {
        return this.days;
    }
    
    public String getDocmentUrl() {
        return this.docmentUrl;
    }
    
    public StandingOrderEntitlementType getEntitlement() {
        return this.entitlement;
    }
    
    public String getExecutionTime() {
        return this.executionTime;
    }
    
    public StandingOrderExecutionType getExecutionType() {
        return this.executionType;
    }
    
    /**
     * getExecutions may return null, so unboxing it without a check can throw
     * NullPointerException.
     */
    public Integer getExecutions() {
        return this.executions;
    }
    
    public StandingOrderInterval getInterval() {
        return this.interval;
    }
    
    public Date getLastExecution() {
        return this.lastExecution;
    }
    
    /**
     * getMonths may be null or empty, and the two survive a parcel round trip as different values.
     */
    public List<StandingOrderMonth> getMonths() {
        return this.months;
    }
    
    public Date getNextExecution() {
        return this.nextExecution;
    }
    
    public String getPaymentReference() {
        return this.paymentReference;
    }
    
    public String getPfmCategoryId() {
        return pfmCategoryId;
    }
    
    public String getRecipientAccountIdentifier() {
        return this.recipientAccountIdentifier;
    }
    
    public String getRecipientAccountIdentifierPrefix() {
        return this.recipientAccountIdentifierPrefix;
    }
    
    public String getRecipientBankIdentifier() {
        return this.recipientBankIdentifier;
    }
    
    public String getRecipientName() {
        return this.recipientName;
    }
    
    public StandingOrderRemainingCreditType getRemainingCredit() {
        return this.remainingCredit;
    }
    
    public StandingOrderScheduleType getScheduleType() {
        return this.scheduleType;
    }
    
    public String getSettlementAccountIdentifier() {
        return this.settlementAccountIdentifier;
    }
    
    public String getSettlementAccountNumber() {
        return settlementAccountNumber;
    }
    
    public String getSettlementBankIdentifier() {
        return this.settlementBankIdentifier;
    }
    
    public String getSettlementName() {
        return this.settlementName;
    }
    
    public String getSpecificSymbol() {
        return this.specificSymbol;
    }
    
    public String getStandingOrderId() {
        return this.standingOrderId;
    }
    
    public Date getStart() {
        return this.start;
    }
    
    public StandingOrderStatus getState() {
        return this.state;
    }
    
    public Date getStop() {
        return this.stop;
    }
    
    public String getUsage() {
        return this.usage;
    }
    
    public String getVariableSymbol() {
        return this.variableSymbol;
    }
    
    public VopResult getVopResult() {
        return this.vopResult;
    }
    
    /**
     * getWeekDays returns the live list, which may be null.
     */
    public List<StandingOrderWeekDay> getWeekDays() {
        return this.weekDays;
    }
    
    public boolean isDeleteable() {
        return this.deleteable;
    }
    
    public boolean isEditable() {
        return this.editable;
    }
    
    public boolean isSuspendable() {
        return this.suspendable;
    }
    
    public boolean isUltimo() {
        return this.ultimo;
    }
    
    public void setConstantSymbol(String constantSymbol) {
        this.constantSymbol = constantSymbol;
    }
    
    public void setCurrency(String currency) {
        this.currency = currency;
    }
    
    /**
     * setDays keeps the caller's list object, so later changes the caller makes to that list show
     * up here.
     */
    public void setDays(List<StandingOrderDayOfMonth> days) {
        this.days = days;
    }
    
    public void setDeleteable(boolean deleteable) {
        this.deleteable = deleteable;
    }
    
    public void setDocmentUrl(String docmentUrl) {
        this.docmentUrl = docmentUrl;
    }
    
    public void setEditable(boolean editable) {
        this.editable = editable;
    }
    
    public void setEntitlement(StandingOrderEntitlementType entitlement) {
        this.entitlement = entitlement;
    }
    
    public void setExecutionTime(String executionTime) {
        this.executionTime = executionTime;
    }
    
    /**
     * Passing null clears the count, and the parcel preserves that null.
     */
    public void setExecutions(Integer executions) {
        this.executions = executions;
    }
    
    public void setInterval(StandingOrderInterval interval) {
        this.interval = interval;
    }
    
    public void setLastExecution(Date lastExecution) {
        this.lastExecution = lastExecution;
    }
    
    /**
     * setMonths accepts null, and the parcel code preserves it as -1.
     */
    public void setMonths(List<StandingOrderMonth> months) {
        this.months = months;
    }
    
    public void setNextExecution(Date nextExecution) {
        this.nextExecution = nextExecution;
    }
    
    public void setPaymentReference(String paymentReference) {
        this.paymentReference = paymentReference;
    }
    
    public void setPfmCategoryId(String pfmCategoryId) {
        this.pfmCategoryId = pfmCategoryId;
    }
    
    public void setRecipientAccountIdentifier(String recipientAccountIdentifier) {
        this.recipientAccountIdentifier = recipientAccountIdentifier;
    }
    
    public void setRecipientAccountIdentifierPrefix(String recipientAccountIdentifierPrefix) {
        this.recipientAccountIdentifierPrefix = recipientAccountIdentifierPrefix;
    }
    
    public void setRecipientBankIdentifier(String recipientBankIdentifier) {
        this.recipientBankIdentifier = recipientBankIdentifier;
    }
    
    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }
    
    public void setRemainingCredit(StandingOrderRemainingCreditType remainingCredit) {
        this.remainingCredit = remainingCredit;
    }
    
    public void setScheduleType(StandingOrderScheduleType scheduleType) {
        this.scheduleType = scheduleType;
    }
    
    public void setSettlementAccountIdentifier(String settlementAccountIdentifier) {
        this.settlementAccountIdentifier = settlementAccountIdentifier;
    }
    
    public void setSettlementAccountNumber(String settlementAccountNumber) {
        this.settlementAccountNumber = settlementAccountNumber;
    }
    
    public void setSettlementBankIdentifier(String settlementBankIdentifier) {
        this.settlementBankIdentifier = settlementBankIdentifier;
    }
    
    public void setSettlementName(String settlementName) {
        this.settlementName = settlementName;
    }
    
    public void setSpecificSymbol(String specificSymbol) {
        this.specificSymbol = specificSymbol;
    }
    
    public void setStandingOrderId(String standingOrderId) {
        this.standingOrderId = standingOrderId;
    }
    
    public void setStart(Date start) {
        this.start = start;
    }
    
    public void setState(StandingOrderStatus state) {
        this.state = state;
    }
    
    public void setStop(Date stop) {
        this.stop = stop;
    }
    
    public void setSuspendable(boolean suspendable) {
        this.suspendable = suspendable;
    }
    
    public void setUltimo(boolean ultimo) {
        this.ultimo = ultimo;
    }
    
    public void setUsage(String usage) {
        this.usage = usage;
    }
    
    public void setVariableSymbol(String variableSymbol) {
        this.variableSymbol = variableSymbol;
    }
    
    public void setVopResult(VopResult vopResult) {
        this.vopResult = vopResult;
    }
    
    /**
     * setWeekDays stores the given list, or null, directly.
     */
    public void setWeekDays(List<StandingOrderWeekDay> weekdays) {
        this.weekDays = weekdays;
    }
    
    /**
     * isCanceled reads cancelled, not cancel.
     */
    @Override
    public boolean isCanceled() {
        return cancelled;
    }
    
    /**
     * isCancel reads the separate cancel field, which setCanceled does not change.
     */
    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isDeleteSucc() {
        return deleteSucc;
    }

    /**
     * setDeleteSucc is a plain setter, and the value does not survive a parcel round trip.
     */
    public void setDeleteSucc(boolean deleteSucc) {
        this.deleteSucc = deleteSucc;
    }

    /**
     * setCanceled writes cancelled, the flag that is parceled, and leaves cancel as it was.
     */
    @Override
    public void setCanceled(boolean canceled) {
        this.cancelled = canceled;
    }
}
