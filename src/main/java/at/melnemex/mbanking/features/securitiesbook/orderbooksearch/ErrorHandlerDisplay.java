/*
 * Empty abstract base that UpdateFromDate and UpdateToDate both extend.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearch;

public abstract class ErrorHandlerDisplay {}
