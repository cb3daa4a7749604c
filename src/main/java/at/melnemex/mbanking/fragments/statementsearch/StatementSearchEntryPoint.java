package at.melnemex.mbanking.fragments.statementsearch;

/**
 * Entry point through which StatementSearchFragment receives its dependencies.
 */
public interface StatementSearchEntryPoint {
}
