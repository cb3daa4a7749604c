/*
 * Stores a row's AccountSelectionView in the view tag so AccountSelectionAdapter skips
 * findViewById on recycled rows.
 */
package at.melnemex.mbanking.adapters;

import at.melnemex.mbanking.uielements.AccountSelectionView;

public final class AccountSelectionHolder {

    public AccountSelectionView accountSelection;

}
