package at.melnemex.mbanking.uielements.debitcard;

public final class StandardCardConfiguration extends AbstractCardConfiguration {

    /**
     * Standard configuration class for positioning on the card
     *
     * @param imageResource - identifier for the card background image resource
     */
    public StandardCardConfiguration(int imageResource) {
        // Fixed positions: valid-until at 165/165 and card owner at 13/136, in the order
        // CardConfiguration passes them to the base.
        super(imageResource, 165, 165, 13, 136);
    }
}
