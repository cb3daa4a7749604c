/*
 * Mutable data holder for one standing order: identifiers, amount and currency, settlement and
 * recipient account details, payment symbols, schedule settings, execution timestamps, permission
 * flags and a state value. Each getter returns its field unchanged and each setter overwrites it
 * without checks or conversion, so setters can run in any order and nothing ties related fields
 * together. Reference fields start as null and the primitive flags as false. The three schedule
 * lists start empty and are handed out and taken in by reference.
 */
package at.melnemex.mbanking.services.backend.model;

import at.melnemex.mbanking.models.StandingOrderDayOfMonth;
import at.melnemex.mbanking.models.StandingOrderMonth;
import at.melnemex.mbanking.models.StandingOrderWeekDay;

import java.util.ArrayList;
import java.util.List;

public class StandingOrder {
    private String standingOrderId;
    private String scheduleType;
    private String entitlement;
    /**
     * Kept as text with no parsing or validation, so whatever format the setter receives is
     * returned verbatim. A caller doing arithmetic must parse it and handle null, which is the
     * value until setAmount runs.
     */
    private String amount;
    private String remainingCredit;
    private String usage;
    private String paymentReference;
    private String constantSymbol;
    private String variableSymbol;
    private String specificSymbol;
    private String currency;
    private String settlementAccountIdentifier;
    private String settlementAccountNumber;
    private String settlementBankIdentifier;
    private String settlementName;
    private String recipientAccountIdentifier;
    private String recipientAccountIdentifierPrefix;
    private String recipientBankIdentifier;
    private String recipientName;
    private String vopId;
    private String executionType;
    /**
     * Primitive, so it reads false when never set and, unlike the boxed fields below, has no
     * separate unset state.
     */
    private boolean ultimo;
    /**
     * Boxed Integer: null means never set, which differs from an explicit 0. Unboxing a null into
     * an int throws NullPointerException.
     */
    private Integer executions;
    /**
     * These four timestamps are boxed Longs that stay null until set, so comparing or unboxing
     * them needs a null check first. This class does not fix their unit.
     */
    private Long start;
    private Long stop;
    private Long nextExecution;
    private Long lastExecution;
    private String docUrl;
    /**
     * The capability flags default to false, so an instance whose setters were never called
     * reports that it cannot be edited, deleted or suspended.
     */
    private boolean editable;
    private boolean deleteable;
    private boolean suspendable;
    private String state;

    /**
     * The schedule lists start as empty ArrayLists, so a fresh instance returns an empty list
     * rather than null. The matching setters replace the reference and can set it to null.
     */
    private List<StandingOrderWeekDay> weekDays = new ArrayList<>();
    private List<StandingOrderMonth> months = new ArrayList<>();
    private List<StandingOrderDayOfMonth> days = new ArrayList<>();
    /**
     * Stored as free text; this class does not relate it to scheduleType or to the lists above.
     */
    private String interval;
    private String executionTime;

    public String getAmount() {
        return amount;
    }

    public String getConstantSymbol() {
        return constantSymbol;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this object's schedule.
     */
    public List<StandingOrderDayOfMonth> getDays() {
        return days;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public String getEntitlement() {
        return entitlement;
    }

    public String getExecutionTime() {
        return executionTime;
    }

    public String getExecutionType() {
        return executionType;
    }

    /**
     * May return null when no count was set.
     */
    public Integer getExecutions() {
        return executions;
    }

    public String getInterval() {
        return interval;
    }

    public Long getLastExecution() {
        return lastExecution;
    }

    /**
     * Returns the live months list, with the same sharing as getDays.
     */
    public List<StandingOrderMonth> getMonths() {
        return months;
    }

    public Long getNextExecution() {
        return nextExecution;
    }

    public String getPaymentReference() {
        return paymentReference;
    }

    public String getRecipientAccountIdentifier() {
        return recipientAccountIdentifier;
    }

    public String getRecipientAccountIdentifierPrefix() {
        return recipientAccountIdentifierPrefix;
    }

    public String getRecipientBankIdentifier() {
        return recipientBankIdentifier;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRemainingCredit() {
        return remainingCredit;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public String getSettlementAccountIdentifier() {
        return settlementAccountIdentifier;
    }

    public String getSettlementAccountNumber() {
        return settlementAccountNumber;
    }

    public String getSettlementBankIdentifier() {
        return settlementBankIdentifier;
    }

    public String getSettlementName() {
        return settlementName;
    }

    public String getSpecificSymbol() {
        return specificSymbol;
    }

    public String getStandingOrderId() {
        return standingOrderId;
    }

    public Long getStart() {
        return start;
    }

    public String getState() {
        return state;
    }

    public Long getStop() {
        return stop;
    }

    public String getUsage() {
        return usage;
    }

    public String getVariableSymbol() {
        return variableSymbol;
    }

    public String getVopId() {
        return vopId;
    }

    public List<StandingOrderWeekDay> getWeekDays() {
        return weekDays;
    }

    public boolean isDeleteable() {
        return deleteable;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isSuspendable() {
        return suspendable;
    }

    public boolean isUltimo() {
        return ultimo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setConstantSymbol(String constantSymbol) {
        this.constantSymbol = constantSymbol;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it show up here.
     * Passing null makes getDays return null instead of the empty default.
     */
    public void setDays(List<StandingOrderDayOfMonth> days) {
        this.days = days;
    }

    public void setDeleteable(boolean deleteable) {
        this.deleteable = deleteable;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }

    public void setExecutionTime(String executionTime) {
        this.executionTime = executionTime;
    }

    public void setExecutionType(String executionType) {
        this.executionType = executionType;
    }

    /**
     * Accepts null, which puts the count back into its unset state.
     */
    public void setExecutions(Integer executions) {
        this.executions = executions;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setLastExecution(Long lastExecution) {
        this.lastExecution = lastExecution;
    }

    /**
     * The by-reference and null behaviour of setDays applies to the months list too.
     */
    public void setMonths(List<StandingOrderMonth> months) {
        this.months = months;
    }

    public void setNextExecution(Long nextExecution) {
        this.nextExecution = nextExecution;
    }

    public void setPaymentReference(String paymentReference) {
        this.paymentReference = paymentReference;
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

    public void setRemainingCredit(String remainingCredit) {
        this.remainingCredit = remainingCredit;
    }

    public void setScheduleType(String scheduleType) {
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

    /**
     * Takes a boxed value, so null clears the start. setStart and setStop are independent, so
     * nothing here orders start against stop.
     */
    public void setStart(Long start) {
        this.start = start;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStop(Long stop) {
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

    public void setVopId(String vopId) {
        this.vopId = vopId;
    }

    /**
     * Stores the week-day list by reference, as setDays does.
     */
    public void setWeekDays(List<StandingOrderWeekDay> weekDays) {
        this.weekDays = weekDays;
    }
}
