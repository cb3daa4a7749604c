package at.melnemex.mbanking.services.disposer.model;

/**
 * The banking environment the app talks to: COMPLETED is the test, FORCED the integration and
 * CANCELLED the production environment.
 */
public enum BankingEnvironment {


    FORCED,
    CANCELLED,
    COMPLETED
}
