/*
 * Declares an empty interface with no members, so implementing it adds no behavior.
 */
package at.melnemex.mbanking.activities;

public interface FinderListActivity_GeneratedInjector {}
