/*
 * Empty interface declaring no members, usable only as a type.
 */
package at.melnemex.mbanking.fragments;

public interface EBoxMessageListFragment_GeneratedInjector {}
