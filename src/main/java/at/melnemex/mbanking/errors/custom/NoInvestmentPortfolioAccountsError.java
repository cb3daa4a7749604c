package at.melnemex.mbanking.errors.custom;

/**
 * Carries no message or cause, so handlers can tell only its type.
 */
public final class NoInvestmentPortfolioAccountsError extends Exception {
    public NoInvestmentPortfolioAccountsError() {
        super();
    }
}
