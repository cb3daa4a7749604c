/*
 * An empty interface that declares no methods or members.
 */
package at.melnemex.mbanking.fragments;

public interface EBoxFragment_GeneratedInjector {
}
