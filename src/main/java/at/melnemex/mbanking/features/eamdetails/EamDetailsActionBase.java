/*
 * Abstract and empty, so it cannot be instantiated and adds no behaviour.
 */
package at.melnemex.mbanking.features.eamdetails;

public abstract class EamDetailsActionBase {
}
