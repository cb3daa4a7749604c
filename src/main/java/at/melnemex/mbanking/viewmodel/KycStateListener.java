/*
 * An empty interface; implementing it adds no methods.
 */
package at.melnemex.mbanking.viewmodel;

public interface KycStateListener {
}
