package at.melnemex.mbanking.features.activities;

/**
 * Marker only; Hilt_FinancialOverviewActivity.inject casts the generated component to this type.
 */
public interface FinancialOverviewActivityInjector {}
