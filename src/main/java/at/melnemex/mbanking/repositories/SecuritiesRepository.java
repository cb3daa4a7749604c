/*
 * An empty interface that declares no methods or constants of its own.
 */
package at.melnemex.mbanking.repositories;

public interface SecuritiesRepository {

}
