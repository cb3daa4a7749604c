/*
 * Empty interface that declares no methods, constants or nested types.
 */
package at.melnemex.mbanking.fragments;

public interface ContactDataFragment_GeneratedInjector {
}
