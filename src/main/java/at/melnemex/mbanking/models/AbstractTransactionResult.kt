/*
 * Empty marker interface that declares no members for implementers.
 */
package at.melnemex.mbanking.models

interface AbstractTransactionResult {
}
