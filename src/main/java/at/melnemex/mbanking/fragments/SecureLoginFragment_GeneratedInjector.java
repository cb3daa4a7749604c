/*
 * Empty interface that declares no methods or injection targets.
 */
package at.melnemex.mbanking.fragments;

public interface SecureLoginFragment_GeneratedInjector
{
}
