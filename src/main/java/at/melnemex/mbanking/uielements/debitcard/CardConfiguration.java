package at.melnemex.mbanking.uielements.debitcard;

/**
 * Holds configuration details about the positioning of elements on the card
 */
public final class CardConfiguration extends AbstractCardConfiguration {

    public final int ibanLeft;

    public final int ibanTop;

    public final int bicLeft;

    public final int cardIndexLeft;

    public final int cardIndexTop;

    /**
     * Configuration class for positioning on the card
     *
     * @param imageResource - identifier for the card background image resource
     */
    public CardConfiguration(
            int imageResource,
            int ibanLeft,
            int ibanTop,
            int bicLeft,
            int validUntilLeft,
            int validUntilTop,
            int cardOwnerLeft,
            int cardOwnerTop,
            int cardIndexLeft,
            int cardIndexTop,
            boolean highlighted) {

        // The valid-until and card-owner positions go to the shared base, and the IBAN, BIC and
        // card-index positions stay here. The BIC has a left value only, because DebitCardView
        // fixes its top at 178.
        super(imageResource, validUntilLeft, validUntilTop, cardOwnerLeft, cardOwnerTop);
        this.ibanLeft = ibanLeft;
        this.ibanTop = ibanTop;
        this.bicLeft = bicLeft;
        this.cardIndexLeft = cardIndexLeft;
        this.cardIndexTop = cardIndexTop;
        this.highlighted = highlighted;
    }

    public final boolean highlighted;
}
