/*
 * Empty abstract base type with only a public no-argument constructor.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesselectionform;

public abstract class SecuritiesSelectionFormBase
{

	public SecuritiesSelectionFormBase()
	{
	}
}
