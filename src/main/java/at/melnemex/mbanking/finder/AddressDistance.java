/*
 * Pairs an Android Address with a distance so that sorting a list of them puts the nearest first.
 */
package at.melnemex.mbanking.finder;

import android.location.Address;

public final class AddressDistance implements Comparable {
    public final Address address;
    public final double distance;

    public AddressDistance(Address address, double d) {
        this.address = address;
        this.distance = d;
    }

    @Override
    public final int compareTo(Object obj) {
        double d = ((AddressDistance) obj).distance;
        double d2 = this.distance;
        // This gives ascending order; a NaN distance yields 0 against any value.
        return d2 < d ? -1 : d2 > d ? 1 : 0;
    }
}
