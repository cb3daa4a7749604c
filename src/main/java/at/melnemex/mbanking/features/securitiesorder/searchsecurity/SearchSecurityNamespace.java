/*
 * Declares an empty abstract class with no members in the search-security package.
 */
package at.melnemex.mbanking.features.securitiesorder.searchsecurity;

public abstract class SearchSecurityNamespace {}
