/*
 * Two kinds of map point: Atm reports ATM and Branch reports BRANCH.
 */
package at.melnemex.mbanking.interfaces;

import java.io.Serializable;

public enum PoiType implements Serializable {
    ATM, BRANCH
}
