package at.melnemex.mbanking.uielements.debitcard;

/**
 * Positions shared by the card configurations: the card background image and where the
 * valid-until date and the card owner are placed on the card (in the card's dp grid, scaled by
 * the card views).
 */
public abstract class AbstractCardConfiguration {

    public final int imageResource;

    public final int validUntilLeft;

    public final int validUntilTop;

    public final int cardOwnerLeft;

    public final int cardOwnerTop;

    public AbstractCardConfiguration(int imageResource, int validUntilLeft, int validUntilTop, int cardOwnerLeft, int cardOwnerTop) {
        this.imageResource = imageResource;
        this.validUntilLeft = validUntilLeft;
        this.validUntilTop = validUntilTop;
        this.cardOwnerLeft = cardOwnerLeft;
        this.cardOwnerTop = cardOwnerTop;
    }
}
