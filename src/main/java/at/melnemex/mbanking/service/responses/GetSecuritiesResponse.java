/*
 * Combines the portfolio details and the securities from the JSON reply into one DepotInformation
 * for a single portfolio. The public method passes the portfolio id to both private converters and
 * the account handler only to the portfolio details, then wraps the two results together.
 */
package at.melnemex.mbanking.service.responses;

import at.melnemex.mbanking.models.AccountHandler;
import at.melnemex.mbanking.models.DepotInformation;
import at.melnemex.mbanking.models.PortfolioDetails;
import at.melnemex.mbanking.models.Security;
import at.melnemex.mbanking.service.Result;
import at.melnemex.mbanking.service.serviceentity.ServicePortfolioDetails;
import at.melnemex.mbanking.service.serviceentity.ServiceSecurity;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetSecuritiesResponse extends AResponse {
    private final ServicePortfolioDetails portfolioDetails;
    private final ServiceSecurity[] securities;

    public GetSecuritiesResponse(@JsonProperty("result") Result result, @JsonProperty("portfolioDetails") ServicePortfolioDetails servicePortfolioDetails, @JsonProperty("securities") ServiceSecurity[] serviceSecurities) {
        super(result);
        this.portfolioDetails = servicePortfolioDetails;
        this.securities = serviceSecurities;
    }

    private PortfolioDetails getPortfolioDetails(String portfolioId, AccountHandler accountHandler) {
        return portfolioDetails.getPortfolioDetails(portfolioId, accountHandler);
    }

    /**
     * Builds one Security per entry in array order, each given the portfolio id; the local array
     * shadows the field, so this.securities is the source being read.
     */
    private Security[] getSecurities(String portfolioId) {
        Security[] securities = new Security[this.securities.length];
        for (int i = 0; i < securities.length; i++) {
            securities[i] = this.securities[i].getSecurity(portfolioId);
        }
        return securities;
    }

    /**
     * Each call creates a new DepotInformation from freshly converted parts.
     */
    public DepotInformation getDepotInformation(String portfolioId, AccountHandler accountHandler) {
        return new DepotInformation(getPortfolioDetails(portfolioId, accountHandler), getSecurities(portfolioId));
    }
}
