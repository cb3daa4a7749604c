package at.melnemex.mbanking.fragments;

/**
 * Marker in place of an entry point that Hilt generates: the component implements it, and the Hilt_ base casts the generated
 * component to it before reading the component's fields.
 */
public interface AffirmationAgreementFragment_GeneratedInjector {}
