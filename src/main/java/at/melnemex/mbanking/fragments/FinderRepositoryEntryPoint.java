/*
 * Empty interface with no members; implementing it adds nothing to a class.
 */
package at.melnemex.mbanking.fragments;

public interface FinderRepositoryEntryPoint {
}
