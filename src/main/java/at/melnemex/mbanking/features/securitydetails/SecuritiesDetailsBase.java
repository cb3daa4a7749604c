/*
 * An abstract class with no members, so it holds no state and defines no behavior.
 */
package at.melnemex.mbanking.features.securitydetails;

public abstract class SecuritiesDetailsBase {
}
