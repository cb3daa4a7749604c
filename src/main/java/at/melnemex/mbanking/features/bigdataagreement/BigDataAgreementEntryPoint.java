/*
 * Hilt entry point for the agreement fragment; it declares no members.
 */
package at.melnemex.mbanking.features.bigdataagreement;

public interface BigDataAgreementEntryPoint {
}
