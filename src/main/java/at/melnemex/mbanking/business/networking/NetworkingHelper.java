/*
 * Final class without members: it holds no state and offers nothing.
 */
package at.melnemex.mbanking.business.networking;

public final class NetworkingHelper {
}
