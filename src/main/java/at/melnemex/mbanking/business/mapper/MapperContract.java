/*
 * Empty interface with no members; implementers take on no methods.
 */
package at.melnemex.mbanking.business.mapper;

public interface MapperContract {
}
