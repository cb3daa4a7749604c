/*
 * Pairs a label with an enabled flag. Both are final and set only in the constructor.
 */
package at.melnemex.mbanking.activities.transfer;

public final class TransferOption {
	public final String label;
	public final boolean enabled; // enabled or disabled

	public TransferOption(String label, boolean enabled) {
		this.label = label;
		this.enabled = enabled;
	}
}
